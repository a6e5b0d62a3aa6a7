package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.view.ItemShopCoin$5;

/**
 * Confirm button that buys the coin item with the owner's held values, then closes the dialog.
 */
public class CoinDialogConfirmListener implements View.OnClickListener {

    //  Instance
    public final ItemShopCoin$5 owner;
    public final DialogBasic dialog;

    public CoinDialogConfirmListener(ItemShopCoin$5 owner, DialogBasic dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The purchase is requested before the dialog is dismissed.
        owner.this$0.buyCoinItem(owner.val$b, owner.val$a);
        dialog.dismiss();
    }
}
