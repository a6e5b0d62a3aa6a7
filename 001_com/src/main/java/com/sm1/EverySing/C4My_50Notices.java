/*
 * Shows notices in a web view under a title bar, with an ad view at the bottom. The no-argument
 * constructor builds the board page address from the app's board language and country ISO code,
 * and the other constructor accepts any address. on0Create stores the current time as the notices'
 * last-read time before loading the page. Resume and pause start and end the session and report
 * the screen view.
 */
package com.sm1.EverySing;

import android.view.View;
import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLWebView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C4My_50Notices extends MLContent {

	public void log(String pLog) {

		JMLog.e("C4My_50Notices] " + pLog);
	}

	/**
	 * Set by the constructors and read once in on0Create, so changing it after creation does not
	 * reload the page.
	 */
	public String aURL = "";

	public C4My_50Notices(String pURL) {
		aURL = pURL;
	}

	public C4My_50Notices() {
		// The board language and country code are appended as query parameters to the default
		// notice page.
		this("https://board.app.example/notice.sm?lang="
				+ Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO());
	}

	@Override
	public void on0Create() {
		super.on0Create();
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		lTitleBar
				.setLHSButton(Tool_App
						.createButtonDrawable(
								R.drawable.zt_top_btn_title_setting_n,
								R.drawable.zt_top_btn_title_setting_n));
		lTitleBar.setTitle(LSA.Settings.NoticeNews.get());

		lTitleBar.setBackgroundDrawable(new RD_Resource(
				R.drawable.zt_top_bg_yellow));

		if (Tool_App.isAbleToChromecast()) {
			lTitleBar.addRHSView(Manager_ChromeCast
					.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(lTitleBar.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		MLWebView mWV = new MLWebView(getMLContent());
		getRoot().addView(mWV.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		// The last-read time is stored when the screen is built, not when the page finishes
		// loading, so it is recorded even if the load fails.
		Manager_Pref.CZZ_Setting_Notices_LastReadDateTime.set(JMDate
				.getCurrentTime());
		mWV.loadUrl(aURL);

		mAdView = new VS_AdView(getMLContent());

		getRoot().addView(mAdView.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Visibility follows the ad preference as read at creation.
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()) {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.VISIBLE);
			}
		} else {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.GONE);
			}
		}

		log("URL: " + aURL);

	}

	private VS_AdView mAdView;

	@Override
	public void on7Pause() {
		super.on7Pause();

		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();

		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
		Manager_Analytics.sendView("/settings/notice_list");
	}
}
