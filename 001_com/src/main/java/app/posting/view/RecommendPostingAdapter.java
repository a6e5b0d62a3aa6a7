/*
 * RecyclerView adapter for the recommended postings strip. It shows at most maxCount entries from
 * the postings vector and binds a thumbnail, song name and uploader nickname to each row. Each row
 * also gets a click listener that remembers its position. The listener field holds the
 * screen-level handler, which the click listener reads at tap time.
 */
package app.posting.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.util.text.StringUtils;

public class RecommendPostingAdapter extends RecyclerView.Adapter {

    /**
     * Has no methods; it only types the object stored in listener, which the click handler casts
     * to RecommendPostingListener.
     */
    public interface PostingClickListener {
    }

    public JMVector<SNUserPosting> postings = new JMVector<>();

    public RecommendPostingAdapter.PostingClickListener listener = null;

    public int  maxCount = 6;

    @Override
    public int getItemCount() {
        // With 10 postings and maxCount 6, only positions 0 to 5 are bound.
        return Math.min(postings.size(), maxCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        SNUserPosting posting = this.postings.get(position);
        Manager_Glide.getInstance().loadImage(h.thumbnail, posting.mS3Key_VideoThumbnail.mCloudFrontUrl);
        h.songName.setText(posting.mSong.mSongName);
        h.artistName.setText(posting.mUser.mNickName);

        // A new listener is created on every bind, so a recycled row always carries its current
        // position.
        h.wrapper.setOnClickListener(new RecommendPostingClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringUtils.inflateView(parent, R.layout.recommand_posting_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout wrapper;
        public TextView songName;
        public TextView artistName;
        public ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            wrapper = (ConstraintLayout) view.findViewById(R.id.wrapper);
            thumbnail = (ImageView) view.findViewById(R.id.posting_thumbnail);
            songName = (TextView) view.findViewById(R.id.posting_song_name);
            artistName = (TextView) view.findViewById(R.id.posting_artist_name);
        }
    }
}
