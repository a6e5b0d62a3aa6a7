/*
 * Opens the item shop with argument 1 and then dismisses the dialog. When the static finishOnBack
 * is set, the shop starts as a new activity with true. Otherwise it is pushed onto ContentStack
 * with false.
 */
package app.my.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;

public class ItemShopGoClickListener implements View.OnClickListener {

	public final ItemShopItemDetail detail;
	public final DialogBasic basic;

	public ItemShopGoClickListener(ItemShopItemDetail detail, DialogBasic basic) {
		this.detail = detail;
		this.basic = basic;
	}

	@Override
	public void onClick(View view) {
		if (ItemShopItemDetail.finishOnBack) {
			detail.getMLActivity().startActivity(new ItemShop(true, 1));
		} else {
			ContentStack.openContent(new ItemShop(false, 1));
		}
		// Dismissal comes after the shop is opened, so the dialog closes in either case.
		basic.dismiss();
	}
}
