/*
 * Takes a contest UUID and replies with a vector of SNTag entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTag;

public class JMM_Contest_Genre_Get_List extends JMM____Common {

    public long Call_ContestUUID = 0L;

    public JMVector<SNTag> Reply_Tags = new JMVector<>(SNTag.class);
}
