/*
 * Resumes a tambourine purchase after protector verification. It unregisters itself on the first
 * activity result it receives. Only for RESULT_OK with request code 8002 does it read
 * protectorHistoryUUID from the intent (default 0L) and start the purchase.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB05_My.ItemShop;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

public class ProtectorResultListener implements PreferenceManager.OnActivityResultListener {
    public final ItemShop shop;
    public final SNTambourineItemInfo info;
    public ProtectorResultListener(ItemShop shop, SNTambourineItemInfo info) {
        this.shop = shop;
        this.info = info;
    }
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removal comes first, so the listener handles a single result even when that result is a
        // cancel or belongs to another request code.
        shop.getMLActivity().removeOnActivityResultListener(this);
        if(resultCode == Activity.RESULT_OK && requestCode == 8002) {
            long uuid = data.getLongExtra("protectorHistoryUUID", 0L);
            ItemShop.startTambourinePurchase(shop, info, uuid);
        }
        // Returning false leaves the result unclaimed for other listeners.
        return false;
    }
}
