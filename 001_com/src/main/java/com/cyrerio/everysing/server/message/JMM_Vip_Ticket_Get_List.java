/*
 * VIP ticket list message with no request fields; SNVipTicketInfo entries come back, capped at 30
 * by the constructor.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNVipTicketInfo;

public class JMM_Vip_Ticket_Get_List extends JMM____Common
{
    public JMVector<SNVipTicketInfo> Reply_List_VipTicket = new JMVector<>(SNVipTicketInfo.class);

    public JMM_Vip_Ticket_Get_List()
    {
        super();

        List_Call_ListMaxCount = 30;
    }
}
