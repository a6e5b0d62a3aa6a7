/*
 * Refund message: an amount and target user UUID go in, a success flag comes out.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Tambourine_Refund extends JMM____Common
{
    public long Call_Tambourine_Refund_Amount = 0;
    public long Call_UserUUID = 0;

    public boolean Reply_IsSuccess = false;
}
