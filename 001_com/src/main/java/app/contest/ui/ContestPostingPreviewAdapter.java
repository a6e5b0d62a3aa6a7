/*
 * RecyclerView adapter for posting previews followed by exactly one load-more footer.
 * getItemViewType marks the last position as type 2 for the footer and every other position as
 * type 1 for a PostingPreviewItemView. The footer reads loadingVisibility and marginVisibility at
 * bind time, so callers change those fields and then rebind the footer. Preview taps go to
 * PostingPreviewClickListener, which reaches back through the holder to read this adapter's
 * previewListener and postings.
 */
package app.contest.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.drawable.DialogLoadingDrawable;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.util.text.StringUtils;

import java.util.ArrayList;

public class ContestPostingPreviewAdapter extends RecyclerView.Adapter {

    /**
     * Footer spinner visibility. VISIBLE also starts the animation on bind, and any other value
     * stops it.
     */
    public int loadingVisibility = View.GONE;
    public int marginVisibility = View.VISIBLE;

    public PreviewClickListener previewListener;

    /**
     * Holders index into this list by position, so callers must notify the adapter after changing
     * it.
     */
    public ArrayList<SNUserPosting> postings = new ArrayList<>();

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still gives a count of 1.
        return postings.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 postings, positions 0 to 2 are type 1 and position 3 is type 2.
        if(position == postings.size()) return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreviewViewHolder) {
            PreviewViewHolder previewViewHolder = (PreviewViewHolder)holder;
            // Only positions below postings.size() get a PreviewViewHolder, so this get stays in
            // range.
            final SNUserPosting posting = postings.get(position);
            previewViewHolder.previewItem.setUserPosting(posting);
            // A new listener is set on every bind, capturing this bind's position and posting and
            // replacing the one from the holder's previous use.
            previewViewHolder.previewItem.setIOnPostingPreviewItemListener(new PostingPreviewClickListener(previewViewHolder, position, posting));
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            loadMoreHolder.loadingImage.setVisibility(loadingVisibility);
            if(loadingVisibility == View.VISIBLE) loadMoreHolder.loadingAnimation.start();
            else loadMoreHolder.loadingAnimation.stop();

            loadMoreHolder.marginView.setVisibility(marginVisibility);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Only types 1 and 2 come from getItemViewType; any other type would leave holder null.
        if(viewType == 1){
            PostingPreviewItemView view = new PostingPreviewItemView(parent.getContext());
            holder = new PreviewViewHolder(view);
        } else if(viewType == 2){
            View view = StringUtils.inflateView(parent, R.layout.list_loadmore_footer_view, parent, false);
            holder = new LoadMoreViewHolder(view);
        }

        return holder;
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public PostingPreviewItemView previewItem;

        public PreviewViewHolder(PostingPreviewItemView previewItem) {
            super(previewItem);
            this.previewItem = previewItem;
        }

        // The adapter that created this holder.
        ContestPostingPreviewAdapter getOuterAdapter() {
            return ContestPostingPreviewAdapter.this;
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ImageView loadingImage;
        public AnimationDrawable loadingAnimation;
        public View marginView;
        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            loadingImage = itemView.findViewById(R.id.iv_list_loadmore_footer_view_image);
            // The same drawable is kept in loadingAnimation so onBindViewHolder can start and stop
            // it.
            loadingAnimation = DialogLoadingDrawable.getInstance();
            loadingImage.setImageDrawable(loadingAnimation);

            marginView = itemView.findViewById(R.id.v_list_footer_margin_view);

            // The margin is half the display height, for example 960 on a 1920-pixel display. The
            // params are changed in place before the view is laid out.
            int height = JMProject_AndroidApp.getDisplayHeight() / 2;
            ViewGroup.LayoutParams layoutParams = marginView.getLayoutParams();
            layoutParams.height = height;
        }
    }

    /**
     * Linear scan that returns the first posting whose UUID matches, or null when none does.
     */
    public SNUserPosting findPosting(long userPostingUUID) {
        for (SNUserPosting posting : postings) {
            if (posting.mUserPostingUUID.getUUID() == userPostingUUID) {
                return posting;
            }
        }
        return null;
    }

    /**
     * Has no methods; PostingPreviewClickListener casts it to PostingAdapterListener, so any
     * assigned object must implement that too.
     */
    public interface PreviewClickListener {}
}
