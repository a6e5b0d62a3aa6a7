/*
 * Completes a VIP ticket purchase. It reaches the shop through the given VipTicketListener, stops
 * the loading indicator, shows the purchased toast from resources and refreshes the VIP ticket
 * tab. Failures use the base LoadingCallback handling.
 */
package app.my.listener;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import app.network.callback.LoadingCallback;

public class VipPurchaseCallback
        extends LoadingCallback {
    public final ItemShop.VipTicketListener context;

    public VipPurchaseCallback(ItemShop.VipTicketListener context) {
        this.context = context;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
        context.shop.stopLoading();
        JMProject_AndroidApp.toast(context.shop.getMLActivity().getResources().getString(R.string.subscription_vip_purchased));
        ItemShop.refreshVipTicketTab(context.shop);
    }

}
