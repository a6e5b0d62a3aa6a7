/*
 * Hosts a web page in a WebView and can show the page's video fullscreen over the current content.
 * The constructor builds a VideoEnabledWebView, which creates the WebView client and the chrome
 * client and stores them in the outer fields. Page, navigation and dialog events then come back to
 * the outer onML hooks, which subclasses can override. When the page asks for a custom view, the
 * chrome client adds that frame to the root container of the top content, takes over back presses
 * and switches the window to fullscreen; hiding undoes each of these steps. Fullscreen requests
 * are declined until setFullscreenAble is called.
 */
package com.sm1.EverySing.Common.view.video;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;

import java.util.Locale;
import java.util.Map;

public class MLWebView_ForHybridApp extends MLCommonView<WebView>
{
	/**
	 * Every message gets the same fixed prefix, so lines from this view can be filtered in the
	 * log.
	 */
	public static void log(String inLogContent)
	{
		JMLog.d("MLWebView_ForHybridApp22]: " + inLogContent);
	}

	/**
	 * An inner class, so its constructor writes the outer mWebViewClient and mWebChromeClient. A
	 * child window made in onCreateWindow therefore replaces both outer fields too.
	 */
	public class VideoEnabledWebView extends WebView
	{
		/**
		 * Keeps the JavaScript bridge from being registered twice on the same view.
		 */
		public boolean addedJavascriptInterface;

		public VideoEnabledWebView (Context inContext)
		{
			super(inContext);
			this.addedJavascriptInterface = false;

			VideoEnabledWebView.this.setFocusable(true);
			VideoEnabledWebView.this.setFocusableInTouchMode(true);
			VideoEnabledWebView.this.requestFocus(View.FOCUS_DOWN);

			mWebViewClient = new VideoEnabledWebViewClient();
			VideoEnabledWebView.this.setWebViewClient(mWebViewClient);

			mWebChromeClient = new VideoEnabledWebChromeClient();
			// Back-reference that lets the chrome client inject the end-of-video script into this
			// view.
			mWebChromeClient.webView = this;
			// Entering fullscreen sets the fullscreen and keep-screen-on flags, switches to
			// low-profile system UI and lets the sensor choose the orientation, so the video can
			// rotate.
			mWebChromeClient.setOnToggledFullscreen(new ToggledFullscreenCallback()
			{
				@SuppressLint("InlinedApi")
				@Override
				public void toggledFullscreen (boolean inIsFullscreen)
				{
					// Any failure while changing the window is logged and swallowed, so a failed
					// toggle does not crash the activity.
					try
					{
						if(inIsFullscreen == true)
						{
							android.view.WindowManager.LayoutParams     tAttributes = getMLActivity().getWindow().getAttributes();

							tAttributes.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
							tAttributes.flags |= android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

							getMLActivity().getWindow().setAttributes(tAttributes);

							getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

							getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
							// Also sets the fullscreen flag through setFlags and clears
							// FLAG_FORCE_NOT_FULLSCREEN, so that flag cannot keep the status bar
							// showing.
							getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
							getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
						}
						else
						{
							// Exiting clears fullscreen and keep-screen-on and restores the system UI.
							// Phones return to portrait; tablets keep their current orientation.
							android.view.WindowManager.LayoutParams     tAttributes = getMLActivity().getWindow().getAttributes();

							// AND with the inverted mask clears only these two flags and leaves
							// every other window flag as it was.
							tAttributes.flags &= ~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
							tAttributes.flags &= ~android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

							getMLActivity().getWindow().setAttributes(tAttributes);
							getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

							if(JMProject_AndroidApp.isTablet() == false)
							{
								getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							}
						}
					}
					catch(Throwable t)
					{
						JMLog.ex(t);
					}
				}
			});
			VideoEnabledWebView.this.setWebChromeClient(mWebChromeClient);

			log("LayerType: " + this.getLayerType() + " Hardware: " + View.LAYER_TYPE_HARDWARE);
		}

		/**
		 * Returns false while no video-aware chrome client is set.
		 */
		public boolean isVideoFullscreen ()
		{
			return mWebChromeClient != null && mWebChromeClient.isVideoFullscreen();
		}

