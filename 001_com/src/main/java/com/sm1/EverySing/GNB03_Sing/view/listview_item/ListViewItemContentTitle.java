/*
 * Renders the header for the duet section of a list and picks one of two variants from a boolean
 * in its data. createView builds the ContentTitleView once. Each setData call logs an analytics
 * event naming the variant, sets the header text and installs a new more-button listener that
 * receives this row item.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2.Sing;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;
import app.sing.listener2.ContentTitleDuetListener;
import app.sing.listener2.ContentTitleSingWithStarListener;

public class ListViewItemContentTitle extends CMListItemViewParent
{
	public static class ListViewItem_ContentTitle_Data extends JMStructure
	{
		/**
		 * True selects the sing-with-star header; false, the default, selects the join-duet
		 * header.
		 */
		public boolean singWithStar = false;
		
		public ListViewItem_ContentTitle_Data()
		{
		}
		
		public ListViewItem_ContentTitle_Data(boolean singWithStar)
		{
			this.singWithStar = singWithStar;
		}
	}
	
	public ContentTitleView titleView = null;
	
	@Override
	public Class<ListViewItem_ContentTitle_Data> getDataClass() {
		return ListViewItem_ContentTitle_Data.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.titleView = new ContentTitleView(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.titleView);
	}
	
	@Override
	public void setData(Object pData)
	{
		// pData must be a non-null ListViewItem_ContentTitle_Data, since its flag is read without
		// a check.
		ListViewItem_ContentTitle_Data tData = ((ListViewItem_ContentTitle_Data)pData);
		
		// The event is logged on every bind, so a row that is rebound while scrolling logs again.
		if(tData.singWithStar){
			AnalyticsEvents.logEventWithParam("sing_joinduet_section", "singwithstar");
			this.titleView.setTitleText(LSA2.Sing.Duet2.get());
			this.titleView.setMoreClickListener(new ContentTitleSingWithStarListener(this));
		}
		else {
			AnalyticsEvents.logEventWithParam("sing_joinduet_section", "joinduet");
			this.titleView.setTitleText(Sing.Duet4.get());
			this.titleView.setMoreClickListener(new ContentTitleDuetListener(this));
		}
	}

}
