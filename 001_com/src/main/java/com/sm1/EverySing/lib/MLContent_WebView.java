/*
 * Hosts a web page in a CommonWebView and, depending on aWebViewType, watches the page's
 * navigations to complete a sign-in. on0Create builds and configures the view, drops session
 * cookies, installs a WebViewClient and finally loads aUrl. Intercepted URLs are routed by type:
 * an OAuth URL carrying an access_token fragment goes through getAccessToken to ProfileSignInTask,
 * which fetches a profile over HTTP and sends a sign-in request. An SSO URL goes to
 * JapanSSOSignInTask, which reads the sign-in fields from the query string. Both tasks read
 * aLoginAfterMoveTab from the owning content and finish the activity after starting sign-in, so
 * aUrl, aWebViewType and aLoginAfterMoveTab must be set before on0Create runs.
 */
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
import com.cyrelix.lib.core.JMString;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio_Japan;
import com.cyrerio.everysing.server.structure.SNDate;
import com.sm1.EverySing.Common.LSA;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio;
import com.sm1.EverySing.lib.manager.Manager_Login;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.HttpEntity;

public class MLContent_WebView extends MLContent {
    /**
     * Selects how shouldOverrideUrlLoading treats navigations: Default only follows links, while
     * the other two values also hand URLs to the matching sign-in task.
     */
    public enum WebViewType {
        Default,
        CyreRioMusicNationOAuth,
        CyreRioJapanSSO
    }

    public CommonWebView webView;
    /**
     * Loaded once, at the end of on0Create; it stays empty when the no-argument constructor is
     * used and the caller does not assign it.
     */
    public String         aUrl            = "";
    public WebViewType    aWebViewType    = WebViewType.Default;
    /**
     * Not assigned in this class; both tasks copy it into the sign-in result listener they create.
     */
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

        // Settings are applied through getWebView(), while loading goes through the wrapper's own
        // loadUrl.
        webView = new CommonWebView(this);
        // Weight 1 with WRAP_CONTENT height makes the web view take the space left in the root
        // layout.
        getRoot().addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        webView.setFocusable(true);
        webView.requestFocus(View.FOCUS_DOWN);

        // On each press and release the view takes focus back if it lost it; returning false lets
        // the web view still handle the touch itself.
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

        // History and cache are cleared on every creation, so each opening starts without pages or
        // cached data from an earlier visit.
        webView.getWebView().clearHistory();
        webView.getWebView().clearCache(true);

        CookieSyncManager mCookieSyncMngr = CookieSyncManager
                .createInstance(getMLActivity());
        CookieManager mCookieManager = CookieManager.getInstance();

        mCookieManager.setAcceptCookie(true);
        // Removing session cookies before the first load keeps an earlier session from being
        // reused by the page; sync pushes the change through the sync manager.
        mCookieManager.removeSessionCookie();
        mCookieSyncMngr.sync();

