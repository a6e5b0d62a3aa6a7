/*
 * Purchase message: a data string goes in, a success flag comes out; the transient error-code
 * strings are skipped by default Java serialization.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Vip_Ticket_Purchase extends JMM____Common
{
    public transient final String ERROR_Exception_Error = "10";
    public transient final String ERROR_Wrong_Store_Receipt = "11";
    public transient final String ERROR_No_Purchase_Data = "12";

    public String Call_Data = "";
    public boolean Reply_IsSuccess = false;
}
