/*
 * Displays a FAQ web page under a title bar, with the app's language and country ISO codes added
 * as query parameters so the page follows the user's locale. On each resume it records the view
 * "/settings/faq_list" through Manager_Analytics, and resume and pause start and end an IgawCommon
 * session when the CZZ_IGAWork_Enable preference is set.
 */
package com.sm1.EverySing;

import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLWebView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C4Settings_06FAQ extends MLContent {
    public void log(String pLog) {
        JMLog.e("C4Settings_07FAQ] " + pLog);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
        lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
        lTitleBar.setTitle(LSA.Settings.FAQ.get());
        lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

        if (Tool_App.isAbleToChromecast()) {
            lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
        }

        getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        getRoot().setBackgroundColor(Clrs.Background.getARGB());

        MLWebView mWV = new MLWebView(getMLContent());
        // The query string is built from the current ISO codes; for example, language en and
        // country US give lang=en&country=US.
        mWV.loadUrl("https://board.service.example/faq.sm?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());
        // Height WRAP_CONTENT with weight 1 makes the web view take all the space left below the title bar.
        getRoot().addView(mWV.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
        // Sent on every resume, so coming back to this screen counts as another view.
        Manager_Analytics.sendView("/settings/faq_list");
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }
}
