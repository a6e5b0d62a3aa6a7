/*
 * Opens the audition terms page in a SettingTermsDetail screen after logging a screen view tagged
 * with the audition id, with a preference flag choosing the test or production host.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.analytics.AnalyticsEvents;

public class AuditionTermsListener implements View.OnClickListener {

    //  Instance
    public final MyAuditionApplyLayout auditionInfo;

    public AuditionTermsListener(MyAuditionApplyLayout auditionInfo) {
        this.auditionInfo = auditionInfo;
    }

    @Override
    public void onClick(View v) {
        // auditionId is formatted with %d, so it must be an integer type; an id of 12 logs
        // "audition_12_terms".
        AnalyticsEvents.logScreenView(String.format("audition_%d_terms", auditionInfo.auditionId));
        // The test host is used when the QA preference is true, otherwise the production host.
        String url = Manager_Pref.CZZ_EasterEgg_IsQA.get() ? "https://webview-test.karaoke.example/user/audition_agree.html" : "https://board.karaoke.example/user/audition_agree.html";
        SettingTermsDetail scene = new SettingTermsDetail(LSA2.My.Audition8.get(),Tool_App.appendCommonQueryParams(url), false);
        Tool_App.getCurrentActivity().startActivity(scene);
    }
}
