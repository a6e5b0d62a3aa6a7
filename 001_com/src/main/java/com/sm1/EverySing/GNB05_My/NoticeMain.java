/*
 * Shows a notice board page inside a web view, with a title bar, a network check before each load,
 * and back presses that step through the web history first. on0Create settles the URL, builds the
 * title and calls createWebView. createWebView adds the view and runs checkNetworkAndLoad. When
 * the device is online, that calls loadListener.onComplete, which loads aURL into the web view
 * that now exists. reloadPage runs the same check and load again.
 */
package com.sm1.EverySing.GNB05_My;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;

public class NoticeMain extends MLContent_Loading{

	/**
	 * Null until the one-argument constructor sets it; otherwise on0Create fills it with the
	 * default board address.
	 */
	public String aURL = null;
	public CommonWebView webView;

	public LoadingCallback loadListener = new LoadingCallback() {
		@Override
		public void onComplete(boolean backgroundRefresh, MLContent_Loading content) {
			NoticeMain.this.stopLoading();
			NoticeMain.this.hideNetworkdisable();
			// On the pass started by createWebView the web view already exists, so this branch
			// loads the page; createWebView is only reached here when no web view has been made
			// yet.
			if(webView!=null) {
				webView.loadUrl(aURL);
			}
			else {
				createWebView();
			}
		}
	};
	
	public NoticeMain(String aURL){
		this.aURL = aURL+"&lang="+ Tool_App.getLanguageIso();
	}
	
	public NoticeMain(){
		
	}
	
	@Override
	public void on0Create() {
		super.on0Create();
		AnalyticsEvents.logScreenView("notice");
		if(this.aURL==null){
			StringBuilder aBuilder = new StringBuilder();
			aBuilder.append("https://board.example/app_notice.sm?lang=");
			aBuilder.append(Tool_App.getLanguageIso());
			this.aURL = Tool_App.appendCommonQueryParams(aBuilder.toString()) ;
		}
		Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
		
		TitleBarLayout2 aTitle = new TitleBarLayout2(getMLActivity());
		aTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		aTitle.setTitleText(LSA2.My.Main16.get());
		aTitle.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		setTitleBar(aTitle);
		createWebView();
	}
	
	public final void createWebView() {
		webView = new CommonWebView(getMLContent()) {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Only connect, timeout and unknown errors swap in the network-disabled layout;
				// other error codes get just the base handling.
				if(errorCode==WebViewClient.ERROR_CONNECT || errorCode==WebViewClient.ERROR_TIMEOUT || errorCode==WebViewClient.ERROR_UNKNOWN){
					NoticeMain.this.showNetrokdisableLayout();
				}
			}
		};
		LinearLayout.LayoutParams aLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		getRoot().addView(webView,aLP);
		checkNetworkAndLoad();
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		// The web view exists by now, so a reload that finds the network available loads aURL
		// again into the same view.
		checkNetworkAndLoad();
	}

	public final void checkNetworkAndLoad() {
		if(JMProject_AndroidApp.isNetworkAvailable()==false) {
			loadListener.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this);
		}
		else
		{
			loadListener.onComplete(false, this);
		}
	}
	
	@Override
	public boolean onPressed_Back() {
		// Back first steps through the web view's own history and only leaves the page when there
		// is nothing left to go back to.
		if(webView!=null && webView.getWebView().canGoBack()){
			webView.getWebView().goBack();
			return true;
		}else{
			return super.onPressed_Back();
		}
	}
}