		@SuppressLint("JavascriptInterface")
		private void addJavascriptInterface ()
		{
			// Registers the bridge lazily on the first load of any kind, and only once per view,
			// under the name that the injected script calls.
			if (! this.addedJavascriptInterface)
			{
				// The bridge holds the outer component rather than this view, so notifyVideoEnd
				// reaches whichever chrome client is in the outer field when it runs.
				this.addJavascriptInterface(new JavascriptInterface(MLWebView_ForHybridApp.this), "_VideoEnabledWebView");

				this.addedJavascriptInterface = true;
			}
		}

		/**
		 * Each load override registers the bridge before it delegates, so page script can reach
		 * the bridge from the first load on.
		 */
		@Override
		public void loadData (String inData, String inMimeType, String inEncoding)
		{
			this.addJavascriptInterface();

			super.loadData(inData, inMimeType, inEncoding);
		}

		@Override
		public void loadDataWithBaseURL (String inBaseUrl, String inData, String inMimeType, String inEncoding, String inHistoryUrl)
		{
			this.addJavascriptInterface();

			super.loadDataWithBaseURL(inBaseUrl, inData, inMimeType, inEncoding, inHistoryUrl);
		}

		@Override
		public void loadUrl (String inUrl)
		{
			log("inner loadURL url:" + inUrl);
			String tUrlParams = "<meta name=\"viewport\" content=\"width=480, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />";
			this.addJavascriptInterface();

			super.loadUrl(inUrl);
		}

		@Override
		public void loadUrl (String inUrl, Map<String, String> inAdditionalHttpHeaders)
		{
			this.addJavascriptInterface();

			super.loadUrl(inUrl, inAdditionalHttpHeaders);
		}

		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public void setWebChromeClient (WebChromeClient inClient)
		{
			// Setting any chrome client also turns JavaScript on; the end-of-video injection
			// checks this flag.
			this.getSettings().setJavaScriptEnabled(true);

			// Only the video-aware type is stored in mWebChromeClient; any other client still
			// reaches the WebView, but the outer field keeps its old value.
			if (inClient instanceof MLWebView_ForHybridApp.VideoEnabledWebChromeClient)
			{
				mWebChromeClient = (VideoEnabledWebChromeClient) inClient;
			}

			log("setWebChromeClient " + inClient);

			super.setWebChromeClient(inClient);
		}

		@Override
		public void onDetachedFromWindow()
		{
			super.onDetachedFromWindow();

			// The WebView is destroyed on every detach, and by WebView rules it must not be used
			// after that.
			destroy();
		}
	}

