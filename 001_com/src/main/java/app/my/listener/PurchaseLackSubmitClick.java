package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;

import app.core.ContentStack;

/**
 * "Not enough coins" dialog of the item detail: charge opens the shop on its coin tab.
 */
public class PurchaseLackSubmitClick implements View.OnClickListener {
    public final ItemShopItemDetail detail;
    public final DialogBasic dialog;

    public PurchaseLackSubmitClick(ItemShopItemDetail detail, DialogBasic dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ContentStack.openContent(new ItemShop(false, ItemShop.TAB_COIN));
    }
}
