/*
 * Handles a tap on a contest list item: it reads the contest at that position from the presenter's
 * model and, only when its status is Ing and it is flagged ongoing, logs an analytics event with
 * its id and opens its detail screen in tab 4.
 */
package app.contest.ui;

import app.contest.apply.ContestListHolder;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_ContestStatus;
import com.cyrerio.everysing.server.structure.SNContest;

public class OngoingContestItemClickListener implements ContestListAdapter.OnItemClickListener {
    public final ContestMainView owner;

    public OngoingContestItemClickListener(ContestMainView outer) {
        owner = outer;
    }

    @Override
    public void onItemClick(int pos) {
        // The presenter must be a ContestListHolder, or this cast throws.
        SNContest contest = ((ContestListHolder)owner.presenter).model.contests.get(pos);
        if ((contest.mContestStatus == E_ContestStatus.Ing) && (contest.mIsIng)) {
            AnalyticsEvents.logEventWithParam("contest_detail", Long.toString(contest.mContestUUID.mUUID));
            ContentStack.selectTabWithContent(4, new ContestDetailActivity(contest.mContestUUID.mUUID));
        }
    }
}