	/**
	 * Shows the page's custom view fullscreen and hides it on back press, on VideoView completion
	 * or on the JavaScript end notification.
	 */
	public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MLActivity.OnMLPressedBackListener
	{

		public VideoEnabledWebView webView;

		/**
		 * True from a successful onShowCustomView until the next onHideCustomView; frameLayout and
		 * videoViewCallback are set only during that span.
		 */
		public boolean isVideoFullscreen;
		public FrameLayout frameLayout;
		/**
		 * If a view is assigned here, it is shown while the video buffers and hidden in
		 * onPrepared; if not, the platform default is used.
		 */
		public View loadingView;

		public ToggledFullscreenCallback toggledFullscreenCallback;
		public CustomViewCallback videoViewCallback;

		/**
		 * Private, so only the enclosing class can create instances.
		 */
		private VideoEnabledWebChromeClient ()
		{
		}

		public boolean isVideoFullscreen ()
		{
			return this.isVideoFullscreen;
		}

		public void setOnToggledFullscreen (ToggledFullscreenCallback inCallback)
		{
			this.toggledFullscreenCallback = inCallback;
		}

		@Override
		public void onProgressChanged (WebView inView, int inProgress)
		{
			// Forwards load progress to the outer hook.
			MLWebView_ForHybridApp.this.onMLProgressChanged(inView, inProgress);
		}

		@Override
		public void onShowCustomView (View inView, int inRequestedOrientation, CustomViewCallback inCallback)
		{
			// Drops the requested orientation; the fullscreen callback decides the orientation
			// instead.
			this.onShowCustomView(inView, inCallback);
		}

		@Override
		public void onShowCustomView (View inView, CustomViewCallback inCallback)
		{
			log("onShowCustomView isVideoFullscreen:" + this.isVideoFullscreen + " mIsFullscreenable:" + mIsFullscreenable);

			// Until setFullscreenAble is called, the request is declined: nothing is added, the
			// callback is told the view is hidden and not kept, and isVideoFullscreen stays false.
			if(mIsFullscreenable == false)
			{
				inCallback.onCustomViewHidden();
				return;
			}

			// A view that is not a FrameLayout is ignored: nothing is shown, the callback is not
			// called and isVideoFullscreen stays false.
			if(inView instanceof FrameLayout)
			{
				this.frameLayout = (FrameLayout) inView;
				// The focused child is read before the frame is reparented. A VideoView child
				// means native playback, whose player events can be heard directly.
				View focusedChild = this.frameLayout.getFocusedChild();

				this.isVideoFullscreen = true;
				this.videoViewCallback = inCallback;

				this.frameLayout.setBackgroundColor(Color.BLACK);
				this.frameLayout.setClickable(true);

				// Fills the root container of the top element of the content stack.
				// onHideCustomView removes the frame from whatever content is on top at that
				// moment, so both calls match only if the top does not change in between.
				getMLActivity().getContentStack().lastElement().getRootContainer().addView(this.frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

				// Back presses reach onPressed_Back until onHideCustomView removes this listener.
				getMLActivity().setOnMLPressedBackListener(this);

				this.frameLayout.bringToFront();
				if (focusedChild instanceof VideoView)
				{
					VideoView videoView = (VideoView) focusedChild;
					videoView.setOnPreparedListener(this);
					videoView.setOnCompletionListener(this);
					videoView.setOnErrorListener(this);
				}
				else
				{
					if (this.webView != null && this.webView.getSettings().getJavaScriptEnabled() == true)
					{
						// Notifies the app through the JavaScript interface when the HTML5 video ends
						String videoUrl = "javascript:";
						// Only the first video element is watched, and the script does nothing if
						// there is none. The handler removes itself, so one ending gives exactly
						// one notification.
						videoUrl = videoUrl + "_ytrp_html5_video = document.getElementsByTagName('video')[0];";
						videoUrl = videoUrl + "if (_ytrp_html5_video !== undefined) {";
						videoUrl = videoUrl + "function _ytrp_html5_video_ended() {";
						videoUrl = videoUrl + "_ytrp_html5_video.removeEventListener('ended', _ytrp_html5_video_ended);";
						videoUrl = videoUrl + "_VideoEnabledWebView.notifyVideoEnd();";
						videoUrl = videoUrl + "}";
						videoUrl = videoUrl + "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
						videoUrl = videoUrl + "}";

						this.webView.loadUrl(videoUrl);
					}
				}

				// The window switches only after the frame is in place.
				if (this.toggledFullscreenCallback != null)
					this.toggledFullscreenCallback.toggledFullscreen(true);
			}
		}

		@Override
		public void onHideCustomView ()
		{
			log("onHideCustomView isVideoFullscreen:" + this.isVideoFullscreen);
			log("onHideCustomView StackTrace:" + JMLog.getCurrentThreadStackTrace());

			// Does nothing when not fullscreen, so repeated calls from completion, back press and
			// the bridge have no further effect.
			if (this.isVideoFullscreen == true)
			{
				// Undoes onShowCustomView's steps: the back listener, the added frame, then the
				// WebView callback.
				getMLActivity().removeOnMLPressedBackListener();
				getMLActivity().getContentStack().lastElement().getRootContainer().removeView(this.frameLayout);


				// Tells WebView that the custom view is gone, so the page can go back to inline
				// playback.
				if (this.videoViewCallback != null)
					this.videoViewCallback.onCustomViewHidden();

				// Resets the state so the next onShowCustomView starts clean.
				this.isVideoFullscreen = false;
				this.frameLayout = null;
				this.videoViewCallback = null;

				if (this.toggledFullscreenCallback != null)
					this.toggledFullscreenCallback.toggledFullscreen(false);
			}
		}

		@Override
		public View getVideoLoadingProgressView ()
		{
			if (this.loadingView != null)
			{
				this.loadingView.setVisibility(View.VISIBLE);
				return this.loadingView;
			}
			else
				return super.getVideoLoadingProgressView();
		}

		@Override
		public void onPrepared (MediaPlayer inMediaPlayer)
		{
			// The native player is ready, so the loading view is hidden.
			if (this.loadingView != null)
				this.loadingView.setVisibility(View.GONE);
		}

		@Override
		public boolean onError (MediaPlayer inMediaPlayer, int inWhat, int inExtra)
		{
			// Returning false reports the error as not handled and leaves the VideoView's own
			// error handling in place.
			return false;
		}

		@Override
		public void onCompletion (MediaPlayer inMediaPlayer)
		{
			this.onHideCustomView();
		}

		/**
		 * Returns true only when the press was used to leave fullscreen.
		 */
		public boolean onBackPressed ()
		{
			log("onBackPressed isVideoFullscreen:" + this.isVideoFullscreen);

			if (this.isVideoFullscreen)
			{
				this.onHideCustomView();

				return true;
			}
			else
			{
				return false;
			}
		}

		@Override
		public boolean onPressed_Back()
		{
			log("onPressed_Back");

			return onBackPressed();
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult r)
		{
			log("onJsAlert url:" + url);

			// The outer hook gets the first chance. The default hook shows a dialog and returns
			// true, so super runs only when an override returns false.
			if(onMLJsAlert(view, url, message, r) == true)
				return true;

			return super.onJsAlert(view, url, message, r);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult r)
		{
			log("onJsConfirm url:" + url);

			if(onMLJsConfirm(view, url, message, r) == true)
				return true;

			return super.onJsConfirm(view, url, message, r);
		}

		/**
		 * Each new-window request gets a fresh VideoEnabledWebView, handed back through the
		 * WebViewTransport in the message; returning true reports that the window was created.
		 */
		@Override
	    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) 
		{
	        log("onCreateWindow "+ isDialog +" " + isUserGesture + " " + resultMsg.obj);
	        WebView childWebView = new VideoEnabledWebView(getMLActivity());

	        // resultMsg.obj must be a WebViewTransport, or this cast throws.
	        WebView.WebViewTransport mTransport = (WebView.WebViewTransport)resultMsg.obj;
	        mTransport.setWebView(childWebView);
	        resultMsg.sendToTarget();
	        return true;
	    }
	}

