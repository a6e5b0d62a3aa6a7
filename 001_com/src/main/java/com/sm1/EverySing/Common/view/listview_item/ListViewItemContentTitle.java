/*
 * Shows a section title row. createView wraps a ContentTitleView in a FrameLayout, and setData
 * pushes the title-type flag, text and VIP visibility into it. setData dereferences both the view
 * and the data without checks, so createView must come first and the data must be non-null.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemContentTitle
		extends CMListItemViewParent<ListViewItemContentTitle.ListViewItem_ContentTitle_Data, FrameLayout>
{
	private ContentTitleView mContentTitleView = null;

	@Override
	public Class<ListViewItem_ContentTitle_Data> getDataClass()
	{
		return ListViewItem_ContentTitle_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));
		mContentTitleView = new ContentTitleView(getMLActivity());

		getView().addView(mContentTitleView);
	}

	@Override
	public void setData(ListViewItem_ContentTitle_Data data)
	{
		mContentTitleView.setTitleType(data.aIsInnerTitle);

		mContentTitleView.setTitleText(data.aTitleText);
		mContentTitleView.setVipVisibility(data.aIsVIP);
	}

	public static class ListViewItem_ContentTitle_Data
			extends JMStructure
	{
		public boolean aIsInnerTitle = false;
		public String aTitleText     = null;
		public boolean aIsVIP      = false;

		public ListViewItem_ContentTitle_Data()
		{

		}

		/**
		 * The arguments come in the order inner-title flag, text, VIP flag. The body assigns them
		 * in a different order, which changes nothing because each field is independent.
		 */
		public ListViewItem_ContentTitle_Data(boolean pIsInnerTitle, String pTitleText, boolean pIsVIP)
		{
			aTitleText = pTitleText;
			aIsVIP = pIsVIP;
			aIsInnerTitle = pIsInnerTitle;
		}
	}

}
