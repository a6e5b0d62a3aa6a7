/*
 * Restore message: a data string in, a success flag out, plus two transient error codes.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Vip_Ticket_Restore extends JMM____Common
{
    public transient final String ERROR_Exception_Error = "10";
    public transient final String ERROR_Wrong_Store_Receipt = "11";

    public String Call_Data = "";
    public boolean Reply_IsSuccess = false;
}
