/*
 * The requested amount goes in as a double, and the reply is one boolean.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_SpendingCheck_Get extends JMM____Common
{
    public double Call_RequestTambourine = 0;

    public boolean Reply_UserSpendableCheck = false;
}
