/*
 * Returns a list of SNPurchase entries. The constructor sets the list size to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNPurchase;

public class JMM_Purchase_Get_List extends JMM____Common {

    public JMVector<SNPurchase> Reply_List_Purchase = new JMVector<SNPurchase>(SNPurchase.class);

    public JMM_Purchase_Get_List() {
        this.List_Call_ListMaxCount = 20;
    }
}
