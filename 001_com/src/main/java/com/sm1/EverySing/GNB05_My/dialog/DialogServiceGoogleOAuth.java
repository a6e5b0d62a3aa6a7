/*
 * Runs a web-based Google authorization and YouTube channel check inside a full-screen dialog,
 * driven by replies to JMM_User_Service_Google_OAuth. The constructor either loads a given page or
 * asks the server first. From each reply, sendJMM loads the authorization page, loads the channel
 * creation page, or finishes. The WebViewClient watches redirects: a code in the URL is sent back
 * through sendJMM, and reaching the channel creation done page triggers a new check. The flag
 * mIsCreateYouTubeChannel, set only by a reply, switches the client between these two modes.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.graphics.Color;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_OAuth;

import java.io.IOException;

public class DialogServiceGoogleOAuth extends DialogBlank {
    private CommonWebView mWV;
    private Manager_User.UserCallback mListener;

    public DialogServiceGoogleOAuth(MLContent pContent, Manager_User.UserCallback pListener, String url) {
        super(pContent);

        mListener = pListener;

        // Copies the current window attributes and sets width and height to -1, the MATCH_PARENT
        // value, so the dialog fills the screen while the other attributes stay unchanged.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window Win = getDialog().getWindow();

        lp.copyFrom(Win.getAttributes());
        lp.width = -1;
        lp.height = -1;

        Win.setAttributes(lp);

        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getRoot().setBackgroundColor(Color.rgb(89, 185, 232));

        // The anonymous subclass only adds logging to the progress callback; when a create_channel
        // page reaches 100 percent its URL is logged and nothing else happens.
        mWV = new CommonWebView(getMLContent()) {
            @Override
            public void onMLWebViewPageFinished(WebView pView, String pUrl) {
                super.onMLWebViewPageFinished(pView, pUrl);
            }

            @Override
            public void onMLWebViewProgressCahnged(WebView pView, int pNewProgress) {
                super.onMLWebViewProgressCahnged(pView, pNewProgress);

                DialogServiceGoogleOAuth.log("onMLWebViewProgressCahnged pView: " + pView);
                DialogServiceGoogleOAuth.log("onMLWebViewProgressCahnged pNewProgress: " + pNewProgress);

                if (pNewProgress >= 100 && pView.getUrl().contains("youtube.com/create_channel")) {
                    DialogServiceGoogleOAuth.log("url:" + pView.getUrl());
                }
            }
        };

        mWV.clearCookie();

        mWV.getWebView().getSettings().setBuiltInZoomControls(false);
        mWV.getWebView().getSettings().setSupportZoom(false);

        mWV.getWebView().setWebViewClient(new WebViewClient() {
            // This state lives on the client instance and persists across navigations;
            // authComplete stays true after the first code, so a repeated redirect carrying ?code=
            // is not sent again.
            String authCode = null;
            boolean authComplete = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                DialogServiceGoogleOAuth.log("shouldOverrideUrlLoading url:" + url);

                if (mIsCreateYouTubeChannel == false) {

                    if (url.contains("?code=") && authComplete != true) {
                        // The code is read as a query parameter, e.g. a redirect ending in
                        // ?code=abc&scope=x yields abc, and returning true keeps the WebView from
                        // loading that redirect.
                        authCode = Uri.parse(url).getQueryParameter("code");
                        DialogServiceGoogleOAuth.log("CODE received");
                        authComplete = true;

                        sendJMM(authCode);


                        return true;
                    } else if (url.contains("error=access_denied")) {
                        dismiss();
                        DialogServiceGoogleOAuth.log("ACCESS_DENIED_HERE");
                    }
                } else {

                    // 처음 채널을 생성하는 사용자의 경우 ?next=/channel_creation_done
                    DialogServiceGoogleOAuth.log("채널 처음 생성한 사용자의 경우: " + (url.contains("next=/channel_creation_done") || url.contains("next%3D/channel_creation_done") || url.contains("next%3d/channel_creation_done")) + ", " + url.contains("/channel_creation_done"));

                    // The create_channel start URL itself carries next=/channel_creation_done,
                    // plain or URL-encoded, so such URLs are ignored; only a URL containing
                    // /channel_creation_done outside a next parameter asks the server again with
                    // an empty code.
                    if (url.contains("next=/channel_creation_done") || url.contains("next%3D/channel_creation_done") || url.contains("next%3d/channel_creation_done")) {
                    } else {
                        if (url.contains("/channel_creation_done")) {
                            // 서버 API 호출하여 성공여부 확인
                            sendJMM("");
                        }
                    }
                }

                // The base WebViewClient returns false, so every URL not consumed above is loaded
                // by the WebView as usual.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        getRoot().addView(mWV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // With no starting page the server is asked first, and its reply decides which page to
        // open.
        if (url != null && url.length() > 0) {
            mWV.loadUrl(url);
        } else {
            sendJMM("");
        }

    }

    /**
     * Initialized right after the superclass constructor and before the rest of the constructor
     * body, so the client starts in authorization mode; only a reply reporting tokens without a
     * channel sets it to true.
     */
    private boolean mIsCreateYouTubeChannel = false;

    static void log(String log) {
        JMLog.e("DialogS_Service_Google_OAuth] " + log);
    }

    /**
     * Sends the message on a background task with an indeterminate dialog; an empty code asks for
     * the current status, and a non-empty one hands the authorization code to the server.
     */
    private void sendJMM(final String pCode) {

        log("sendJMM hasCode:" + (pCode != null && pCode.length() > 0));

        new AsyncTaskIndeterminateDialog(getMLContent()) {

            private JMM_User_Service_Google_OAuth jmm = null;

            @Override
            public void task2_InBackground() throws Throwable {
                jmm = new JMM_User_Service_Google_OAuth();

                jmm.Call_AuthorizationCode = pCode;
                // A send that fails within the 60000 timeout and a reply without success both
                // become an IOException, which the post-execute step reports as an unknown
                // failure.
                if (Tool_App.sendJMMWithTimeout(jmm, 60000) == false) {
                    throw new IOException("send JMM fail");
                } else if (jmm.isSuccess() == false) {
                    throw new IOException("send JMM fail");
                }
            }

            @Override
            public void task9_InPostExecute(Throwable pException, boolean pIsCanceled) {
                super.task9_InPostExecute(pException, pIsCanceled);

                if (pIsCanceled) {
                    Tool_App.toastL(LSA.Basic.Cancel.get());
                    return;
                }

                if (pException != null) {
                    Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                    JMLog.ex(pException);
                    return;
                }

                if (jmm.Reply_IsExistTokens == false) {
                    // 토큰 발행된 정보가 없습니다.
                    DialogServiceGoogleOAuth.log("Token 없음! Url:" + jmm.Reply_AuthorizationUrl);

                    mWV.loadUrl(jmm.Reply_AuthorizationUrl);
                } else {
                    if (jmm.Reply_IsYouTubeChannelExist == false) {
                        // Token은 있는데 Youtube가입안되어 있음.
                        DialogServiceGoogleOAuth.log("Token은 있는데 Youtube가입안되어 있음!");
                        // Switching the mode first makes the client watch for the channel creation
                        // done page instead of an authorization code.
                        mIsCreateYouTubeChannel = true;

                        mWV.loadUrl("https://m.youtube.com/create_channel?" +
                                "client=mv-google&action_create=true" +
                                "\uFEFF" + /* 보이지 않은 처리 UNICODE */
                                "&chromeless=1&next=/channel_creation_done");
                    } else {
                        // 인증 완료!

                        DialogServiceGoogleOAuth.log("인증 완료!");
                        // The same message object is resent with the consent flag set; its result
                        // is only logged, and the dialog closes without waiting for it.
                        jmm.Call_IsAgreed_To_YouTubeAd = true;
                        Tool_App.createSender(jmm)
                                .setResultListener(new OnJMMResultListener<JMM_User_Service_Google_OAuth>() {
                                    @Override
                                    public void onResult(JMM_User_Service_Google_OAuth pResult) {
                                        if (pResult.isSuccess()) {
                                            DialogServiceGoogleOAuth.log("성공.");
                                        } else {
                                            DialogServiceGoogleOAuth.log("실패.");
                                        }
                                    }
                                })
                                .start();

                        DialogServiceGoogleOAuth.this.dismiss();

                        // Clearing the listener after the call keeps onComplete2 from firing a
                        // second time if another reply arrives.
                        if (mListener != null) {
                            mListener.onComplete2();
                            mListener = null;
                        }
                    }
                }
            }
        }
                .executeAsyncTask();

    }
}
