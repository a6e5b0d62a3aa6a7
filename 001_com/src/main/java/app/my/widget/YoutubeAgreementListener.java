/*
 * Opens the YouTube agreement page for an audition in a SettingTermsDetail screen after logging a
 * screen view tagged with the audition id, with a preference flag choosing the test or production
 * host.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.analytics.AnalyticsEvents;

public class YoutubeAgreementListener implements View.OnClickListener {

    //  Instance
    public final MyAuditionApplyLayout auditionInfo;

    public YoutubeAgreementListener(MyAuditionApplyLayout auditionInfo) {
        this.auditionInfo = auditionInfo;
    }

    @Override
    public void onClick(View v) {
        // %d needs an integer auditionId; an id of 7 logs "audition_7_agreement".
        AnalyticsEvents.logScreenView(String.format("audition_%d_agreement", this.auditionInfo.auditionId));
        String url = Manager_Pref.CZZ_EasterEgg_IsQA.get() ? "https://webview-test.karaoke.example/user/youtube_agree.html" : "https://board.karaoke.example/user/youtube_agree.html";
        // The common query parameters are appended before the URL is handed to the terms screen.
        SettingTermsDetail scene = new SettingTermsDetail(LSA2.My.Audition10.get(), Tool_App.appendCommonQueryParams(url), false);
        Tool_App.getCurrentActivity().startActivity(scene);
    }
}
