/*
 * Requests the list of purchasable items, narrowed by a version number (default 1), a store type,
 * an Op1 flag and a CMS flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_StoreType;
import com.cyrerio.everysing.server.structure.SNPurchase_Item;

public class JMM_Purchase_Item_Get_List extends JMM____Common {

    public int Call_Version = 1;
    public boolean Call_Op1_IsSamsungApps = false;
    public E_StoreType Call_StoreType = E_StoreType.All;
    public JMVector<SNPurchase_Item> Reply_List_Purchase_Item = new JMVector<SNPurchase_Item>(SNPurchase_Item.class);
    public boolean Call_IsCMS = false;

    /**
     * Unlike most list messages here, this constructor leaves List_Call_ListMaxCount at the value
     * the base sets.
     */
    public JMM_Purchase_Item_Get_List() {
    }
}
