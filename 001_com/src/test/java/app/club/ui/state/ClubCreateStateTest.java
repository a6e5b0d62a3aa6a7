/*
 * Calls ClubCreateState's result handlers directly with hand-built server replies, then checks the
 * state fields they set and the LoadingCallback calls they make. The last test feeds those fields
 * to PopularClubMain.checkCanCreateClub. The callback turns every call into a string such as
 * "complete false" or "failed NO_DATA", so one toString comparison checks order, kind and argument
 * together.
 */
package app.club.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Get_List;
import com.cyrerio.everysing.server.structure.SNClub;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.lib.MLContent_Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;

// The club creation check and the club lists of the popular-club screen.
@RunWith(RobolectricTestRunner.class)
public class ClubCreateStateTest {
    /**
     * JUnit creates a new test instance for each test method, so this log and the state below
     * start empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoadingCallback callback = new LoadingCallback() {
        @Override
        public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
            calls.add("complete " + bIsRefresh);
        }

        @Override
        public void onFailed(ErrorType error, MLContent_Loading l) {
            calls.add("failed " + error);
        }
    };
    private final ClubCreateState state = new ClubCreateState(null);

    @Test
    public void createCheckKeepsEachConditionAndWhatIsStillNeeded() {
        // Each create condition lands in its own state field. Week goes to isCreating and posting
        // goes to isChecking, with the posting need count (7) in totalCount. Daily count goes to
        // isSubmitted, with its need (3) in pageIndex. Reputation goes to isCanceled.
        JMM_Club_Check_Create reply = new JMM_Club_Check_Create();
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        reply.Reply_ClubCreate_1_Week = true;
        reply.Reply_ClubCreate_2_Posting = false;
        reply.Reply_ClubCreate_2_Posting_NeedCount = 7;
        reply.Reply_ClubCreate_3_DailyCount = true;
        reply.Reply_ClubCreate_3_DailyCount_Need = 3;
        reply.Reply_ClubCreate_4_Reputation = true;

        new ClubCreateState.CheckCreateResult(state, callback).onResult(reply);

        assertTrue(state.isCreating);
        assertFalse(state.isChecking);
        assertEquals(7, state.totalCount);
        assertTrue(state.isSubmitted);
        assertEquals(3, state.pageIndex);
        assertTrue(state.isCanceled);
        assertSame(reply.Reply_Club, state.club);
        // An OK reply ends with a single onComplete call whose flag is false.
        assertEquals("[complete false]", calls.toString());
    }

    @Test
    public void failedCreateCheckLeavesEveryConditionUnmet() {
        JMM_Club_Check_Create reply = new JMM_Club_Check_Create();
        // Any code other than ResultCode_OK counts as a failure here. The week flag is set only to
        // show that a failed reply is not read.
        reply.Reply_ZZ_ResultCode = -1;
        reply.Reply_ClubCreate_1_Week = true;

        new ClubCreateState.CheckCreateResult(state, callback).onResult(reply);

        // isCreating stays false even though the reply's week flag is true, and the callback gets
        // NO_DATA.
        assertFalse(state.isCreating);
        assertFalse(state.isCanceled);
        assertEquals("[failed NO_DATA]", calls.toString());
    }

    @Test
    public void rankingAndRecentPagesFillTheirOwnLists() {
        JMM_Club_Get_List ranking = new JMM_Club_Get_List();
        ranking.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        ranking.Reply_List_Clubs.add(new SNClub());
        // The ranking page sets DontMore and its onComplete flag is false. The recent page leaves
        // DontMore unset and gets true, so the flag is the inverse of DontMore.
        ranking.List_Reply_DontMore = true;
        // The boolean picks the target list: true fills joinedClubList and false fills clubList,
        // as the size checks below show (1 and 2).
        new ClubCreateState.ClubListResult(state, true, callback).onResult(ranking);

        JMM_Club_Get_List recent = new JMM_Club_Get_List();
        recent.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        recent.Reply_List_Clubs.add(new SNClub());
        recent.Reply_List_Clubs.add(new SNClub());
        new ClubCreateState.ClubListResult(state, false, callback).onResult(recent);

        assertEquals(1, state.joinedClubList.size());
        assertEquals(2, state.clubList.size());
        assertEquals("[complete false, complete true]", calls.toString());
    }

    @Test
    public void aClubCanBeCreatedOnlyWhenEveryConditionIsMet() {
        // checkCanCreateClub is static and takes the screen. It reads the four flags from the
        // presenter it is given and writes the result to canCreateClub.
        PopularClubMain main = new PopularClubMain();
        main.presenter = state;
        // A good reputation (isCanceled) lets the other three conditions decide.
        state.isCanceled = true;
        state.isCreating = true;
        state.isChecking = true;
        state.isSubmitted = true;
        // All four flags are true, so creation is allowed. Clearing isChecking alone below turns
        // it off.
        PopularClubMain.checkCanCreateClub(main);
        assertTrue(main.canCreateClub);

        state.isChecking = false;
        PopularClubMain.checkCanCreateClub(main);
        assertFalse(main.canCreateClub);
    }
}
