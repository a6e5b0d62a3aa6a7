/*
 * Drives FanDuPresenter's result listeners directly with hand-built replies, with no network
 * involved, and records each LoadingCallback call as a string so a test can check both the
 * presenter's fields and the exact order of callbacks. The page helper builds an OK reply holding
 * a given number of empty postings plus the last-page flag. The tests cover two pages appended
 * under one key, a listener for a second list that must leave that list's paging flag alone, and a
 * failed result code.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Posting_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.sm1.EverySing.lib.MLContent_Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;

// Fandu channel: pages of an episode's postings, kept per episode key.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FanDuPresenterTest {
    /**
     * JUnit makes a new test instance per method, so this list starts empty in each test; toString
     * then shows the calls in order, e.g. [complete true, complete false].
     */
    private final List<String> calls = new ArrayList<>();
    private final LoadingCallback callback = new LoadingCallback() {
        @Override
        public void onComplete(boolean hasMore, MLContent_Loading l) {
            calls.add("complete " + hasMore);
        }

        @Override
        public void onFailed(ErrorType error, MLContent_Loading l) {
            calls.add("failed " + error);
        }
    };

    private static JMM_ZZ_FantasticDuo_Posting_Get_List page(int size, boolean last) {
        JMM_ZZ_FantasticDuo_Posting_Get_List reply = new JMM_ZZ_FantasticDuo_Posting_Get_List();
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        for (int i = 0; i < size; i++) reply.Reply_List_Postings.add(new SNUserPosting());
        // The listeners report this flag inverted as hasMore: a page with last false gives
        // "complete true", a final page gives "complete false".
        reply.List_Reply_DontMore = last;
        return reply;
    }

    @Test
    public void pagesOfOneEpisodeAreAppended() {
        FanDuPresenter presenter = new FanDuPresenter();
        JMM_ZZ_FantasticDuo_Posting_Get_List first = page(2, false);
        // Two separate listener instances for key 5 share one presenter. The first reply's list
        // object becomes the stored list, and the second page's single posting is appended into
        // that same object, so it holds 2 + 1 = 3.
        new FanDuPresenter.PostingsByKeyResultListener(presenter, 5L, callback).onResult(first);
        new FanDuPresenter.PostingsByKeyResultListener(presenter, 5L, callback).onResult(page(1, true));

        assertSame(first.Reply_List_Postings, presenter.getPostingsByKey(5L));
        assertEquals(3, presenter.getPostingsByKey(5L).size());
        // lastPageSize holds only the size of the most recent page (1), not the running total of
        // 3.
        assertEquals(1, presenter.lastPageSize);
        assertNull(presenter.getPostingsByKey(6L));
        assertEquals("[complete true, complete false]", calls.toString());

        // reset() empties the per-key store, so key 5 reads null again.
        presenter.reset();
        assertNull(presenter.getPostingsByKey(5L));
    }

    @Test
    public void anEpisodesLatestPageLeavesThePopularListPaging() {
        FanDuPresenter presenter = new FanDuPresenter();
        // The flag is preset to true so the check can catch a listener that clears it; a final
        // page for key 5 through the B listener must leave it true.
        presenter.hasMorePostingsSecond = true;
        new FanDuPresenter.PostingsByKeyBResultListener(presenter, 5L, callback).onResult(page(1, true));
        assertTrue(presenter.hasMorePostingsSecond);
    }

    @Test
    public void failedPageIsNoData() {
        FanDuPresenter presenter = new FanDuPresenter();
        JMM_ZZ_FantasticDuo_Posting_Get_List reply = page(1, true);
        // Any result code other than OK, here -1, takes the failure path: postings stays empty and
        // the callback gets NO_DATA, even though the reply carries one posting.
        reply.Reply_ZZ_ResultCode = -1;
        new FanDuPresenter.PostingsResultListener(presenter, callback).onResult(reply);
        assertEquals(0, presenter.postings.size());
        assertEquals("[failed NO_DATA]", calls.toString());
    }
}
