/*
 * Item-click listener for the shop's tambourine list items that holds the ItemShop and declares no
 * methods of its own.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemShopTambourineItem;

public class TambourineItemListener implements ListViewItemShopTambourineItem.ItemClickListener {

	public final ItemShop shop;

	public TambourineItemListener(ItemShop shop) {
		this.shop = shop;
	}

}
