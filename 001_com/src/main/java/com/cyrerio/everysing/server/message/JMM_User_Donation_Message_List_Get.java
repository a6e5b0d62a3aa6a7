/*
 * Message that takes a posting ID and a sender's user ID. It returns donation messages and a total
 * donation amount, and leaves the inherited list limit unchanged.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNDonationMessage;

/**
 * // [ USE CASE ] 피드, 해피박스 최근3개 가져오기<br>
 */
public class JMM_User_Donation_Message_List_Get extends JMM____Common
{
    public long Call_UserPostingUUID                                        = 0L;
    public long Call_MessageSendUserUUID                                    = 0L;

    public JMVector<SNDonationMessage> Reply_MessageList                    = new JMVector<SNDonationMessage>(SNDonationMessage.class);

    /**
     * Starts at 0, so a reply that never sets it cannot be told apart from a total of zero.
     */
    public int Reply_AccumulatedDonationAmount                              = 0;

}
