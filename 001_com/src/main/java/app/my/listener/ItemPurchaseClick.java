/*
 * Starts a purchase from the item detail screen. It records Coin and the item's coin price on the
 * screen, and shows an insufficient-coins dialog when the price is not below the user's coin
 * balance. Otherwise it either sends a VIP total request, whose result goes to
 * VipPurchaseCallback2, or opens the regular purchase dialog for the item.
 */
package app.my.listener;

import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIP_Total;
import com.cyrerio.everysing.server.structure.SNItem;

import app.my.state.VipState;
import app.network.callback.LoadingCallback;

public class ItemPurchaseClick implements View.OnClickListener {
    public final ItemShopItemDetail detail;
    public final SNItem item;

    public ItemPurchaseClick(ItemShopItemDetail detail, SNItem item) {
        this.detail = detail;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Stored on the screen so ItemPurchaseCallback can read the currency and price after the
        // request.
        detail.currencyType = E_CurrencyType.Coin;
        detail.price = item.mItemPriceCoinResult;

        // Equality counts as too few coins: a price of 100 with a balance of 100 shows the dialog
        // and returns without buying.
        if (detail.price >= detail.presenter.myCoin || detail.currencyType != E_CurrencyType.Coin) {
            if (detail.currencyType == E_CurrencyType.Coin) {
                // not enough coins
                DialogBasic dialog = new DialogBasic(detail.getMLContent());
                dialog.titleView.setText(LSA2.My.Point3.get());
                dialog.setContentHtml(LSA2.My.Item_Shop19.get());
                dialog.submitButton.setText(LSA2.My.Item_Shop20.get());
                PurchaseLackSubmitClick submitClick = new PurchaseLackSubmitClick(detail, dialog);
                TextView submitTextView = dialog.submitButton;
                if (submitTextView != null) {
                    submitTextView.setOnClickListener(submitClick);
                }
                dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                PurchaseLackCancelClick cancelClick = new PurchaseLackCancelClick(detail, dialog);
                TextView cancelTextView = dialog.cancelButton;
                if (cancelTextView != null) {
                    cancelTextView.setOnClickListener(cancelClick);
                }
                dialog.show();
            }
            return;
        }

        // VIP items first fetch the VIP total state, and the callback then decides between an
        // extension prompt and a direct purchase.
        if (detail.aIsVIP) {
            VipState vipState = new VipState(detail);
            LoadingCallback callback = new VipPurchaseCallback2(detail, vipState, this.item);
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                // Without a network the failure path runs with the state's loading content and no
                // request is sent.
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, vipState.loading);
            } else {
                // The new request is stored in vipState as it is passed, so the state holds it
                // alongside the result listener.
                Tool_App.createRequest(vipState.purchaseTotalRequest = new JMM_Purchase_VIP_Total())
                        .setResultListener(new VIPPresenter.VipTotalResultListener(vipState, callback)).start();
            }
        } else {
            detail.showPurchaseDialog(this.item.mItemUUID);
        }
    }
}
