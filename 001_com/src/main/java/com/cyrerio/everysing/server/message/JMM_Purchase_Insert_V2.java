/*
 * Purchase insert request that matches JMM_Purchase_Insert with an original transaction id added.
 * It extends the common base directly, not the first insert message.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;

/**
 * Call_Original_Transaction_Id가 추가된 V2 버전
 */
public class JMM_Purchase_Insert_V2 extends JMM____Common {

    public long Call_ItemUUID = 0;
    public E_StoreType Call_StoreType = E_StoreType.All;
    public String Call_StoreToken = "";
    public String Call_Data = "";
    public String Call_OrderID = "";
    public long Call_EventUUID = 0;
    public boolean Call_IsAdmin = false;
    /**
     * This field is a long here but an int in JMM_Purchase_Insert. A period above 2,147,483,647
     * seconds fits only in this message.
     */
    public long Call_PeriodicInSec = 0;
    public double Call_Price = 0;
    public long Call_UserUUID_ForAdmin = 0;
    public String Call_Original_Transaction_Id = "";
}
