/*
 * Handles taps on the finished-contest list by opening a detail screen for the tapped contest.
 */
package app.contest.ui;

import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_ContestStatus;
import com.cyrerio.everysing.server.structure.SNContest;

import app.contest.apply.ContestListHolder;
import app.core.ContentStack;

public class FinishedContestItemClickListener implements ContestListAdapter.OnItemClickListener {
    public final ContestMainView mainView;

    public FinishedContestItemClickListener(ContestMainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the model's supporterContests list, so the adapter has to show that
        // list in the same order.
        SNContest contest = ((ContestListHolder) mainView.presenter).model.supporterContests.get(position);
        // A contest with status Ing is ignored. Any other status builds a detail screen from the
        // contest's UUID and shows it in the tab selected by index 4.
        if (contest.mContestStatus != E_ContestStatus.Ing) {
            FinishedContestDetailActivity fragment = new FinishedContestDetailActivity(contest.mContestUUID.mUUID);
            ContentStack.selectTabWithContent(4, fragment);
        }
    }
}
