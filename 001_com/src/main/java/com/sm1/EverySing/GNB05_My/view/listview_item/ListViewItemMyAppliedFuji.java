/*
 * Shows one applied-entry row in a list by reusing MyAppliedFanduItemLayout inside a FrameLayout.
 * setData fills the layout through its setFujiData variant and installs a click listener. The
 * listener opens MyFujiAppliedDetail through ContentStack when the user posting is available, and
 * otherwise shows the PartnerChannel51_1 toast.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB05_My.MyFujiAppliedDetail;
import com.sm1.EverySing.GNB05_My.view.MyAppliedFanduItemLayout;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNFujiApplyMyInfo;

public class ListViewItemMyAppliedFuji extends
		CMListItemViewParent<ListViewItemMyAppliedFuji.ListViewItem_MyAppliedFujiItem_Data, FrameLayout> {

	private MyAppliedFanduItemLayout mAppliedItemLayout = null;

	@Override
	public Class<ListViewItem_MyAppliedFujiItem_Data> getDataClass() {
		return ListViewItem_MyAppliedFujiItem_Data.class;
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));

		mAppliedItemLayout = new MyAppliedFanduItemLayout(getMLActivity());
		// Matches the parent's width and wraps the inner layout's height.
		getView().addView(mAppliedItemLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setData(final ListViewItem_MyAppliedFujiItem_Data pData) {
		// Null data or info leaves the layout unbound and sets no listener.
		if(pData != null && pData.aAppliedInfo != null) {
			mAppliedItemLayout.setFujiData(pData.aAppliedInfo);
			mAppliedItemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Requires a non-null mUserPosting on the applied info.
					if(pData.aAppliedInfo.mUserPosting.isAvailable()) {
						ContentStack.openContent(new MyFujiAppliedDetail(pData.aAppliedInfo));
					}
					else {
						Tool_App.toast(LSA2.Detail.PartnerChannel51_1.get());
					}
				}
			});
		}
	}

	/**
	 * Holds the applied-entry record used by both the row layout and the detail screen.
	 */
	public static class ListViewItem_MyAppliedFujiItem_Data extends JMStructure {
		public SNFujiApplyMyInfo aAppliedInfo = null;

		public ListViewItem_MyAppliedFujiItem_Data() {

		}

		public ListViewItem_MyAppliedFujiItem_Data(SNFujiApplyMyInfo pAppliedInfo) {
			this.aAppliedInfo = pAppliedInfo;
		}
	}
}
