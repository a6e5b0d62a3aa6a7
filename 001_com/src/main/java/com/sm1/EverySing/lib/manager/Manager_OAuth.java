/*
 * Handles a Google OAuth login for YouTube through one process-wide instance, which holds the
 * context, the shared auth-state and session stores, and the signed-in user's info JSON.
 * loginWithUserInfo takes the email from that JSON and sends the tokens to the app server. When
 * the server replies, it checks through the YouTube Data API whether the account owns a channel,
 * and offers channel creation if it does not. A rejected access token queues a refresh-token
 * request instead. reset() closes the login and token activities, releases both stores and clears
 * the instance, so the next getInstance builds a fresh one.
 */
package com.sm1.EverySing.lib.manager;

import android.app.Activity;
import android.content.Context;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.messanger.JMMSender;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.MLContent_WebView;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_OAuth_Token;

import app.analytics.OAuthResponseHandler;
import app.analytics.RefreshTokenRequest;
import app.analytics.TokenErrorListener;
import app.core.auth.AuthStateStore;
import app.core.auth.SessionStore;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthState;

import org.json.JSONException;
import org.json.JSONObject;

public class Manager_OAuth{
	public static final String API_KEY = "YOUR_API_KEY";
	public static final String CLIENT_ID = "YOUR_CLIENT_ID";
	public static final String REDIRECT_URI = "http://localhost/everysing";
	public static final String[] SCOPE = {
		"https://www.googleapis.com/auth/youtube",
		"https://www.googleapis.com/auth/youtube.upload",
		"https://www.googleapis.com/auth/youtubepartner",
		"https://www.googleapis.com/auth/userinfo.email",
	};

	/**
	 * Public and nulled by reset(); getInstance recreates it lazily, so code holding an old
	 * reference may outlive a reset.
	 */
	public static Manager_OAuth instance = null;

	private static RequestQueue sharedRequestQueue = null;

	/**
	 * The whole body runs under the class lock, so the inner check repeats within the same lock. A
	 * new instance is bound to the activity of whatever content is current at that moment.
	 */
	public static Manager_OAuth getInstance(){
		synchronized(Manager_OAuth.class){
			if(instance == null){
				synchronized(Manager_OAuth.class){
					if(instance == null){
						instance = new Manager_OAuth(Tool_App.getCurrentContent().getMLActivity());
					}
				}
			}

			return instance;
		}
	}

	public Context context = null;
	/**
	 * loginWithUserInfo requires this to hold an object with a string "email"; a null value or a
	 * missing key ends the flow through reset().
	 */
	public final AtomicReference<JSONObject> userInfo = new AtomicReference<>();
	public Activity loginActivity = null;
	public Activity tokenActivity = null;

	public AuthStateStore authStateStore;
	public SessionStore sessionStore;

	public String email = null;

	public Manager_OAuth(Context context){
		this.context = context;
		// Reuse the shared stores while they are still alive
		AuthStateStore authStateStore = AuthStateStore.instanceRef.get().get();
		// The store survives only while something else strongly holds it; once collected, a new
		// one is created on the application context and published for later instances.
		if(authStateStore == null){
			authStateStore = new AuthStateStore(context.getApplicationContext());
			AuthStateStore.instanceRef.set(new WeakReference<>(authStateStore));
		}
		this.authStateStore = authStateStore;
		SessionStore sessionStore = SessionStore.instanceRef.get();
		if(sessionStore == null){
			// Unlike the auth store, the session store is built on the context passed in, which is
			// usually an activity.
			sessionStore = new SessionStore(this.context);
			SessionStore.instanceRef = new WeakReference<>(sessionStore);
		}
		this.sessionStore = sessionStore;
	}

