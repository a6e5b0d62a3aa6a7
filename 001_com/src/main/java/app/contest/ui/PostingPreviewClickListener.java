/*
 * Handles a tap on a posting preview item. It gets the adapter from the holder and acts only when
 * a preview listener is set. It then reads the posting at the bound position and, if that posting
 * is available, fetches and opens it with a PostingParentListener wrapping the adapter listener.
 */
package app.contest.ui;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB06_Contest.view.PostingAdapterListener;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingPreviewClickListener implements PostingPreviewItemView.PostingPreviewItemListener {

    public final ContestPostingPreviewAdapter.PreviewViewHolder previewHolder;
    public final int position;
    public final SNUserPosting posting;

    public PostingPreviewClickListener(ContestPostingPreviewAdapter.PreviewViewHolder previewHolder, int position, SNUserPosting posting) {
        this.previewHolder = previewHolder;
        this.position = position;
        this.posting = posting;
    }

    @Override
    public void onPostingClicked() {

        ContestPostingPreviewAdapter adapter = previewHolder.getOuterAdapter();
        ContestPostingPreviewAdapter.PreviewClickListener previewListener = adapter.previewListener;
        if (previewListener != null) {
            // The posting is re-read from the adapter list by the stored position instead of the
            // posting field, so it reflects the list's current entry at that index.
            SNUserPosting item = adapter.postings.get(position);
            // The preview listener must also implement PostingAdapterListener, or this cast
            // throws.
            PostingAdapterListener adapterListener = (PostingAdapterListener) previewListener;
            if (item.isAvailable()) {
                PostingParent.fetchAndOpenPosting(item.mUserPostingUUID, item.mSong.mSongUUID, item.mUser.mUserUUID, true,
                        new PostingParentListener(adapterListener));
            }
        }
    }

}
