/*
 * Shows one applied-entry row in a list by wrapping a MyAppliedFanduItemLayout in a FrameLayout.
 * setData hands the SNFantasticDuoApplyMyInfo to that layout and installs a click listener. The
 * listener opens a MyFanduAppliedDetail screen through ContentStack when the entry's user posting
 * reports it is available, and otherwise shows the PartnerChannel51_1 toast.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB05_My.MyFanduAppliedDetail;
import com.sm1.EverySing.GNB05_My.view.MyAppliedFanduItemLayout;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyMyInfo;

public class ListViewItemMyAppliedFandu extends
		CMListItemViewParent<ListViewItemMyAppliedFandu.ListViewItem_MyAppliedFanduItem_Data, FrameLayout> {

	private MyAppliedFanduItemLayout mAppliedItemLayout = null;

	@Override
	public Class<ListViewItem_MyAppliedFanduItem_Data> getDataClass() {
		return ListViewItem_MyAppliedFanduItem_Data.class;
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));

		mAppliedItemLayout = new MyAppliedFanduItemLayout(getMLActivity());
		// Full width and content height, so the row grows with the inner layout.
		getView().addView(mAppliedItemLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setData(final ListViewItem_MyAppliedFanduItem_Data pData) {
		// A null holder or null info skips both the layout update and the listener setup.
		if(pData != null && pData.aAppliedInfo != null) {
			mAppliedItemLayout.setData(pData.aAppliedInfo);
			mAppliedItemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// mUserPosting must be non-null, because isAvailable is called on it directly.
					if(pData.aAppliedInfo.mUserPosting.isAvailable()) {
						ContentStack.openContent(new MyFanduAppliedDetail(pData.aAppliedInfo));
					}
					else {
						Tool_App.toast(LSA2.Detail.PartnerChannel51_1.get());
					}
				}
			});
		}
	}

	/**
	 * Wraps the applied-entry record that is shown by the layout and passed to the detail screen.
	 */
	public static class ListViewItem_MyAppliedFanduItem_Data extends JMStructure {
		public SNFantasticDuoApplyMyInfo aAppliedInfo = null;

		public ListViewItem_MyAppliedFanduItem_Data() {

		}

		public ListViewItem_MyAppliedFanduItem_Data(SNFantasticDuoApplyMyInfo pAppliedInfo) {
			this.aAppliedInfo = pAppliedInfo;
		}
	}
}
