/*
 * Shows an empty-state row. createView wraps a CommonEmptyInstDataLayout in a FrameLayout, and
 * setData fills it with two localized strings from LSA2. The data's text only acts as a switch,
 * and its resource id is never read here.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEmptyInstDataLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemEmptyInstContent
		extends CMListItemViewParent<ListViewItemEmptyInstContent.ListViewItem_EmptyContent_Data, FrameLayout>
{
	private CommonEmptyInstDataLayout mEmptyFrameLayout = null;

	@Override
	public Class<ListViewItem_EmptyContent_Data> getDataClass()
	{
		return ListViewItem_EmptyContent_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mEmptyFrameLayout = new CommonEmptyInstDataLayout(getMLActivity());

		getView().addView(mEmptyFrameLayout);
	}

	@Override
	public void setData(ListViewItem_EmptyContent_Data data)
	{
		// Any non-null aText, whatever its content, selects the same two strings. With null, the
		// layout keeps the text it already had.
		if (data.aText != null)
		{
			mEmptyFrameLayout.setEmptyText(LSA2.My.Channel11_14.get(), LSA2.My.Channel11_15.get());
		}
	}

	public static class ListViewItem_EmptyContent_Data
			extends JMStructure
	{
		public String aText = null;
		public int aRes     = 0;

		public ListViewItem_EmptyContent_Data()
		{

		}

		public ListViewItem_EmptyContent_Data(String pText)
		{
			aText = pText;
		}

		public ListViewItem_EmptyContent_Data(String pText, int pResID)
		{
			aText = pText;
			aRes = pResID;
		}
	}

}
