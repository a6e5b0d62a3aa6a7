/*
 * Reply-only message for the purchase currently in use: its history record, the purchased item,
 * and two end dates. It declares no Call_ fields of its own.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;
import com.cyrerio.everysing.server.structure.SNPurchase_Item;

public class JMM_Purchase_Current_Using extends JMM____Common {

    // 유저 구매 이력
    public SNPurchaseHistory Reply_Purchase_History_Using = new SNPurchaseHistory();
    public SNPurchase_Item Reply_Purchase_Item_Using = new SNPurchase_Item();
    public JMDate Reply_Purchase_DateTime_End = new JMDate();
    public JMDate Reply_Purchase_DateTime_CurrentEnd = new JMDate();
}
