/*
 * Opens the detail page for a term when its title is tapped. It logs a screen view, takes the
 * untrimmed title text shown in the row, appends the common query parameters to the term URL and
 * starts SettingTermsDetail with both.
 */
package app.contest.ui;

import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;

public class TermsAgreeClickListener implements View.OnClickListener {

    public final ContestEssentialTermView termView;

    public TermsAgreeClickListener(ContestEssentialTermView termView) {
        this.termView = termView;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logScreenView("contest_apply_step3_agreement_terms");
        String title = ((TextView) termView.contentView.findViewById(R.id.contest_term_view_essential_title_txt)).getText().toString();
        String paramurl = Tool_App.appendCommonQueryParams(termView.terms.mTermsURL);
        termView.parent.getMLActivity().startActivity(new SettingTermsDetail(title, paramurl, false));
    }
}
