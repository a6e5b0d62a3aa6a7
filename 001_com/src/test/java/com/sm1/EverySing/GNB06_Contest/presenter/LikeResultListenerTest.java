/*
 * Builds JMM_UserPosting_Like replies with a chosen result code, like flag and total, and passes
 * them to UserPostingPreviewPresenter.LikeResultListener together with a ContestDelegate. It
 * records what reaches the delegate's PostingPreviewCallback. Code 0 reports success with the
 * reply's flag and total. Code -10 reports failure with the flag false and count -1. Code -1, or
 * any reply while the delegate has no handler, produces no call at all.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.contest.apply.ContestDelegate;
import app.contest.callback.PostingPreviewCallback;

// Contest posting preview: what a like request's reply tells the preview.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LikeResultListenerTest {
    /**
     * Shared by both callback methods, so it holds every call in the order it arrived.
     */
    private final List<String> calls = new ArrayList<>();
    private final PostingPreviewCallback handler = new PostingPreviewCallback() {
        @Override
        public void onLikeResult(boolean success, long postingUUID, boolean eventLiked, int count) {
            calls.add("like " + success + " " + postingUUID + " " + eventLiked + " " + count);
        }

        @Override
        public void onPostingsLoaded(JMVector<SNUserPosting> postings, boolean isReload) {
            calls.add("loaded " + postings.size() + " " + isReload);
        }
    };

    @Before
    public void setUp() {
        // sHandler is static, so it is set to a Handler on Robolectric's main looper before each
        // test.
        JMProject_AndroidApp.sHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Call_IsLike is the flag the request carried; Reply_LikeCountTotal is the total reported
     * back.
     */
    private static JMM_UserPosting_Like reply(int code, boolean liked, int total) {
        JMM_UserPosting_Like reply = new JMM_UserPosting_Like();
        reply.Reply_ZZ_ResultCode = code;
        reply.Call_IsLike = liked;
        reply.Reply_LikeCountTotal = total;
        return reply;
    }

    @Test
    public void likeSuccessReportsServerState() {
        ContestDelegate delegate = new ContestDelegate(1L);
        delegate.handler = handler;
        // The reported flag (true) matches the reply's Call_IsLike, not the false third
        // constructor argument, and the count 5 is the reply's total.
        new UserPostingPreviewPresenter.LikeResultListener(delegate, 99L, false).onResult(reply(0, true, 5));
        assertEquals("[like true 99 true 5]", calls.toString());
    }

    @Test
    public void likeRefusedRevertsTheFlag() {
        ContestDelegate delegate = new ContestDelegate(1L);
        delegate.handler = handler;
        // With code -10 the callback gets false for both success and flag and -1 as the count,
        // even though both the reply and the third argument say liked.
        new UserPostingPreviewPresenter.LikeResultListener(delegate, 99L, true).onResult(reply(-10, true, 5));
        assertEquals("[like false 99 false -1]", calls.toString());
    }

    @Test
    public void otherFailuresAndMissingHandlerAreDropped() {
        ContestDelegate delegate = new ContestDelegate(1L);
        // This delegate has no handler yet, so even a code-0 reply produces no call.
        new UserPostingPreviewPresenter.LikeResultListener(delegate, 99L, true).onResult(reply(0, true, 5));
        delegate.handler = handler;
        // Code -1 is handled differently from -10: with a handler set, nothing is reported.
        new UserPostingPreviewPresenter.LikeResultListener(delegate, 99L, true).onResult(reply(-1, true, 5));
        assertTrue(calls.isEmpty());
    }
}
