/*
 * A list row that holds one CommonUserList3Lines inside a FrameLayout, built once in createView
 * with the second-line text colour option switched on; its data type carries no fields and setData
 * leaves the row unchanged.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserList3Lines;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemClubManageHistory3Lines extends CMListItemViewParent<ListViewItemClubManageHistory3Lines.ListViewItem_ClubManagerHistory_Data, FrameLayout> {
    private CommonUserList3Lines mCommonUserList = null;

    @Override
    public Class<ListViewItem_ClubManagerHistory_Data> getDataClass() {
        return ListViewItem_ClubManagerHistory_Data.class;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));

        this.mCommonUserList = new CommonUserList3Lines(this.getMLActivity());
        // Passing true here is the only setting applied to the user list; the row has no data to
        // set, so nothing else configures it.
        this.mCommonUserList.setSecondLineTextColor(true);
        this.getView().addView(this.mCommonUserList);
    }

    @Override
    public void setData(ListViewItem_ClubManagerHistory_Data inData) {}

    /**
     * Has no fields; it exists so getDataClass can name a data type for the generic parent.
     */
    public static class ListViewItem_ClubManagerHistory_Data extends JMStructure {

    }
}
