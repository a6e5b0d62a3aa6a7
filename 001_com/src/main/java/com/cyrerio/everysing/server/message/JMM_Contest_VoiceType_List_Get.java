/*
 * Asks for the voice types of one contest by UUID; the reply fills a typed SNVoiceType list.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNVoiceType;

public class JMM_Contest_VoiceType_List_Get extends JMM____Common {

	public long Call_ContestUUID = 0;
	public JMVector<SNVoiceType> Reply_Contest_VoiceType = new JMVector<>(SNVoiceType.class);
}
