/*
 * Builds a list row that fills its cell with an empty-state layout and shows the text carried by a
 * ListViewItem_EmptyContent_Data. getDataClass ties the row to that data type. createView must run
 * before setData, because setData writes into emptyLayout.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.ChannelPostingEmptyDataLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemChannelPostingEmptyContent extends CMListItemViewParent
{
	public ChannelPostingEmptyDataLayout emptyLayout = null;

	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		((FrameLayout)this.getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

		this.emptyLayout = new ChannelPostingEmptyDataLayout(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.emptyLayout);
	}

	@Override
	public Class<ListViewItem_EmptyContent_Data> getDataClass()
	{
		return ListViewItem_EmptyContent_Data.class;
	}

	static public class ListViewItem_EmptyContent_Data extends JMStructure
	{
		public String aText = null;
		/**
		 * This value is stored by the two-argument constructor but is never read in setData.
		 */
		public int aRes = 0;

		public ListViewItem_EmptyContent_Data()
		{

		}

		public ListViewItem_EmptyContent_Data(String aText)
		{
			this.aText = aText;
		}

		public ListViewItem_EmptyContent_Data(String aText, int aRes)
		{
			this.aText = aText;
			this.aRes = aRes;
		}
	}

	@Override
	public void setData(Object data)
	{
		// Null data, or data whose aText is null, leaves the layout's current text unchanged; only
		// aText is applied.
		ListViewItem_EmptyContent_Data d = (ListViewItem_EmptyContent_Data)data;
		if (d != null)
		{
			String text = d.aText;
			if (text != null)
			{
				this.emptyLayout.setEmptyText(text);
			}
		}
	}
}
