/*
 * Shows a URL in a full-height WebView and keeps every link navigation inside it except market:
 * links, which go to an outside activity. In the OAuth mode, when a requested URL carries an
 * access token in its fragment, the token is taken out and sent as a Bearer header to a profile
 * endpoint on a background task. The JSON reply is read for id, name, email, birth date, gender
 * and picture, which are passed to a sign-in call when the result and status allow, and the
 * activity then finishes. Analytics sessions follow resume and pause when the preference enables
 * them.
 */
package com.sm1.EverySing;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDate;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CZZ_WebView extends MLContent
{
	/**
	 * Loaded once at the end of on0Create; set through the constructors.
	 */
	public String aUrl = "";
	/**
	 * Default only browses; CyreRioMusicNationOAuth also watches each requested URL for a token
	 * redirect.
	 */
	public WebViewType aWebViewType = WebViewType.Default;
	private WebView mWebView;
	public enum WebViewType
	{
		Default, CyreRioMusicNationOAuth
	}
	
	public void log(String pLog)
	{
		JMLog.e("CZZ_WebView] " + pLog);
	}

	public CZZ_WebView()
	{
	}

	public CZZ_WebView(String pUrl)
	{
		this(pUrl, WebViewType.Default);
	}

	public CZZ_WebView(String pUrl, WebViewType pType)
	{
		aUrl = pUrl;
		aWebViewType = pType;
	}
	
	@Override public void on3Resume()
	{
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.startSession(Tool_App.getContext());
		}
	}
	
	@Override public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.endSession();
		}
	}

	@Override public void on0Create()
	{
		super.on0Create();
		
		mWebView = new WebView(getMLActivity());
		getRoot().addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

		mWebView.setFocusable(true);
		mWebView.requestFocus(View.FOCUS_DOWN );
		// Pulls focus back to the WebView on each press and release; returning false lets the
		// WebView still handle the touch itself.
		mWebView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (v.hasFocus() == false)
					{
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});

		mWebView.setBackgroundColor(Color.WHITE); // Set white background for page.
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // Scroll bars overlay the content
		mWebView.getSettings().setDatabaseEnabled(false); // Disable database
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // Set render priority to high
		mWebView.getSettings().setJavaScriptEnabled(true); // Enable javascript
		mWebView.getSettings().setAllowFileAccess(true); // Enable allow file access
		mWebView.getSettings().setDomStorageEnabled(true); // Enable DomStorage
		mWebView.getSettings().setSupportMultipleWindows(false); // Disable support multiple windows
		mWebView.getSettings().setBuiltInZoomControls(true); // Enable zoom controls
		mWebView.getSettings().setSupportZoom(true); // Enable support zoom
		mWebView.getSettings().setAppCacheEnabled(true); // Enable application cache
		mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); // Set zoom density is medium
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // Enable javascript open windows automatically
		// The plugin setting is only applied from API level 8 up.
		if (Build.VERSION.SDK_INT >= 8)
		{
			mWebView.getSettings().setPluginState(WebSettings.PluginState.ON); // Enable plugin
		}
		// With overview mode and a wide viewport the page is laid out at its own width and shown
		// zoomed out to fit.
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.setWebViewClient(new WebViewClient()
		{
			// Returning true for every URL means the WebView never navigates by itself; this
			// method either loads the URL or hands it off.
			@Override public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// The fragment may carry the access token, so it is left out of the log
				log("shouldOverrideUrlLoading url:" + url.split("#")[0]);
				// The token check runs before the load below, so the redirect URL itself is still
				// loaded as well.
				if(aWebViewType == WebViewType.CyreRioMusicNationOAuth && url.contains("#access_token"))
				{
					log("access_token 받음");

					setCyreRioMusicNationOAuth(url);
				}

				// market: URLs are opened through ACTION_VIEW by whatever activity handles them.
				if (url.startsWith("market:"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					getMLActivity().startActivity(intent);
				}
				else
				{
					mWebView.loadUrl(url);
				}
				return true;
			}
		});

		mWebView.loadUrl(aUrl);
	}
	
	/**
	 * Takes the access_token value from the URL fragment and fetches the profile with it; e.g.
	 * "...#access_token=abc&token_type=bearer" splits on # into parts, the part with & splits into
	 * parameters, and the access_token entry yields "abc", giving the header "Bearer abc".
	 */
	private void setCyreRioMusicNationOAuth(String pUrl)
	{
		try
		{
			String lToken = null;
			String[] lHashParts = pUrl.split("#");
			String[] lParams = null;

			// If several parts contain &, the last one is the one used.
			for(int i=0; i < lHashParts.length; i++)
			{
				if(lHashParts[i].contains("&"))
				{
					lParams = lHashParts[i].split("&");
				}
			}

			for(int ii=0; ii < lParams.length; ii++)
			{
				// Only the token value is kept; the other recognised keys are matched but nothing
				// of theirs is stored.
				if(lParams[ii].contains("access_token"))
				{
					lToken = lParams[ii].replace("access_token=", "");
				}
				else if(lParams[ii].contains("token_type"))
				{
					lParams[ii].replace("token_type=", "");
				}
				else if(lParams[ii].contains("expires_in"))
				{
					lParams[ii].replace("expires_in=", "");
				}
				else if(lParams[ii].contains("state"))
				{
					lParams[ii].replace("state=", "");
				}
			}

				final String lValue = "Bearer "+lToken;
				new AsyncTask_Void()
				{
					String lString = null;

					// Runs as the task's background step; the response body is kept in lString for
					// the post-execute step.
					@Override public void task2_InBackground() throws Throwable
					{
						try
						{
							HttpClient client = new DefaultHttpClient();
							String getURL = "https://api.oauth-provider.example/api/profile";
							HttpGet get = new HttpGet(getURL);
							get.addHeader("Authorization", lValue);
							HttpResponse responseGet = client.execute(get);
							HttpEntity resEntityGet = responseGet.getEntity();
							if (resEntityGet != null)
							{
								lString = EntityUtils.toString(resEntityGet);
								log("lString: "+lString);
							}
						}
						catch (Exception e)
						{
							JMLog.ex(e);
							// Rethrown so task9_InPostExecute receives it as aUncaughtException.
							throw e;
						}
					}
					@Override public void task9_InPostExecute(Throwable aUncaughtException, boolean pIsCancelled)
					{
						super.task9_InPostExecute(aUncaughtException, pIsCancelled);
						// On failure a generic error is shown and the activity closes; a null body
						// (no entity) does nothing and leaves it open.
						if (aUncaughtException != null)
						{
							JMLog.uex(aUncaughtException);
							Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
							getMLActivity().finish();
						}
						else
						{
							if(lString != null)
							{
								try
								{
									JSONObject obj = new JSONObject(lString);
									boolean result = obj.optBoolean("result");
									String message = obj.optString("message");
									String code = obj.optString("code");
									// data holds a nested JSON object as a string and is parsed
									// again just below.
									String data = obj.optString("data");
									log("result: "+result);
									log("message: "+message);
									log("code: "+code);
									log("data: "+data);

									JSONObject objData = new JSONObject(data);
									String no = objData.optString("no");
									String email = objData.optString("email");
									String name = objData.optString("name");
									int status = objData.optInt("status");
									String birth = objData.optString("birth");
									String gender = objData.optString("sex");
									String profile_picture = objData.optString("profile_picture");

									log("no: "+no);
									log("email: "+email);
									log("name: "+name);
									log("status: "+status);
									log("birth: "+birth);

									String[] birthday_sns = null;
									SNDate birthday = null;
									// birth is cut into 4, 2 and 2 digits, e.g. "19900215" gives
									// 1990, 2 and 15 passed in that order to SNDate; any other
									// length gives a default SNDate.
									if(birth.length() == 8)
									{
										birthday_sns = new String[3];
										birthday_sns[0] = birth.substring(0, 4);
										birthday_sns[1] = birth.substring(4, 6);
										birthday_sns[2] = birth.substring(6, 8);
										birthday = new SNDate(Integer.parseInt(birthday_sns[0]), Integer.parseInt(birthday_sns[1]), Integer.parseInt(birthday_sns[2]));

										log("birthday_sns[0]: "+birthday_sns[0]);
										log("birthday_sns[1]: "+birthday_sns[1]);
										log("birthday_sns[2]: "+birthday_sns[2]);
									}
									else
										birthday = new SNDate();

									// sex "m" maps to "M" and "f" to "F"; any other value leaves
									// the gender empty.
									String lGender = "";
									if(gender.compareTo("m") == 0)
										lGender = "M";
									else if(gender.compareTo("f") == 0)
										lGender = "F";


									if(result == true && objData != null)
									{
										// Sign-in starts only when result is true and status is 1;
										// name is passed in two argument positions.
										if(status == 1)
										{
											Manager_Login.signin_WithCyreRio_Async(getMLContent(), name, email, name, birthday, lGender, no, profile_picture);
										}
									}

									// Reached whether or not sign-in started; a JSON error skips
									// it and only logs, leaving the activity open.
									getMLActivity().finish();
								}
								catch (Throwable e)
								{
									JMLog.uex(e);
								}
							}
						}
					}
				}.executeAsyncTask();
		}
		catch (Exception e)
		{
			// Any failure while reading the URL is only logged; no request is sent and the page
			// stays open.
			JMLog.ex(e);
		}
	}
}
