/*
 * Returns purchase history entries plus a count. The list size is set to 100, the largest value
 * among these list messages.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;

public class JMM_Purchase_History_Get_List extends JMM____Common {

    /**
     * Stored apart from the list, not derived from its size.
     */
    public int Reply_Count = 0;
    public JMVector<SNPurchaseHistory> Reply_List_Purchase_History = new JMVector<>(SNPurchaseHistory.class);

    public JMM_Purchase_History_Get_List() {
        this.List_Call_ListMaxCount = 100;
    }
}
