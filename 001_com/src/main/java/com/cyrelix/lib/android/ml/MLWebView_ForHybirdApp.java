/*
 * Embeds a JavaScript-enabled WebView in an MLCommonView and lets HTML5 video play full-screen
 * inside the host activity. The outer class holds one VideoEnabledWebViewClient and one
 * VideoEnabledWebChromeClient, created by VideoEnabledWebView's constructor. Page, error and URL
 * events are forwarded to overridable onML* hooks. Full-screen video works only after
 * setFullscreenAble supplies the activity's normal and video views. Until then the chrome client
 * falls back to WebChromeClient's default custom-view handling. Video end is detected either by
 * MediaPlayer callbacks or by an injected script that calls back through the JavascriptInterface
 * bridge.
 */
package com.cyrelix.lib.android.ml;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.cyrelix.lib.core.JMLog;

import java.util.Map;

/**
 * Subclasses override the onML* methods to observe errors and progress or to claim URL loads, and
 * route the activity's back key to onMLBackPressed.
 */
public class MLWebView_ForHybirdApp extends MLCommonView<WebView>{
	/**
	 * Global switch shared by every instance; log() writes nothing until setLoggable() has been
	 * called.
	 */
	public static boolean sIsLoggable = false;
	
	public VideoEnabledWebChromeClient mWebChromeClient;
	public VideoEnabledWebViewClient mWebViewClient; 
	
	public static void log(String pMessage){
		if(sIsLoggable)
			JMLog.d("MLWebView_ForHybridApp]: "+pMessage);		
	}

	public static void setLoggable(){
		sIsLoggable = true;
	}
	
	
	/**
	 * The view is created against the activity from the base class, so getMLActivity() must
	 * already be available once super(pContent) returns.
	 */
	public MLWebView_ForHybirdApp(MLContent pContent) {
		super(pContent);
		
			// Constructing the VideoEnabledWebView also fills mWebViewClient and mWebChromeClient
			// as a side effect, so both are non-null once this constructor returns.
			setView(new VideoEnabledWebView(getMLActivity()));			
	}
	
