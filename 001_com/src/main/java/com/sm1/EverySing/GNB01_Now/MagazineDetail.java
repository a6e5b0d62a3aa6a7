/*
 * Opens the URL given to the constructor in a WebView placed under a back-style title bar; no list
 * data or presenter is involved.
 */
package com.sm1.EverySing.GNB01_Now;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;

public class MagazineDetail extends MLContent_Loading {
	
	/**
	 * Passed to loadUrl in on0Create; stays null with the no-argument constructor.
	 */
	public String 		aUrl					= null;

	public MagazineDetail() {
		super();
	}
	
	public MagazineDetail(String pUrl) {
		super();
		aUrl = pUrl;
	}
	
	@Override
	public void on0Create() {
		super.on0Create();
		
		TitleBarLayout barLayout = new TitleBarLayout(getMLActivity());
		barLayout.setTitleText(LSA2.Home.Main11.get());
		barLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
		// The title bar is added straight to the root rather than through setTitleBar, so it
		// shares the root layout with the web view.
		getRoot().addView(barLayout);
		
		WebView webview = new WebView(getMLActivity());
		// A weight of 1 with wrap-content height lets the web view take the space left over below
		// the title bar in a LinearLayout root.
		getRoot().addView(webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		webview.loadUrl(aUrl);
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
	}
	
	@Override
	public void on7Pause() {
		super.on7Pause();
	}
	
	@Override
	public void reloadPage() {
		super.reloadPage();
	}
}
