/*
 * Shows a web page below a sub title bar. The bar shows the constructor title or, when that is
 * null or empty, the loaded page's title. aIsHistory decides whether leaving pops the content
 * stack or finishes the hosting activity. A JavaScript object registered as everysingCommonJS lets
 * the page turn on title control and then replace the title text.
 */
package com.sm1.EverySing.GNB05_My;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.core.ContentStack;

public class SettingTermsDetail extends MLContent_Loading {
    public CommonWebView mWebView = null;
    public String aTitle = null;
    public String aUrl = null;
    /**
     * Chooses between popping the content stack and finishing the activity, both for the title-bar
     * back button and for the back key.
     */
    public boolean aIsHistory = false;
    /**
     * Set by the page through JsBridge; setTitleText does nothing until the page has set this to
     * true.
     */
    public boolean mWebTitleControl = false;

    public TitleBarLayout2 mTitleBar = null;

    public SettingTermsDetail() {
    }

    public SettingTermsDetail(String rTitle, String rUrl, boolean rIsHistory) {
        this.aTitle = rTitle;
        this.aUrl = rUrl;
        this.aIsHistory = rIsHistory;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        mTitleBar = new TitleBarLayout2(getMLActivity());
        mTitleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( aIsHistory ) {
                    ContentStack.popContent();
                }
                else {
                    getMLActivity().finish();
                }
            }
        });

        if (aTitle != null) {
            mTitleBar.setTitleText(aTitle);
        }
        mTitleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        getRoot().addView(mTitleBar);

        mWebView = new CommonWebView(getMLContent()) {
            @Override
            public void onMLWebViewPageFinished(WebView view, String url) {
                // The page's title replaces the bar text only when no title was passed in.
                if( aTitle == null || aTitle.isEmpty() ) {
                    if( view.getTitle() != null ) {
                        mTitleBar.setTitleText(view.getTitle());
                    }
                }
                super.onMLWebViewPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Every load error shows the network-disabled layout, whatever its error code.
                showNetrokdisableLayout();
            }
        };
        mWebView.loadUrl(aUrl);
        // Weight 1 lets the web view take the remaining height under the title bar.
        getRoot().addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mWebView.getWebView().addJavascriptInterface(new JsBridge(), "everysingCommonJS");
    }

    @Override
    public boolean onPressed_Back() {
        // Without history the activity is finished, and the superclass back handling still runs
        // afterwards.
        if( aIsHistory == false ) {
            getMLActivity().finish();
        }
        return super.onPressed_Back();
    }

    public class JsBridge {
        @JavascriptInterface
        public void setTitleControl(boolean visible) {
            mWebTitleControl = visible;
        }

        @JavascriptInterface
        public void setTitleText(final String text) {
            if( mWebTitleControl ) {
                // JavascriptInterface methods run off the main thread, so the title change is
                // posted to the main looper before the view is touched.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTitleBar.setTitleText(text);
                    }
                });
            }
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        mWebView.loadUrl(aUrl);
    }
}
