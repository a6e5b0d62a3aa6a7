/*
 * Turns a list of user postings into RecyclerView rows, with a header at position 0, a footer at
 * position postings.size(), and posting rows in between. Header and footer clicks go through
 * selectListener, cast to HighlightClickListener, to reach the host ContestListAdapter's
 * OnItemClickListener together with the position that listener carries. Posting-row clicks open a
 * UserPostingPreview for this contest on the ContentStack, starting at the clicked posting.
 */
package app.contest.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestRankPostingPreviewPresenter;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.ContentStack;
import app.util.text.StringUtils;

public class HighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public JMVector<SNUserPosting> postings;
    public long contestId;
    /**
     * Passed unchanged into each UserPostingPreview opened from a posting row.
     */
    public boolean contestFlag = false;

    /**
     * Declares no methods; onBindViewHolder casts any non-null selectListener to
     * HighlightClickListener, so only that type can be assigned without a ClassCastException on
     * click.
     */
    public interface ItemSelectListener{

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView thumbnail;
        public TextView timeText;
        public TextView titleText;

        public ItemViewHolder(View view) {
            super(view);

            root = view;
            thumbnail = (ImageView) view.findViewById(R.id.img_highlight_contest_list_thumbnail);
            timeText = (TextView) view.findViewById(R.id.text_highlight_contest_list_time);
            titleText = (TextView) view.findViewById(R.id.text_highlight_contest_list_title);
        }
    }

    public ItemSelectListener selectListener;

    public HighlightAdapter(JMVector<SNUserPosting> postings, long contestId, boolean contestFlag) {
        this.postings = postings;
        this.contestId = contestId;
        this.contestFlag = contestFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            View headerInflate = StringUtils.inflateView(viewGroup, R.layout.listview_header_highlight_contest_list, viewGroup, false);
            holder = new HeaderViewHolder(headerInflate);

        }else if (viewType == 2){
            View footerInflate = StringUtils.inflateView(viewGroup, R.layout.listview_footer_highlight_contest_list, viewGroup, false);
            holder = new FooterViewHolder(footerInflate);
        } else {
            View itemInflate = StringUtils.inflateView(viewGroup, R.layout.listview_item_highlight_contest_list, viewGroup, false);
            holder = new ItemViewHolder(itemInflate);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        // Header and footer install the same handler. A null selectListener or a null host
        // listener turns the click into a no-op.
        if(viewHolder instanceof HeaderViewHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener != null){
                        HighlightClickListener highlightListener = (HighlightClickListener) selectListener;
                        ContestListAdapter.OnItemClickListener contestSelectListener = highlightListener.adapterHost.listener;
                        if (contestSelectListener != null) {
                            contestSelectListener.onItemClick(highlightListener.position);
                        }
                    }
                }
            });
        }else if(viewHolder instanceof FooterViewHolder){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener != null){
                        HighlightClickListener highlightListener = (HighlightClickListener) selectListener;
                        ContestListAdapter.OnItemClickListener contestSelectListener = highlightListener.adapterHost.listener;
                        if (contestSelectListener != null) {
                            contestSelectListener.onItemClick(highlightListener.position);
                        }
                    }
                }
            });
        } else {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final SNUserPosting posting = postings.get(position);

            // The thumbnail comes from the video thumbnail's CloudFront URL via Manager_Glide. The
            // time text is the recorded duration in seconds formatted by Tool_App.formatClock.
            Manager_Glide.getInstance().loadImage(holder.thumbnail, posting.mS3Key_VideoThumbnail.mCloudFrontUrl, null);

            holder.timeText.setText(Tool_App.formatClock(posting.mUserRecorded.mDurationInSec));

            holder.titleText.setText((posting.mSong).mSongName);

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview page is built for this adapter's contestId and contestFlag. It
                    // opens at the clicked posting's UUID, shows the move-to-contest control, and
                    // uses the highlight_feed string as its title.
                    UserPostingPreview page = new UserPostingPreview(new ContestRankPostingPreviewPresenter(contestId), contestId, contestFlag);
                    page.aInitialUserPostingUUID = posting.mUserPostingUUID.getUUID();
                    page.aShowMoveToContestView = true;
                    page.aTitleText = v.getContext().getString(R.string.highlight_feed);
                    ContentStack.openContent(page);
                }
            });
        }
    }

    @Override
    public int getItemCount(){
        // One slot more than there are postings; with an empty list the count is 1 and only the
        // header appears.
        return postings.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 postings: the count is 4, position 0 is the header, position 3 the
        // footer, and positions 1 and 2 are rows that bind postings.get(1) and postings.get(2).
        int viewType;

        if (position == 0) {
            viewType = 0;
        }else if(position == postings.size()){
            viewType = 2;
        } else {
            viewType = 1;
        }

        return viewType;
    }
}
