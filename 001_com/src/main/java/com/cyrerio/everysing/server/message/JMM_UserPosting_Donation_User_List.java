/*
 * Lists the donations made to a posting. Call_Target_UserPostingUUID names the posting, and
 * Reply_List_UserPostingDonation returns SNUserDonation entries. The constructor sets the
 * inherited List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserDonation;

/**
 * The posting field here has a Target prefix, while most posting requests here use plain
 * Call_UserPostingUUID.
 */
public class JMM_UserPosting_Donation_User_List extends JMM____Common {
    //==============================================================================================
    // Call
    // - 포스팅에 대해 후원한 유저 리스트 목록을 조회
    //==============================================================================================
    public long Call_Target_UserPostingUUID                     = 0;

    //==============================================================================================
    // Reply
    // - 선물 리스트와 내역을 응답
    //==============================================================================================
    public JMVector<SNUserDonation> Reply_List_UserPostingDonation         = new JMVector<SNUserDonation>( SNUserDonation.class );


    /**********************************************************************************************
     * 후원 리스트 조회를 위해서 필요한 별도의 초기화 작업 수행함.
     **********************************************************************************************/
    public JMM_UserPosting_Donation_User_List() {
        // Uses the same 20 as JMM_UserPosting_DuetJoin_Get_List.
        List_Call_ListMaxCount                              = 20;
    }
}
