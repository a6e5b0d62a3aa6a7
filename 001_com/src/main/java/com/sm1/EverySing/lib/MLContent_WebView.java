package com.sm1.EverySing.lib;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA2$My;
import com.sm1.EverySing.Common.view.CommonWebView;

public class MLContent_WebView extends MLContent {
    public enum WebViewType {
        Default,
        CyreRioMusicNationOAuth,
        CyreRioJapanSSO
    }

    public CommonWebView webView;
    public String         aUrl            = "";
    public WebViewType    aWebViewType    = WebViewType.Default;
    public boolean        aLoginAfterMoveTab;

    public MLContent_WebView() {

    }

    public MLContent_WebView(String tUrl) {
        this(tUrl, WebViewType.Default);
    }

    public MLContent_WebView(String tUrl, WebViewType tWebViewType) {
        aUrl = tUrl;
        aWebViewType = tWebViewType;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        webView = new CommonWebView(this);
        getRoot().addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        webView.setFocusable(true);
        webView.requestFocus(View.FOCUS_DOWN);

        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;
                }
                return false;
            }
        });

        webView.setBackgroundColor(Color.WHITE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.getWebView().getSettings().setDatabaseEnabled(false);
        webView.getWebView().getSettings()
                .setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().getSettings().setAllowFileAccess(true);
        webView.getWebView().getSettings().setDomStorageEnabled(true);
        webView.getWebView().getSettings().setSupportMultipleWindows(false);
        webView.getWebView().getSettings().setBuiltInZoomControls(true);
        webView.getWebView().getSettings().setSupportZoom(true);
        webView.getWebView().getSettings().setAppCacheEnabled(true);
        webView.getWebView().getSettings()
                .setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getWebView().getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getWebView().getSettings()
                .setPluginState(WebSettings.PluginState.ON);

        webView.getWebView().getSettings().setLoadWithOverviewMode(true);
        webView.getWebView().getSettings().setUseWideViewPort(true);

        webView.getWebView().clearHistory();
        webView.getWebView().clearCache(true);

        CookieSyncManager mCookieSyncMngr = CookieSyncManager
                .createInstance(getMLActivity());
        CookieManager mCookieManager = CookieManager.getInstance();

        mCookieManager.setAcceptCookie(true);
        mCookieManager.removeSessionCookie();
        mCookieSyncMngr.sync();

        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView tWebView,
                    String tUrl) {
                // The fragment is left out so that OAuth tokens are not written to the log
                int tFragmentIndex = tUrl.indexOf('#');
                log("shouldOverrideUrlLoading url:"
                        + (tFragmentIndex >= 0 ? tUrl.substring(0, tFragmentIndex) : tUrl));
                if (tUrl.contains("channel_creation_done")) {
                    JMProject_AndroidApp.toast(LSA2$My.Setting68_10.get());
                    getMLActivity().finish();
                }
                if (aWebViewType == WebViewType.CyreRioMusicNationOAuth
                        && tUrl.contains("#access_token")) {
                    log("access_token 받음");
                    getAccessToken(tUrl);
                } else if (aWebViewType == WebViewType.CyreRioJapanSSO) {
                    getSSOInfo(Uri.parse(tUrl));
                }
                if (tUrl.startsWith("market:")) {
                    Intent tIntent = new Intent(Intent.ACTION_VIEW);
                    tIntent.setData(Uri.parse(tUrl));
                    getMLActivity().startActivity(tIntent);
                } else {
                    webView.loadUrl(tUrl);
                }

                return true;
            }
        });

        webView.loadUrl(aUrl);
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    private void getAccessToken(String tUrl) {
        try {
            final String key_access_token = "access_token";
            final String key_token_type = "token_type";
            final String key_expires_in = "expires_in";
            final String key_state = "state";

            String token_value = null;
            String[] lURLMainDivision = null;
            String[] lURLSubDivision = null;
            lURLMainDivision = tUrl.split("#");

            for (int i = 0; i < lURLMainDivision.length; i++) {
                if (lURLMainDivision[i].contains("&")) {
                    lURLSubDivision = lURLMainDivision[i].split("&");
                }
            }
            for (int i = 0; i < lURLSubDivision.length; i++) {
                if (lURLSubDivision[i].contains(key_access_token)) {
                    String lString = lURLSubDivision[i];
                    token_value = lString
                            .replace(key_access_token + "=", "");
                } else if (lURLSubDivision[i].contains(key_token_type)) {
                    // the other parameters are read but not used
                    lURLSubDivision[i].replace(key_token_type + "=", "");
                } else if (lURLSubDivision[i].contains(key_expires_in)) {
                    lURLSubDivision[i].replace(key_expires_in + "=", "");
                } else if (lURLSubDivision[i].contains(key_state)) {
                    lURLSubDivision[i].replace(key_state + "=", "");
                }
            }
            String aToken = "Bearer " + token_value;
            new MLContent_WebView$ProfileSignInTask(this, aToken).executeAsyncTask();
        } catch (Exception e) {
            JMLog.ex(e);
        }
    }

    private void getSSOInfo(Uri uri) {
        new MLContent_WebView$JapanSSOSignInTask(this, uri).executeAsyncTask();
    }

    public static void log(String tLog) {
        JMLog.e("MLContent_WebView] " + tLog);
    }
}
