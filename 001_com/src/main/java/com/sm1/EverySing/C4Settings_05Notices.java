/*
 * Shows the notice board in a web view under a title bar and records when the user last opened it.
 * The no-argument constructor builds the board address from the board language and country code
 * and passes it on to the URL constructor. on0Create stores the current time in preferences before
 * it loads the page.
 */
package com.sm1.EverySing;

import android.widget.LinearLayout;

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
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C4Settings_05Notices extends MLContent {
	public void log(String pLog) {JMLog.e("C4Settings_05Notices] " + pLog);}

	/**
	 * The page address that on0Create loads, set once by a constructor.
	 */
	public String aURL = "";
	public C4Settings_05Notices(String pURL) {
		this.aURL = pURL;
	}
	public C4Settings_05Notices() {
		// Language and country go into the query string, so the board can pick what content to
		// serve.
		this("http://board.singapp.example/notice.sm?lang=" + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO());
	}
	@Override
	public void on0Create() {
		super.on0Create();
		{
			CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
			lTitleBar.setTitle(LSA.Settings.NoticeNews.get());
			lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

			if (Tool_App.isAbleToChromecast()) {
				lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			}
			
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		MLWebView mWV = new MLWebView(getMLContent());
		getRoot().addView(mWV.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		// The read time is saved when the screen is created, whether or not the page later loads.
		Manager_Pref.CZZ_Setting_Notices_LastReadDateTime.set(JMDate.getCurrentTime());
		mWV.loadUrl(aURL);
		log("URL: " + aURL);
	}
	@Override
	public void on3Resume() {
		super.on3Resume();
		// Sent on every resume, so returning to this screen counts as another view.
		Manager_Analytics.sendView("/settings/notice_list");
	}

}
