/*
 * Stores a store-side history record for an item: a raw data string plus a request type and a
 * store type. These default to Send and Apple.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_HistoryReqType;
import com.cyrerio.everysing.server.dbstr_enum.E_HistoryStoreType;

public class JMM_Purchase_History_Store_Insert extends JMM____Common {

    public long Call_ItemUUID = 0;
    public String Call_Data = "";
    public E_HistoryReqType Call_HistoryReqType = E_HistoryReqType.Send;
    public E_HistoryStoreType Call_HistoryStoreType = E_HistoryStoreType.Apple;
}