	/**
	 * Routes navigation, resource, page-start and error events to the outer hooks; page finish and
	 * form resubmission are only logged.
	 */
	public class VideoEnabledWebViewClient extends WebViewClient
	{
		private VideoEnabledWebViewClient()
		{
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// An override that returns true keeps this view from loading the URL; otherwise the
			// default handling applies.
			if(onMLShouldOverrideUrlLoading(view, url) == true)
				return true;

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url)
		{
			super.onLoadResource(view, url);
			onMLLoadResource(view, url);
			log("onLoadResource Url:" + url);
		}

		@Override
		public void onPageFinished(WebView inView, String pUrl)
		{
			log("onPageFinished pUrl:" + pUrl);
			super.onPageFinished(inView, pUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			// The hook runs before the super call, and the URL check after it has an empty body.
			onMLPageStarted(view, url, favicon);
			if (url != null && url.length()>0 && url.compareTo("about:blank") != 0)
			{
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView inView, int pErrorCode, String pDescription, String pFailingUrl)
		{
			super.onReceivedError(inView, pErrorCode, pDescription, pFailingUrl);
			log("onReceiveError pErrorCode:" + pErrorCode + " pDescription:" + pDescription + ", pFailingUrl:" + pFailingUrl);
			onMLReceivedError(inView, pErrorCode, pDescription, pFailingUrl);
		}

		@Override
		public void onFormResubmission(WebView inView, Message inDontResend, Message inResend)
		{
			super.onFormResubmission(inView, inDontResend, inResend);
			log("onFormResubmission");
		}
	}

	public static class JavascriptInterface
	{
		public MLWebView_ForHybridApp mWebView;

		public JavascriptInterface (MLWebView_ForHybridApp inWebView)
		{
			this.mWebView = inWebView;
		}

		@android.webkit.JavascriptInterface
		public void notifyVideoEnd ()
		{
			// This code is not executed in the UI thread, so we must force that to happen.
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run ()
				{
					// Reads the outer field at run time, so the chrome client current then is the
					// one that hides the view.
					if (JavascriptInterface.this.mWebView.mWebChromeClient != null)
						JavascriptInterface.this.mWebView.mWebChromeClient.onHideCustomView();
				}
			});
		}
	}

	/**
	 * Receives true when entering fullscreen and false when leaving.
	 */
	public interface ToggledFullscreenCallback
	{
		public void toggledFullscreen (boolean inIsFullscreenable);
	}

	/**
	 * Set by VideoEnabledWebView's constructor and by setWebChromeClient; back handling,
	 * isFullScreen and the bridge all use it.
	 */
	public VideoEnabledWebChromeClient mWebChromeClient;
	public VideoEnabledWebViewClient mWebViewClient;
	/**
	 * Checked in onShowCustomView; it only ever goes from false to true.
	 */
	public boolean mIsFullscreenable = false;
	public boolean mIsDestroyed = false;

