/*
 * Shows the promotion application form in a WebView and decides when the screen may close. The
 * apply URL is built from the promotion, a new UUID and the last stored score, then given common
 * query parameters. Navigation is watched for an app-scheme link that reports a finished
 * application and for a promotion-path link that marks the form as closed. Back and the title-bar
 * back button both go through confirmExit: before the form is closed it asks the user whether to
 * leave, and after that it thanks the user and finishes. Every exit path sets RESULT_OK and clears
 * the stored score.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNPromotion;

import app.analytics.AnalyticsEvents;

public class PromotionApplyWeb extends MLContent_Loading {
    public CommonWebView webView;

    public String url;
    /**
     * Set only in shouldOverrideUrlLoading when a promotion path carries close=true; it decides
     * whether confirmExit asks for confirmation or exits at once.
     */
    public boolean closed = false;
    public SNPromotion aPromotion;
    public long aNewUUID;

    public PromotionApplyWeb() {
    }

    public PromotionApplyWeb(SNPromotion promotion, long newUUID) {
        this.aPromotion = promotion;
        this.aNewUUID = newUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("my_promotion_apply");
        setTitleBar(
                new TitleBarLayout(getMLActivity())
                        .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handleBack(PromotionApplyWeb.this);
                            }
                        })
                        .setTitleText(LSA2.Detail.PartnerChannel13.get())
                        .setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE)
        );

        webView = new CommonWebView(this.getMLContent()){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // These three codes are also among the codes ApplyWebViewClient treats as load
                // failures; for them this overload also shows the network-disabled layout.
                if(errorCode == -6 || errorCode == -8 ||  errorCode ==-1) {
                    PromotionApplyWeb.this.showNetrokdisableLayout();
                }
            }
        };

        getRoot().addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Replaces the client set up by CommonWebView, so navigation and error handling go through
        // ApplyWebViewClient below.
        webView.getWebView().setWebViewClient(new ApplyWebViewClient());

        // aPromotion must be set through the two-argument constructor; the default constructor
        // leaves it null and this line would fail.
        url = aPromotion.getPromotionApplyURL(aPromotion.mPromotionUUID, aNewUUID, Manager_Pref.CZZ_Last_Score.get());

        url = Tool_App.appendCommonQueryParams(url);

        webView.loadUrl(url);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    public static void handleBack(PromotionApplyWeb content) {
        content.confirmExit();
    }

    @Override
    public boolean onPressed_Back() {
        // Returning true stops the default back handling; leaving always goes through the
        // confirmation dialog or the closed path.
        confirmExit();
        return true;
    }

    @Override
    public void onRefreshContents(int contentUpdateType, Object... args) {
        super.onRefreshContents(contentUpdateType, args);
    }

    @Override
    public void reloadPage() {
        super.reloadPage();

        // A main-frame error may have hidden the WebView, so it is shown again before the same URL
        // is reloaded.
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    public final void confirmExit() {
        // The dialog's submit button leaves the screen; its cancel button, labelled as Apply, only
        // closes the dialog so the user can keep filling the form.
        if(!closed) {
            final DialogBasic dialog = new DialogBasic(getMLContent());
            // common init
            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

            dialog.titleView.setText(LSA.Settings.Check.get());
            dialog.setContentHtml(LSA.Promotion.Popup_NotWishEvent.get(aPromotion.mPromotionNameText));
            View.OnClickListener submitListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving through the dialog reports RESULT_OK and clears the stored score,
                    // just as a finished application does.
                    getMLActivity().setResult(Activity.RESULT_OK, null);
                    Manager_Pref.CZZ_Last_Score.set(0);
                    getMLActivity().finish();
                }
            };
            if (dialog.submitButton != null) {
                dialog.submitButton.setOnClickListener(submitListener);
            }
            dialog.cancelButton.setText(LSA.FantasticDuo.Apply.get());

            dialog.submitButton.setText(LSA2.Common.Dialog5.get());
            View.OnClickListener cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
            if (dialog.cancelButton != null) {
                dialog.cancelButton.setOnClickListener(cancelListener);
            }

            dialog.show();
        }else {
            JMProject_AndroidApp.toast(LSA.Promotion.Toast_ThankApplying.get());
            getMLActivity().setResult(Activity.RESULT_OK, null);
            Manager_Pref.CZZ_Last_Score.set(0);
            getMLActivity().finish();
        }
    }

    public class ApplyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            switch (error.getErrorCode()) {
                case -15: // ERROR_TOO_MANY_REQUESTS
                case -14: // ERROR_FILE_NOT_FOUND
                case -13: // ERROR_FILE
                case -12: // ERROR_BAD_URL
                case -11: // ERROR_FAILED_SSL_HANDSHAKE
                case -10: // ERROR_UNSUPPORTED_SCHEME
                case -9:  // ERROR_REDIRECT_LOOP
                case -8:  // ERROR_TIMEOUT
                case -7:  // ERROR_IO
                case -6:  // ERROR_CONNECT
                case -5:  // ERROR_PROXY_AUTHENTICATION
                case -4:  // ERROR_AUTHENTICATION
                case -3:  // ERROR_UNSUPPORTED_AUTH_SCHEME
                case -2:  // ERROR_HOST_LOOKUP
                case -1:  // ERROR_UNKNOWN
                    // This overload also fires for subresource requests, so only a main-frame
                    // failure with one of these codes hides the whole WebView. Other codes leave it
                    // visible.
                    if (request.isForMainFrame()) {
                        webView.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri webUri = Uri.parse(url);

            if (webUri.getScheme().equals("everysing") && webUri.getHost().equals("promotion")) {
                if (webUri.getQueryParameter("apply") != null) {
                    if (webUri.getQueryParameter("apply").equals("true"))  {
                        JMProject_AndroidApp.toast(LSA.Promotion.Toast_ThankApplying.get());
                        getMLActivity().setResult(Activity.RESULT_OK, null);
                        Manager_Pref.CZZ_Last_Score.set(0);
                        getMLActivity().finish();
                        return true;
                    }
                }
            } else if ("www.promo-web.example".equals(webUri.getHost())) {
                String path = webUri.getPath();
                // only paths like "/promotion/..." mark the page as closable
                if (path != null && path.lastIndexOf("/") > 0 && path.substring(1, path.lastIndexOf("/")).equals("promotion")) {
                    if (webUri.getQueryParameter("close") != null) {
                        if (webUri.getQueryParameter("close").equals("true")) {
                            // Only sets the flag; the page still loads, and the screen stays open
                            // until the user goes back.
                            closed = true;
                        }
                    }
                }

            }
            // Every link not ended above, including the closing one, is handed to the default
            // handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
