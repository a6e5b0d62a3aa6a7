/*
 * Purchase-update message: song UUID, a purchase flag, and the price with its unit string.
 */
package com.cyrerio.everysing.server.message;

public class  JMM_User_Song_UpdatePurchase extends JMM____Common
{
    public long      Call_SongUUID = 0;
    public boolean   Call_Purchase = false;

    public double Call_PurchasePrice = 0d;
    public String Call_PurchaseUnit = "";
}
