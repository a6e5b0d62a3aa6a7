/*
 * Shows one banner ad in a list row and rebuilds it each time the row is bound. createView
 * supplies an empty FrameLayout. setData tears down any previous AdView and clears the frame;
 * then, when an ad address is present, it asks AdBannerFactory for a container as wide as the
 * display, adds it and starts an ad load. The two fields keep the current container and its AdView
 * between binds.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AdBannerFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ListViewItemAdBanner extends CMListItemViewParent
{
	public ListViewItemAdBanner()
	{
		super();
	}

	@Override
	public Class<ListViewItem_AdBanner_Data> getDataClass()
	{
		return ListViewItem_AdBanner_Data.class;
	}
	
	public static class ListViewItem_AdBanner_Data extends JMStructure
	{
		public String aAdAdress = null;

		public ListViewItem_AdBanner_Data()
		{
		}
		
		public ListViewItem_AdBanner_Data(String pAdAdress)
		{
			this.aAdAdress = pAdAdress;
		}
	}
	
	public AdBannerFactory.AdContainer customAdView = null;
	public AdView adView = null;
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
	}
	
	@Override
	public void setData(Object pData)
	{
		ListViewItem_AdBanner_Data tData = ((ListViewItem_AdBanner_Data)pData);
		
		// Destroying the old AdView before removing it releases the previous ad when a recycled
		// row is rebound. The fields are nulled so that a null or address-less bind leaves an
		// empty row.
		if(this.adView != null)
		{
			this.adView.destroy();
		}
		((FrameLayout)this.getView()).removeAllViews();
		this.customAdView = null;
		this.adView = null;
		
		if(tData == null || tData.aAdAdress == null) return;
		
		// Banner spans the screen width with a 320x50 aspect ratio
		this.customAdView = AdBannerFactory.createBanner(this.getMLActivity(), tData.aAdAdress, Tool_App.getDisplayWidth(), Tool_App.getDisplayWidth() * 50 / 320);
		// The banner height above uses integer division, so a 1080-pixel display gives 1080 * 50 /
		// 320 = 168, with 168.75 truncated. The load below runs only if the container hands back
		// an AdView.
		this.adView = this.customAdView.getAdView();
		
		((FrameLayout)this.getView()).addView(this.customAdView, new FrameLayout.LayoutParams(this.customAdView.getLayoutWidth(), this.customAdView.getLayoutHeight()));
		
		if(this.adView != null)
		{
			AdRequest tAdRequest = new AdRequest.Builder().build();
			
			this.adView.loadAd(tAdRequest);
		}
	}
}
