/*
 * Starts an in-app purchase for the tapped coin item: it records the item's UUID on the shop view,
 * installs a billing listener that completes the buy, and launches the purchase flow.
 */
package app.my.widget;

import android.view.View;

import app.analytics.BillingManager;
import com.sm1.EverySing.GNB05_My.view.ItemShopCoin;
import com.cyrerio.everysing.server.structure.SNCoinItemInfo;

public class CoinItemClickListener implements View.OnClickListener {

    //  Instance
    public final ItemShopCoin coin;
    public final SNCoinItemInfo info;

    public CoinItemClickListener(ItemShopCoin coin, SNCoinItemInfo info) {
        this.coin = coin;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        coin.selectedCoinItemUuid = info.mCoinItemUUID;
        // Assigning replaces any listener set earlier, so only the latest click receives purchase
        // results.
        BillingManager.getInstance().listener = new BillingManager.PurchaseListener() {
            @Override
            public void onPurchaseUpdated(billing.service.Purchase purchaseData) {
                // Reads selectedCoinItemUuid when the result arrives, not the value stored by this
                // click.
                coin.buyCoinItem(coin.selectedCoinItemUuid, purchaseData);
            }

            @Override
            public void onPurchaseFailed() {

            }
        };
        // The UUID, as a decimal string, serves as the product id with the "inapp" type.
        BillingManager.instance.launchPurchaseFlow(String.valueOf(coin.selectedCoinItemUuid), "inapp");
    }
}
