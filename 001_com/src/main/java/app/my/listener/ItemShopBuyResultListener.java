/*
 * Handles the activity result of a purchase started from ItemShop. It first unregisters the shop's
 * stored listener and clears the field, so it runs once. On request 8000 with RESULT_OK, it either
 * closes the shop or refreshes the tambourine view.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.core.ContentStack;
import com.sm1.EverySing.GNB05_My.ItemShop;

public class ItemShopBuyResultListener implements PreferenceManager.OnActivityResultListener {

	public final ItemShop shop;

	public ItemShopBuyResultListener(ItemShop shop) {
		this.shop = shop;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		shop.getMLActivity().removeOnActivityResultListener(shop.activityResultListener);
		shop.activityResultListener = null;
		if (requestCode == 8000 && resultCode == Activity.RESULT_OK) {
			// The first else pairs with aNewActivity and the second with aCloseAfterBuy: closing
			// finishes the activity when the shop was opened as one, and pops the content
			// otherwise.
			if (shop.aCloseAfterBuy)
				if (shop.aNewActivity) {
					shop.getMLActivity().finish();
				} else {
					ContentStack.popContent();
				}
			else {
				shop.tambourineView.refresh();
			}
		}
		// Returns false in every case, so the result is not reported as consumed.
		return false;
	}
}
