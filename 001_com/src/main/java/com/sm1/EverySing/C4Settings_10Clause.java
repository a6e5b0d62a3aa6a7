/*
 * Shows a titled screen with a three-tab bar above a container that holds one web view of a terms
 * page. The constructor stores the title in a static field that on0Create reads. Selecting a tab
 * clears the container and builds a new Clause web view for that tab's page, adding the app's
 * language and country codes as query parameters. The first tab is loaded at the end of on0Create,
 * after the container exists.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLWebView_ForHybridApp;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.structure.LSA;

public class C4Settings_10Clause extends MLContent
{
	private	MLLinearLayout mLL_Main = null;
	/**
	 * Static, so its value is shared by every instance. The one-argument constructor overwrites
	 * it, and the no-argument constructor keeps whatever title was last set, or null if none was
	 * ever set.
	 */
	public static String mString;

	private Clause mClause;

	private VS_Tab mVS_Tab;
	public C4Settings_10Clause()
	{
	}
	
	public	C4Settings_10Clause(String pString)
	{
		mString = pString;
	}
	
	
	
	@Override
	public	void on0Create()
	{
		super.on0Create();
				
		CMTitleBar lTitleBar = new CMTitleBar(this.getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
		
		this.getRoot().setBackgroundColor(Color.WHITE);
		
		lTitleBar.setTitle(mString);
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

		 if (Tool_App.isAbleToChromecast())
		    	lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(this.getMLContent()).getView());

		this.getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The third tab label depends on whether the app's country is China; the other two labels
		// are fixed.
		String s = (Tool_App.getCountry() == JMCountry.China) ? LSA.Settings.IQIYITerms.get() : LSA.Settings.YouTubeTerms.get();
		
		final String[] lTabButtons = new String[]{LSA.Settings.MemberTermsAndConditions.get(), LSA.Settings.CollectionAndUseOfPersonalInformation.get(), s};

		mVS_Tab = new VS_Tab(this.getMLContent(), lTabButtons, 1080, 185, 68)
		{
			@Override
			public void onItemClicked(int pPosition)
			{
				// Marks the tapped tab and then loads its page through onSelected.
				mVS_Tab.setSelected(pPosition);
				mVS_Tab.onSelected(pPosition);
			}
			
			public void onSelected(int pPosition)
			{
				super.onSelected(pPosition);
				
				// Removes the previous web view, so each tab switch builds and loads a new Clause
				// and only one page is kept at a time.
				mLL_Main.removeAllViews();
 				
 				switch(pPosition)
 				{
 				case 0:
 					{						
 						mClause = new Clause(getMLContent(), "http://docs.example/user/member_agree.html?lang="+Tool_App.getLanguageISO()+"&country="+Tool_App.getCountryISO());
 						break;
 					}
 				case 1:
 					{
 						mClause = new Clause(getMLContent(), "http://docs.example/user/privacy_agree.html?lang="+Tool_App.getLanguageISO()+"&country="+Tool_App.getCountryISO());
 						break;
 					}
 				case 2:
 					{
 			
 						mClause = new Clause(getMLContent(), "http://docs.example/user/member_youtube_agree.html?lang=" + Tool_App.getLanguageISO()+"&country="+Tool_App.getCountryISO());
 						
 						break;
 					}
 				}
 				
				mLL_Main.addView(mClause.getView(), MLLinearLayout.MLLinearLayout_LayoutType.AllMatch);
			}

		};

		mVS_Tab.setTextSize(mVS_Tab.getScaleHeight()*(float)0.23);
		mVS_Tab.setTextColor(Color.rgb(114, 114, 114), Color.WHITE, Color.WHITE);
		mVS_Tab.setDrawableColor(Color.rgb(114, 114, 114), 0, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114),Color.rgb(114, 114, 114),Color.rgb(85, 85, 85));

		this.getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mVS_Tab.getView().setBackgroundColor(Color.rgb(237, 237, 237));

		mLL_Main = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        this.getRoot().addView(mLL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
        
        // Must run after mLL_Main is created above, because onSelected adds the web view to it.
        mVS_Tab.onSelected(0);
        mVS_Tab.setSelected(0);
		
	}
	public static class Clause extends MLWebView_ForHybridApp
	{
		/**
		 * Turns zoom off before loading, so the page is shown at its own scale with no zoom
		 * controls.
		 */
		public Clause(MLContent pMLContent, String pUrl)
		{
			super(pMLContent);
			
			
			this.getView().getSettings().setBuiltInZoomControls(false);
			this.getView().getSettings().setSupportZoom(false);
			
			this.getView().loadUrl(pUrl);
		}
	}

}
