/*
 * Click listener that only dismisses the DialogBasic it was built with. It also keeps the item
 * detail screen in a field, but onClick does nothing beyond closing the dialog.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;

public class DismissClickListener implements View.OnClickListener {

	public final ItemShopItemDetail detail;
	public final DialogBasic basic;

	public DismissClickListener(ItemShopItemDetail detail, DialogBasic basic) {
		this.detail = detail;
		this.basic = basic;
	}

	@Override
	public void onClick(View view) {
		basic.dismiss();
	}
}
