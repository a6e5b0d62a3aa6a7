/*
 * Builds a list row that shows an empty-data message. createView puts a CommonEmptyDataLayout
 * inside a FrameLayout, and setData then copies the text and row height from the data object onto
 * that layout. createView must run before setData, because setData writes to the layout that
 * createView creates.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemEmptyContent extends CMListItemViewParent<ListViewItemEmptyContent.ListViewItem_EmptyContent_Data, FrameLayout>
{
	public static class ListViewItem_EmptyContent_Data extends JMStructure
	{
		public String aText = null;
		public int aRes = 0;
		/**
		 * Row height passed to the layout params, either in pixels or as a LayoutParams constant;
		 * it defaults to MATCH_PARENT so the message fills the row when no height is given.
		 */
		public int aHeight = AbsListView.LayoutParams.MATCH_PARENT;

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

		public ListViewItem_EmptyContent_Data(String sText, int sRes, int sHeight)
		{
			this.aText = sText;
			this.aRes = sRes;
			this.aHeight = sHeight;
		}
	}
	public CommonEmptyDataLayout mEmptyFrameLayout = null;


	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.mEmptyFrameLayout = new CommonEmptyDataLayout(this.getMLActivity());
		this.getView().addView(this.mEmptyFrameLayout);
	}

	@Override
	public void setData(ListViewItem_EmptyContent_Data sListViewItem_EmptyContent_Data)
	{
		// When the text is null nothing changes, so the layout keeps the text and size from any
		// earlier setData; aHeight is applied only together with text.
		if (sListViewItem_EmptyContent_Data.aText != null)
		{
			this.mEmptyFrameLayout.setEmptyText(sListViewItem_EmptyContent_Data.aText);

			// Width always matches the parent and only the height comes from the data; for
			// example, 300 gives a 300-pixel-tall message area.
			FrameLayout.LayoutParams lLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sListViewItem_EmptyContent_Data.aHeight);
			this.mEmptyFrameLayout.setLayoutParams(lLayoutParams);
		}
	}

	@Override
	public Class<ListViewItem_EmptyContent_Data> getDataClass()
	{
		return ListViewItem_EmptyContent_Data.class;
	}


}
