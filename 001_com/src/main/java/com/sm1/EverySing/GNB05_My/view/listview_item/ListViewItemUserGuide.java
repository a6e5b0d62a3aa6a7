/*
 * A list row that shows one user guide entry. createView puts a full-width CommonSettingMoreLayout
 * in a FrameLayout. setData passes the guide's title, plus a UserGuideClickListener built from
 * this row and its data, to that layout.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSettingMoreLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNUserGuide;

import app.my.listener2.UserGuideClickListener;

public class ListViewItemUserGuide extends CMListItemViewParent {

	public CommonSettingMoreLayout settingLayout = null;

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		{
			this.settingLayout = new CommonSettingMoreLayout(getMLActivity());
			FrameLayout parent = (FrameLayout) getView();
			parent.addView(this.settingLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public Class<ListViewItem_UserGuide_Data> getDataClass() {
		return ListViewItem_UserGuide_Data.class;
	}

	@Override
	public void setData(Object o) {
		final ListViewItem_UserGuide_Data data = (ListViewItem_UserGuide_Data) o;
		final SNUserGuide guide = data.guide;

		// When guide is null the layout is not updated, so it keeps whatever title and listener it
		// had before.
		if (guide != null)
			this.settingLayout.setData(guide.mTitle, new UserGuideClickListener(this, data));
	}

	public static class ListViewItem_UserGuide_Data extends JMStructure {

		public SNUserGuide guide = null;

		/**
		 * Leaves guide null, which setData treats as nothing to show.
		 */
		public ListViewItem_UserGuide_Data() {

		}

		public ListViewItem_UserGuide_Data(SNUserGuide guide){
			this.guide = guide;
		}
	}

}
