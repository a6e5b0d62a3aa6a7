/*
 * Five VIP ticket status codes; the constant names are the codes themselves.
 */
package com.cyrerio.everysing.server.structure;

public enum E_VipTicketStatus
{
    ST001,
    ST002,
    ST003,
    ST010,
    ST020;
}
