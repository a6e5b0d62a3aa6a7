/*
 * Shows a terms-style web page: a title bar and a subtitle both showing aText, above a WebView
 * that fills the remaining height and loads aUrl. Every link followed inside the page is loaded
 * into the same WebView. Analytics sessions are started in on3Resume and ended in on7Pause, only
 * when the IGAWorks preference is on.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.cyrerio.everysing.server.structure.Clrs;

public class CUser_Join_Clause extends MLContent {
	/**
	 * Title text for the title bar and the subtitle. Both fields default to empty strings when the
	 * no-arg constructor is used.
	 */
	public String aText = "";
	public String aUrl = "";

	private WebView mWV_Clause;
	
	/**
	 * Writes the message through JMLog.e, prefixed with the class tag.
	 */
	public void log(String pLog) {
		JMLog.e("CUser_Join_Clause] " + pLog);
	}
	
	public CUser_Join_Clause() {
		super();
	}
	
	public CUser_Join_Clause(String pText, String pUrl) {
		super();
		
		aText = pText;
		aUrl = pUrl;
	}
	
	@Override
	public void on3Resume() {
		super.on3Resume();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
	}
	
	@Override
	public void on7Pause() {
		super.on7Pause();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}
	
	@Override
	public void on0Create() {
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
		lTitleBar.setTitle(aText);
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		if(Tool_App.isAbleToChromecast() == true) {
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		TextView lTV_SubTitle = new TextView(getMLActivity());
		lTV_SubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lTV_SubTitle.setPadding(Tool_App.dp(20), Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10));
		lTV_SubTitle.setText(aText);
		lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		lTV_SubTitle.setTextColor(Color.BLACK);
		lTV_SubTitle.setBackgroundColor(Clrs.Text_Settings_WhiteLight.getARGB());
		getRoot().addView(lTV_SubTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		mWV_Clause = new WebView(getMLActivity());
		// Weight 1 with WRAP_CONTENT height makes the WebView take all the height left under the
		// title bar and the subtitle.
		getRoot().addView(mWV_Clause, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		mWV_Clause.setFocusable(true);
		mWV_Clause.requestFocus(View.FOCUS_DOWN);
		// On both touch down and touch up, the WebView takes focus if it does not already have it.
		// Returning false leaves the touch event to the WebView's own handling, so scrolling and
		// taps still work.
		mWV_Clause.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (v.hasFocus() == false) {
						v.requestFocus();
					}
				}
				return false;
			}
		});
		mWV_Clause.setBackgroundColor(Color.WHITE);
		mWV_Clause.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWV_Clause.getSettings().setDatabaseEnabled(false);
		mWV_Clause.getSettings().setRenderPriority(RenderPriority.HIGH);
		mWV_Clause.getSettings().setJavaScriptEnabled(true);
        mWV_Clause.getSettings().setAllowFileAccess(true);
        mWV_Clause.getSettings().setDomStorageEnabled(true);
        mWV_Clause.getSettings().setSupportMultipleWindows(false);
        mWV_Clause.getSettings().setBuiltInZoomControls(true);
        mWV_Clause.getSettings().setSupportZoom(true);
        mWV_Clause.getSettings().setAppCacheEnabled(true);
        mWV_Clause.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
        mWV_Clause.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setPluginState is only called on Froyo (API 8) and later, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
        	mWV_Clause.getSettings().setPluginState(PluginState.ON);
        }
        mWV_Clause.getSettings().setLoadWithOverviewMode(true);
		mWV_Clause.getSettings().setUseWideViewPort(true);
		// The page load starts before the WebViewClient below is attached, so the link rule
		// applies to navigation triggered after this point.
		mWV_Clause.loadUrl(aUrl);
		log("=================aUrl:" + aUrl);
		// Returning true after loading the URL here keeps every link inside this WebView instead
		// of passing it to another app.
		mWV_Clause.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				mWV_Clause.loadUrl(url);
				return true;
			}
		});
	}

}
