/*
 * Opens the full text of an optional contest term. It logs a screen view, then starts
 * SettingTermsDetail with the title shown in the row and the term's URL with the app's common
 * query parameters appended.
 */
package app.contest.ui;

import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;

public class ContestTermTitleClickListener implements View.OnClickListener {

    // Final
    public final ContestOptionalTermView termView;

    public ContestTermTitleClickListener( ContestOptionalTermView termView ) {
        this.termView = termView;
    }

    @Override
    public void onClick( View view ) {
        AnalyticsEvents.logScreenView("contest_apply_step3_agreement_terms");
        // The title is read back from the row's TextView rather than from terms.mTitle.
        termView.content.getMLActivity().startActivity(new SettingTermsDetail(((TextView)termView.layout.findViewById(R.id.contest_term_view_optional_title_txt)).getText().toString(),
                Tool_App.appendCommonQueryParams(termView.terms.mTermsURL), false));
    }

}
