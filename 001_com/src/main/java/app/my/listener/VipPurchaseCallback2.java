/*
 * Continues a VIP purchase once the VIP total request has filled the shared VipState. If that
 * state records an earlier purchase, it shows a confirmation dialog with the new end date and buys
 * only when the user submits. Otherwise it goes straight to confirmPurchase for the item.
 */
package app.my.listener;

import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNItem;

import app.my.state.VipState;
import app.network.callback.LoadingCallback;

public class VipPurchaseCallback2 extends LoadingCallback {
    public final ItemShopItemDetail detail;
    public final VipState purchaseRequest;
    public final SNItem item;

    public VipPurchaseCallback2(ItemShopItemDetail detail, VipState purchaseRequest, SNItem item) {
        super();
        this.detail = detail;
        this.purchaseRequest = purchaseRequest;
        this.item = item;
    }

    @Override
    public void onComplete(boolean result, MLContent_Loading loadingContent) {
        // A positive item UUID in lastPurchase marks an existing purchase; zero or less skips the
        // dialog.
        if (purchaseRequest.lastPurchase.mItemUUID > 0) {
            // The period is in seconds, so it is scaled to milliseconds and added to the state's
            // date; a 7-day item of 604800 seconds adds 604800000 ms.
            long endOfPeriod = purchaseRequest.date.getTime() + (item.mItemPeriodInSec * 1000L);
            final JMDate dueDate = new JMDate(endOfPeriod);
            final MLContent content = detail.getMLContent();
            final DialogBasic dialog = new DialogBasic(content);

            dialog.titleView.setText(LSA2.My.Vip1_1.get());
            dialog.setContentHtml(LSA2.My.Vip1_2.get(item.mItemName, Tool_App.formatYearMonthDay(dueDate)));
            dialog.submitButton.setText(LSA2.My.Vip10.get());
            View.OnClickListener submitClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit starts the purchase and then closes the dialog; cancel only closes
                    // it.
                    ItemShopItemDetail.purchaseItem(detail, item.mItemUUID);

                    dialog.dismiss();
                }
            };
            TextView submitTextView = dialog.submitButton;
            if (submitTextView != null) {
                submitTextView.setOnClickListener(submitClick);
            }
            dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
            View.OnClickListener cancelClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
            TextView cancelTextView = dialog.cancelButton;
            if (cancelTextView != null) {
                cancelTextView.setOnClickListener(cancelClick);
            }

            dialog.show();
        } else {
            // With no earlier purchase recorded, the confirm step runs without asking the user.
            ItemShopItemDetail.confirmPurchase(detail, item.mItemUUID);
        }
    }
}
