/*
 * Reply-only message that returns genres as a typed SNTag list.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTag;

public class JMM_Genre_Get_List extends JMM____Common {

	public JMVector<SNTag> Reply_Tags = new JMVector<>(SNTag.class);
}
