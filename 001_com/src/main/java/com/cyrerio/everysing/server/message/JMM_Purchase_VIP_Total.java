/*
 * Combines the current-purchase fields of JMM_Purchase_Current_Using with a free-ticket flag and a
 * list of purchasable items, all in one message. The constructor sets the list size to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;
import com.cyrerio.everysing.server.structure.SNPurchase_Item;

public class JMM_Purchase_VIP_Total extends JMM____Common {

    public boolean Call_Op1_IsSamsungApps = false;
    public boolean Reply_IsUsedFreeTicket = false;
    // 유저 구매 이력
    public SNPurchaseHistory Reply_Purchase_History_Using = new SNPurchaseHistory();
    public SNPurchase_Item Reply_Purchase_Item_Using = new SNPurchase_Item();
    public JMDate Reply_Purchase_DateTime_End = new JMDate();
    public JMDate Reply_Purchase_DateTime_CurrentEnd = new JMDate();
    /**
     * Same element type as the reply list of JMM_Purchase_Item_Get_List. That message sets no list
     * size, while this one sets 20.
     */
    public JMVector<SNPurchase_Item> Reply_List_Purchase_Item = new JMVector<>(SNPurchase_Item.class);

    public JMM_Purchase_VIP_Total() {
        this.List_Call_ListMaxCount = 20;
    }
}
