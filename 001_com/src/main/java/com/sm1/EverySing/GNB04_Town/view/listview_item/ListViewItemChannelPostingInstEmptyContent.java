/*
 * Builds a list row that fills its cell with an empty-state layout showing two lines of text from
 * its own ListViewItem_EmptyContent_Data. This data class is a separate nested class from the one
 * in the single-text empty row. createView must run before setData, which writes into emptyLayout.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.ChannelPostingInstEmptyDataLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemChannelPostingInstEmptyContent extends CMListItemViewParent
{
	public ChannelPostingInstEmptyDataLayout emptyLayout = null;

	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		((FrameLayout)this.getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

		this.emptyLayout = new ChannelPostingInstEmptyDataLayout(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.emptyLayout);
	}

	@Override
	public Class<ListViewItem_EmptyContent_Data> getDataClass()
	{
		return ListViewItem_EmptyContent_Data.class;
	}

	static public class ListViewItem_EmptyContent_Data extends JMStructure
	{
		public String aText1 = null;
		public String aText2 = null;
		public int aRes = 0;

		public ListViewItem_EmptyContent_Data()
		{

		}

		public ListViewItem_EmptyContent_Data(String aText1)
		{
			this.aText1 = aText1;
		}

		public ListViewItem_EmptyContent_Data(String aText1, String aText2)
		{
			this.aText1 = aText1;
			this.aText2 = aText2;
		}

		public ListViewItem_EmptyContent_Data(String aText1, int aRes)
		{
			this.aText1 = aText1;
			this.aRes = aRes;
		}
	}

	@Override
	public void setData(Object data)
	{
		ListViewItem_EmptyContent_Data d = (ListViewItem_EmptyContent_Data)data;
		// Text is set only when both strings are non-null and non-empty. For example, data built
		// as ("A", "B") updates the layout, while ("A", "") or the single-text and (text, res)
		// constructors leave it unchanged.
		if (d.aText1 != null && d.aText2 != null && !d.aText1.equalsIgnoreCase("")&&!d.aText2.equalsIgnoreCase(""))
		{
			this.emptyLayout.setEmptyText(d.aText1, d.aText2);
		}
	}
}
