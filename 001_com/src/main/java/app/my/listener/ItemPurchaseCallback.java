/*
 * Handles the end of an item purchase on the detail screen. It logs an analytics bundle, updates
 * the purchase views for non-VIP items, syncs score items through the user manager and stops the
 * loading state. Non-VIP purchases log store_score_purchase with the item UUID, and VIP ones log
 * store_vip_ticket_purchase with a ticket length tag. Both read the price and currency type that
 * ItemPurchaseClick stored on the screen.
 */
package app.my.listener;

import android.os.Bundle;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemCategory;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class ItemPurchaseCallback extends LoadingCallback {
    public final ItemShopItemDetail detail;
    /**
     * Logged as item_id for non-VIP purchases; the sync below uses detail.item's UUID instead.
     */
    public final long itemUUID;

    public ItemPurchaseCallback(ItemShopItemDetail detail, long itemUUID) {
        super();
        this.detail = detail;
        this.itemUUID = itemUUID;
    }

    @Override
    public void onComplete(boolean result, MLContent_Loading loadingContent) {
        Bundle bundle = new Bundle();
        bundle.putString("os", "android");
        bundle.putInt("value", detail.price);

        if (!detail.aIsVIP) {
            JMProject_AndroidApp.toast(LSA2.My.Item_Shop24.get());
            detail.purchaseTextView.setVisibility(View.GONE);
            detail.completePurchaseTextView.setVisibility(View.VISIBLE);

            // An event is logged only for Coin or Point. Any other currency logs nothing, though
            // the toast and view change still happen.
            if (detail.currencyType == E_CurrencyType.Coin) {
                bundle.putString("solution", "coin");
                bundle.putString("item_id", Long.toString(itemUUID));
                AnalyticsEvents.logEventWithBundle("store_score_purchase", bundle);
            } else if (detail.currencyType == E_CurrencyType.Point) {
                bundle.putString("solution", "point");
                bundle.putString("item_id", Long.toString(itemUUID));
                AnalyticsEvents.logEventWithBundle("store_score_purchase", bundle);
            }
        } else {
            // Converts seconds to whole days: 259200 seconds gives 3 and the tag vip_3. Any day
            // count other than 1, 3 or 7 leaves out the item key.
            switch ((int) (detail.item.mItemPeriodInSec / 86400L)) {
                case 1:
                    bundle.putString("item", "vip_1");
                    break;
                case 3:
                    bundle.putString("item", "vip_3");
                    break;
                case 7:
                    bundle.putString("item", "vip_7");
                    break;
            }

            if (detail.currencyType == E_CurrencyType.Coin) {
                bundle.putString("solution", "coin");
                AnalyticsEvents.logEventWithBundle("store_vip_ticket_purchase", bundle);
            } else if (detail.currencyType == E_CurrencyType.Point) {
                bundle.putString("solution", "point");
                AnalyticsEvents.logEventWithBundle("store_vip_ticket_purchase", bundle);
            }
        }

        // Only score-category items trigger a sync of that item UUID.
        if (detail.item != null && detail.item.mItemCategory == E_ItemCategory.Score) {
            Manager_User.syncItemScore(detail.item.mItemUUID);
        }

        detail.stopLoading();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loadingContent) {
        super.onFailed(errorType, loadingContent);

        detail.stopLoading();
    }
}