	public MLWebView_ForHybridApp(MLContent inMLContent)
	{
		super(inMLContent);

		// Creating the view also fills mWebChromeClient and mWebViewClient, so both are set once
		// the constructor returns.
		setView(new VideoEnabledWebView(getMLActivity()));
	}

	/**
	 * Empty hooks that subclasses override to react to client events.
	 */
	public void onMLLoadResource(WebView inView, String url)
	{

	}

	public void onMLPageStarted(WebView inView, String inUrl, Bitmap inFavicon)
	{
		
	}

	public void onMLReceivedError(WebView inView, int pErrorCode, String pDescription, String pFailingUrl)
	{	
	}

	public boolean onMLShouldOverrideUrlLoading(WebView inView, String inUrl)
	{
		return false;
	}

	public void onMLProgressChanged(WebView inView, int inProgress)
	{
	}

	/**
	 * Shows one OK button and cannot be cancelled, so the page's blocked script waits until
	 * confirm is called. Returning true marks the alert as handled.
	 */
	public boolean onMLJsAlert(WebView inView, String url, String message, final JsResult inResult)
	{
		log("onMLJsAlert url:" + url);

		new AlertDialog.Builder(getMLActivity())
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface inDialog, int inWhich)
				{
					inResult.confirm();
				}
			})
			.setCancelable(false)
			.create()
			.show();

		return true;
	}

	/**
	 * OK calls confirm and No calls cancel; with cancelling off, every dismissal of the dialog
	 * goes through one of them.
	 */
	public boolean onMLJsConfirm(WebView inView, String url, String message, final JsResult inResult)
	{
		new AlertDialog.Builder(getMLActivity())
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface inDialog, int inWhich)
				{
					inResult.confirm();
				}
			})
			.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface inDialog, int inWhich)
				{
					inResult.cancel();
				}
			})
			.setCancelable(false)
			.create()
			.show();

		return true;
	}


	public VideoEnabledWebView getWebView()
	{
		return (VideoEnabledWebView)getView();
	}

	/**
	 * Leaves fullscreen first, then steps back in history; returns false when neither applies, so
	 * the caller handles the back press.
	 */
	public boolean onMLBackPressed()
	{
		if(mWebChromeClient.onBackPressed() == true)
			return true;

		if(getView().canGoBack() == true)
		{
			getView().goBack();

			return true;
		}

		return false;
	}

	public boolean isFullScreen()
	{
		return mWebChromeClient.isVideoFullscreen();
	}

	/**
	 * Unlike onMLBackPressed, this does not check canGoBack before going back.
	 */
	public void goBack()
	{
		log("goBack isFullScreen:" + isFullScreen());
		if (isFullScreen() == true)
			mWebChromeClient.onBackPressed();
		else
			getView().goBack();
	}

	/**
	 * Loads about:blank to stop the page and marks the view destroyed; later calls return at once.
	 * WebView.destroy itself runs on detach.
	 */
	public void destroy()
	{
		if(isDestroyed() == true)
			return;

		loadUrl("about:blank");
		mIsDestroyed = true;
	}

	public boolean isDestroyed()
	{
		// A missing view also counts as destroyed.
		if(getView() == null)
			return true;
		if(mIsDestroyed == true)
			return true;

		return false;
	}

	public String getUrl()
	{
		return getView().getUrl();
	}

	public boolean canGoBack()
	{
		// Any exception is logged and reported as false.
		try
		{
			return getView().canGoBack();
		}
		catch(Throwable t)
		{
			JMLog.ex(t);
		}

		return false;
	}

	public void loadUrl(String inURL)
	{
		log("loadURL url:" + inURL);
		try
		{
			log("loadUrl Locale.getDefault().getLanguage():" + Locale.getDefault().getLanguage() + " url:"+inURL);

			// Goes through VideoEnabledWebView.loadUrl, which registers the bridge first; errors
			// are logged and not rethrown.
			getView().loadUrl(inURL);
		}
		catch(Throwable t)
		{
			JMLog.uex(t);
		}
	}

	public boolean canGoForward()
	{
		return getView().canGoForward();
	}

	public void goForward()
	{
		getView().goForward();
	}

	public void reload()
	{
		getView().reload();
	}

	/**
	 * There is no matching call to turn fullscreen back off.
	 */
	public void setFullscreenAble()
	{
		mIsFullscreenable = true;
	}
}
