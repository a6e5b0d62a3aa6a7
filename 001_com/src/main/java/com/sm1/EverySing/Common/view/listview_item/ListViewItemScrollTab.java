/*
 * Shows a CommonScrollTabLayout tab bar as a list row. All setup happens in createView, using the
 * labels, listener and initial tab that the constructor stored on the row object. setData does
 * nothing, so the bar keeps its own selection across binds, and its data class has no fields.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class ListViewItemScrollTab
		extends CMListItemViewParent<ListViewItemScrollTab.ListViewItem_ScrollTab_Data, FrameLayout>
{
	private CommonScrollTabLayout mCommonScrollTabLayout = null;

	public String[] aItemTexts                       = null;
	public ITabSelectedListener aTabSelectedListener = null;
	public int aInitTabIndex                         = 0;
	private int mCurrentTab;

	/**
	 * This constructor leaves the labels and listener null and the start tab at 0. createView
	 * passes those values on unchanged.
	 */
	public ListViewItemScrollTab()
	{

	}

	public ListViewItemScrollTab(String[] pItemTexts, ITabSelectedListener pSelectedListener, int pInitTabIndex)
	{
		aItemTexts = pItemTexts;
		aTabSelectedListener = pSelectedListener;
		aInitTabIndex = pInitTabIndex;
	}

	@Override
	public Class<ListViewItem_ScrollTab_Data> getDataClass()
	{
		return ListViewItem_ScrollTab_Data.class;
	}

	@Override
	public void createView()
	{

		setView(new FrameLayout(getMLActivity()));

		mCommonScrollTabLayout = new CommonScrollTabLayout(getMLActivity());

		getView().addView(mCommonScrollTabLayout);

		// When the Manager_Pref.CZZ_Test_Mr preference is true, the labels go through the
		// two-argument setTabItems with true; otherwise the one-argument form is used.
		if (Manager_Pref.CZZ_Test_Mr.get() == true)
		{
			mCommonScrollTabLayout.setTabItems(aItemTexts, true);
		}
		else
		{
			mCommonScrollTabLayout.setTabItems(aItemTexts);
		}

		mCommonScrollTabLayout.setTabSelectedListener(aTabSelectedListener);
		mCommonScrollTabLayout.initTab(aInitTabIndex);

	}

	@Override
	public void setData(ListViewItem_ScrollTab_Data data)
	{
	}


	public static class ListViewItem_ScrollTab_Data
			extends JMStructure
	{
		public ListViewItem_ScrollTab_Data()
		{
		}
	}

}
