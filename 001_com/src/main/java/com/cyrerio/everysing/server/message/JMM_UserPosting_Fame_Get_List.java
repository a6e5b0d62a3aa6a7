/*
 * Returns fame entries and has no Call fields. The entries are SNUserPostingFame objects in
 * Reply_List_UserPostingFames. The constructor sets the inherited List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPostingFame;

/**
 * The reply list starts empty, so a result with no entries is an empty vector rather than null.
 */
public class JMM_UserPosting_Fame_Get_List extends JMM____Common {
    //==============================================================================================
    // 별도 Call 값이 없음.
    //==============================================================================================


    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public JMVector<SNUserPostingFame> Reply_List_UserPostingFames      = new JMVector<SNUserPostingFame>( SNUserPostingFame.class );


    /**********************************************************************************************
     * 유저포스팅 Fame 목록을 초기화한다.
     **********************************************************************************************/
    public JMM_UserPosting_Fame_Get_List() {
        // Uses the same 30 as the town list messages.
        List_Call_ListMaxCount                              = 30;
    }
}
