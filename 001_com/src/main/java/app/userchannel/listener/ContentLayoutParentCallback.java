/*
 * Bridges a PositionListener to the content layout parent: when the item at a position is checked,
 * that same position becomes the selected sub-tab.
 */
package app.userchannel.listener;

import app.network.callback.PositionListener;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelContentLayoutParent;

public class ContentLayoutParentCallback implements PositionListener {
    private final ListViewItemUserChannelContentLayoutParent parent;

    public ContentLayoutParentCallback(ListViewItemUserChannelContentLayoutParent parent){
        this.parent = parent;
    }

    @Override
    public void setItemChecked(int position, boolean isChecked) {
        // Only the position is forwarded, so isChecked does not change which sub-tab is selected.
        parent.selectSubTab(position);
    }

    @Override
    public void selectPage(int position) {

    }
}
