/*
 * Runs a Google sign-in inside a full-screen web view and reports the result to the server. The
 * web view client watches each navigation. An OAuth redirect carrying a code, or reaching the end
 * of YouTube channel creation, triggers sendJMM, which sends the code in a background task behind
 * a progress dialog. The server reply picks the next step: load the authorization URL it returns,
 * open channel creation (setting mIsCreateYouTubeChannel so the client watches for that flow's end
 * instead), or finish by closing the dialog and notifying the listener once.
 */
package com.sm1.EverySing.ui.dialog.specific;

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
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.view.MLWebView;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_OAuth;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.IOException;

public class DialogS_Service_Google_OAuth extends Dialog__Parent_Blank
{

    private MLWebView mWV;
    /**
     * Called when the flow completes, then cleared so no later completion can notify it again.
     */
    private Manager_Login.OnLoginedListener mListener;


    static void log(String pLog)
    {
        JMLog.e("DialogS_Service_Google_OAuth] " + pLog);
    }


    /**
     * pURL is the first page to load. When it is null or empty, the flow starts by sending an
     * empty code, and the server's reply supplies the page to load.
     */
    public DialogS_Service_Google_OAuth(MLContent pMLContent, Manager_Login.OnLoginedListener pListener, final String pURL)
    {
        super(pMLContent);

        mListener = pListener;

        {
            // Copies the window's current attributes so that only width and height change, making
            // the dialog fill the screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = getDialog().getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        // -1 is MATCH_PARENT, so the content container and the root both stretch to the whole
        // window.
        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        getRoot().setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        getRoot().setBackgroundColor(Color.rgb(89, 185, 232));

        mWV = new MLWebView(getMLContent())
        {
            public void onMLWebViewPageFinished(WebView pView, String pUrl)
            {
                super.onMLWebViewPageFinished(pView, pUrl);
            }


            // Only logs. At full progress on the channel-creation page it also logs the URL; it
            // takes no other action.
            @Override protected void onMLWebViewProgressCahnged(WebView pView, int pNewProgress)
            {
                super.onMLWebViewProgressCahnged(pView, pNewProgress);

                log("onMLWebViewProgressCahnged pView: " + pView);
                log("onMLWebViewProgressCahnged pNewProgress: " + pNewProgress);

                if (pNewProgress >= 100 && pView.getUrl().contains("youtube.com/create_channel"))
                {
                    log("url:" + pView.getUrl());
                }
            }
        };

        mWV.clearCookie();
        mWV.getWebView().getSettings().setBuiltInZoomControls(false);
        mWV.getWebView().getSettings().setSupportZoom(false);
        mWV.getWebView().setWebViewClient(new WebViewClient()
        {

            // Per-client state. authComplete lets only the first URL carrying a code be sent;
            // later URLs with a code fall through to normal loading.
            boolean authComplete = false;
            String authCode = null;


            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                log("shouldOverrideUrlLoading url:" + url);

                // Until the server asks for a channel, the hook looks for the OAuth result. After
                // that it looks only for the end of channel creation.
                if/*NOT*/(!mIsCreateYouTubeChannel)
                {
                    // The code must be the first query parameter, since the test looks for
                    // "?code=". Example: a redirect ending in ?code=abc sends "abc" and returns
                    // true, so the web view does not load that URL.
                    if (url.contains("?code=") && authComplete != true)
                    {
                        Uri uri = Uri.parse(url);
                        authCode = uri.getQueryParameter("code");

                        log("CODE : " + authCode);

                        authComplete = true;

                        sendJMM(authCode);

                        return true;
                    }
                    else if (url.contains("error=access_denied"))
                    {
                        // On denial the dialog closes without calling the listener, and the method
                        // still falls through to the default handling below.
                        dismiss();

                        log("ACCESS_DENIED_HERE");
                    }
                }

                else
                {
                    log("채널 처음 생성한 사용자의 경우: " + (url.contains("next=/channel_creation_done") || url.contains("next%3D/channel_creation_done") || url.contains("next%3d/channel_creation_done")) + ", " + url.contains("/channel_creation_done"));

                    // The creation page's own URLs carry next=/channel_creation_done as a
                    // parameter, raw or percent-encoded as %3D or %3d, so those are ignored. Only
                    // a URL that actually reaches /channel_creation_done resends, with an empty
                    // code, so the server checks the account again.
                    if (url.contains("next=/channel_creation_done") || url.contains("next%3D/channel_creation_done") || url.contains("next%3d/channel_creation_done"))
                    {

                    }
                    else if (url.contains("/channel_creation_done"))
                    {
                        sendJMM("");
                    }
                }

                // The default WebViewClient handling returns false, so the web view loads the URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        getRoot().addView(mWV.getView(), new LinearLayout.LayoutParams(-1, -1));

        if (pURL != null && pURL.length() > 0)
        {
            mWV.loadUrl(pURL);
        }
        else
        {
            sendJMM("");
        }
    }


    /**
     * Set only when the server reports tokens but no YouTube channel. Field initializers run right
     * after super(), so it is already false when the constructor body installs the client.
     */
    private boolean mIsCreateYouTubeChannel = false;


    /**
     * Each call builds a new message and starts a new background task. pCode is the authorization
     * code, or empty to have the server report the current state.
     */
    private void sendJMM(final String pCode)
    {
        log("sendJMM Code:" + pCode);

        new AsyncTask_IndeterminateDialog(getMLContent())
        {
            private JMM_User_Service_Google_OAuth jmm = null;

            public void task2_InBackground() throws Throwable
            {
                {
                    jmm = new JMM_User_Service_Google_OAuth();
                    jmm.Call_AuthorizationCode = pCode;
                }

                // A timeout (60000 is passed as the limit) and a failed reply both become an
                // IOException. It reaches task9 as pE and shows the generic error toast.
                if (Tool_App.sendJMMWithTimeout(jmm, 1 * 60000))
                {
                    if (jmm.isSuccess())
                    {

                    }
                    else
                    {
                        throw new IOException("send JMM fail");
                    }
                }
                else
                {
                    throw new IOException("send JMM fail");
                }
            }

            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
            {
                super.task9_InPostExecute(pE, pIsCancelled);

                if (pIsCancelled)
                {
                    Tool_App.toastL(LSA.Basic.Cancel.get());
                }
                else
                {
                    if (pE != null)
                    {
                        Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
                        JMLog.ex(pE);
                    }
                    else
                    {
                        // With no tokens, the user signs in on the returned page. The redirect
                        // with ?code= is then caught by the client above and sent in a new call.
                        if (!jmm.Reply_IsExistTokens)
                        {
                            log("Token 없음! Url:" + jmm.Reply_AuthorizationUrl);

                            mWV.loadUrl(jmm.Reply_AuthorizationUrl);
                        }
                        else if (!jmm.Reply_IsYouTubeChannelExist)
                        {
                            log("Token은 있는데 Youtube가입안되어 있음!");

                            // The hook is switched to channel-creation mode before loading, so the
                            // navigations that follow are already checked for the done page.
                            mIsCreateYouTubeChannel = true;
                            mWV.loadUrl("http://m.youtube.com/create_channel?client=mv-google&action_create=true\ufeff&chromeless=1&next=/channel_creation_done");
                        }
                        else
                        {
                            log("인증 완료!");
                            {
                                // Resends the same message with the ad-agreement flag set. Its
                                // result is only logged, and the dialog closes without waiting for
                                // it.
                                jmm.Call_IsAgreed_To_YouTubeAd = true;
                                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Service_Google_OAuth>()
                                {
                                    public void onResult(JMM_User_Service_Google_OAuth jmm)
                                    {
                                        if (jmm.isSuccess())
                                        {
                                            log("성공.");
                                        }
                                        else
                                        {
                                            log("실패.");
                                        }
                                    }

                                }).start();
                            }

                            DialogS_Service_Google_OAuth.this.dismiss();

                            if (mListener != null)
                            {
                                mListener.onLoginUpdated();
                                mListener = null;
                            }
                        }
                    }
                }
            }
        }.executeAsyncTask();
    }
}
