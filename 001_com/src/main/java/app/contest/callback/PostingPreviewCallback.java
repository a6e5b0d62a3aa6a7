package app.contest.callback;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * What the posting preview gets back from its presenter: like results and loaded pages.
 */
public interface PostingPreviewCallback {
    void onLikeResult(boolean success, long postingUUID, boolean eventLiked, int count);
    void onPostingsLoaded(JMVector<SNUserPosting> postings, boolean isReload);
}
