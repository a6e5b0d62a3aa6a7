/*
 * Hosts a WebView made for hybrid pages that can take HTML5 video fullscreen. When fullscreen is
 * allowed via setFullscreenAble(), the chrome client moves the page's custom video view onto the
 * root container of the top content in the activity's content stack. It then switches the window
 * to fullscreen with sensor orientation and registers itself as the back-press listener.
 * Fullscreen ends on back press, on VideoView completion or error, or when injected JavaScript
 * reports the end of the video through the `_VideoEnabledWebView` bridge. The public onML* methods
 * are overridable hooks; by default, JavaScript alerts and confirms become native dialogs.
 * destroy() runs when the view is detached and navigates to about:blank once.
 */
package com.sm1.EverySing.ui.view;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;

import java.util.Locale;
import java.util.Map;

public class MLWebView_ForHybridApp extends MLCommonView<WebView>{

    static void log(String pLog) {
        JMLog.d("MLWebView_ForHybridApp22]: " + pLog);
    }

    /**
     * Receives true when the video enters fullscreen and false when it leaves, so the host can
     * adjust the window.
     */
    public interface ToggledFullscreenCallback {
        public void toggledFullscreen(boolean fullscreen);
    }

    public MLWebView_ForHybridApp(MLContent pMLContent) {
        super(pMLContent);

        // The wrapped view is always a VideoEnabledWebView, which is what allows getWebView() to
        // cast without checking.
        setView(new VideoEnabledWebView(getMLActivity()));
    }

    public VideoEnabledWebView getWebView() {
        return (VideoEnabledWebView) getView();
    }

    public class VideoEnabledWebView extends WebView {
        /**
         * Makes sure the JavaScript bridge is registered at most once, before the first load of
         * any kind.
         */
        private boolean addedJavascriptInterface;

        public VideoEnabledWebView(Context context) {
            super(context);
            addedJavascriptInterface = false;

            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus(View.FOCUS_DOWN);

            // Each construction, including the popup views made in onCreateWindow, assigns fresh
            // clients to the outer mWebViewClient and mWebChromeClient fields. The outer object
            // therefore tracks the most recently created web view's clients. The chrome client
            // keeps a reference to this view so it can inject JavaScript into it.
            mWebViewClient = new VideoEnabledWebViewClient();
            setWebViewClient(mWebViewClient);

            mWebChromeClient = new VideoEnabledWebChromeClient();
            mWebChromeClient.webView = this;
            // Entering fullscreen sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON, dims the system
            // bars on API 14 and above, and lets the sensor choose the orientation. Leaving
            // fullscreen clears both flags, restores the system bars, and forces portrait on
            // phones (not on tablets). On API levels below 11 it also resets the scale to 50 with
            // a medium default zoom and a wide viewport. Failures are logged instead of thrown.
            mWebChromeClient.setOnToggledFullscreen(new ToggledFullscreenCallback() {
                @Override
                @SuppressLint("NewApi")
                @SuppressWarnings("deprecation")
                public void toggledFullscreen(boolean fullscreen) {
                    try {
                        if (fullscreen) {
                            WindowManager.LayoutParams attrs = getMLActivity().getWindow().getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getMLActivity().getWindow().setAttributes(attrs);
                            if (android.os.Build.VERSION.SDK_INT >= 14) {
                                getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                            }

                            getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                        } else {
                            WindowManager.LayoutParams attrs = getMLActivity().getWindow().getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getMLActivity().getWindow().setAttributes(attrs);
                            if (android.os.Build.VERSION.SDK_INT >= 14) {
                                getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            }

                            if (Tool_App.isTablet() == false) {
                                getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }

                            if (android.os.Build.VERSION.SDK_INT < 11) {
                                setInitialScale(50);
                                getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                                getSettings().setUseWideViewPort(true);
                            }
                        }

                    } catch (Throwable e) {
                        JMLog.ex(e);
                    }
                }
            });
            setWebChromeClient(mWebChromeClient);

            log("LayerType: " + getLayerType() + " Hardware: " + View.LAYER_TYPE_HARDWARE);
        }

        public boolean isVideoFullscreen() {
            return mWebChromeClient != null && mWebChromeClient.isVideoFullscreen();
        }

