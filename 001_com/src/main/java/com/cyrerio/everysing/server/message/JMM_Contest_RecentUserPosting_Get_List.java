/*
 * Takes a contest UUID and returns SNUserPosting entries; it has no constructor, so the inherited
 * List_Call_ListMaxCount stays as JMM____Common sets it.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Contest_RecentUserPosting_Get_List extends JMM____Common {

    public long Call_ContestUUID = 0L;
    public JMVector<SNUserPosting> Reply_RecentUserPosting_List = new JMVector<>(SNUserPosting.class);
}
