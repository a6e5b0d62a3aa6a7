/*
 * Shows the FAQ web page under a title bar, with the page filling the remaining height. A connect,
 * timeout or unknown load error switches to the no-network layout; any other error code gets only
 * the base handling. Back first steps through the web view's history and defers to the base only
 * when no page is left. Reload requests the same URL again.
 */
package com.sm1.EverySing.GNB05_My;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;

public class SettingFAQ extends MLContent_Loading
{
	public CommonWebView webView = null;

	@Override
	public void on0Create()
	{
		super.on0Create();

		// Page Opened
		AnalyticsEvents.logScreenView("setting_faq");
		
		{				
			TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
			titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
			titleBar.setTitleText("FAQ");
			titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
			getRoot().addView(titleBar);
		}
		
		{
			webView = new CommonWebView(getMLContent()) {
				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					
					// Only these three codes count as a lost network.
					if(	errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_UNKNOWN) {
						showNetrokdisableLayout();
					}
				}
			};
			// Tool_App.appendCommonQueryParams adds the app's shared query parameters to the FAQ
			// address.
			webView.loadUrl(Tool_App.appendCommonQueryParams("https://board.service.example/faq.sm"));	
			// Weight 1 lets the web view take the height left after the title bar.
			getRoot().addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));      	
		}		
	}

	// Back 버튼 누를 시 처리 영역
	@Override
	public boolean onPressed_Back()
	{
		// Navigation inside the FAQ is undone one page per back press before the screen itself
		// closes.
		if( webView.getWebView().canGoBack()) {
			webView.getWebView().goBack();
			return true;
		} else {
			return super.onPressed_Back();
		}
		
	}
	
	@Override
	public void reloadPage() {
		super.reloadPage();
		// Built the same way as in on0Create, so a reload starts from the FAQ entry page.
		webView.loadUrl(Tool_App.appendCommonQueryParams("https://board.service.example/faq.sm"));	
	}
}
