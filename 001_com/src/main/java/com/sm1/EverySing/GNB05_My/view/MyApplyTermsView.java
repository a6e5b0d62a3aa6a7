/*
 * Hosts a full-size white WebView that shows a terms page and reports load failures to the owning
 * loading screen. initView must be called before setUrl, because the WebView is created and
 * configured only there and setUrl loads into it. Links tapped in the page open in this same
 * WebView. Connection-type errors, or any HTTP error, switch pContent to its network-unavailable
 * layout.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.sm1.EverySing.lib.MLContent_Loading;

public class MyApplyTermsView extends FrameLayout
{
    /**
     * Stays null until initView runs.
     */
    private WebView mWV_Clause = null;

    public MyApplyTermsView(Context context)
    {
        super(context);
    }

    public void initView(MLContent_Loading pContent)
    {
        mWV_Clause = new WebView(getContext());
        mWV_Clause.setBackgroundColor(Color.WHITE);
        mWV_Clause.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWV_Clause.getSettings().setDatabaseEnabled(false);
        mWV_Clause.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWV_Clause.getSettings().setJavaScriptEnabled(true);
        mWV_Clause.getSettings().setAllowFileAccess(true);
        mWV_Clause.getSettings().setDomStorageEnabled(true);
        mWV_Clause.getSettings().setSupportMultipleWindows(false);
        mWV_Clause.getSettings().setBuiltInZoomControls(true);
        mWV_Clause.getSettings().setSupportZoom(true);
        mWV_Clause.getSettings().setAppCacheEnabled(true);
        mWV_Clause.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWV_Clause.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The plugin setting is applied only from the FROYO API level on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO)
        {
            mWV_Clause.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        mWV_Clause.getSettings().setLoadWithOverviewMode(true);
        mWV_Clause.getSettings().setUseWideViewPort(true);
        mWV_Clause.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView pWV, String pURL)
            {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to another app.
                mWV_Clause.loadUrl(pURL);
                return true;
            }

            @Override
            public void onReceivedError(WebView pWV, WebResourceRequest pRequest, WebResourceError pError)
            {
                super.onReceivedError(pWV, pRequest, pError);
                // Only the connect, timeout and unknown error codes show the network layout. Other
                // errors, such as a bad URL, leave the page as it is.
                if (pError.getErrorCode() == WebViewClient.ERROR_CONNECT || pError.getErrorCode() == WebViewClient.ERROR_TIMEOUT || pError.getErrorCode() == WebViewClient.ERROR_UNKNOWN)
                    pContent.showNetrokdisableLayout();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
            {
                super.onReceivedHttpError(view, request, errorResponse);
                // Any HTTP error status reported here shows the network layout, whether it came
                // for the page or for a resource the page loads.
                pContent.showNetrokdisableLayout();
            }
        });

        // MATCH_PARENT in both directions makes the WebView fill this frame.
        addView(mWV_Clause, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String pUrl)
    {
        mWV_Clause.loadUrl(pUrl);
    }

}
