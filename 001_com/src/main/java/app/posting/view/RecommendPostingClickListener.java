/*
 * Opens the recommended posting at a stored adapter position when its row is tapped. First it
 * shuts down the content currently held by the recommendations view. Then it hides the current tab
 * content, dismisses and refreshes the task bar, and opens the posting screen.
 */
package app.posting.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.TabContentManager;

public class RecommendPostingClickListener implements View.OnClickListener {

    private final int position;
    private final RecommendPostingAdapter adapter;

    public RecommendPostingClickListener(RecommendPostingAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        RecommendPostingAdapter.PostingClickListener listener = this.adapter.listener;
        // Without a listener the tap does nothing. A listener that is set must be a
        // RecommendPostingListener for the cast to succeed.
        if(listener != null) {
            RecommendPostingListener postingListener = (RecommendPostingListener) listener;
            SNUserPosting posting = postingListener.view.adapter.postings.get(this.position);

            // Tear down the current content before opening the selected posting
            if (postingListener.view.mlContent != null) {
                postingListener.view.mlContent.on7Pause();
                postingListener.view.mlContent.on8Stop();
                postingListener.view.mlContent.on9Destroy();
                // Clearing the reference makes a later tap skip the teardown instead of running it
                // twice on the same content.
                postingListener.view.mlContent = null;
            }

            TabContentManager.getInstance().hideContent(true);
            TabContentManager.getInstance().dismissTaskBar();
            TabContentManager.getInstance().refreshTaskBar();

            PostingParent.openPosting(posting.mUserPostingUUID, posting.mSong.mSongUUID, posting.mUser.mUserUUID, true);
        }
    }
}
