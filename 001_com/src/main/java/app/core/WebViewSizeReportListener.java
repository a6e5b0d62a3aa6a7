/*
 * One-shot layout listener: on the web view's first layout change it unregisters itself, so later
 * changes don't repeat the call. It then runs the page's JavaScript function onGetSize with the
 * web view's current width and height in pixels.
 */
package app.core;

import android.view.View;

import com.sm1.EverySing.lib.CommonWebViewActivity;

public class WebViewSizeReportListener implements View.OnLayoutChangeListener {
    public final CommonWebViewActivity activity;

    public WebViewSizeReportListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        this.activity.webView.removeOnLayoutChangeListener(this);
        this.activity.webView.loadUrl(String.format("javascript:onGetSize(%d, %d);", new Object[]{Integer.valueOf(this.activity.webView.getWidth()), Integer.valueOf(this.activity.webView.getHeight())}));
    }
}
