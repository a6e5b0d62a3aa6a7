/*
 * Shows a purchase-history entry as a row that wraps a VIPMyPurchaseItemLayout in a FrameLayout.
 * setData chooses a description string and a using flag from the record's mIsUsingItem and
 * mIsNextItem flags. It then passes the slash-formatted purchase date, item name, description and
 * flag to the layout.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB05_My.view.VIPMyPurchaseItemLayout;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNPurchaseHistory;

public class ListViewItemMyVipUsingItem extends CMListItemViewParent<ListViewItemMyVipUsingItem.ListViewItem_MyVIPItem_Data, FrameLayout> {

    private VIPMyPurchaseItemLayout mVIPMyPurchaseItemLayout = null;
    /**
     * Kept as a field, so it carries over between setData calls.
     */
    private boolean mIsUsing = true;

    @Override
    public Class<ListViewItem_MyVIPItem_Data> getDataClass() {
        return ListViewItem_MyVIPItem_Data.class;
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        mVIPMyPurchaseItemLayout = new VIPMyPurchaseItemLayout(getMLActivity());
        getView().addView(mVIPMyPurchaseItemLayout);
    }

    @Override
    public void setData(ListViewItem_MyVIPItem_Data data) {
        // data itself must be non-null. Only a null aPurchaseHistory is tolerated, and in that
        // case the layout keeps its previous contents.
        if (data.aPurchaseHistory != null) {
            String desc = null;
            if (data.aPurchaseHistory.mIsUsingItem) {
                desc = LSA2.My.Vip23.get();
                mIsUsing = true;
            }
            // Checked after mIsUsingItem, so when both flags are true the Vip23_1 text and a false
            // flag win. When neither flag is set, desc is null and mIsUsing keeps its previous
            // value, which starts as true.
            if (data.aPurchaseHistory.mIsNextItem) {
                desc = LSA2.My.Vip23_1.get();
                mIsUsing = false;
            }
            mVIPMyPurchaseItemLayout.setData(Tool_App.getJMDateSlashFormat(data.aPurchaseHistory.mDateTime_Purchase), data.aPurchaseHistory.mItemName, desc, mIsUsing);
        }
    }

    /**
     * Holds two purchase records, and only aPurchaseHistory is read by setData.
     */
    public static class ListViewItem_MyVIPItem_Data extends JMStructure {
        public SNPurchaseHistory aPurchaseHistory = null;
        public SNPurchaseHistory aPurchaseUsingHistory = null;

        public ListViewItem_MyVIPItem_Data() {

        }

        public ListViewItem_MyVIPItem_Data(SNPurchaseHistory pPurchaseHistory, SNPurchaseHistory pPurchaseUsingHistory) {
            this.aPurchaseHistory = pPurchaseHistory;
            this.aPurchaseUsingHistory = pPurchaseUsingHistory;
        }
    }
}
