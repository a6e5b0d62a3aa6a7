/*
 * Relays the end of a club content load to its list item: the item's own load callback, if set,
 * gets the result first, and then the item's posting items are cleared.
 */
package app.town.listener;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubContentLayout;
import com.sm1.EverySing.lib.MLContent_Loading;

public class ClubContentLoadListener extends LoadingCallback {
    public final ListViewItemClubContentLayout layout;

    public ClubContentLoadListener(ListViewItemClubContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading caller) {
        // The success flag is forwarded unchanged, but null is passed in place of the caller.
        if(this.layout.loadCallback != null) { this.layout.loadCallback.onComplete(success, null); }
        this.layout.setPostingItems(null);
    }
}
