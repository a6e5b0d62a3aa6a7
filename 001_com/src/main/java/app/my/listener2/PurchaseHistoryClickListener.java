/*
 * Click listener of one row in the purchase history. It pushes ItemShopPurchaseHistoryDetail for
 * that purchase onto the ContentStack.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ItemShopPurchaseHistoryDetail;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemItemPurchaseHistory;
import com.cyrerio.everysing.server.structure.SNItemPurchaseHistory;

import app.core.ContentStack;

/**
 * Opens the detail of one purchase from the purchase history list.
 */
public class PurchaseHistoryClickListener implements View.OnClickListener {
    public final ListViewItemItemPurchaseHistory row;
    public final SNItemPurchaseHistory history;

    public PurchaseHistoryClickListener(ListViewItemItemPurchaseHistory row, SNItemPurchaseHistory history) {
        this.row = row;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        // A row bound without a history entry ignores the click, so the detail screen is never
        // built with null.
        if (history == null) return;
        // The second argument is the constant false for every click from this list.
        ContentStack.openContent(new ItemShopPurchaseHistoryDetail(history, false));
    }
}
