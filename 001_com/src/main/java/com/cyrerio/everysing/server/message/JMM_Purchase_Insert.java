/*
 * Purchase insert request. It carries the item, store type, store token, raw data, order id and
 * event, an admin flag with its target user, a period in seconds and a price.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;

public class JMM_Purchase_Insert extends JMM____Common {

    public long Call_ItemUUID = 0;
    public E_StoreType Call_StoreType = E_StoreType.All;
    public String Call_StoreToken = "";
    public String Call_Data = "";
    public String Call_OrderID = "";
    public long Call_EventUUID = 0;
    public boolean Call_IsAdmin = false;
    public int Call_PeriodicInSec = 0;
    public double Call_Price = 0;
    public long Call_UserUUID_ForAdmin = 0;
}
