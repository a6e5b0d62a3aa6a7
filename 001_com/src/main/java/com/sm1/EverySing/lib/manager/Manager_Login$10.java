package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Purchase_Get_List;
import com.cyrerio.everysing.server.structure.SNPurchase;

/**
 * Scans the purchase list for item names starting with "VIP".
 */
public class Manager_Login$10 implements OnJMMResultListener {
    @Override
    public void onResult(final JMM message) {
        JMM_Purchase_Get_List postbody = (JMM_Purchase_Get_List)message;
        SNPurchase vipPurchase = new SNPurchase();
        if(postbody.Reply_List_Purchase.size() > 0) {

            for(int i = 0 ; i < postbody.Reply_List_Purchase.size() ;i++) {
                SNPurchase snPurchase = postbody.Reply_List_Purchase.get(i);
                // Every match is saved and posts refresh 213, so the last matching item is the one
                // left saved.
                if(snPurchase.mItemName.substring(0,3).compareTo("VIP") == 0) {
                    vipPurchase = snPurchase;
                    Manager_User.saveVipPurchase(vipPurchase);
                    Tool_App.postRefreshContents(213);
                }
            }

        }
    }
}
