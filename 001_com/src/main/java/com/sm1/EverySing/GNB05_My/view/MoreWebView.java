/*
 * Shows a web page under a sub-style title bar with no buttons, using the title and URL given to
 * the two-argument constructor. on0Create builds both views and starts loading; reloadPage loads
 * the same URL again. Connection, timeout and unknown load errors switch the screen to its
 * network-unavailable layout.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;

public class MoreWebView extends MLContent_Loading
{
	/**
	 * Both stay null when the constructor without arguments is used.
	 */
	public String 			aTitleBarText							= null;
	public String 			aUrl									= null;
	public CommonWebView webView = null;

	public MoreWebView()
	{
		super();
	}
	
	public MoreWebView(String aTitleBarText, String aUrl)
	{
		super();
		this.aTitleBarText								= aTitleBarText;
		this.aUrl										= aUrl;
	}
	

	@Override
	public void on0Create()
	{
		super.on0Create();

		TitleBarLayout2 t = new TitleBarLayout2(getMLActivity());
		t.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		t.setTitleText(aTitleBarText);
		t.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		getRoot().addView(t);

        webView = new CommonWebView(getMLContent()){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Only these three error codes switch the layout; other errors get only
                // CommonWebView's own handling.
                if(errorCode == WebViewClient.ERROR_CONNECT || errorCode ==  WebViewClient.ERROR_TIMEOUT || errorCode ==  WebViewClient.ERROR_UNKNOWN) MoreWebView.this.showNetrokdisableLayout();
            }
        };
		webView.loadUrl(aUrl);
		// Lets media on the page play without the user tapping first.
		webView.getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);
		// Wrap-content height with weight 1 makes the web view take the space left below the title
		// bar.
		getRoot().addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

    @Override
    public void reloadPage() {
        super.reloadPage();
        // Loads the stored URL again after the base class reload.
        webView.loadUrl(aUrl);
    }

    @Override
	public boolean onPressed_Back()
	{
		return super.onPressed_Back();
	}
	
}
