/*
 * Wraps a VS_AdView banner in a white vertical layout and places it in a list row with side
 * margins. The data class carries nothing, so every bind looks the same. Each setData discards the
 * previous contents and builds a new banner view.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_AdView;

public class CMListItem_AdView_CaulyLineBanner extends CMListItemViewParent<CMListItem_AdView_CaulyLineBanner.AdViewData, LinearLayout>
{
	static void log(String pLog)
	{
		JMLog.d("CMListItem_AdView_Cauly] " + pLog);
	}

	// ┌────────────────☆
	// │
	// │ 요소
	// │
	// ☆──────────────┘
	private MLFrameLayout mFL_Contents = null;
				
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
		
		mFL_Contents = new MLFrameLayout(this.getMLContent()); 

		this.getView().addView(mFL_Contents.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
		
	@Override
	public void setData(final AdViewData pData)
	{
		log("setData");
		// Clearing first keeps a recycled row from stacking a second banner on top of the one from
		// its previous bind.
		mFL_Contents.getView().removeAllViews();
	    
		MLLinearLayout lLL_AdView = new MLLinearLayout(this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		{
			lLL_AdView.getView().setBackgroundColor(Color.WHITE);
			{
				VS_AdView lAdView = new VS_AdView(this.getMLContent());
				lLL_AdView.addView(lAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
		// Spans the row's width, inset 11.5 units on the left and right and 17 on top, with no
		// bottom margin.
		mFL_Contents.addView(lLL_AdView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, 11.5f, 17.0f, 11.5f, 0.0f);
		
	}
	
	
	/**
	 * Empty: getDataClass returns it and setData reads nothing from it.
	 */
	public static class AdViewData {}
	
}
