/*
 * Shows an event page in an embedded web view under a sub title bar. on0Create builds the title
 * bar and then calls setupWebView. setupWebView creates the web view, adds a flag to aURL and
 * calls checkNetworkAndLoad. That method either reports a network failure or runs loadCallback,
 * whose onComplete loads aURL into the web view. Links with the everysing scheme are caught and
 * turned into in-app navigation instead of page loads.
 */
package com.sm1.EverySing.GNB05_My;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;

public class EventMain extends MLContent_Loading
{
	public CommonWebView webView = null;
	/**
	 * Target page URL. It is built in a constructor and extended once more by setupWebView before
	 * the first load.
	 */
	public String aURL = null;
	public TitleBarLayout2 titleBar;
	
	public LoadingCallback loadCallback = new LoadingCallback() {
		@Override
		public void onComplete(boolean paramIsCache, MLContent_Loading paramMLContent) {
			stopLoading();
			hideNetworkdisable();
			if(webView!=null) webView.loadUrl(aURL);
			else setupWebView();
		}
	};
	
	public EventMain() {
		// The default event page starts its query string with ?lang= followed by the device
		// language code.
		aURL = Tool_App.appendCommonQueryParams("https://events.service.example/event.sm?lang=" + Tool_App.getLanguageIsoForCountry());
	}
	
	public EventMain(String paramUrl) {
		if (paramUrl != null) {
			// paramUrl is joined with &lang=, so it is expected to carry a query string already. A
			// null paramUrl falls back to the default event page.
			aURL = Tool_App.appendCommonQueryParams(paramUrl + "&lang=" + Tool_App.getLanguageIsoForCountry());
		} else {
			aURL = Tool_App.appendCommonQueryParams("https://events.service.example/event.sm?lang=" + Tool_App.getLanguageIsoForCountry());
		}
	}
	
	@Override
	public void on0Create() {
		super.on0Create();
		
		AnalyticsEvents.logScreenView("event");
		
		Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
		
		// The title bar must exist before setupWebView runs, since checkNetworkAndLoad and
		// page-finish handling both write its title.
		titleBar = new TitleBarLayout2(getMLActivity());
		titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		
		setTitleBar(titleBar);
		
		setupWebView();
	}
	
	@Override
	public boolean onPressed_Back() {
		// Back first steps through the web view's history. Only when there is nothing to go back
		// to does the screen's own back handling run.
		if(webView!=null && webView.getWebView().canGoBack()) {
			webView.getWebView().goBack();
			return true;
		}
		return super.onPressed_Back();
	}
	
	@Override
	public void reloadPage() {
		super.reloadPage();
		
		checkNetworkAndLoad();
	}
	
	public final void checkNetworkAndLoad() {

		if(!JMProject_AndroidApp.isNetworkAvailable()){
			// When offline no page will report a title, so the default event title is shown.
			titleBar.setTitleText(LSA2.My.Event1.get());
			loadCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this);
		}else{
			loadCallback.onComplete(false, this);
		}
	}
	
	public final void setupWebView() {
		webView = new CommonWebView(getMLContent()) {
			@Override
			public void onMLWebViewPageFinished(WebView view, String url) {
				// The loaded page's title is used when present. A null or empty title falls back
				// to the default event title.
				if (view.getTitle() != null && !view.getTitle().isEmpty()) {
					titleBar.setTitleText(view.getTitle());
				} else {
					titleBar.setTitleText(LSA2.My.Event1.get());
				}

				super.onMLWebViewPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				
				// Only unknown, timeout and connect errors switch to the network-disabled layout.
				// Other error codes get just the base handling.
				switch(errorCode) {
					case WebViewClient.ERROR_UNKNOWN:
					case WebViewClient.ERROR_TIMEOUT:
					case WebViewClient.ERROR_CONNECT:
						showNetrokdisableLayout();
						break;
				}
			}
			
			@Override
			public boolean shouldMLOverrideUrlLoading(CommonWebView view, String url) {
				
				try {
					Uri aUri = Uri.parse(url);
					
					if (aUri.getScheme().equalsIgnoreCase("everysing")) {
						String aEveryCmd = url.substring("everysing://".length());
						if (aEveryCmd.startsWith("audition")) {
							aEveryCmd = aEveryCmd.substring("audition/".length());
							if (aEveryCmd.startsWith("audition_detail")) {
								aEveryCmd = aEveryCmd.substring("audition_detail_".length());
								// a malformed id is logged below
								MyAuditionApply.openByUuid(Long.parseLong(aEveryCmd));
							} 
						} else if (aEveryCmd.startsWith("everysing")) {
							String aType = aUri.getQueryParameter("type");
							long id = Long.parseLong(aUri.getQueryParameter("uuid"));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(aType), id, null);
						}
						
						// Every everysing URL is consumed here, even when its command matches
						// neither branch, so the web view never tries to load it.
						return true;
					}
				} catch (Throwable t) {
					JMLog.uex(t);
				}
				return super.shouldMLOverrideUrlLoading(view, url);
			}
		};
		
		getRoot().addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		StringBuilder aUrlSb = new StringBuilder(aURL);
		String aUrlParamPrefix="?";
		if (aURL.contains(aUrlParamPrefix)) {
			aUrlParamPrefix="&";
		}
		aUrlSb.append(aUrlParamPrefix).append("everysing_protocol_available=true");
		aURL = aUrlSb.toString();
		
		checkNetworkAndLoad();
	}
}
