/*
 * Requests a club's SNUserPosting list, with the Call_IsPopular and Call_IsJoinDuet flags as
 * options, both false by default.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Club_UserPosting_Get_List extends JMM____Common {
	
    /**
     * Overwrites the inherited List_Call_ListMaxCount with 30 after the superclass constructor
     * runs.
     */
    public JMM_Club_UserPosting_Get_List() {
    	List_Call_ListMaxCount = 30;
    }
    
    public long Call_ClubUUID = 0L;
    public boolean Call_IsPopular = false;
    public boolean Call_IsJoinDuet = false;
    
    public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);
}
