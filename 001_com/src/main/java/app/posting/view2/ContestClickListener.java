/*
 * Handles a tap on a song view's contest label by opening that contest's detail screen in tab 4
 * and then showing the root navigation bar. The contest is read from PostingSongView.contest at
 * tap time, so setContest can be called after this listener is attached. With no contest set, the
 * tap does nothing.
 */
package app.posting.view2;

import android.view.View;

import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_ContestStatus;
import com.cyrerio.everysing.server.structure.SNContest;

import app.core.ContentStack;

public class ContestClickListener implements View.OnClickListener {
    public final PostingSongView postingView;

    public ContestClickListener(PostingSongView postingView) {
        this.postingView = postingView;
    }

    @Override
    public void onClick(View view) {
        SNContest contest = postingView.contest;
        if(contest != null){
            // Only the Ing status opens ContestDetailActivity; every other status opens
            // FinishedContestDetailActivity with the same contest UUID.
            if(contest.mContestStatus == E_ContestStatus.Ing) {
                ContentStack.selectTabWithContent(
                        4,
                        new ContestDetailActivity(postingView.contest.mContestUUID.mUUID)
                );
            } else {
                ContentStack.selectTabWithContent(
                        4,
                        new FinishedContestDetailActivity(postingView.contest.mContestUUID.mUUID)
                );
            }

            C00Root_View.sMainInstance.setGnbVisible(true);
        }
    }
}
