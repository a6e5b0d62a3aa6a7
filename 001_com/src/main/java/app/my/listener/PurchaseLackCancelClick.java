package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;

/**
 * "Not enough coins" dialog of the item detail: cancel just closes it.
 */
public class PurchaseLackCancelClick implements View.OnClickListener {
    public final ItemShopItemDetail detail;
    public final DialogBasic dialog;

    public PurchaseLackCancelClick(ItemShopItemDetail detail, DialogBasic dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
