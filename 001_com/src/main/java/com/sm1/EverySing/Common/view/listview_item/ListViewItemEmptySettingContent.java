/*
 * Builds the same empty-message row as the plain empty row, but uses CommonEmptySettingDataLayout
 * and has no height field, so setData only ever updates the text. createView must run first,
 * because setData writes into the layout that createView adds.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonEmptySettingDataLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemEmptySettingContent extends CMListItemViewParent<ListViewItemEmptySettingContent.ListViewItem_EmptyContent_Data, FrameLayout>
{
	public static class ListViewItem_EmptyContent_Data extends JMStructure
	{
		public String aText = null;
		public int aRes = 0;

		public ListViewItem_EmptyContent_Data()
		{

		}

		public ListViewItem_EmptyContent_Data(String sText)
		{
			this.aText = sText;
		}

		public ListViewItem_EmptyContent_Data(String sText, int sRes)
		{
			this.aText = sText;
			this.aRes = sRes;
		}

	}
	/**
	 * Assigned in createView and null until then; setData dereferences it without a check.
	 */
	public CommonEmptySettingDataLayout mEmptyFrameLayout = null;


	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.mEmptyFrameLayout = new CommonEmptySettingDataLayout(this.getMLActivity());
		this.getView().addView(this.mEmptyFrameLayout);
	}

	@Override
	public void setData(ListViewItem_EmptyContent_Data sListViewItem_EmptyContent_Data)
	{
		// A null aText leaves the layout untouched, so the row keeps any message set by an earlier
		// setData; aRes is never read here.
		if (sListViewItem_EmptyContent_Data.aText != null)
		{
			this.mEmptyFrameLayout.setEmptyText(sListViewItem_EmptyContent_Data.aText);
		}
	}

	@Override
	public Class<ListViewItem_EmptyContent_Data> getDataClass()
	{
		return ListViewItem_EmptyContent_Data.class;
	}


}
