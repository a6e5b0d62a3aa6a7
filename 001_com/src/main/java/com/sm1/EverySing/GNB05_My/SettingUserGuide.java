/*
 * Shows one user guide page in a web view under a sub title bar. Back presses go through the web
 * view's history first and reach the superclass only when there is none left. Connection, timeout
 * and unknown load errors show the network-disabled layout.
 */
package com.sm1.EverySing.GNB05_My;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public class SettingUserGuide extends MLContent_Loading {

    public CommonWebView mWebView = null;
    public String aTvTitle = null;
    public String aUrl = null;

    public SettingUserGuide() {
    }

    public SettingUserGuide(String title, String url) {
        super();
        this.aTvTitle = title;
        // The suffix is joined with an ampersand, so the given URL needs to already have a query
        // string: "...?id=3" becomes "...?id=3&list=true".
        this.aUrl = url + "&list=true";
    }

    @Override
    public void on0Create() {
        super.on0Create();

        TitleBarLayout2 titleLayout = new TitleBarLayout2(getMLActivity());
        titleLayout.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
        titleLayout.setTitleText(aTvTitle);
        titleLayout.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        getRoot().addView(titleLayout);

        mWebView = new CommonWebView(getMLContent()) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Other error codes get only CommonWebView's own handling.
                if( errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_UNKNOWN) {
                    showNetrokdisableLayout();
                }
            }
        };
        mWebView.loadUrl(Tool_App.appendCommonQueryParams(aUrl));
        // Lets media on the guide page play without a user tap.
        mWebView.getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);
        getRoot().addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public boolean onPressed_Back() {
        // Returning true consumes the back press while the page still has web history.
        if (this.mWebView.getWebView().canGoBack()) {
            this.mWebView.getWebView().goBack();
            return true;
        }
        return super.onPressed_Back();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        mWebView.loadUrl(Tool_App.appendCommonQueryParams(aUrl));
    }
}
