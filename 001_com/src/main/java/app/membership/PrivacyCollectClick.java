/*
 * Opens the required privacy collection document in SettingTermsDetail. It uses the same title
 * string as OptionalPrivacyClick and differs from it only in the page path. The QA easter egg
 * preference chooses the test or live host, and common query parameters are appended before the
 * page opens.
 */
package app.membership;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class PrivacyCollectClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public PrivacyCollectClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        AnalyticsEvents.logScreenView("privacy_terms");
        String headerText = main.getMLActivity().getResources().getString(R.string.webview_title_require_privacy_collect);
        main.getMLActivity().startActivity(new SettingTermsDetail(headerText
                , Tool_App.appendCommonQueryParams(Manager_Pref.CZZ_EasterEgg_IsQA.get()
                    ? "https://webview-test.service.example/user/privacy_collect.html"
                    : "https://board.service.example/user/privacy_collect.html")
                , false));
    }
}
