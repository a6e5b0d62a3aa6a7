/*
 * Returns club postings for the town view and has no Call fields of its own. The reply is a list
 * of SNClubUserPosting entries, and the constructor sets the inherited List_Call_ListMaxCount to
 * 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubUserPosting;

/**
 * The reply holds SNClubUserPosting entries rather than the SNUserPosting used by the other town
 * lists, so it is read through a different type.
 */
public class JMM_Town_ClubPosting_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================


    //==============================================================================================
    // Reply(응답)
    // - 타운 포스팅 목록을 응답.
    //==============================================================================================
    public JMVector<SNClubUserPosting> Reply_List_ClubUserPostings        = new JMVector<SNClubUserPosting>( SNClubUserPosting.class );

    /**********************************************************************************************
     * 타운 목록을 초기화한다.
     **********************************************************************************************/
    public JMM_Town_ClubPosting_Get_List() {
        // 10 is a third of the 30 used by JMM_Town_Get_List_V2 and JMM_Town_Search_List.
        List_Call_ListMaxCount                             = 10;
    }
}