        /**
         * Every client passed in gets JavaScript switched on. Only a VideoEnabledWebChromeClient
         * replaces the tracked mWebChromeClient. Any other client reaches the WebView, but
         * fullscreen and back handling keep using the previously tracked one.
         */
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void setWebChromeClient(WebChromeClient client) {
            getSettings().setJavaScriptEnabled(true);

            if (client instanceof VideoEnabledWebChromeClient) {
                VideoEnabledWebChromeClient videoClient = (VideoEnabledWebChromeClient) client;
                mWebChromeClient = videoClient;
            }

            log("setWebChromeClient " + client);

            super.setWebChromeClient(client);
        }

        /**
         * All four load entry points register the bridge before loading, so the page's scripts can
         * already find `_VideoEnabledWebView`.
         */
        @Override
        public void loadData(String data, String mimeType, String encoding) {
            addJavascriptInterface();
            super.loadData(data, mimeType, encoding);
        }

        @Override
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            addJavascriptInterface();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Override
        public void loadUrl(String url) {
            log("inner loadURL url:" + url);
            addJavascriptInterface();
            super.loadUrl(url);
        }

        @Override
        public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            addJavascriptInterface();
            super.loadUrl(url, additionalHttpHeaders);
        }

        /**
         * The bridge is added only on API 17 and above, where only annotated methods are exposed
         * to scripts. The flag is set on older levels too, so no later call tries again.
         */
        private void addJavascriptInterface() {
            if (!addedJavascriptInterface) {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    addJavascriptInterface(new JavascriptInterface(MLWebView_ForHybridApp.this), "_VideoEnabledWebView");
                }
                addedJavascriptInterface = true;
            }
        }

        /**
         * Detaching triggers the outer destroy(), which navigates to about:blank unless it has
         * already done so.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            MLWebView_ForHybridApp.this.destroy();
        }
    }

    /**
     * Exposes notifyVideoEnd to page scripts. WebView calls bridge methods on a background thread,
     * so the method posts to the main looper before it touches any view state.
     */
    public static class JavascriptInterface {
        private MLWebView_ForHybridApp mWebView;

        public JavascriptInterface(MLWebView_ForHybridApp pWebView) {
            mWebView = pWebView;
        }

        @android.webkit.JavascriptInterface
        public void notifyVideoEnd() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView.mWebChromeClient != null) {
                        mWebView.mWebChromeClient.onHideCustomView();
                    }
                }
            });
        }
    }

    private class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MLActivity.OnMLPressedBackListener {
        private View loadingView;
        private VideoEnabledWebView webView;
        private boolean isVideoFullscreen;
        private FrameLayout videoViewContainer;
        private CustomViewCallback videoViewCallback;
        private ToggledFullscreenCallback toggledFullscreenCallback;

        public VideoEnabledWebChromeClient() {

        }

        /**
         * Popup windows get a new VideoEnabledWebView, which is passed back to WebView through the
         * transport message. Returning true reports that the window was created. The new view is
         * not added to any layout here.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            log("onCreateWindow " + dialog + " " + userGesture + " " + resultMsg.obj);

            VideoEnabledWebView lNewWebView = new VideoEnabledWebView(getMLActivity());

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(lNewWebView);
            resultMsg.sendToTarget();

            return true;
        }

        /**
         * If onMLJsAlert handles the alert (by default it always does), the default behavior is
         * skipped; otherwise WebView's own handling runs.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            log("onJsAlert url:" + url);
            if (onMLJsAlert(view, url, message, result) == true) {
                return true;
            } else {
                return super.onJsAlert(view, url, message, result);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
            log("onJsConfirm url:" + url);
            if (onMLJsConfirm(view, url, message, result)) {
                return true;
            } else {
                return super.onJsConfirm(view, url, message, result);
            }
        }

        /**
         * Progress goes only to the onMLProgressChanged hook, and the superclass is not called.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            onMLProgressChanged(view, progress);
        }

        public boolean isVideoFullscreen() {
            return isVideoFullscreen;
        }

        public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
            this.toggledFullscreenCallback = callback;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            log("onShowCustomView isVideoFullscreen:" + isVideoFullscreen + " mIsFullscreenable:" + mIsFullscreenable);

            // Nothing happens unless setFullscreenAble() was called and the view is a FrameLayout.
            // In that case the callback is not kept and no fullscreen toggle fires; before
            // setFullscreenAble() the callback is told the view is hidden.
            if (!mIsFullscreenable) {
                callback.onCustomViewHidden();
                return;
            }
            // Views that are not a FrameLayout are ignored, and their callback is not invoked.
            if (view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                View focusedChild = frameLayout.getFocusedChild();

                this.isVideoFullscreen = true;
                this.videoViewContainer = frameLayout;
                this.videoViewCallback = callback;

                // Add the video view on top of the current content and show it
                videoViewContainer.setBackgroundColor(Color.BLACK);
                videoViewContainer.setClickable(true);

                // The container is added at full size to the root of the top content. This view is
                // registered as the back listener, so the back key closes the video before
                // anything else handles it.
                getMLActivity().getContentStack().lastElement().getRootContainer().addView(videoViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                getMLActivity().setOnMLPressedBackListener(this);

                videoViewContainer.bringToFront();

                // A native VideoView gets the prepared, completion and error listeners, and
                // completion closes fullscreen. For any other player, the script finds the first
                // video element on the page and attaches a one-shot 'ended' listener that calls
                // the bridge. This needs JavaScript enabled and the bridge from API 17 or above.
                if (focusedChild instanceof VideoView) {
                    // android video handling
                    VideoView videoView = (VideoView) focusedChild;
                    videoView.setOnPreparedListener(this);
                    videoView.setOnCompletionListener(this);
                    videoView.setOnErrorListener(this);
                } else {
                    // Other video handling (e.g. Youtube)
                    if (webView != null && webView.getSettings().getJavaScriptEnabled()) {
                        String js = "javascript:";
                        js += "_ytrp_html5_video = document.getElementsByTagName('video')[0];";
                        js += "if (_ytrp_html5_video !== undefined) {";
                        js += "function _ytrp_html5_video_ended() {";
                        js += "_ytrp_html5_video.removeEventListener('ended', _ytrp_html5_video_ended);";
                        js += "_VideoEnabledWebView.notifyVideoEnd();";
                        js += "}";
                        js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
                        js += "}";

                        webView.loadUrl(js);
                    }
                }

                if (this.toggledFullscreenCallback != null) {
                    this.toggledFullscreenCallback.toggledFullscreen(true);
                }
            }
        }

        /**
         * The requested orientation is ignored; orientation is left to the fullscreen toggle
         * callback.
         */
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        /**
         * Only acts while fullscreen, so repeated calls (from completion, back or the bridge) do
         * nothing after the first one. The steps run in order: unregister the back listener,
         * detach the container, notify WebView, reset the state, then restore the window.
         */
        @Override
        public void onHideCustomView() {
            log("onHideCustomView isVideoFullscreen:" + isVideoFullscreen);
            log("onHideCustomView StackTrace:" + JMLog.getCurrentThreadStackTrace());

            if (isVideoFullscreen) {
                getMLActivity().removeOnMLPressedBackListener();
                // Remove the video view
                getMLActivity().getContentStack().lastElement().getRootContainer().removeView(videoViewContainer);
                if (videoViewCallback != null) {
                    videoViewCallback.onCustomViewHidden();
                }
                isVideoFullscreen = false;
                videoViewContainer = null;
                videoViewCallback = null;

                if (toggledFullscreenCallback != null) {
                    toggledFullscreenCallback.toggledFullscreen(false);
                }
            }
        }

        /**
         * Shows loadingView when one is set; otherwise it returns WebView's default loading view.
         */
        @Override
        public View getVideoLoadingProgressView() {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                return loadingView;
            } else {
                return super.getVideoLoadingProgressView();
            }
        }

        /**
         * Hides the loading view once the native player is ready.
         */
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            onHideCustomView();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;    // By returning false, onCompletion() will be called
        }

        /**
         * Returns true, consuming the press, only when it has just closed fullscreen video.
         */
        public boolean onBackPressed() {
            log("onBackPressed isVideoFullscreen:" + isVideoFullscreen);

            boolean ret = false;

            if (isVideoFullscreen) {
                onHideCustomView();
                ret = true;
            }

            return ret;
        }

        @Override
        public boolean onPressed_Back() {
            log("onPressed_Back");

            return onBackPressed();
        }
    }

    /**
     * Forwards resource loads, errors and page starts to the outer onML* hooks, logging along the
     * way.
     */
    private class VideoEnabledWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView pView, String pUrl) {
            super.onLoadResource(pView, pUrl);
            onMLLoadResource(pView, pUrl);
            log("onLoadResource Url:" + pUrl);
        }

        @Override
        public void onFormResubmission(WebView pView, Message pDontResend, Message pResend) {
            super.onFormResubmission(pView, pDontResend, pResend);
            log("onFormResubmission");
        }

        @Override
        public void onReceivedError(WebView pView, int pErrorCode, String pDescription, String pFailingUrl) {
            super.onReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
            log("onReceiveError pErrorCode:" + pErrorCode + " pDescription:" + pDescription + ", pFailingUrl:" + pFailingUrl);
            onMLReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
        }

        @Override
        public void onPageFinished(WebView pView, String pUrl) {
            log("onPageFinished pUrl:" + pUrl);
            super.onPageFinished(pView, pUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Evaluation short-circuits: when the hook returns true, the default handling is never
            // asked and the URL is not loaded.
            return onMLShouldOverrideUrlLoading(view, url) || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The hook runs before the superclass so subclasses see the start first.
            onMLPageStarted(view, url, favicon);

            if(url != null && url.length() > 0){
                if(url.compareTo("about:blank") != 0){

                }
            }

            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Return true to keep WebView from loading the URL.
     */
    public boolean onMLShouldOverrideUrlLoading(WebView pWebView, String pWebUrl) {
        return false;
    }

    public void onMLProgressChanged(WebView view, int progress) {
    }

    public void onMLReceivedError(WebView pView, int pErrorCode, String pDescription, String pFailingUrl) {
    }

    public void onMLLoadResource(WebView pView, String pUrl) {

    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only thing that completes the
     * JsResult. Page scripts stay blocked until then. Returning true tells WebView not to show its
     * own alert.
     */
    public boolean onMLJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
        log("onMLJsAlert url:" + url);
        new AlertDialog.Builder(getMLActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                result.confirm();
                            }
                        })
                .setCancelable(false)
                .create()
                .show();
        return true;
    }

    /**
     * OK confirms and No cancels, so the page's confirm() receives true or false to match.
     */
    public boolean onMLJsConfirm(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(getMLActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                result.confirm();
                            }
                        })
                .setNegativeButton(android.R.string.no,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                result.cancel();
                            }
                        })
                .setCancelable(false)
                .create()
                .show();
        return true;
    }

    public void onMLPageStarted(WebView view, String url, Bitmap favicon) {

    }

    private VideoEnabledWebChromeClient mWebChromeClient;
    private VideoEnabledWebViewClient mWebViewClient;
    /**
     * Fullscreen video is refused until setFullscreenAble() sets this flag.
     */
    private boolean mIsFullscreenable = false;
    /**
     * Set by destroy() so that it navigates to about:blank only once.
     */
    private boolean mIsDestroyed = false;

    /**
     * Fullscreen video is checked first, then page history. Returning false leaves the back press
     * to the caller, for example when a page has no history and no video is open.
     */
    public boolean onMLBackPressed() {
        boolean ret;

        if (mWebChromeClient.onBackPressed()) {
            ret = true;
        } else if (getView().canGoBack()) {
            getView().goBack();
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    public void setFullscreenAble() {
        mIsFullscreenable = true;
    }

    /**
     * Stops the page by navigating to about:blank. This does not release the WebView itself. A
     * view that is missing, or already destroyed, makes this a no-op.
     */
    public void destroy() {
        if (!isDestroyed()) {

            loadUrl("about:blank");

            mIsDestroyed = true;
        }
    }

    public boolean isDestroyed() {
        return getView() == null || mIsDestroyed;
    }

    /**
     * Goes through the VideoEnabledWebView override, so the bridge is registered before the load.
     * Any Throwable is logged rather than passed to the caller.
     */
    public void loadUrl(String pUrl) {
        log("loadURL url:" + pUrl);

        try {

            log("loadUrl Locale.getDefault().getLanguage():" + Locale.getDefault().getLanguage() + " url:" + pUrl);

            getView().loadUrl(pUrl);
        } catch (Throwable t) {
            JMLog.uex(t);
        }
    }

    public String getUrl() {
        return getView().getUrl();
    }

    public void reload() {
        getView().reload();
    }

    /**
     * Reads the tracked chrome client's state, which belongs to the most recently constructed
     * VideoEnabledWebView.
     */
    public boolean isFullScreen() {
        return mWebChromeClient.isVideoFullscreen;
    }

    public boolean canGoBack() {
        boolean ret = false;

        try {
            ret = getView().canGoBack();

        } catch (Throwable t) {
            JMLog.ex(t);
        }

        return ret;
    }

    /**
     * While fullscreen, this closes the video instead of navigating back in the page history.
     */
    public void goBack() {
        log("goBack isFullScreen:" + isFullScreen());

        if (isFullScreen()) {
            mWebChromeClient.onBackPressed();
        } else {
            getView().goBack();
        }
    }

    public void goForward() {
        getView().goForward();
    }

    public boolean canGoForward() {
        return getView().canGoForward();
    }
}
