/*
 * One-shot activity result handler for ItemShop. It unregisters itself, and on RESULT_OK for
 * request 8001 it asks the shop to run its user verification request.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB05_My.ItemShop;

public class ItemShopResultListener implements PreferenceManager.OnActivityResultListener {
	public final ItemShop shop;

	public ItemShopResultListener(ItemShop shop) {
		this.shop = shop;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the activity is gone, removal is skipped but the result is still handled.
		if (shop.getMLActivity() != null) {
			shop.getMLActivity().removeOnActivityResultListener(this);
		}
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 8001) {
				shop.requestUserVerification();
			}
		}
		// Always false, so the result is not reported as consumed.
		return false;
	}
}
