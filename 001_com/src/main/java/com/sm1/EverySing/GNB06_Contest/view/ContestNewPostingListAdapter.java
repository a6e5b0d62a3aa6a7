/*
 * A RecyclerView adapter that shows contest postings in a shared duet-style row, where the host
 * and duet-only views are hidden and the guest slot shows each posting's user. The items are
 * loaded in the constructor, addItems appends and reports the inserted range, and changeList
 * replaces the whole vector. Binding fills the avatar, thumbnail, duration, like and play counts,
 * nickname, club and song title. It also attaches click listeners that open the user's channel or
 * play the posting.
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
import com.cyrerio.everysing.server.structure.SNUserPosting;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ContestNewPostingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JMVector<SNUserPosting> mItemList = new JMVector<>();
    private Context mContext = null;
    private long mContestUUID;

    public ContestNewPostingListAdapter(Context context, JMVector<SNUserPosting> items, long contestUUID) {
        mContext = context;
        mItemList.clear();
        mItemList.add(items);
        mContestUUID = contestUUID;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params resolve, but it is not
        // attached, since RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_posting_total_solo_duet_layout, parent, false);
        return new ContestNewPostingListAdapter.ViewHolder(v);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SNUserPosting t = mItemList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        //유저
        if (t.mUser.mS3Key_Image.mCloudFrontUrl != null && t.mUser.mIsDefaultProfileImg == false) {
            // A custom avatar is loaded only when there is a URL and the user is not flagged as
            // using the default image, and it is cropped to a circle.
            Glide.with(mContext)
                    .load(t.mUser.mS3Key_Image.mCloudFrontUrl)
                    .placeholder(R.drawable.thumb_default_proflie_01)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(viewHolder.mLeftImageView);
        } else {
            // Clearing the Glide request first keeps an earlier load for this recycled holder from
            // replacing the default avatar later.
            Glide.clear(viewHolder.mLeftImageView);
            ((ViewHolder) holder).mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
        }
        // The video thumbnail is loaded through the shared Manager_Glide helper.
        Manager_Glide.getInstance().setImage(((ViewHolder) holder).mThumbnailImageView, t.mS3Key_VideoThumbnail.mCloudFrontUrl);

        // 시간
        ((ViewHolder) holder).mTimeTextView.setText(Tool_App.getPostingDuration(t.mUserRecorded.mDurationInSec));

        // LIKE
        String likeStr = Tool_App.countConvertToString(t.mCount_Like);
        ((ViewHolder) holder).mLikeTextView.setText(likeStr);

        // PLAY
        String playStr = Tool_App.countConvertToString(t.mCount_View);
        ((ViewHolder) holder).mPlayTextView.setText(playStr);

        // 닉네임
        if(t.mUser.mNickName != null) {
            viewHolder.mLeftNicknameTextView.setText(t.mUser.mNickName);
        }

        // 클럽
        if(t.mUser.mClub.mClubName != null && t.mUser.mClub.mClubName.length() > 0) {
            // The club line is shown only for a non-null, non-empty name, and is set to GONE
            // otherwise so the row collapses that line.
            viewHolder.mLeftSubTextView.setVisibility(View.VISIBLE);
            viewHolder.mLeftSubTextView.setText(t.mUser.mClub.mClubName);
        } else {
            viewHolder.mLeftSubTextView.setVisibility(View.GONE);
        }

        // 곡명
        viewHolder.mTitleTextView.setText(t.mSong.mSongName);

        // 좌측 프로필 클릭
        viewHolder.mLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user UUID of 0 is treated as no user, so the tap does nothing.
                if(t.mUser.mUserUUID != 0) {
                    UserChannelParent.openUserChannel(t.mUser.mUserUUID, true);
                }
            }
        });

        // 좌측 닉네임 클릭
        viewHolder.mLeftNicknameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(t.mUser.mUserUUID != 0) {
                    UserChannelParent.openUserChannel(t.mUser.mUserUUID, true);
                }
            }
        });

        viewHolder.mWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The posting opens only when the item reports itself as available, and other taps
                // are ignored.
                if(t.isAvailable()) {
                    PostingParent.startContent(t.mUserPostingUUID, t.mSong.mSongUUID, t.mUser.mUserUUID, true);
                }
            }
        });
    }

    @Override public int getItemCount() {
        return mItemList.size();
    }

    public void addItems(JMVector<SNUserPosting> items) {
        mItemList.add(items);
        // The start is computed after appending, for example 10 rows plus 5 new items give a size
        // of 15, so the insert starts at 10 with a count of 5.
        notifyItemRangeInserted(mItemList.size() - items.size() , items.size());
    }

    public SNUserPosting getItem(int position) {
        // Any position at or past the item count returns null instead of reaching the vector.
        if(getItemCount() <= position) {
            return null;
        } else {
            return mItemList.get(position);
        }
    }

    public void changeList(JMVector<SNUserPosting> items) {
        mItemList = new JMVector<>();
        mItemList.add(items);
        // The list is replaced as a whole, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * The constructor hides the host profile, the nickname, the club, the divider and the duet
     * reaction views of the shared layout, so a row shows only the guest slot, the thumbnail and
     * the like and play counts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout mWrapper;
        private ImageView mThumbnailImageView;
        private TextView mTimeTextView;
        private TextView mLikeTextView;
        private TextView mPlayTextView;
        private ImageView mLeftImageView;
        private ColorTranslateTextView mLeftNicknameTextView;
        private TextView mLeftSubTextView;
        private TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            mThumbnailImageView = (ImageView) itemView.findViewById(R.id.listview_item_posting_layout_thumbnail_imageview);
            mTimeTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_layout_time_textview);
            mLikeTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_reaction_layout_like_textview);
            mPlayTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_reaction_layout_play_textview);

            itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_divider).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_profile_imageview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_nickname_textview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_layout_club_textview).setVisibility(View.GONE);

            mLeftImageView = (ImageView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);
            mLeftNicknameTextView = (ColorTranslateTextView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);
            mLeftSubTextView = (TextView) itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_club_textview);

            itemView.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
            itemView.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);

            mTitleTextView = (ColorTranslateTextView) itemView.findViewById(R.id.listview_item_posting_text_layout_title_textview);
            mWrapper = (FrameLayout) itemView.findViewById(R.id.listview_item_posting_layout_wrapper);
        }
    }
}
