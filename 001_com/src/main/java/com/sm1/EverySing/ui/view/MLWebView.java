/*
 * Wraps a WebView that fills this frame layout and overlays a thin progress bar across its top.
 * The chrome client and the web view client drive that bar: it appears at 0 when a page starts,
 * follows the progress in between, and hides at 100 or when the page finishes. Before each URL
 * load, the subclass hook shouldMLOverrideUrlLoading runs first; Play Store app links are then
 * handed to an external activity, and all other URLs go to the default WebView handling.
 * Subclasses react through the empty hooks for page finish, progress and size changes.
 */
package com.sm1.EverySing.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrelix.lib.android.ml.MLContent;

public class MLWebView extends MLFrameLayout {
    private WebView mWebView = null;

    public MLWebView(MLContent pMLcontent) {
        super(pMLcontent);

        // The anonymous subclass forwards every size change to the onMLSizeChanged hook and
        // destroys the WebView as soon as it is detached. Once it has been removed from the
        // window, this instance cannot load pages again. Any Throwable from destroy() is
        // swallowed, so detaching never throws.
        mWebView = new WebView(getMLActivity()) {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOw, int pOh) {
                super.onSizeChanged(pW, pH, pOw, pOh);
                MLWebView.this.onMLSizeChanged(pW, pH, pOw, pOh);
            }

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                try {
                    this.destroy();
                } catch (Throwable t) {

                }
            }
        };
        // The WebView is added before the progress bar, so the FrameLayout draws the bar on top of
        // the page.
        addView(mWebView, MLFrameLayout_LayoutType.AllMatch);
        getWebView().setFocusable(true);
        getWebView().setFocusableInTouchMode(true);
        getWebView().requestFocus(View.FOCUS_DOWN);

        // The listener returns false, so the WebView still handles every touch itself. Requesting
        // focus on press and release lets the page's fields receive key input after the user taps
        // them.
        getWebView().setOnTouchListener(new View.OnTouchListener() {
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

        getWebView().setBackgroundColor(Color.WHITE);
        getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 웹뷰 속성

        getWebView().getSettings().setLoadsImagesAutomatically(true);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setDatabaseEnabled(false);
        getWebView().getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setAllowFileAccess(true);
        getWebView().getSettings().setSupportMultipleWindows(false);
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setSupportZoom(true);
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setAppCacheEnabled(false);
        getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getWebView().getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Plugin state is only set on API level 8 and above.
        if (Build.VERSION.SDK_INT >= 8) {
            getWebView().getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView pView, int pNewProgress) {
                super.onProgressChanged(pView, pNewProgress);

                MLWebView.this.onMLWebViewProgressCahnged(pView, pNewProgress);

                // Values strictly between 0 and 100 show the bar. For example, 45 shows the bar
                // filled to 45, while 0 or 100 hides it.
                if (0 < pNewProgress && 100 > pNewProgress) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setProgress(pNewProgress);
                } else {
                    mProgress.setVisibility(View.GONE);
                }
            }
        });

        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MLWebView.this.onMLWebViewPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgress.setVisibility(View.VISIBLE);
                mProgress.setProgress(0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default of true means the WebView does not load the URL. That holds when the
                // hook claims it and when a Play Store link is passed to an external viewer
                // through an ACTION_VIEW intent. Only the remaining URLs take the result of the
                // default handling.
                boolean lIsTrue = true;
                if (shouldMLOverrideUrlLoading(MLWebView.this, url) == false) {
                    if (url.startsWith("https://play.google.com/store/apps/")) {
                        getMLActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        lIsTrue = super.shouldOverrideUrlLoading(view, url);
                    }


                }
                return lIsTrue;
            }

            @Override
            public void onReceivedError(WebView pView, int pErrorCode, String pDescription,
                    String pFailingUrl) {
                super.onReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
            }
        });

        // mProgress is created after the clients are installed, and their callbacks dereference
        // it, so no page load may start before this line has run.
        mProgress = new MLProgressBar(getMLContent(), MLProgressBar.MLProgressBar_Style.WebViewProgress);
        mProgress.setVisibility(View.GONE);
        // The bar spans the full width, is 55 units tall, and sits over the top edge of the page.
        addView(mProgress.getView(), MLFrameLayout_LayoutType.HorMatch, 55);
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Subclasses return true to consume a URL; the default of false lets the built-in handling
     * run.
     */
    protected boolean shouldMLOverrideUrlLoading(MLWebView pView, String pUrl) {
        return false;
    }

    public void onMLWebViewPageFinished(WebView pView, String pUrl) {
    }

    protected void onMLWebViewProgressCahnged(WebView pView, int pNewProgress) {
    }

    @Override
    public void onMLSizeChanged(int pW, int pH, int pOw, int lOh) {
    }

    public void loadUrl(String pUrl) {
        getWebView().loadUrl(pUrl);
    }

    /**
     * CookieManager is a process-wide singleton, so this removes the cookies of every WebView in
     * the app, not just this one. It then clears this view's history and its cache, including disk
     * files because of the true argument.
     */
    public void clearCookie() {
        CookieManager cookiemanager = CookieManager.getInstance();
        cookiemanager.removeAllCookie();
        mWebView.clearHistory();
        mWebView.clearCache(true);

    }

    private MLProgressBar mProgress;
}
