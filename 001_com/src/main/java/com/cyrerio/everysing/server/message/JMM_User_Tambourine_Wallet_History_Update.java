/*
 * Wallet history update: a spend amount against a history UUID, with a success reply.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Tambourine_Wallet_History_Update extends JMM____Common
{
    public long Call_TambourineSpendAmount = 0;
    public long Call_TambourineHistoryUUID = 0;

    public boolean Reply_IsSuccess = false;
}