	/**
	 * Leaving full-screen video takes priority over history navigation: the first back press only
	 * closes the video, and a later one goes back a page. Returns false when neither applies, so
	 * the caller can handle the key itself.
	 */
	public boolean onMLBackPressed(){
		if(mWebChromeClient.onBackPressed()){			
			return true;
		}
		else if(getView().canGoBack()){
			getView().goBack();
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Empty hook, called after the client logs a load error; subclasses override it to react.
	 */
	public void onMLReceivedError(WebView pView, int pErrorCode, String pDescription, String pFailingUrl){		
	}
	
	/**
	 * Empty hook that receives the chrome client's progress updates.
	 */
	public void onMLProgressChanged(WebView pView, int progress){
	}
	
	/**
	 * Returning true stops the WebView from loading pUrl itself; the default false lets the normal
	 * WebViewClient behaviour run.
	 */
	public boolean onMLShouldOverrideUrlLoading(WebView pView, String pUrl){
		return false;
	}

	/**
	 * Bridge object exposed to page scripts under the name "_VideoEnabledWebView". The injected
	 * video-end script calls notifyVideoEnd through it.
	 */
	public static class JavascriptInterface
	{
		public MLWebView_ForHybirdApp mWebView;

		public JavascriptInterface(MLWebView_ForHybirdApp pWebView)
		{
			mWebView = pWebView;
		}

		@android.webkit.JavascriptInterface
		public void notifyVideoEnd() 
		{
			// Methods marked @JavascriptInterface run on a WebView background thread, so view
			// changes are posted to the main looper before touching the view hierarchy.
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					if (mWebView.mWebChromeClient != null)
					{
						mWebView.mWebChromeClient.onHideCustomView();
					}
				}
			});
		}
	}

	/**
	 * Fired with true when a custom video view is shown and with false when it is hidden again.
	 */
	public interface ToggledFullscreenCallback
	{
		public void toggledFullscreen(boolean fullscreen);
	}
	
	/**
	 * Inner (non-static) class, so the mWebViewClient and mWebChromeClient it assigns are the
	 * enclosing MLWebView_ForHybirdApp's fields.
	 */
	public class VideoEnabledWebView extends WebView
	{
		/**
		 * Guards against registering the bridge more than once, because every load method tries to
		 * add it.
		 */
		public boolean addedJavascriptInterface;

		@SuppressWarnings("UnusedDeclaration")
		public VideoEnabledWebView(Context context)
		{
			super(context);
			addedJavascriptInterface = false;
			this.setFocusable(true);
			this.setFocusableInTouchMode(true);
			this.requestFocus(View.FOCUS_DOWN);
			this.getSettings().setUseWideViewPort(true);
			this.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			// The later setInitialScale(100) call overrides this value, so the page starts at 100
			// percent.
			this.setInitialScale(0);
			this.getSettings().setLoadsImagesAutomatically(true);
			this.getSettings().setLoadWithOverviewMode(true);
			this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			this.getSettings().setDatabaseEnabled(false);

			this.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			this.getSettings().setJavaScriptEnabled(true);
			this.getSettings().setPluginState(WebSettings.PluginState.ON);
			this.getSettings().setAllowFileAccess(true);
			this.getSettings().setPluginState(WebSettings.PluginState.ON);
			this.setInitialScale(100);
			this.getSettings().setSupportMultipleWindows(true);
			this.getSettings().setBuiltInZoomControls(true);
			this.getSettings().setSupportZoom(true);
			this.getSettings().setAppCacheEnabled(true);
			this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			// Create the webview client
			mWebViewClient = new VideoEnabledWebViewClient();
			setWebViewClient(mWebViewClient);

			// Create webview chromeclient
			mWebChromeClient = new VideoEnabledWebChromeClient(null, null, null, this);
			// Adjusts the activity window: entering full screen hides the status bar, keeps the
			// screen on and follows the sensor for rotation. Leaving restores the flags and locks
			// portrait.
			mWebChromeClient.setOnToggledFullscreen(new ToggledFullscreenCallback()
			{				
				
				@Override
				public void toggledFullscreen(boolean fullscreen)
				{
					log("toggledFullscreen "+fullscreen);
					if (fullscreen)
					{
			            WindowManager.LayoutParams attrs = getMLActivity().getWindow().getAttributes();
			            attrs.flags |=  WindowManager.LayoutParams.FLAG_FULLSCREEN;
			            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			            getMLActivity().getWindow().setAttributes(attrs);
			            getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

						getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
						// Clearing FLAG_LAYOUT_IN_SCREEN comes after the full-screen flag is set
						// through setFlags, which changes only the bits covered by the mask.
						getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);   
					}
					else
					{
						WindowManager.LayoutParams attrs = getMLActivity().getWindow().getAttributes();
						attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
						attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
						getMLActivity().getWindow().setAttributes(attrs);
						getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE); // CLEAR UI 

						// Exit always returns to portrait, whatever the orientation was before the
						// video started.
						getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				}
			});
			setWebChromeClient(mWebChromeClient);
		}

		/**
		 * Any VideoEnabledWebChromeClient installed this way replaces the enclosing
		 * mWebChromeClient, so the back handling and the bridge callback act on the client in use.
		 * Other client types are passed to WebView without that update.
		 */
		@SuppressLint("SetJavaScriptEnabled")
		public void setWebChromeClient(WebChromeClient client)
		{
			this.getSettings().setJavaScriptEnabled(true);

			if (client instanceof VideoEnabledWebChromeClient)
				mWebChromeClient=(VideoEnabledWebChromeClient)client;

			super.setWebChromeClient(client);
		}


		/**
		 * False when no chrome client is set, avoiding a null dereference.
		 */
		public boolean isVideoFullscreen()
		{
			return mWebChromeClient != null && mWebChromeClient.isVideoFullscreen();
		}


		@SuppressLint("JavascriptInterface")
		private void addJavascriptInterface()
		{
			// The bridge is added only on API 17 and later, where @JavascriptInterface annotations
			// are honoured; on older devices the video-end script's call to _VideoEnabledWebView
			// has no target.
			if (!addedJavascriptInterface && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				addJavascriptInterface(new JavascriptInterface(MLWebView_ForHybirdApp.this), "_VideoEnabledWebView"); 
				addedJavascriptInterface = true;
			}
		}

		/**
		 * Each load entry point registers the bridge first, so the name exists before page scripts
		 * or injected code run.
		 */
		@Override
		public void loadData(String pData, String pMimeType, String pEncoding)
		{
			addJavascriptInterface();
			super.loadData(pData, pMimeType, pEncoding);
		}

		@Override
		public void loadDataWithBaseURL(String pBaseUrl, String pData, String pMimeType, String pEncoding, String pHistoryUrl)
		{
			addJavascriptInterface();
			super.loadDataWithBaseURL(pBaseUrl, pData, pMimeType, pEncoding, pHistoryUrl);
		}

		@Override
		public void loadUrl(String pUrl)
		{
			addJavascriptInterface();
			super.loadUrl(pUrl);
		}

		@Override
		public void loadUrl(String pUrl, Map<String, String> pAdditionalHttpHeaders)
		{
			addJavascriptInterface();
			super.loadUrl(pUrl, pAdditionalHttpHeaders);
		}

		/**
		 * The WebView is destroyed as soon as it leaves the window, so a detached instance cannot
		 * be attached and loaded again.
		 */
		@Override
		public void onDetachedFromWindow()
		{
			super.onDetachedFromWindow();

			destroy();
		}
		
	};

	/**
	 * Logs WebView events and passes errors and URL decisions to the outer onML* hooks.
	 */
	public class VideoEnabledWebViewClient extends WebViewClient{

		@Override
		public void onFormResubmission(WebView pView, Message pDontResend, Message pResend) {
			super.onFormResubmission(pView, pDontResend, pResend);
			log("onFormResubmission");
		}

		
		@Override
		public void onLoadResource(WebView pView, String pUrl) {
			super.onLoadResource(pView, pUrl);
			log("onLoadResource Url:"+pUrl);
		}

		@Override
		public void onPageFinished(WebView pView, String pUrl) {
			log("onPageFinished pUrl:"+pUrl);
			super.onPageFinished(pView, pUrl);
		}

		/**
		 * The super call and log come before the hook, so a subclass sees the error after the
		 * default handling.
		 */
		@Override
		public void onReceivedError(WebView pView, int pErrorCode, String pDescription, String pFailingUrl) {
			super.onReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
			log("onReceiveError pErrorCode:"+pErrorCode+" pDescription:"+pDescription+", pFailingUrl:"+pFailingUrl);
			onMLReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
		}

		/**
		 * Every path out of the dialog calls pHandler.cancel(): OK, cancel and dismissal alike. A
		 * page with a certificate error is therefore never loaded, and the dialog only informs the
		 * user.
		 */
		@Override
		public void onReceivedSslError(WebView pView, final SslErrorHandler pHandler,SslError pError) {
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(getMLActivity());
			localBuilder.setMessage("Security certificate is not trusted on your OS.  The page can't be loaded.");
			localBuilder.setPositiveButton("OK", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					pHandler.cancel();
				}
			});
			localBuilder.setNegativeButton("cancel", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					pHandler.cancel();
				}
			});
			localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					pHandler.cancel();
				}
			});
			localBuilder.create().show();
		}
		
		/**
		 * The outer hook decides first; only when it declines is the default WebViewClient
		 * decision used.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
			if(onMLShouldOverrideUrlLoading(pView, pUrl))
				return true;
			else
				return super.shouldOverrideUrlLoading(pView, pUrl);
		}
	}

	/**
	 * Moves the WebView's custom video view into activityVideoView and hides activityNonVideoView,
	 * tracking state in isVideoFullscreen, videoViewContainer and videoViewCallback. It also
	 * listens to MediaPlayer events to hide the loading view and to end full screen.
	 */
	public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{
		public View activityNonVideoView;
		public ViewGroup activityVideoView;
		public View loadingView;
		public VideoEnabledWebView webView;

		public boolean isVideoFullscreen; // Indicates if the video is being displayed using a custom view (typically full-screen)
		public FrameLayout videoViewContainer;
		public CustomViewCallback videoViewCallback;
		public ToggledFullscreenCallback toggledFullscreenCallback;

		/**
		 * Builds a video enabled WebChromeClient.
		 * @param activityNonVideoView A View in the activity's layout that contains every other view that should be hidden when the video goes full-screen.
		 * @param activityVideoView   A ViewGroup in the activity's layout that will display the video. Typically you would like this to fill the whole layout.
		 */
		@SuppressWarnings("unused")
		public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,final View loadingView,VideoEnabledWebView webView)
		{
			this.activityNonVideoView=activityNonVideoView;
			this.activityVideoView=activityVideoView;
			this.loadingView=loadingView;
			this.webView=webView;

			this.isVideoFullscreen=false;
		}

		/**
		 * Indicates if the video is being displayed using a custom view (typically full-screen)
		 * @return true it the video is being displayed using a custom view (typically full-screen)
		 */
		@SuppressWarnings("unused")
		public boolean isVideoFullscreen()
		{
			return isVideoFullscreen;
		}

		/**
		 * Set a callback that will be fired when the video goes full-screen or back from full-screen.
		 * @param callback A ToggledFullscreenCallback callback.
		 */
		public void setOnToggledFullscreen(ToggledFullscreenCallback callback)
		{
			this.toggledFullscreenCallback=callback;
		}

		public void onProgressChanged(WebView pView, int progress) 
		{
			onMLProgressChanged(pView, progress);
		}  

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback)
		{
			// Both activity views are needed to swap layouts. Without them the default handler
			// runs, and isVideoFullscreen stays false so onHideCustomView does nothing.
			if(activityNonVideoView==null||activityVideoView==null){
				log("onShowCustomView null return");
				super.onShowCustomView(view, callback);
				return;
			}

			log("onShowCustomView start "+view);
			// Check if this is a new view
			if (view instanceof FrameLayout)
			{
				// A video wants to be shown
				final FrameLayout frameLayout=(FrameLayout)view;
				// The focused child tells how playback is rendered: a native VideoView allows
				// MediaPlayer listeners; otherwise end of playback has to be detected in page
				// script.
				final View focusedChild=frameLayout.getFocusedChild();

				// Save video related variables
				isVideoFullscreen=true;
				this.videoViewContainer=frameLayout;
				this.videoViewCallback=callback;

				// Hide the non-video view, add the video view, and show it
				activityNonVideoView.setVisibility(View.INVISIBLE);
				activityVideoView.addView(videoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				activityVideoView.setVisibility(View.VISIBLE);
				activityVideoView.bringToFront();				
				

				// Registering this client as the listener routes prepare, completion and error
				// events to onPrepared, onCompletion and onError below.
				if (focusedChild instanceof VideoView){
					// Handle HTML5 video ended:
					VideoView videoView=(VideoView)focusedChild;
					//Hide loading indicator
					videoView.setOnPreparedListener(this);

					//Handle HTML5 video ended
					videoView.setOnCompletionListener(this);					
					videoView.setOnErrorListener(this);
				}else{					
					// Handle YouTube HTML5 video ended:					
					if(webView!=null&&webView.getSettings().getJavaScriptEnabled()==true){
						String code = "javascript:";
						code += "_ytrp_html5_video = document.getElementsByTagName('video')[0];";
						code += "if (_ytrp_html5_video !== undefined) {";
						code += "function _ytrp_html5_video_ended() {";						
						code += "_ytrp_html5_video.removeEventListener('ended', _ytrp_html5_video_ended);";
						code += "_VideoEnabledWebView.notifyVideoEnd();";
						code += "}";
						code += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
						code += "}";
						webView.loadUrl(code);
					}
				}

				// Notify full-screen change
				if(toggledFullscreenCallback!=null)
					toggledFullscreenCallback.toggledFullscreen(true);
			}
		}

		/**
		 * The orientation the WebView requests is ignored; orientation comes from the
		 * toggled-fullscreen callback instead.
		 */
		@Override
		public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
		{
			// Handled by the two-argument version
			onShowCustomView(view, callback);
		}

		/**
		 * Hides the caller-supplied loading indicator once the media is ready; with no loading
		 * view nothing happens.
		 */
		public void onPrepared(MediaPlayer mp) {
			if (loadingView != null)
				loadingView.setVisibility(View.GONE);
		}
		
		@Override
		public void onCompletion(MediaPlayer mp){
			onHideCustomView();
		}
		
		/**
		 * Returning false means the error is not handled here, and MediaPlayer then calls
		 * onCompletion, which closes the full-screen view.
		 */
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			return false;
		}	

		/**
		 * Handles script or target window requests with a throwaway WebView. Its first navigation
		 * is redirected into the main view and refused locally, so new windows open in the same
		 * view. resultMsg.obj must be a WebViewTransport, as WebView supplies.
		 */
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			log("onCreateWindow "+isDialog+" "+isUserGesture+" "+resultMsg.obj);
			WebView localView = new WebView(getMLActivity());
			localView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
					getView().loadUrl(pUrl);
					return true;
				}
			});
			WebView.WebViewTransport localTransport = (WebView.WebViewTransport)resultMsg.obj;
			localTransport.setWebView(localView);
			resultMsg.sendToTarget();
			return true;
		}
		
		@Override 
		public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) 
		{
			return super.onJsAlert( view,  url,  message,  result);
		}

		public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) 
		{
			return super.onJsConfirm( view,  url,  message,  result);
		}	
		
		/**
		 * Shows and returns the caller's loading view while video buffers, or the platform default
		 * when none was given.
		 */
		@Override
		public View getVideoLoadingProgressView()
		{
			if (loadingView != null)
			{
				loadingView.setVisibility(View.VISIBLE);
				return loadingView;
			}else{
				return super.getVideoLoadingProgressView();
			}
		}

		/**
		 * Safe to call repeatedly or from several sources (completion, bridge, back key): the
		 * isVideoFullscreen check makes every call after the first a no-op.
		 */
		public void onHideCustomView()
		{
			if (isVideoFullscreen)
			{
				// Hide the video view, remove it, and show the non-video view
				activityVideoView.setVisibility(View.INVISIBLE);
				activityVideoView.removeView(videoViewContainer);
				activityNonVideoView.setVisibility(View.VISIBLE);
				activityNonVideoView.bringToFront();

				// Call back
				if (videoViewCallback != null)
					videoViewCallback.onCustomViewHidden();

				// Reset video related variables
				isVideoFullscreen=false;
				videoViewContainer=null;
				videoViewCallback=null;

				// Notify full-screen change
				if (toggledFullscreenCallback != null)
					toggledFullscreenCallback.toggledFullscreen(false);
			}
		}
		
		/**
		 * Returns true only when it consumed the key by leaving full screen.
		 */
		public boolean onBackPressed(){
			if(isVideoFullscreen){
				onHideCustomView();
				return true;
			}else{
				return false;
			}
		}
	};	
	
	/**
	 * Enables full-screen video by giving the chrome client the views it swaps. Call it before
	 * playback starts, because onShowCustomView checks for these views at the moment the video
	 * opens.
	 */
	public void setFullscreenAble(View pNonVideoView, ViewGroup pVideoView){
		log("setFullscreenAble ");
		mWebChromeClient.activityNonVideoView = pNonVideoView;
		mWebChromeClient.activityVideoView = pVideoView;		
	}	
}
