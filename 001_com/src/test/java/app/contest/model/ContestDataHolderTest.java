/*
 * Feeds ContestDataHolder's list and prize reply listeners hand-built replies, then checks what
 * the model keeps and which messages it sends. The model's message sink is heard::add, so every
 * message is recorded in order. A failed reply still sends exactly one message, so the screen is
 * told in both outcomes.
 */
package app.contest.model;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Prize_Get;
import com.cyrerio.everysing.server.structure.SNContest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// Contest tab: what the contest list and prize replies leave in the model and tell the screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContestDataHolderTest {
    private final List<String> heard = new ArrayList<>();
    private final ContestDataHolder model = new ContestDataHolder(heard::add);

    @Test
    public void contestListReplyFillsRunningAndFinishedContests() {
        JMM_Contest_Total_Get_List reply = new JMM_Contest_Total_Get_List();
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        // Only one running contest is added. The finished list stays empty, but the model keeps
        // that same list object as both finishedContests and supporterContests.
        reply.Reply_List_Contests_Ing.add(new SNContest());
        new ContestDataHolder.ContestListResultListener(model).onResult(reply);

        // The whole reply object is kept, not just its lists.
        assertSame(reply, model.contestTotalRequest);
        assertEquals(1, model.contests.size());
        assertSame(reply.Reply_List_Contests_End, model.finishedContests);
        assertSame(reply.Reply_List_Contests_End, model.supporterContests);
        assertEquals("[" + ContestDataHolder.MESSAGE_FINISHED_CONTEST_LIST + "]", heard.toString());
    }

    @Test
    public void failedListAsksAgainAndStillTellsTheScreen() {
        // Cleared first, so the check below shows that the failed reply sets it back to true.
        model.needsContestList = false;
        // A reply with no result code set counts as failed, and finishedContests stays empty.
        new ContestDataHolder.ContestListResultListener(model).onResult(new JMM_Contest_Total_Get_List());

        assertTrue(model.needsContestList);
        assertEquals(0, model.finishedContests.size());
        assertEquals(1, heard.size());
    }

    @Test
    public void failedPrizeKeepsTheLastTotal() {
        // 500 is a marker value: a failed prize reply must leave it untouched while still sending
        // MESSAGE_FINISHED_TOTAL_REWARD.
        model.lastUpdateTime = 500;
        new ContestDataHolder.TotalPrizeResultListener(model).onResult(new JMM_Contest_Total_Prize_Get());
        assertEquals(500, model.lastUpdateTime);
        assertEquals("[" + ContestDataHolder.MESSAGE_FINISHED_TOTAL_REWARD + "]", heard.toString());
    }
}
