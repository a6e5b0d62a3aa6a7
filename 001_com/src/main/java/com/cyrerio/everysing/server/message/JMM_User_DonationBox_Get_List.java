/*
 * Message that returns a user's recent donations as SNDonationMessage entries. Its constructor
 * caps the list count at 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

/**
 * // [ USE CASE ] 유저의 최근 도네이션 목록을 가져온다.<br>
 */
public class JMM_User_DonationBox_Get_List extends JMM____Common
{
    public JMM_User_DonationBox_Get_List()
    {
        // This runs after the superclass constructor, so 10 overwrites any inherited default.
        List_Call_ListMaxCount = 10;
    }

    public JMVector<SNDonationMessage> Reply_List_Donation_Message = new JMVector<SNDonationMessage>(SNDonationMessage.class);
}
