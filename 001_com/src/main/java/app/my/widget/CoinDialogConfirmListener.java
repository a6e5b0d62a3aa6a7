/*
 * Confirm button of a coin purchase dialog: it hands the chosen coin item id and purchase to the
 * shop item to complete the buy, then closes the dialog.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.view.ItemShopCoin;

import billing.service.Purchase;

public class CoinDialogConfirmListener implements View.OnClickListener {

    //  Instance
    public final ItemShopCoin owner;
    public final long coinItemId;
    public final Purchase purchase;
    public final DialogBasic dialog;

    public CoinDialogConfirmListener(ItemShopCoin owner, long coinItemId, Purchase purchase, DialogBasic dialog) {
        this.owner = owner;
        this.coinItemId = coinItemId;
        this.purchase = purchase;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The buy call is issued before the dialog is dismissed.
        owner.buyCoinItem(coinItemId, purchase);
        dialog.dismiss();
    }
}
