/*
 * RecyclerView adapter that shows recommended postings as cards with a video thumbnail, song name
 * and the posting user's nickname. setItemList swaps in a new backing list and notifies the view.
 * getItemCount caps the visible cards at six. A tap on a card is passed by position to an optional
 * listener, and getItem maps that position back to a posting.
 */
package com.sm1.EverySing.GNB00_Posting;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class RecommendPostingAdapter extends RecyclerView.Adapter<RecommendPostingAdapter.ViewHolder>
{
    private JMVector<SNUserPosting> mItemList = new JMVector<>();
    /**
     * Caps the displayed cards: a list of 10 shows 6 cards, while a list of 4 shows 4.
     */
    private int MAX_COUNT = 6;


    IOnRecommendPostingListener mListener;
    public void setIOnRecommendPostingListener(IOnRecommendPostingListener pListener)
    {
        mListener  = pListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.recommand_posting_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SNUserPosting item = mItemList.get(position);
        // item.mS3Key_VideoThumbnail, mSong and mUser must all be non-null, since their fields are
        // read without checks.
        Manager_Glide.getInstance().setImage(holder.mThumbnail, item.mS3Key_VideoThumbnail.mCloudFrontUrl);
        holder.mSongName.setText(item.mSong.mSongName);
        holder.mArtist.setText(item.mUser.mNickName);

        // The click handler reports the position this holder was bound at; with no listener set,
        // the tap is ignored.
        holder.mWrapper.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(mListener != null)
                {
                    mListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return Math.min(mItemList.size(), MAX_COUNT);
    }

    /**
     * Replaces the held list reference and redraws every card; getItemCount still applies the
     * six-item cap.
     */
    public void setItemList(JMVector<SNUserPosting> mItemList)
    {
        this.mItemList = mItemList;
        notifyDataSetChanged();
    }

    /**
     * Reads the full backing list without the MAX_COUNT cap.
     */
    public SNUserPosting getItem(int i)
    {
        return mItemList.get(i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ConstraintLayout mWrapper;
        private ImageView mThumbnail;
        private TextView mSongName;
        private TextView mArtist;

        /**
         * Looks up the four child views once per inflated card, so binding reuses them instead of
         * searching the layout again.
         */
        public ViewHolder(final View view)
        {
            super(view);
            mWrapper = (ConstraintLayout) view.findViewById(R.id.wrapper);
            mThumbnail = (ImageView) view.findViewById(R.id.posting_thumbnail);
            mSongName = (TextView) view.findViewById(R.id.posting_song_name);
            mArtist = (TextView) view.findViewById(R.id.posting_artist_name);
        }
    }
    public interface IOnRecommendPostingListener
    {
        void onItemClicked(int pPosition);
    }
}
