/*
 * Click listener for the ranking view that pops the current content off ContentStack.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestRankingView;

import app.core.ContentStack;

public class RankingViewClickListener implements View.OnClickListener {

    public final ContestRankingView view;

    public RankingViewClickListener(ContestRankingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ContentStack.popContent();
    }
}
