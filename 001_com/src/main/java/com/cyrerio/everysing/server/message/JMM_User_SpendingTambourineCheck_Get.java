/*
 * Takes an int amount and replies with one spendable boolean.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SpendingTambourineCheck_Get extends JMM____Common
{
    public int Call_Amount = 0;

    public boolean Reply_UserSpendableCheck = false;
}
