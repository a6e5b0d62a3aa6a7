package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserVipTicketInfo;

/**
 * // [ USE CASE ] VIP 유저 정보 가져오기<br>
 */
public class JMM_User_Get_VIP extends JMM____Common
{
    public long    Call_UserUUID           = 0L;     // 유저 UUID

    /**
     * Deprecated. Reply_UserVipTicketInfo carries the VIP state and is allocated up front.
     */
    @Deprecated
    public boolean Reply_IsVIP             = false;  // VIP 유저 여부

    public SNUserVipTicketInfo Reply_UserVipTicketInfo = new SNUserVipTicketInfo(); // VipTicket 유저 정보

}
