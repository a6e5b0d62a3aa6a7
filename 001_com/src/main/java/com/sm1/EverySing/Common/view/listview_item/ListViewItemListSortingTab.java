/*
 * Shows a titled row of sorting tabs. The constructor stores the title, tab labels, listener and
 * starting tab on the row object itself. createView, which must come after, builds a
 * CommonListSortingTabView from those fields. Each setData then reselects the tab from the data
 * and rebuilds the title, showing the data's count beside it unless the count is -1. The title and
 * labels live on the row object, not in the data, so every bind through one instance shares them.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemListSortingTab
		extends CMListItemViewParent<ListViewItemListSortingTab.ListViewItem_ListSorting_Data, FrameLayout>
{
	private CommonListSortingTabView mCommonListSortingView = null;

	public String aTitle                             = null;
	public String[] aItemTexts                       = null;
	public ITabSelectedListener aTabSelectedListener = null;
	public int aCurrentTab                           = 0;

	public ListViewItemListSortingTab(String pTitle, String[] pItemTexts, ITabSelectedListener pSelectedListener, int pInitTabIndex)
	{
		aTitle = pTitle;
		aItemTexts = pItemTexts;
		aTabSelectedListener = pSelectedListener;
		aCurrentTab = pInitTabIndex;
	}

	/**
	 * Defaults: a placeholder title, no tab labels, no listener, and the first tab selected.
	 */
	public ListViewItemListSortingTab()
	{
		this("Tab Title",
				null,
				null,
				0);
	}

	@Override
	public Class<ListViewItem_ListSorting_Data> getDataClass()
	{
		return ListViewItem_ListSorting_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		mCommonListSortingView = new CommonListSortingTabView(getMLActivity());
		mCommonListSortingView.setTitle(null, aTitle);
		mCommonListSortingView.setTabItems(aItemTexts);
		mCommonListSortingView.setTabSelectedListener(aTabSelectedListener);
		mCommonListSortingView.initTab(aCurrentTab);

		getView().addView(mCommonListSortingView);
	}

	@Override
	public void setData(ListViewItem_ListSorting_Data data)
	{
		// The data's index overwrites the constructor's initial tab, so after a bind the row
		// reflects the data rather than its starting state.
		aCurrentTab = data.aTabIndex;
		mCommonListSortingView.initTab(aCurrentTab);

		// A count of -1 hides the number. With aCount 12 the title is set as ("12", aTitle); with
		// -1 it is set as (null, aTitle). The default count of 0 is shown as "0".
		if (data.aCount == -1)
		{
			mCommonListSortingView.setTitle(null, aTitle);
		}
		else
		{
			mCommonListSortingView.setTitle(String.valueOf(data.aCount), aTitle);
		}
	}

	public static class ListViewItem_ListSorting_Data
			extends JMStructure
	{
		public int aCount    = 0;
		public int aTabIndex = 0;

		public ListViewItem_ListSorting_Data()
		{

		}

		public ListViewItem_ListSorting_Data(int pCount)
		{
			aCount = pCount;
		}

		public void setTabIndex(int pIndex)
		{
			aTabIndex = pIndex;
		}
	}

}
