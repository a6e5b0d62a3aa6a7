/*
 * Expands both rank lists of a finished contest on click: it logs an event with the contest id,
 * asks each adapter to reveal its hidden entries, then switches the view to its expanded layout.
 */
package app.contest.ui;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.contest.model.ContestRankEntry;

public class MoreClickListener implements View.OnClickListener {

    public final FinishedContestView view;

    public MoreClickListener(FinishedContestView finishedContestView) {
        view = finishedContestView;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("contest_detail", java.lang.Long.toString(view.contestUuid));
        ContestRankAdapter<ContestRankEntry> rankingAdapter = view.rankingAdapter;
        // Passes 5 and the adapter's hidden count, read before the reveal runs.
        rankingAdapter.revealItems(5, rankingAdapter.getInvisibleCount());
        ContestRankAdapter<ContestRankEntry> supportAdapter = view.supportAdapter;
        supportAdapter.revealItems(5, supportAdapter.getInvisibleCount());
        FinishedContestView.applyRankView(view, true);
    }
}
