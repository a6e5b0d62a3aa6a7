/*
 * Builds a fixed information row for the coin-charge list. createView inflates my_coin_charge_info
 * into a FrameLayout and sets its title and subtitle once, from LSA2.My.Star20 and LSA2.My.Vip14.
 * setData ignores its argument, so the row looks the same whatever data item it is bound to.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class ListViewItemCoinChargeInfo extends CMListItemViewParent<ListViewItemCoinChargeInfo.ListViewItem_itemCoinChargeInfo_Data, FrameLayout> {
    @Override
    public Class<ListViewItem_itemCoinChargeInfo_Data> getDataClass() {
        return ListViewItem_itemCoinChargeInfo_Data.class;
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        // Inflated with attachToRoot false so FrameLayout params apply, then attached by the
        // addView at the end.
        View convertView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_coin_charge_info, getView(), false);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.my_star_charge_info_title_textview);
        tvTitle.setText(LSA2.My.Star20.get());
        TextView tvSubTitle = (TextView) convertView.findViewById(R.id.my_star_charge_info_subtitle_textview);
        tvSubTitle.setText(LSA2.My.Vip14.get());
        getView().addView(convertView);
    }

    @Override
    public void setData(ListViewItem_itemCoinChargeInfo_Data data) {

    }

    /**
     * Has no fields and only serves as the row's type key through getDataClass.
     */
    public static class ListViewItem_itemCoinChargeInfo_Data extends JMStructure {

    }
}
