/*
 * Wraps a PostingAdapterListener so it can be passed as a PostingParent.PostingLoadCallback; it
 * declares no methods of its own.
 */
package app.contest.ui;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB06_Contest.view.PostingAdapterListener;

public class PostingParentListener implements PostingParent.PostingLoadCallback {
    public final PostingAdapterListener preview;

    public PostingParentListener(PostingAdapterListener preview) {
        this.preview = preview;
    }
}