	public boolean checkYouTubeChannel(final RequestQueue requestQueue, String accessToken, final String refreshToken, final String email, final Manager_User.UserCallback userCallback) {
		// With a null or empty token, no request is queued and no callback runs, yet the method
		// still returns true.
		if (accessToken != null && !accessToken.isEmpty()) {
			String url = "https://www.googleapis.com/youtube/v3/channels?part=id&mine=true&access_token=" + accessToken;
			// Method 0 is a Volley GET; mine=true lists only channels owned by the token's
			// account.
			requestQueue.add(new StringRequest(0, url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					String body = response;
					try {
						// A non-empty "items" array means the account has at least one channel. A
						// body with no "items" key throws JSONException and reaches the catch
						// below.
						if (new JSONObject(body).getJSONArray("items").length() > 0) {
							if (userCallback != null) {
								userCallback.onComplete2();
							}
							Manager_OAuth.this.reset();
						} else {
							// The account has no YouTube channel yet: offer to create one
							DialogBasic basic = new DialogBasic(Tool_App.getCurrentContent());
							basic.titleView.setText(LSA2.My.Setting64_1.get());
							basic.setContentHtml(LSA2.My.Setting64_2.get());
							basic.submitButton.setText(LSA2.My.Setting64_4.get());
							basic.setOnSubmitListener(new OnDialogResultListener(){
								@Override
								public void onDialogResult(Dialog__Progenitor dialog){
									DialogBasic dialogBasic=(DialogBasic)dialog;
									Tool_App.getCurrentContent().startActivity(new MLContent_WebView("https://m.youtube.com/create_channel?chromeless=1&next=/channel_creation_done" , MLContent_WebView.WebViewType.Default));
									dialogBasic.dismiss();
								}
							}).show();
							// reset() runs right after show(), not after the user answers, so the
							// login flow ends while the dialog is still open.
							Manager_OAuth.this.reset();
						}
					} catch (JSONException e) {
						// A malformed body is logged and the flow is ended through reset(), so the
						// login and token screens are closed.
						e.printStackTrace();
						Manager_OAuth.this.reset();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// The access token was rejected: try to refresh it
					if (refreshToken != null) {
						// Method 1 is a POST to the token endpoint; the handler and error listener
						// receive this manager and the same callback. Without a refresh token the
						// error is dropped.
						requestQueue.add(new RefreshTokenRequest(Manager_OAuth.this, 1, "https://www.googleapis.com/oauth2/v4/token/",
								new OAuthResponseHandler(Manager_OAuth.this, requestQueue, refreshToken, email, userCallback),
								new TokenErrorListener(Manager_OAuth.this, userCallback), refreshToken));
					}
				}
			}));
		}
		return true;
	}

	public final void reset() {
		Activity loginActivity = this.loginActivity;
		if (loginActivity != null && !loginActivity.isFinishing() && !this.loginActivity.isDestroyed()) {
			this.loginActivity.finish();
		}
		Activity tokenActivity = this.tokenActivity;
		if (tokenActivity != null && !tokenActivity.isFinishing() && !this.tokenActivity.isDestroyed()) {
			this.tokenActivity.finish();
		}
		// Cleanup acts on the static instance rather than on this object.
		Manager_OAuth current = instance;
		if (current.authStateStore != null) {
			// The shared store's state is replaced with null before the field is dropped, so a
			// later instance that reuses the store starts without tokens.
			AuthStateStore.instanceRef.get().get().replace(null);
			current.authStateStore = null;
		}
		if (current.sessionStore != null) {
			SessionStore.release();
			current.sessionStore = null;
		}
		instance = null;
	}

	public void loginWithUserInfo(){
		AuthStateStore authStateStore = this.authStateStore;
		// The auth state is read before the userInfo check, so the auth-state store must still be
		// set when this is called.
		final AuthState mAuthState = authStateStore.getCurrent();
		JSONObject userInfo = this.userInfo.get();
		if(userInfo == null){
			reset();
			return;
		}

		try {
			this.email = userInfo.getString("email");
			sendTokenToServer(mAuthState.getAccessToken(), mAuthState.getRefreshToken(), mAuthState.getAccessTokenExpirationTime(), this.email,new OnJMMResultListener() {
				public void onTokenReady() {
					Tool_App.postRefreshContents(Tool_App.RefreshContents_YouTubeChanged);
					JMProject_AndroidApp.toast(LSA2.My.Setting68_9.get());

					// Create and start the shared request queue once, backed by a disk cache
					RequestQueue requestQueue;
					// The class lock means racing callbacks build only one queue; later logins
					// reuse it, with its cache kept under a "volley" folder in the app cache
					// directory.
					synchronized(Manager_OAuth.class){
						if(sharedRequestQueue == null){
							Context context = JMProject_AndroidApp.getContext();
							BasicNetwork network = new BasicNetwork(new HurlStack());
							File cacheDir = new File(context.getCacheDir(), "volley");
							RequestQueue newQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
							// start() stops any running dispatchers, then starts the cache thread and one
							// network dispatcher per pool slot (4 by default).
							newQueue.start();
							sharedRequestQueue = newQueue;
						}
						requestQueue = sharedRequestQueue;
					}

					// A null callback means a found channel only triggers reset().
					Manager_OAuth.this.checkYouTubeChannel(requestQueue, mAuthState.getAccessToken(), mAuthState.getRefreshToken(), Manager_OAuth.this.email, null);
				}

				@Override
				public void onResult(JMM __jmm){
					JMM_User_Service_Google_OAuth_Token jmm = (JMM_User_Service_Google_OAuth_Token)__jmm;

					// Any server reply continues the flow; the result's fields are not examined.
					onTokenReady();
				}
			});
		} catch (JSONException jsonException) {
			reset();
		}
	}

	public void sendTokenToServer(String accessToken, String refreshToken, long expiredInSeconds, String email, final OnJMMResultListener<JMM_User_Service_Google_OAuth_Token> _resultListener){
		JMM_User_Service_Google_OAuth_Token jmm = new JMM_User_Service_Google_OAuth_Token();
		jmm.Call_AccessToken = accessToken;
		jmm.Call_RefreshToken = refreshToken;
		jmm.Call_ExpiredInSeconds = expiredInSeconds;
		jmm.Call_Email_Google = email;
		// The YouTube ad agreement is always sent as true, whatever the caller passes.
		jmm.Call_IsAgreed_To_YouTubeAd = true;
		JMMSender sender = Tool_App.createJMMSender(jmm);
		// The listener is optional; without one the message is still sent, and its result goes
		// unobserved.
		if(_resultListener != null){
			sender.setResultListener(_resultListener);
		}
		sender.start();
	}
}
