/*
 * Shows a contest's ranked postings as rows of up to three slots, holding either daily ranking
 * entries or rising-star entries depending on the isDaily flag fixed at construction. The flag
 * decides, once per holder, whether the play and like count frame is shown. On each bind it
 * decides which type setData casts each entry to and which analytics event a tap sends.
 * getItemCount caps the rows set by setItems at two. Each slot is sized from the screen width, and
 * its thumbnail is sized from the slot. Tapping a slot whose posting is available logs the tap and
 * opens the posting.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNSuddenRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.util.List;

public class ContestDetailThirdListAdapter extends RecyclerView.Adapter<ContestDetailThirdListAdapter.ThirdListViewHolder> {
    private List<ListItem> mItems;

    private int[] mItemResourceID = {
            R.id.item_first, R.id.item_second, R.id.item_third
    };

    /**
     * Total entries the adapter may show; divided by the three slots per row it gives the row cap
     * in getItemCount.
     */
    private int MAX_COUNT = 6;

    /**
     * Slot height as a fraction of slot width.
     */
    private float mItemSizeRatio = 0.21165644f;
    /**
     * Thumbnail width as a fraction of slot width; the thumbnail keeps the full slot height.
     */
    private float mThumbnailRatio = 0.2822086f;

    /**
     * Chooses the entry type: SNContestUserPostingRank when true, SNSuddenRank when false; rows
     * passed to setItems must match, or the cast in setData throws ClassCastException.
     */
    private boolean mIsDaily = true;

    public ContestDetailThirdListAdapter(boolean isDaily) {
        mIsDaily = isDaily;
    }

    @Override
    public ThirdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_detail_daily_ranking, parent, false);
        return new ThirdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThirdListViewHolder holder, int position) {
        holder.setData(mItems.get(position), position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Shows at most MAX_COUNT / 3 = 2 rows; e.g. five rows give 2, one row gives 1, and a null
        // list gives 0.
        return Math.min(mItems == null ? 0 : mItems.size(), MAX_COUNT / mItemResourceID.length);
    }

    public void setItems(List<ListItem> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    /***********************************************************************************************
     * <public>
     *
     * ListItem
     *
     **********************************************************************************************/
    public static class ListItem<T> {

        /**
         * Entries for one row, of the type mIsDaily expects; at most mMaxCount, since setData
         * indexes the three-slot holder arrays by entry.
         */
        private List<T> mDataList;

        public static int mMaxCount = 3;

        public ListItem(List<T> dataList) {
            mDataList = dataList;
        }

        public int size() {
            return mDataList.size();
        }

    }

    /***********************************************************************************************
     * <public>
     *
     * ThirdListViewHolder
     *
     **********************************************************************************************/
    public class ThirdListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-slot view arrays indexed like mItemResourceID; mPlayCnt and mStarCnt are filled only
         * in daily mode and stay null otherwise.
         */
        public ImageView[] mThumbnails = new ImageView[ListItem.mMaxCount];
        public TextView[] mDurations = new TextView[ListItem.mMaxCount];
        public TextView[] mRankNumb = new TextView[ListItem.mMaxCount];
        public TextView[] mSongNames = new TextView[ListItem.mMaxCount];
        public CommonUserCircleImageView[] mProfiles = new CommonUserCircleImageView[ListItem.mMaxCount];
        public TextView[] mUserNames = new TextView[ListItem.mMaxCount];
        public TextView[] mPlayCnt = new TextView[ListItem.mMaxCount];
        public TextView[] mStarCnt = new TextView[ListItem.mMaxCount];

        public ThirdListViewHolder(View view) {
            super(view);
            //itemView사이즈를 맞춰줍니다.
            for (int i = 0; i < mItemResourceID.length; i++) {
                View itemVIew = view.findViewById(mItemResourceID[i]);
                // Every slot gets the same size, and the thumbnail size is derived from it.
                Point size = calculateItemSize();
                Point thumbnailSize = calculateThumbnailSize(size);
                itemVIew.getLayoutParams().width = size.x;
                itemVIew.getLayoutParams().height = size.y;
                mThumbnails[i] = (ImageView) itemVIew.findViewById(R.id.image_thumbnail);
                mThumbnails[i].getLayoutParams().width = thumbnailSize.x;
                mThumbnails[i].getLayoutParams().height = thumbnailSize.y;
                mDurations[i] = (TextView) itemVIew.findViewById(R.id.text_song_duration);
                mRankNumb[i] = (TextView) itemVIew.findViewById(R.id.text_rank_number);
                mSongNames[i] = (TextView) itemVIew.findViewById(R.id.text_song_name);
                mProfiles[i] = (CommonUserCircleImageView) itemVIew.findViewById(R.id.image_user_profile);
                mUserNames[i] = (TextView) itemVIew.findViewById(R.id.text_user_name);

                // The counts frame is shown or hidden once here rather than in setData, because
                // mIsDaily cannot change after the adapter is built.
                if (mIsDaily) {
                    mPlayCnt[i] = (TextView) itemVIew.findViewById(R.id.text_play_count);
                    mStarCnt[i] = (TextView) itemVIew.findViewById(R.id.text_star_count);
                    itemVIew.findViewById(R.id.frame_show_daily_ranking).setVisibility(View.VISIBLE);
                } else {
                    itemVIew.findViewById(R.id.frame_show_daily_ranking).setVisibility(View.GONE);
                }
            }

            if (view instanceof ViewGroup) {
                Tool_App.setTypeFace((ViewGroup) view, Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf"));
            }
        }

        public void setData(ListItem item, int position) {
            //우선 첫번째를 제외한 아이템을 안보이게 해줍니다.
            for (int i = 1; i < ListItem.mMaxCount; i++) {
                itemView.findViewById(mItemResourceID[i]).setVisibility(View.GONE);
            }

            //아이템에 데이터를 넣고 보여줍니다.
            for (int i = 0; i < item.mDataList.size(); i++) {
                View itemFrame = itemView.findViewById(mItemResourceID[i]);
                // realPos feeds only the analytics event: row times mMaxCount plus slot plus one,
                // e.g. row 1 slot 0 gives 4; the rank text instead comes from each entry's own
                // mRank.
                int realPos = position * ListItem.mMaxCount + i + 1;

                if (mIsDaily) {
                    final SNContestUserPostingRank data = (SNContestUserPostingRank) item.mDataList.get(i);
                    Manager_Glide.getInstance().setCenterCropImage(mThumbnails[i], data.mUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, null);
                    mDurations[i].setText(Tool_App.second2Time(data.mUserPosting.mDurationInSec));
                    // Ranks below 10 get a leading zero, e.g. 7 becomes "07" while 12 stays "12".
                    mRankNumb[i].setText(data.mRank < 10 ? "0" + data.mRank : data.mRank + "");
                    mSongNames[i].setText(data.mUserPosting.mSong.mSongName);
                    mProfiles[i].setUserProfileImage(data.mUserPosting.mUser);
                    mUserNames[i].setText(data.mUserPosting.mUser.mNickName);
                    mPlayCnt[i].setText(Tool_App.countConvertToString(data.mUserPosting.mCount_View));
                    mStarCnt[i].setText(Tool_App.countConvertToString(data.mUserPosting.mCount_Like));
                    // The icon is set on every bind, so a recycled slot that showed rank 1 does
                    // not keep it.
                    if (data.mRank == 1) {
                        itemFrame.findViewById(R.id.image_rank_icon).setVisibility(View.VISIBLE);
                    } else {
                        itemFrame.findViewById(R.id.image_rank_icon).setVisibility(View.GONE);
                    }
                    final SNUserPosting p = data.mUserPosting;
                    itemFrame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Taps on a posting that is not available do nothing.
                            if (p.isAvailable()) {
                                Manager_FAnalytics.sendEvent("contest_detail_dailyranking_item", "" + data.mContestUUID, realPos, "" + p.mUserPostingUUID.mUUID);
                                PostingParent.startContent(p.mUserPostingUUID, p.mSong.mSongUUID, p.mUser.mUserUUID, true);
                            }
                        }
                    });
                } else {
                    // Rising-star entries take the profile and nickname from the entry's own mUser
                    // rather than the posting's user, and leave the count views and rank icon
                    // untouched.
                    final SNSuddenRank data = (SNSuddenRank) item.mDataList.get(i);
                    Manager_Glide.getInstance().setCenterCropImage(mThumbnails[i], data.mUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, null);
                    mDurations[i].setText(Tool_App.second2Time(data.mUserPosting.mDurationInSec));
                    mRankNumb[i].setText(data.mRank < 10 ? "0" + data.mRank : data.mRank + "");
                    mSongNames[i].setText(data.mUserPosting.mSong.mSongName);
                    mProfiles[i].setUserProfileImage(data.mUser);
                    mUserNames[i].setText(data.mUser.mNickName);
                    final SNUserPosting p = data.mUserPosting;
                    itemFrame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (p.isAvailable()) {
                                // Same flow as the daily tap, logged under the rising-star event
                                // name.
                                Manager_FAnalytics.sendEvent("contest_detail_risingstar_item", "" + data.mContestUUID, realPos, "" + p.mUserPostingUUID.mUUID);
                                PostingParent.startContent(p.mUserPostingUUID, p.mSong.mSongUUID, p.mUser.mUserUUID, true);
                            }
                        }
                    });
                }
                // The slot is made visible only after all its fields are filled.
                itemFrame.setVisibility(View.VISIBLE);
            }
        }

        private Point calculateItemSize() {
            // Width is display width less 14dp and 20dp, cast to int before rounding, and height
            // is width times mItemSizeRatio; e.g. 1080px at density 3 gives 1080 - 42 - 60 = 978
            // wide and about 207 high.
            float itemWidth = (int) ((float) Tool_App.getDisplayWidth()
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Tool_App.getDisplayMetrics())
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Tool_App.getDisplayMetrics()));
            float itemHeight = mItemSizeRatio * itemWidth;
            return new Point(Math.round(itemWidth), Math.round(itemHeight));
        }

        private Point calculateThumbnailSize(Point itemSize) {
            // Thumbnail width is truncated to int and then rounded, e.g. 978 * 0.2822086 gives
            // 276; its height equals the slot height, 207 in that example.
            float thumbnailWidth = (int) ((float) itemSize.x * mThumbnailRatio);
            return new Point(Math.round(thumbnailWidth), itemSize.y);
        }
    }

}
