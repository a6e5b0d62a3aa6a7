/*
 * Requests SNUserPosting entries for one contest and one tag, chosen by Call_TagIDX, which
 * defaults to 0.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Contest_Genre_UserPosting_Get_List extends JMM____Common {

    /**
     * Sets the inherited List_Call_ListMaxCount to 20.
     */
    public JMM_Contest_Genre_UserPosting_Get_List() {
        List_Call_ListMaxCount = 20;
    }
    
    public long Call_ContestUUID = 0L;
    public int Call_TagIDX = 0;
    
    public JMVector<SNUserPosting> Reply_List_UserPosting = new JMVector<SNUserPosting>(SNUserPosting.class);
}
