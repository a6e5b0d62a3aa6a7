/*
 * Groups VIP state: a loaded flag, a token, purchase history and items, the server requests for
 * purchase totals, ticket list, ticket purchase, restore and VIP status, ticket infos, a date, the
 * last purchase and the loading view. Callers read and write these public fields directly; only
 * the constructor sets anything here.
 */
package app.my.state;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIP_Total;
import com.cyrerio.everysing.server.message.JMM_User_Get_VIP;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Get_List;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Purchase;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Restore;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;
import com.cyrerio.everysing.server.structure.SNPurchase_Item;
import com.cyrerio.everysing.server.structure.SNVipTicketInfo;

public class VipState
{
    /**
     * Starts false; no method here changes it.
     */
    public boolean loaded = false;
    
    public String token = null;
    
    /**
     * purchase history
     */
    public JMVector<SNPurchaseHistory> purchaseHistory;
    
    /**
     * purchase item list
     */
    public JMVector<SNPurchase_Item> purchaseItems;
    
    public JMM_Purchase_VIP_Total purchaseTotalRequest = null;
    
    public JMM_Vip_Ticket_Get_List ticketListRequest = null;
    
    public JMM_Vip_Ticket_Purchase ticketPurchaseRequest = null;
    
    public JMM_Vip_Ticket_Restore ticketRestoreRequest = null;
    
    public JMM_User_Get_VIP vipRequest = null;
    
    /**
     * Starts as an empty list, unlike purchaseHistory and purchaseItems, which stay null until a
     * caller assigns them.
     */
    public JMVector<SNVipTicketInfo> ticketInfos = new JMVector<>();
    
    public JMDate date = null;
    
    public SNPurchaseHistory lastPurchase = null;
    
    public MLContent_Loading loading = null;
    
    public VipState(MLContent_Loading loaderCallback)
    {
        new JMVector<>();
        new JMVector<>();
        // The constructor's argument becomes the loading view, and may be null.
        loading = loaderCallback;
    }
}
