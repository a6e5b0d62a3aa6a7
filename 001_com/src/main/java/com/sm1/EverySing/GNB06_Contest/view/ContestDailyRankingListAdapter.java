/*
 * Binds a list of contest posting ranks into RecyclerView rows. Each row shows one posting's video
 * thumbnail, duration, like and play counts, song title, and the poster's avatar, nickname and
 * club. The constructor and addItems append into the adapter's own vector, while changeList swaps
 * in a new one. getItemCount, getItem and binding all read that same vector, so list changes go
 * through these methods to keep the notify calls matched to the data. Rows reuse a shared posting
 * layout whose unused views are hidden once per holder, and taps on the avatar, nickname or card
 * open the user channel or the posting.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ContestDailyRankingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows in display order; row position n binds element n.
     */
    private JMVector<SNContestUserPostingRank> mItemList = new JMVector<>();
    /**
     * Used as the Glide request context for avatar loads.
     */
    private Context mContext = null;
    private long mContestUUID;

    public ContestDailyRankingListAdapter(Context context, JMVector<SNContestUserPostingRank> JMVector, long contestUUID) {
        mContext = context;
        mItemList.clear();
        mItemList.add(JMVector);
        mContestUUID = contestUUID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_posting_total_solo_duet_layout, parent, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each rank entry wraps the posting that is displayed, and nothing else from the rank
        // object reaches the row.
        final SNUserPosting snUserPosting = mItemList.get(position).mUserPosting;
        final ViewHolder viewHolder = (ViewHolder) holder;

        // A custom avatar loads only when a URL exists and the user is not flagged as using the
        // default image; otherwise the default drawable is shown.
        if (snUserPosting.mUser.mS3Key_Image.mCloudFrontUrl != null && snUserPosting.mUser.mIsDefaultProfileImg == false) {
            Glide.with(mContext)
                    .load(snUserPosting.mUser.mS3Key_Image.mCloudFrontUrl)
                    .placeholder(R.drawable.thumb_default_proflie_01)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into((viewHolder.mLeftImageView));
        } else {
            // Clearing first cancels any Glide request still pending for this recycled view, so an
            // earlier row's avatar cannot land after the default image is set.
            Glide.clear(viewHolder.mLeftImageView);
            viewHolder.mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
        }
        Manager_Glide.getInstance().setImage(viewHolder.mThumbnailImageView, snUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl);
        viewHolder.mTimeTextView.setText(Tool_App.getPostingDuration(snUserPosting.mUserRecorded.mDurationInSec));
        viewHolder.mLikeTextView.setText(Tool_App.countConvertToString(snUserPosting.mCount_Like));
        viewHolder.mPlayTextView.setText(Tool_App.countConvertToString(snUserPosting.mCount_View));

        if (snUserPosting.mUser.mNickName != null) {
            viewHolder.mLeftNicknameTextView.setText(snUserPosting.mUser.mNickName);
        }

        // Visibility is set in both branches because holders are recycled; an empty club name
        // hides the line just as null does.
        if (snUserPosting.mUser.mClub.mClubName != null && snUserPosting.mUser.mClub.mClubName.length() > 0) {
            viewHolder.mLeftSubTextView.setVisibility(View.VISIBLE);
            viewHolder.mLeftSubTextView.setText(snUserPosting.mUser.mClub.mClubName);
        } else {
            viewHolder.mLeftSubTextView.setVisibility(View.GONE);
        }

        viewHolder.mTitleTextView.setText(snUserPosting.mSong.mSongName);

        // Listeners are reassigned on every bind so they capture this row's posting rather than
        // the one a recycled holder last showed; a user UUID of 0 opens nothing.
        viewHolder.mLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snUserPosting.mUser.mUserUUID != 0) {
                    UserChannelParent.openUserChannel(snUserPosting.mUser.mUserUUID, true);
                }
            }
        });
        viewHolder.mLeftNicknameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snUserPosting.mUser.mUserUUID != 0) {
                    UserChannelParent.openUserChannel(snUserPosting.mUser.mUserUUID, true);
                }
            }
        });

        // Tapping anywhere on the card wrapper opens the posting, but only when isAvailable()
        // returns true.
        viewHolder.mWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snUserPosting.isAvailable()) {
                    PostingParent.startContent(snUserPosting.mUserPostingUUID, snUserPosting.mSong.mSongUUID, snUserPosting.mUser.mUserUUID, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Appends a page of ranks and notifies only the new range: with 10 rows and a batch of 5, the
     * range starts at 15 - 5 = 10 with count 5. That arithmetic relies on add placing each batch
     * element at the end.
     */
    public void addItems(JMVector<SNContestUserPostingRank> homeItemList) {
        mItemList.add(homeItemList);
        notifyItemRangeInserted(mItemList.size() - homeItemList.size(), homeItemList.size());
    }

    /**
     * Returns null for positions at or past the end instead of throwing; negative positions go
     * straight to the vector.
     */
    public SNContestUserPostingRank getItem(int postion) {
        if (getItemCount() <= postion)
            return null;

        return mItemList.get(postion);
    }

    /**
     * Full replacement with a new vector followed by notifyDataSetChanged, so every visible row
     * rebinds.
     */
    public void changeList(JMVector<SNContestUserPostingRank> items) {
        mItemList = new JMVector<>();
        mItemList.add(items);
        notifyDataSetChanged();
    }

    /**
     * Wraps the shared posting layout: the guest profile slots serve as the single left profile,
     * and the host profile, divider and duet reaction views are hidden when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mThumbnailImageView;
        private TextView mTimeTextView;
        private TextView mLikeTextView;
        private TextView mPlayTextView;

        private ImageView mLeftImageView;
        private ColorTranslateTextView mLeftNicknameTextView;
        private TextView mLeftSubTextView;

        private TextView mTitleTextView;
        private FrameLayout mWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            mThumbnailImageView = (ImageView) itemView.findViewById(R.id.listview_item_posting_layout_thumbnail_imageview);
            mTimeTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_layout_time_textview);
            mLikeTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_reaction_layout_like_textview);
            mPlayTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_reaction_layout_play_textview);

            // Hidden here once rather than in onBindViewHolder, since nothing in binding makes
            // these views visible again.
            itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_divider).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_profile_imageview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_nickname_textview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_club_textview).setVisibility(View.GONE);

            mLeftImageView = (ImageView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);
            mLeftNicknameTextView = (ColorTranslateTextView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);
            mLeftSubTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_club_textview);

            itemView.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);

            // The field is typed TextView, but the view is cast to ColorTranslateTextView, so the
            // layout must supply that class for this id.
            mTitleTextView = (ColorTranslateTextView) itemView.findViewById(R.id.listview_item_posting_text_layout_title_textview);

            mWrapper = (FrameLayout) itemView.findViewById(R.id.listview_item_posting_layout_wrapper);
        }
    }
}
