/*
 * Hands replies built in the test straight to the club presenter's result callbacks, with no
 * request sent, and checks what each callback writes into the shared ClubInfoPresenter and whether
 * it calls onComplete or onFailed. The ok helper marks a reply as successful, while replies left
 * with -1 or -10 as their result code take the failure paths. JUnit builds a new instance for each
 * test, so each one starts with a fresh presenter and an empty call log. Because the log keeps
 * every outcome as text in arrival order, one assertEquals checks how many calls came, in what
 * order, and with which refresh flag or error.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;
import com.cyrerio.everysing.server.message.JMM_Club_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Join_Confirm;
import com.cyrerio.everysing.server.message.JMM_Club_SongUpload_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Write;
import com.cyrerio.everysing.server.structure.SNClubHistory;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;

// Replies to the requests the club screens send: history, talk comments, join confirmations.
@RunWith(RobolectricTestRunner.class)
public class ClubInfoPresenterResultsTest {
    /**
     * Each entry is "complete <isRefresh>" or "failed <error>", added in the order the callbacks
     * fire.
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
    /**
     * Built with null, since these tests only read and set presenter fields and never show a
     * screen.
     */
    private final ClubInfoPresenter presenter = new ClubInfoPresenter(null);

    /**
     * Generic so the same reply object comes back with its own type, ready to fill in or pass on.
     */
    private static <T extends JMM> T ok(T reply) {
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        return reply;
    }

    @Test
    public void historyPageIsShownAndItsCursorKept() {
        JMM_Club_History_Get_List page = ok(new JMM_Club_History_Get_List());
        page.Reply_List_History.add(new SNClubHistory());
        page.Reply_List_History.add(new SNClubHistory());
        page.Reply_LastTime = 1234L;

        // A successful history page reports complete with refresh true, keeps both rows, and saves
        // Reply_LastTime as the preference's last call time.
        new HistoryListCallback(presenter, callback).onResult(page);

        assertEquals("[complete true]", calls.toString());
        assertEquals(2, presenter.histories.size());
        assertEquals(1234L, Manager_Pref.CZZ_Club_History_Last_Call_Time.get());

        JMM_Club_History_Get_List failed = new JMM_Club_History_Get_List();
        failed.Reply_ZZ_ResultCode = -1;
        // A reply with result code -1 is reported as NO_DATA, and the two rows already loaded
        // stay.
        new HistoryListCallback(presenter, callback).onResult(failed);
        assertEquals("[complete true, failed NO_DATA]", calls.toString());
        assertEquals(2, presenter.histories.size());
    }

    @Test
    public void talkCommentCountFollowsListWriteAndDelete() {
        JMM_Club_Talk_Comment_Get_List list = ok(new JMM_Club_Talk_Comment_Get_List());
        list.Reply_List_ClubTalkComments.add(new SNClubTalkComment());
        list.Reply_List_ClubTalkComments.add(new SNClubTalkComment());
        list.List_Reply_DontMore = true;
        // The list sets commentCount to its size, 2; a write then raises it to 3 and a delete
        // lowers it back to 2, each reported as complete with refresh false.
        new TalkCommentListCallback(presenter, callback).onResult(list);
        assertEquals(2, presenter.commentCount);

        new TalkCommentWriteCallback(presenter, callback).onResult(ok(new JMM_Club_Talk_Comment_Write()));
        assertEquals(3, presenter.commentCount);

        new TalkCommentDeleteCallback(presenter, callback).onResult(ok(new JMM_Club_Talk_Comment_Delete()));
        assertEquals(2, presenter.commentCount);
        assertEquals("[complete false, complete false, complete false]", calls.toString());
    }

    @Test
    public void failedCommentDeleteKeepsTheCount() {
        // Starting from 5 lets the check show that a failed delete does not lower the count.
        presenter.commentCount = 5;
        JMM_Club_Talk_Comment_Delete failed = new JMM_Club_Talk_Comment_Delete();
        failed.Reply_ZZ_ResultCode = -1;

        new TalkCommentDeleteCallback(presenter, callback).onResult(failed);

        assertEquals(5, presenter.commentCount);
        assertEquals("[failed NO_DATA]", calls.toString());
    }

    @Test
    public void rejectedCommentIsReportedAndKeepsTheCount() {
        presenter.commentCount = 5;
        JMM_Club_Talk_Comment_Write failed = new JMM_Club_Talk_Comment_Write();
        failed.Reply_ZZ_ResultCode = -1;

        new TalkCommentWriteCallback(presenter, callback).onResult(failed);

        assertEquals(5, presenter.commentCount);
        assertEquals("[failed NO_DATA]", calls.toString());
    }

    @Test
    public void lastPageOfLatestSongUploadsLeavesTheUserPostingsPaging() {
        // Set true first, so any reset to false by the callback would show.
        presenter.hasMoreUserPostings = true;
        JMM_Club_SongUpload_Get_List last = ok(new JMM_Club_SongUpload_Get_List());
        last.List_Reply_DontMore = true;

        // The two false arguments pick the latest-uploads case; that last page must leave the
        // user-postings flag as it was.
        new SongUploadListCallback(presenter, false, false, callback).onResult(last);

        assertTrue(presenter.hasMoreUserPostings);
        assertEquals("[complete false]", calls.toString());
    }

    @Test
    public void lastPagesOfPopularAndFirstPageSongUploadsLeaveThePostingsPaging() {
        presenter.hasMorePopularUploads = true;
        presenter.hasMoreFirstPagePopular = true;
        presenter.hasMoreFirstPageLatest = true;
        JMM_Club_SongUpload_Get_List last = ok(new JMM_Club_SongUpload_Get_List());
        last.List_Reply_DontMore = true;

        // The three calls cover every other pairing of the two booleans, each with a last page,
        // and none of them may clear the three flags set above.
        new SongUploadListCallback(presenter, false, true, callback).onResult(last);
        new SongUploadListCallback(presenter, true, true, callback).onResult(last);
        new SongUploadListCallback(presenter, true, false, callback).onResult(last);

        assertTrue(presenter.hasMorePopularUploads);
        assertTrue(presenter.hasMoreFirstPagePopular);
        assertTrue(presenter.hasMoreFirstPageLatest);
        assertEquals("[complete false, complete false, complete false]", calls.toString());
    }

    @Test
    public void acceptedJoinRequestAddsAMemberAndMarksTheRow() {
        final int[] selected = {-1};
        // The listener records the row index it gets; the -1 start shows whether it was called at
        // all.
        presenter.changeListener = index -> selected[0] = index;
        presenter.memberCount = 4;

        // Accepting row 2 with an OK reply gives joinResult NONE and request type Accept, raises
        // memberCount from 4 to 5, and passes 2 to the listener.
        new JoinConfirmAcceptCallback(presenter, 2, callback).onResult(ok(new JMM_Club_Join_Confirm()));

        assertSame(ClubInfoPresenter.JoinResult.NONE, presenter.joinResult);
        assertSame(E_ClubJoinRequestType.Accept, presenter.joinRequestType);
        assertEquals(5, presenter.memberCount);
        assertEquals(2, selected[0]);
        assertEquals("[complete false]", calls.toString());
    }

    @Test
    public void fullClubIsReportedWithoutAddingAMember() {
        presenter.memberCount = 30;
        JMM_Club_Join_Confirm full = new JMM_Club_Join_Confirm();
        // Result code -10 with the member-limit flag makes the full-club case.
        full.Reply_ZZ_ResultCode = -10;
        full.Reply_Error_IsMemberLimit = true;

        new JoinConfirmAcceptCallback(presenter, 0, callback).onResult(full);

        assertSame(ClubInfoPresenter.JoinResult.MEMBER_LIMITIED, presenter.joinResult);
        assertSame(E_ClubJoinRequestType.Waiting, presenter.joinRequestType);
        assertEquals(30, presenter.memberCount);
        // The full club is reported through onComplete, not onFailed, with MEMBER_LIMITIED set,
        // the request left Waiting and the count kept at 30.
        assertEquals("[complete false]", calls.toString());
    }
}
