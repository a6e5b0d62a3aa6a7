/*
 * Hosts a WebView that loads pages with JavaScript on and caching off, and turns certain link taps
 * into native app navigation. Each navigation first goes through shouldMLOverrideUrlLoading; Play
 * Store links then open outside the WebView, and anything else loads normally. The empty on* hook
 * methods let subclasses react to size changes, progress, page completion and load errors. After a
 * deep link is handled, the dismiss listener is notified so a hosting dialog can close. The inner
 * WebView destroys itself when detached from the window.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.Tool_Web;

import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.sm1.EverySing.lib.Activity_YouTube;
import app.bridge.JsBridge;
import app.analytics.AnalyticsEvents;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommonWebView extends FrameLayout
{
	/**
	 * When true, the weblink analytics events in the everysing-scheme branch are skipped; only the
	 * two-argument constructor sets it.
	 */
	public boolean mIsEventDialog = false;
	public Context mContext = null;
	
	public WebView mWebView = null;
	public CommonWebView(MLContent mMLContent, boolean value)
	{
		this(mMLContent);
		mIsEventDialog = value;
	}
	/**
	 * Passes the activity from getMLActivity as the Context, so later startActivity calls on
	 * mContext launch from it.
	 */
	public CommonWebView(MLContent mMLContent)
	{
		this(mMLContent.getMLActivity());
	}
	public CommonWebView(Context context)
	{
		super(context);
		
		mWebView = null;
		mContext = context;

		// The anonymous subclass destroys the WebView as soon as it leaves the window, ignoring
		// any error. It also forwards size changes to onMLSizeChanged.
		addView(mWebView = new WebView(getContext()){
			@Override
			public void onDetachedFromWindow()
			{
				super.onDetachedFromWindow();
				try {
					destroy();
				} catch (Throwable e) 
				{
				}
			}
			
			@Override
			public void onSizeChanged(
					int w, 
					int h, 
					int oldw, 
					int oldh)
			{
				super.onSizeChanged(w, h, oldw, oldh);
				onMLSizeChanged(w, h, oldw, oldh);
			}
		}, new LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT));
		getWebView().setFocusable(true);
		getWebView().setFocusableInTouchMode(true);
		getWebView().requestFocus(View.FOCUS_DOWN);

		// Gives the WebView focus again on touch down or up if it lost it. Returning false leaves
		// the event for the WebView's own handling.
		getWebView().setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if(v.hasFocus() == false)
					{
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});
		getWebView().setBackgroundColor(Color.WHITE);
		getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		getWebView().getSettings().setLoadsImagesAutomatically(true);
		getWebView().getSettings().setLoadWithOverviewMode(true);
		getWebView().getSettings().setDatabaseEnabled(false);
		getWebView().getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// JavaScript must be on for pages to call the JsBridge object registered below.
		getWebView().getSettings().setJavaScriptEnabled(true);
		getWebView().getSettings().setAllowFileAccess(true);
		getWebView().getSettings().setSupportMultipleWindows(false);
		getWebView().getSettings().setBuiltInZoomControls(true);
		getWebView().getSettings().setSupportZoom(true);
		getWebView().getSettings().setUseWideViewPort(true);
		// With the app cache off and LOAD_NO_CACHE, every load goes back to the network.
		getWebView().getSettings().setAppCacheEnabled(false);
		getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getWebView().getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		getWebView().getSettings().setPluginState(WebSettings.PluginState.ON);

		getWebView().setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int progress) 
			{
				super.onProgressChanged(view, progress);
				onMLWebViewProgressCahnged(view, progress);
			}
		});
		getWebView().setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) 
			{
				onMLWebViewPageFinished(view, url);

				super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) 
			{
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
				// getThis() is needed because inside this anonymous client, a bare onReceivedError
				// would call the client's own method; this reaches CommonWebView's overridable
				// hook instead.
				getThis().onReceivedError(view, errorCode, description, failingUrl);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
		        // The order of checks matters: custom deep links first, then Play Store pages sent
		        // to an external viewer. Returning true stops the WebView from loading the URL
		        // itself.
		        if (shouldMLOverrideUrlLoading(CommonWebView.this, url))
		        {
		            return true;
		        }
		        else if (url.startsWith("https://play.google.com/store/apps/")) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(url)));
					return true;
				}

		        return super.shouldOverrideUrlLoading(view, url);
			}
		});
		// Page scripts reach the JsBridge object as window.everysingFirebaseJS.
		mWebView.addJavascriptInterface(new JsBridge(), "everysingFirebaseJS");

	}

	public CommonWebView getThis(){return this;}
	public void onMLSizeChanged(int w, int h, int oldW, int oldH){}
	public void onMLWebViewPageFinished(WebView view, String url){}
	public void onMLWebViewProgressCahnged(WebView view, int progress){}
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){}


	/**
	 * URLs containing "redirect.sm" are read through splitQuery and dispatched on their "type"
	 * parameter. Other URLs are handled only when their scheme is "everysing". Returns true when
	 * the WebView should not load the URL. A redirect URL whose handling throws is logged and
	 * falls through to false, so the WebView loads it.
	 */
	public boolean shouldMLOverrideUrlLoading(final CommonWebView pWebView, final String url)
	{
		if (url.contains("redirect.sm")) {
			try {
				URL currentUrl = new URL(url);
				Map<String, String> params = splitQuery(currentUrl);
				String type = params.get("type");
				// The external type opens the "url" parameter in a browsable activity. The youtube
				// type dismisses and then starts Activity_YouTube with the "id" parameter as
				// VideoID.
				if (type.compareTo("external") == 0) {
					if (params.get("url") != null) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(params.get("url")));
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						mContext.startActivity(intent);
					}
				} else if (type.compareTo("youtube") == 0) {
					if (params.get("id") != null) {
						if (mOnDismissListener != null) {
							mOnDismissListener.onDismiss();
						}
						Context context = mContext;
						String videoId = params.get("id");
						if (context != null) {
							Intent intent = new Intent(context, Activity_YouTube.class);
							intent.putExtra("VideoID", videoId);
							context.startActivity(intent);
						}
					}
				} else if ((type.compareTo("notice") == 0) || (type.compareTo("event") == 0)) {
					// Notice and event links pass UUID 0 and hand the raw id string on as the
					// third argument.
					RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(type),0 , params.get("id"));
					if (mOnDismissListener != null) {
						mOnDismissListener.onDismiss();
					}
				} else {
					E_PageType pageType = RunDeepLinkAndPush.getDeepLinkPageType(type);
					// Other types turn the id into a number through getDeepLinkUUID. For example,
					// type=song decodes a song key, while an unlisted type parses the id as a
					// decimal.
					RunDeepLinkAndPush.runDeepLink(pageType, getDeepLinkUUID(pageType, params.get("id")), null);
					if (mOnDismissListener != null) {
						mOnDismissListener.onDismiss();
					}
				}
				// Any redirect that got this far counts as handled, even if nothing was launched,
				// such as external with no "url" parameter.
				return true;
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		} else {
			Uri uri = Uri.parse(url);

			// Every everysing-scheme URL is consumed and the dismiss listener fires, even for
			// hosts other than audition and everysing, which do nothing else.
			if (uri.getScheme().equalsIgnoreCase("everysing")) {

				String host = uri.getHost();
				if (host.equalsIgnoreCase("audition")) {
					if (uri.toString().contains("audition_detail")) {
						// The uuid follows "audition_detail/", as in everysing://audition/audition_detail/42.
						long auditionUUID = Long.parseLong(url.substring(url.indexOf("audition_detail") + 16));
						RunDeepLinkAndPush.runDeepLink(E_PageType.Audition, auditionUUID, null);
					}
				} else if (host.equalsIgnoreCase("everysing")) {
					String type = uri.getQueryParameter("type");
					if (type.equalsIgnoreCase("external")) {
						if (!mIsEventDialog) {
							AnalyticsEvents.logEventWithParam("weblink", type);
						}
						if (uri.getQueryParameter("url") != null) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(uri.getQueryParameter("url")));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							mContext.startActivity(intent);
						}
					} else {
						long uuid = 0;
						if (uri.getQueryParameter("uuid") != null) {
							uuid = Long.parseLong(uri.getQueryParameter("uuid"));
						} else if (uri.getQueryParameter("id") != null) {
							uuid = Long.parseLong(uri.getQueryParameter("id"));
						}
						if (!mIsEventDialog) {
							AnalyticsEvents.logEventWithTwoParams("weblink", String.valueOf(uuid), type);
						}
						RunDeepLinkAndPush.runDeepLink(url);
					}
				}
				if (mOnDismissListener != null) {
					mOnDismissListener.onDismiss();
				}
				return true;
			}
		}
		// Returning false lets the WebView load the URL itself.
		return false;
	}
	public interface OnDismissListener {
		void onDismiss();
	}
	/**
	 * Notified after a handled deep link or YouTube launch so the host can close this view.
	 */
	public OnDismissListener mOnDismissListener = null;
	public void setOnDismissListener(OnDismissListener mOnDismissListener) {
		this.mOnDismissListener = mOnDismissListener;
	}
	public void loadUrl(String url)
	{
		getWebView().loadUrl(url);
	}
	
	public boolean canGoBack()
	{
		if(mWebView != null)
			return mWebView.canGoBack();
		return false;
	}
	public void goToBackPage()
	{
		if(mWebView != null)
			mWebView.goBack();
	}
	
	/**
	 * CookieManager is process-wide, so this removes cookies for every WebView in the app. History
	 * and cache are cleared only for this one, and clearCache(true) also deletes disk files.
	 */
	public void clearCookie()
	{
		CookieManager.getInstance().removeAllCookie();
		mWebView.clearHistory();
		mWebView.clearCache(true);
	}
	
	public void destroy()
	{
		if(mWebView != null)
			mWebView.destroy();
	}
	public WebView getWebView(){return mWebView;}

	/**
	 * Splits the query on "&", cuts each pair at its first "=", and URL-decodes both sides as
	 * UTF-8. The LinkedHashMap keeps the query order, and a repeated key keeps its last value. For
	 * example, "type=youtube&id=a%20b" gives {type=youtube, id=a b}.
	 */
	public Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
		Map<String, String> query_pairs = new LinkedHashMap<String, String>();
		String query = url.getQuery();
		String[] pairs = query.split("&");
		for (String pair : pairs) {
			int idx = pair.indexOf("=");
			query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
		}
		return query_pairs;
	}
	// Event and notice pages carry no UUID; songs and auditions use encoded keys
	private long getDeepLinkUUID(E_PageType type, String value) {
		switch (type) {
			case Event:
			case Notice:
				return 0;
			// A song link carries a key string, which SNSong's UUID field converts into the
			// numeric mUUID.
			case Song: {
				SNSong song = new SNSong();
				song.mSongUUID.setUKey(value);
				return song.mSongUUID.mUUID;
			}
			case Audition: {
				// Audition ids arrive encoded and are decoded by Tool_Web.decodeUUID.
				long uuid = Tool_Web.decodeUUID(value);
				return uuid;
			}
			default:
				// Long.parseLong throws NumberFormatException on a null or non-numeric value. The
				// caller's catch then logs it and returns false.
				return Long.parseLong(value);
		}
	}
}
