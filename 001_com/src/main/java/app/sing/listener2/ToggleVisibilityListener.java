/*
 * Click listener that shows or hides the list item's UGC popup view, reading the view from the
 * item at each click.
 */
package app.sing.listener2;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class ToggleVisibilityListener implements View.OnClickListener {

    public final ListViewItemSingMR listItem;

    public ToggleVisibilityListener(ListViewItemSingMR listItem) {
        this.listItem = listItem;
    }

    @Override
    public void onClick(View v) {
        // If the popup is null, the tap does nothing.
        if (listItem.ugcPopupView != null) {
            // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden, so the
            // first tap shows the popup.
            if (listItem.ugcPopupView.getVisibility() != View.VISIBLE) {
                listItem.ugcPopupView.setVisibility(View.VISIBLE);
            } else {
                listItem.ugcPopupView.setVisibility(View.GONE);
            }
        }
    }
}
