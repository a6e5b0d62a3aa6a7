/*
 * Shows one native ad inside a list row, keeping the ad view on the row's data object rather than
 * on the row view. setData requests the ad on the first bind of a data object and registers that
 * same object as the ad listener. On failure the listener clears mCanShowAd and asks the container
 * to rebind. The next setData then shrinks the row to almost no height instead of placing the ad.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyNativeAdInfoBuilder;
import com.fsn.cauly.CaulyNativeAdView;
import com.fsn.cauly.CaulyNativeAdViewListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.ICMListItemContainer;

public class CMListItem_AdView extends CMListItemViewParent<CMListItem_AdView.AdViewData, LinearLayout>
{
	static void log(String pLog)
	{
		JMLog.d("CMListItem_AdView] " + pLog);
	}
	
	// ┌────────────────☆
	// │
	// │ 요소
	// │
	// ☆──────────────┘
	private MLScalableLayout mSL_Contents;
	/**
	 * Design height of the content area in scaled units. setData restores it when the ad can show
	 * and shrinks it to 1 when it cannot.
	 */
	private static final float SL_Height = 600.0f;
				
	@Override
	public Class<AdViewData> getDataClass()
	{
		return AdViewData.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new LinearLayout(this.getMLActivity()){
		});
		this.getView().setOrientation(LinearLayout.VERTICAL);
		this.getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mSL_Contents = new MLScalableLayout(this.getMLContent(), 1080.0f, SL_Height); 

		this.getView().setBackgroundColor(Color.rgb(237, 237, 237));
		this.getView().addView(mSL_Contents.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		
	}
		
	@Override
	public void setData(final AdViewData pData)
	{
		mSL_Contents.getView().removeAllViews();
		// Only the first bind of a data object builds and requests the ad. Later binds, including
		// those from recycled rows, reuse pData.mNativeAd.
		if(pData.mNativeAd == null)
		{
			CaulyAdInfo lAdInfo = new CaulyNativeAdInfoBuilder("YOUR_CAULY_APP_CODE")
					.layoutID(R.layout.cauly_nativead)
					.mainImageID(R.id.cauly_nativead_mainimage)
					.sponsorPosition(R.id.cauly_nativead_sponsor, CaulyAdInfo.Direction.RIGHT)
					.build();
			
			// Kept so onFailedToReceiveNativeAd can call notifyDataSetChanged on the list.
			pData.mContainer = this.getContainer();
			
			pData.mNativeAd = new CaulyNativeAdView(this.getMLActivity());
			pData.mNativeAd.setAdViewListener(pData);
			pData.mNativeAd.setAdInfo(lAdInfo);
			pData.mNativeAd.request();
		}
	    
	    ImageView lIV_White = new ImageView(this.getMLActivity());
	    lIV_White.setImageDrawable(new ColorDrawable(Color.WHITE));
	    // A white panel in the same rectangle as the ad slot, on the 1080-wide design grid.
	    mSL_Contents.addView(lIV_White, 34.0f, 45.0f, 1012.0f, 555.0f);

	    // The ad view lives on the data, so it may still be attached to another row that bound
	    // this data earlier. An Android view can have only one parent, so it is detached before it
	    // is added here.
	    if(pData.mNativeAd.getParent() != null)
	    	((ViewGroup)pData.mNativeAd.getParent()).removeView(pData.mNativeAd);
	    
		if(pData.mCanShowAd)
		{
		    mSL_Contents.addView(pData.mNativeAd, 34.0f, 45.0f, 1012.0f, 555.0f);
		    
		    mSL_Contents.setScaleHeight(SL_Height);	
		}
		else
		{
			// After a failed request, a scale height of 1 instead of 600 leaves the row in place
			// but nearly invisible.
			mSL_Contents.setScaleHeight(1.0f);				
		}
		
		mSL_Contents.getView().requestLayout();
		mSL_Contents.getView().forceLayout();
				
		pData.mNativeAd.requestLayout();
		pData.mNativeAd.forceLayout();
	}
	
	
	public static class AdViewData implements CaulyNativeAdViewListener{
		public CaulyNativeAdView mNativeAd = null;
		public boolean mCanShowAd = true;
		public ICMListItemContainer mContainer = null;
		@Override
		public void onReceiveNativeAd(CaulyNativeAdView adView, boolean isChargeableAd)
		{
		}
		
		@Override
		public void onFailedToReceiveNativeAd(CaulyNativeAdView adView, int errorCode, String errorMsg)
		{
			// setData reads this on the next bind, which notifyDataSetChanged triggers.
			mCanShowAd = false;
			if(mContainer != null)
				mContainer.notifyDataSetChanged();
		}
		
	}
	
}
