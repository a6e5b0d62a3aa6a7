/*
 * Builds a ContestRankPostingPreviewPresenter with 3L and a PostingPreviewCallback that records
 * each call as text. It then asks for a page that is not a reload. The callback must receive
 * exactly one empty list with isReload false, while hasMore still returns true.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.contest.callback.PostingPreviewCallback;

// Ranked posting preview of a contest: it has a single page, so loading more reports an empty page.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContestRankPostingPreviewPresenterTest {
    /**
     * Each callback call is recorded as a string, so one assertion compares the whole sequence of
     * calls.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void rankedFeedHasOnePageOnly() {
        ContestRankPostingPreviewPresenter presenter = new ContestRankPostingPreviewPresenter(3L);
        presenter.handler = new PostingPreviewCallback() {
            @Override
            public void onLikeResult(boolean success, long postingUUID, boolean eventLiked, int count) {
            }

            @Override
            public void onPostingsLoaded(JMVector<SNUserPosting> postings, boolean isReload) {
                calls.add("loaded " + postings.size() + " " + isReload);
            }
        };
        // The assertion follows with no looper idling, so the test expects onPostingsLoaded to
        // have run by the time requestPostings returns.
        presenter.requestPostings(false);
        assertEquals("[loaded 0 false]", calls.toString());
        // hasMore is expected to stay true even after the empty page.
        assertTrue(presenter.hasMore());
    }
}
