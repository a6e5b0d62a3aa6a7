/*
 * Requests a duet list ordered by recency or popularity, with an int auto-count option. The reply
 * is a title string plus SNUserPosting entries. The constructor sets the inherited
 * List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_UserPosting_DuetJoin_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 유저포스팅 듀엣 리스트업 정보를 요청함.
    //==============================================================================================
    public boolean Call_IsPopular                                       = false;    // false 면 최신순, true 면 인기순
    /**
     * Int option that defaults to 0. No constants for its values are declared in this class.
     */
    public int Call_Op1_AutoCount                                       = 0;


    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public String Reply_Title                                           = "";
    /**
     * The title travels with the list, so one reply carries both a heading and its postings. Both
     * start empty.
     */
    public JMVector<SNUserPosting> Reply_List_UserPostings    = new JMVector<SNUserPosting>( SNUserPosting.class );

    /**********************************************************************************************
     * 듀엣제작 가능한 유저포스팅 리스트를 초기화한다.
     **********************************************************************************************/
    public JMM_UserPosting_DuetJoin_Get_List() {
        List_Call_ListMaxCount                              = 20;
    }
}
