// Result of the VIP refresh after a subscription purchase: redraws the item shop's VIP ticket tab with the new state.
package app.my;

import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

public class VipInfoCallback extends LoadingCallback {
    public final ItemShop.VipTicketListener itemShop;

    public VipInfoCallback(ItemShop.VipTicketListener itemShop) {
        this.itemShop = itemShop;
    }

    @Override
    public void onComplete(boolean isRefresh, MLContent_Loading loading) {
        ItemShop.refreshVipTicketTab(itemShop.shop);
    }
}
