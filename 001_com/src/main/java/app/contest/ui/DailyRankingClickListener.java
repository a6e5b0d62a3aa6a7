/*
 * Click handler that closes the current screen by popping the top content from ContentStack,
 * whichever view was tapped.
 */
package app.contest.ui;

import android.view.View;

import app.core.ContentStack;

import com.sm1.EverySing.GNB06_Contest.view.ContestDailyRankingView;

public class DailyRankingClickListener implements View.OnClickListener {
    public final ContestDailyRankingView rankingView;

    public DailyRankingClickListener(ContestDailyRankingView view) {
        rankingView = view;
    }

    @Override
    public void onClick(View v) {
        ContentStack.popContent();
    }
}
