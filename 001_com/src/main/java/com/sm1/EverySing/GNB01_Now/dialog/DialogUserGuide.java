/*
 * Shows a web-based user guide in a full-window popup and reports analytics for how it ends. The
 * caller sets isUpdate between construction and show(). When it is true, show() stamps startTime
 * and the close button logs the seconds elapsed; otherwise the close button logs the plain
 * introduction end. Any link navigation inside the page closes the dialog.
 */
package com.sm1.EverySing.GNB01_Now.dialog;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.analytics.AnalyticsEvents;

public class DialogUserGuide extends DialogBlank {
	public ImageView closeImageView = null;
	public FrameLayout frameLayout = null;
	public CommonWebView webView = null;
	public long startTime = 0;
	public boolean isUpdate = false;

	public DialogUserGuide(MLContent mlContent, String url) {
		super(mlContent);

		// A stored setting version of 0 is treated as a first run, so the introduction start is
		// logged.
		if(Manager_Pref.CZZ_Setting_Version.get() == 0)
			AnalyticsEvents.logEvent("intro_introduce_begin");

		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		lp.dimAmount = 0.05f;
		getDialog().getWindow().setAttributes(lp);

		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_main_user_guide_layout, getRoot(), false);
		getRoot().addView(view);
		
		frameLayout = (FrameLayout) view.findViewById(R.id.dialog_main_user_guide_frame_layout);
		closeImageView = (ImageView) view.findViewById(R.id.dialog_main_user_guide_close_imageview);
		webView = new CommonWebView(getMLContent()) {
			@Override
			public void onMLWebViewPageFinished(WebView webView, String url) {
				super.onMLWebViewPageFinished(webView, url);
			}

			@Override
			public boolean shouldMLOverrideUrlLoading(CommonWebView webView, String uri)
			{
				// The dialog is dismissed first, and the base class then still decides how the URL
				// is handled.
				DialogUserGuide.this.dismiss();
				return super.shouldMLOverrideUrlLoading(webView, uri);
			}

			@Override
			public void setOnDismissListener(CommonWebView.OnDismissListener onDismissListener) {
				super.setOnDismissListener(onDismissListener);
			}
		};

		webView.getWebView().getSettings().setBuiltInZoomControls(false);
		webView.getWebView().getSettings().setSupportZoom(false);
		webView.getWebView().setHorizontalScrollBarEnabled(false);
		// Media autoplay is allowed so guide videos can start without a tap.
		webView.getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);

		webView.loadUrl(Tool_App.appendCommonQueryParams(url));
		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if(isUpdate)
				{
					// Elapsed milliseconds are divided by 1000 and truncated, so a start at 10000
					// and a close at 25500 log 15.
					AnalyticsEvents.logEventWithValue("intro_update_end"  , (int) ((SystemClock.elapsedRealtime() - startTime)/1000));
				}
				else
				{
					AnalyticsEvents.logEvent("intro_introduce_end");
				}
				dismiss();
			}
		});

		// -1 is MATCH_PARENT for both sizes. The web view is added after the close icon was
		// inflated, so bringToFront keeps the icon drawn and clickable above it.
		frameLayout.addView(webView, -1, -1);
		closeImageView.bringToFront();
	}

	@Override
	public DialogBlank show() {
		// isUpdate must be set before show(). Otherwise startTime stays 0 and the logged duration
		// counts from device boot.
		if(isUpdate)
			startTime = SystemClock.elapsedRealtime();
		return super.show();
	}

	@Override
	public boolean onPressed_Back() {
		return super.onPressed_Back();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
