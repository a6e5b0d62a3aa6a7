/*
 * Builds a list header row that shows a result count through a CommonListSortingView. createView
 * builds the view and gives it a title for a count of "0", so the row has a title before any data
 * arrives; setData then replaces that title with the count carried by the data.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemListSorting extends CMListItemViewParent<ListViewItemListSorting.ListViewItem_ListSorting_Data, FrameLayout>
{
	public CommonListSortingView mCommonListSortingView = null;

	public static class ListViewItem_ListSorting_Data extends JMStructure
	{
		public int aCount = 0;

		public ListViewItem_ListSorting_Data()
		{
		}

		public ListViewItem_ListSorting_Data(int sCount)
		{
			this.aCount = sCount;
		}
	}


	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		// Uses AbsListView params because this frame is the row view itself; WRAP_CONTENT keeps
		// the header only as tall as the sorting view.
		this.getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.mCommonListSortingView = new CommonListSortingView(this.getMLActivity());
		this.mCommonListSortingView.setTitle(null, LSA2.Search.Search_Result8.get("0"));
		this.getView().addView(mCommonListSortingView);
	}

	@Override
	public void setData(ListViewItem_ListSorting_Data sListViewItem_ListSorting_Data)
	{
		// A count of -1 is shown as 0; any other value, including other negatives, is passed on as
		// decimal text, so 42 becomes "42".
		if (sListViewItem_ListSorting_Data.aCount == -1)
		{
			this.mCommonListSortingView.setTitle(null, LSA2.Search.Search_Result8.get("0"));
		}
		else
		{
			this.mCommonListSortingView.setTitle(null, LSA2.Search.Search_Result8.get(String.valueOf(sListViewItem_ListSorting_Data.aCount)));
		}
	}

	@Override
	public Class<ListViewItem_ListSorting_Data> getDataClass()
	{
		return ListViewItem_ListSorting_Data.class;
	}


}