        // Every navigation the page makes passes through here, and true is always returned, so
        // this client loads or redirects each URL itself.
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView tWebView,
                    String tUrl) {
                // The fragment is left out so that OAuth tokens are not written to the log
                int tFragmentIndex = tUrl.indexOf('#');
                log("shouldOverrideUrlLoading url:"
                        + (tFragmentIndex >= 0 ? tUrl.substring(0, tFragmentIndex) : tUrl));
                // When this marker appears, a toast is shown and the activity finishes, but the
                // checks below still run for the same URL.
                if (tUrl.contains("channel_creation_done")) {
                    JMProject_AndroidApp.toast(LSA2.My.Setting68_10.get());
                    getMLActivity().finish();
                }
                // The OAuth type reacts only to URLs whose fragment holds access_token, while the
                // SSO type hands every URL to its task, which ignores URLs without a result
                // parameter.
                if (aWebViewType == WebViewType.CyreRioMusicNationOAuth
                        && tUrl.contains("#access_token")) {
                    log("access_token 받음");
                    getAccessToken(tUrl);
                } else if (aWebViewType == WebViewType.CyreRioJapanSSO) {
                    getSSOInfo(Uri.parse(tUrl));
                }
                // URLs with the market: scheme are sent to another app through an ACTION_VIEW
                // intent; every other URL is loaded again in this same view.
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

    /**
     * Splits the URL at '#' and then splits the piece with '&' into key=value pairs. For example,
     * "…/cb#access_token=abc&token_type=bearer&state=x" gives the pair "access_token=abc", so
     * token_value becomes "abc" and the header is "Bearer abc". Because access_token is tested
     * first, a pair that contains that text is never taken as one of the other keys.
     */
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

            // The last piece that contains '&' wins; if none does, lURLSubDivision stays null, the
            // next loop throws NullPointerException, and the catch only logs it, so no task
            // starts.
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
            // If no pair contains access_token, token_value is still null and the header becomes
            // "Bearer null".
            String aToken = "Bearer " + token_value;
            new MLContent_WebView.ProfileSignInTask(this, aToken).executeAsyncTask();
        } catch (Exception e) {
            JMLog.ex(e);
        }
    }

    /**
     * The URI is passed unparsed; the task reads its query parameters in its post-execute step.
     */
    private void getSSOInfo(Uri uri) {
        new MLContent_WebView.JapanSSOSignInTask(this, uri).executeAsyncTask();
    }

    public void log(String tLog) {
        JMLog.e("MLContent_WebView] " + tLog);
    }

	/**
	 * The background step is empty, so all the work runs in task9_InPostExecute, reading the
	 * sign-in result from the query parameters of the URI given to the constructor.
	 */
	public static class JapanSSOSignInTask extends AsyncTask_Void {
	    public final MLContent_WebView view;
	    public final Uri uri;

	    public JapanSSOSignInTask(MLContent_WebView tView, Uri uri) {
	        super();
	        this.view = tView;
	        this.uri = uri;
	    }

	    @Override
	    public void task2_InBackground() throws Throwable {
	    }

	    @Override
	    public void task9_InPostExecute(Throwable tThrowable, boolean tSucc) {
	        super.task9_InPostExecute(tThrowable, tSucc);
	        if (tThrowable != null) {
	            JMLog.uex(tThrowable);
	        } else if (this.uri != null) {
	            try {
	                String aResult = this.uri.getQueryParameter("result");
	                String message = this.uri.getQueryParameter("message");
	                SNDate snDate;
	                // A result of "OK" starts sign-in, any other non-null result shows the message
	                // as a toast, and a missing result, as on ordinary page loads, does nothing.
	                if ("OK".equals(aResult)) {
	                    String email = this.uri.getQueryParameter("email");
	                    String nickname = this.uri.getQueryParameter("nickname");
	                    String name = this.uri.getQueryParameter("name");
	                    String birthday = this.uri.getQueryParameter("birthday");
	                    String gender = this.uri.getQueryParameter("gender");
	                    String[] birthday_sns = new String[3];
	                    // An eight-character birthday is read as year, month and day, so
	                    // "19900215" gives SNDate(1990, 2, 15); non-digit text throws
	                    // NumberFormatException, which the outer catch logs.
	                    if (birthday != null && birthday.length() == 8) {
	                        birthday_sns[0] = birthday.substring(0, 4);
	                        birthday_sns[1] = birthday.substring(4, 6);
	                        birthday_sns[2] = birthday.substring(6, 8);
	                        snDate = new SNDate(Integer.parseInt(birthday_sns[0]), Integer.parseInt(birthday_sns[1]), Integer.parseInt(birthday_sns[2]));
	                        this.view.log("birthday_sns[0]: " + birthday_sns[0]);
	                        this.view.log("birthday_sns[1]: " + birthday_sns[1]);
	                        this.view.log("birthday_sns[2]: " + birthday_sns[2]);
	                    } else {
	                        snDate = new SNDate();
	                    }
	                    // aResult is reused to hold the gender code, and only an exact "M" or "F"
	                    // is kept; anything else, including null, becomes an empty string.
	                    if ("M".equals(gender)) {
	                        aResult = "M";
	                    } else if ("F".equals(gender)) {
	                        aResult = "F";
	                    } else {
	                        aResult = "";
	                    }
	                    this.view.getMLContent();
	                    boolean lLoginAfterMoveTab = this.view.aLoginAfterMoveTab;
	                    JMM_User_SignIn_With_CyreRio_Japan l_JMM_Request = new JMM_User_SignIn_With_CyreRio_Japan();
	                    l_JMM_Request.Call_Email = email;
	                    // Only the email is set on the request, and the other profile values go to
	                    // the result listener; the activity finishes right after start without
	                    // waiting for the response.
	                    Tool_App.createJMMSender(l_JMM_Request).setResultListener(new Manager_Login.CyreRioJapanSignInResultListener(lLoginAfterMoveTab, snDate, email, aResult, "", name, nickname, "")).start();
	                    this.view.getMLActivity().finish();
	                } else if (aResult != null) {
	                    JMProject_AndroidApp.toast(message);
	                }
	            } catch (Throwable e2) {
	                JMLog.uex(e2);
	            }
	        }
	    }
	}

	/**
	 * Sends a GET request carrying the bearer header in the background and keeps the response
	 * body; task9_InPostExecute then parses it as JSON and starts sign-in.
	 */
	public static class ProfileSignInTask extends AsyncTask_Void {
	    public final String authHeader;
	    public String profileResponse;
	    public final MLContent_WebView view;

	    public ProfileSignInTask(MLContent_WebView tView, String tAuthHeader) {
	        super();
	        this.profileResponse = null;
	        this.view = tView;
	        this.authHeader = tAuthHeader;
	    }

	    @Override
	    public void task2_InBackground() throws Throwable {
	        // A new client is made for each task, and the finally block shuts down its connection
	        // manager whether the request succeeds or fails.
	        DefaultHttpClient lController = new DefaultHttpClient();
	        try {
	            HttpGet lGet = new HttpGet("https://api.login-partner.example/api/profile");
	            lGet.addHeader("Authorization", this.authHeader);
	            HttpEntity httpEntity = lController.execute(lGet).getEntity();
	            if (httpEntity != null) {
	                this.profileResponse = EntityUtils.toString(httpEntity);
	                this.view.log("lString: " + this.profileResponse);
	            }
	        } catch (Exception e) {
	            JMLog.ex(e);
	            // Rethrowing hands the error to task9_InPostExecute, which then shows the
	            // connection-error toast.
	            throw e;
	        } finally {
	            lController.getConnectionManager().shutdown();
	        }
	    }

	    @Override
	    public void task9_InPostExecute(Throwable e, boolean tSuc) {
	        super.task9_InPostExecute(e, tSuc);
	        if (e != null) {
	            JMLog.uex(e);
	            JMProject_AndroidApp.toast(JMString.Error.CantConnectToServer.get());
	        } else if (this.profileResponse != null) {
	            try {
	                JSONObject jObject = new JSONObject(this.profileResponse);
	                boolean profile_result = jObject.optBoolean("result");
	                String message = jObject.optString("message");
	                String code = jObject.optString("code");
	                String data = jObject.optString("data");
	                this.view.log("result: " + profile_result);
	                this.view.log("message: " + message);
	                this.view.log("code: " + code);
	                this.view.log("data: " + data);
	                // The data field is parsed as a second JSON object; optString returns an empty
	                // string when data is missing, so this constructor throws and the outer catch
	                // logs it.
	                JSONObject lSubObject = new JSONObject(data);
	                String no = lSubObject.optString("no");
	                String email = lSubObject.optString("email");
	                String name = lSubObject.optString("name");
	                int status = lSubObject.optInt("status");
	                String birthday = lSubObject.optString("birth");
	                String gender = lSubObject.optString("sex");
	                String picture = lSubObject.optString("profile_picture");
	                this.view.log("no: " + no);
	                this.view.log("email: " + email);
	                this.view.log("name: " + name);
	                this.view.log("status: " + status);
	                this.view.log("birth: " + birthday);
	                SNDate snDate;
	                String[] birthday_sns = new String[3];
	                // A missing birth field gives an empty string and falls through to the default
	                // SNDate; "19851103" gives SNDate(1985, 11, 3).
	                if (birthday.length() == 8) {
	                    birthday_sns[0] = birthday.substring(0, 4);
	                    birthday_sns[1] = birthday.substring(4, 6);
	                    birthday_sns[2] = birthday.substring(6, 8);
	                    snDate = new SNDate(Integer.parseInt(birthday_sns[0]), Integer.parseInt(birthday_sns[1]), Integer.parseInt(birthday_sns[2]));
	                    this.view.log("birthday_sns[0]: " + birthday_sns[0]);
	                    this.view.log("birthday_sns[1]: " + birthday_sns[1]);
	                    this.view.log("birthday_sns[2]: " + birthday_sns[2]);
	                } else {
	                    snDate = new SNDate();
	                }
	                String genderCode;
	                // Only lowercase "m" and "f" are mapped, to the same uppercase codes the SSO
	                // path uses; any other value gives an empty code.
	                if (gender.compareTo("m") == 0) {
	                    genderCode = "M";
	                } else if (gender.compareTo("f") == 0) {
	                    genderCode = "F";
	                } else {
	                    genderCode = "";
	                }
	                // Sign-in runs only when result is true and status equals 1; otherwise nothing
	                // is sent and the activity stays open.
	                if (profile_result && status == 1) {
	                    this.view.getMLContent();
	                    boolean lLoginAfterMoveTab = this.view.aLoginAfterMoveTab;
	                    JMM_User_SignIn_With_CyreRio l_JMM_Request = new JMM_User_SignIn_With_CyreRio();
	                    l_JMM_Request.Call_Email = email;
	                    l_JMM_Request.Call_CyreRio_ID = no;
	                    l_JMM_Request.Call_CyreRio_PicturePath = picture;
	                    // An email of three characters or fewer, including the empty string when
	                    // the field is missing, blocks the request and shows a toast, but the
	                    // activity still finishes below.
	                    if (email.length() <= 3) {
	                        JMProject_AndroidApp.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
	                    } else {
	                        // name is passed in both positions where the SSO path passes name and
	                        // nickname, and the profile number and picture travel to the listener
	                        // as well as on the request.
	                        Tool_App.createJMMSender(l_JMM_Request).setResultListener(new Manager_Login.CyreRioSignInResultListener(lLoginAfterMoveTab, snDate, email, genderCode, no, name, name, picture)).start();
	                    }
	                    this.view.getMLActivity().finish();
	                }
	            } catch (Throwable e2) {
	                JMLog.uex(e2);
	            }
	        }
	    }
	}
}
