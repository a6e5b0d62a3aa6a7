/*
 * Adapts a list of RankRow groups for a RecyclerView, laying out each row as up to three ranking
 * slots side by side. isDaily is fixed at construction and decides both which views
 * DailyRankHolder looks up and how onBindViewHolder casts the row items. In daily mode the items
 * are SNContestUserPostingRank, shown with play and star counts; otherwise they are SNSuddenRank,
 * shown with a rank change arrow and number. rankRows is assigned from outside and read by
 * getItemCount, getDateText and onBindViewHolder. Each bound slot gets a click listener carrying
 * the holder, the posting, its rank record and a computed index.
 */
package app.contest.ui;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNSuddenRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.util.List;

import app.util.text.StringUtils;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ContestRankRowAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before getDateText or binding; only getItemCount treats null as empty.
     * Items must match the isDaily type, because binding casts them without checking.
     */
    public List<RankRow> rankRows;
    /**
     * Slot view ids within a row. Its length must equal RankRow.mMaxCount, because holder arrays
     * are sized by mMaxCount but filled and bound through these ids.
     */
    public int[] itemIds = new int[]{R.id.item_first, R.id.item_second, R.id.item_third};
    /**
     * Caps the postings shown: with three slots per row, 6 allows two rows.
     */
    public int maxItems = 6;
    /**
     * Read by both the holder constructor and binding, which must see the same value; the adapter
     * constructor sets it before any holder exists.
     */
    public boolean isDaily = true;


    /**
     * One row's postings. A row must hold at most mMaxCount items, because binding looks up
     * itemIds by item position.
     */
    public static class RankRow<T> {
        public static int mMaxCount = 3;

        public List<T> items;

        public RankRow(List<T> items) {
            this.items = items;
        }
    }

    /**
     * Non-static so it can read the adapter's itemIds and isDaily; it caches each slot's views in
     * parallel arrays indexed by slot.
     */
    public class DailyRankHolder extends RecyclerView.ViewHolder {
        public ImageView[] mThumbnails, mProfiles, mChangeImg;
        public TextView[] mRankNumb, mSongNames, mUserNames, mDurations, mPlayCnt, mStarCnt, mTotalCnt, mChangeNumb;
        public View[] mVIPBadge;

        public DailyRankHolder(View itemView) {
            super(itemView);
            mThumbnails = new ImageView[RankRow.mMaxCount];
            mDurations = new TextView[RankRow.mMaxCount];
            mRankNumb = new TextView[RankRow.mMaxCount];
            mSongNames = new TextView[RankRow.mMaxCount];
            mProfiles = new ImageView[RankRow.mMaxCount];
            mVIPBadge = new View[RankRow.mMaxCount];
            mUserNames = new TextView[RankRow.mMaxCount];
            mPlayCnt = new TextView[RankRow.mMaxCount];
            mStarCnt = new TextView[RankRow.mMaxCount];
            mTotalCnt = new TextView[RankRow.mMaxCount];
            mChangeImg = new ImageView[RankRow.mMaxCount];
            mChangeNumb = new TextView[RankRow.mMaxCount];
            for (int i = 0; i < itemIds.length; i++) {
                View item = itemView.findViewById(itemIds[i]);
                mThumbnails[i] = item.findViewById(R.id.image_thumbnail);
                mDurations[i] = item.findViewById(R.id.text_song_duration);
                mRankNumb[i] = item.findViewById(R.id.text_rank_number);
                mSongNames[i] = item.findViewById(R.id.text_song_name);
                mProfiles[i] = item.findViewById(R.id.image_user_profile);
                mVIPBadge[i] = item.findViewById(R.id.image_user_premium_badge);
                mUserNames[i] = item.findViewById(R.id.text_user_name);
                mTotalCnt[i] = item.findViewById(R.id.text_total_count);
                // Only one mode's views are looked up. A daily holder leaves mChangeImg and
                // mChangeNumb null, and a rank-change holder leaves mPlayCnt and mStarCnt null, so
                // a holder works only in the mode it was built in.
                if (isDaily) {
                    mPlayCnt[i] = item.findViewById(R.id.text_play_count);
                    mStarCnt[i] = item.findViewById(R.id.text_star_count);
                    item.findViewById(R.id.frame_show_daily_ranking).setVisibility(View.VISIBLE);
                    item.findViewById(R.id.frame_change_rank).setVisibility(View.GONE);
                } else {
                    mChangeImg[i] = item.findViewById(R.id.image_change_rank);
                    mChangeNumb[i] = item.findViewById(R.id.text_change_rank);
                    // The dot before the total count is hidden only in the rank change layout.
                    item.findViewById(R.id.dot_total_count).setVisibility(View.GONE);
                    item.findViewById(R.id.frame_show_daily_ranking).setVisibility(View.GONE);
                    item.findViewById(R.id.frame_change_rank).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public ContestRankRowAdapter(boolean daily) {
        isDaily = daily;
    }

    /**
     * Takes the date from the first item of the first row only. Returns null when there are no
     * rows, when that row is empty, or when the item is neither rank type.
     */
    public String getDateText() {
        String temp = null;
        if (rankRows.size() > 0) {
            if (rankRows.get(0).items.size() > 0) {
                if (rankRows.get(0).items.get(0) instanceof SNContestUserPostingRank) {
                    temp = ((SNContestUserPostingRank)rankRows.get(0).items.get(0)).mDateTime_Total.toStringForDateTime();
                } else if (rankRows.get(0).items.get(0) instanceof SNSuddenRank) {
                    temp = ((SNSuddenRank)rankRows.get(0).items.get(0)).mDateTime_Total.toStringForDateTime();
                }
            }
        }
        return temp;
    }

    @Override
    public int getItemCount() {
        // Example: 5 rows with maxItems 6 and three slots give min(5, 6 / 3) = 2; a null list
        // gives 0.
        return Math.min(rankRows != null ? rankRows.size() : 0, maxItems / itemIds.length);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both modes use the same layout; the mode only changes which of its frames are shown.
        return new DailyRankHolder(StringUtils.inflateView(parent, R.layout.recyclerview_item_contest_detail_daily_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyRankHolder dailyRankHolder = (DailyRankHolder) holder;
        RankRow row = rankRows.get(position);
        // Holders are reused, so slots 1 and 2 are hidden before binding. Slot 0 is never hidden
        // here, so a row with one item shows just the first slot.
        for (int i = 1; i < RankRow.mMaxCount; i++) {
            dailyRankHolder.itemView.findViewById(itemIds[i]).setVisibility(View.GONE);
        }
        for (int i = 0; i < row.items.size(); i++) {
            View item = dailyRankHolder.itemView.findViewById(itemIds[i]);
            // index comes from StringUtils.multiplyAdd with the slot count, row position and slot,
            // and is used only by the click listener.
            int index = StringUtils.multiplyAdd(RankRow.mMaxCount, position, i, 1);
            if (isDaily) {
                SNContestUserPostingRank snContestUserPostingRank = (SNContestUserPostingRank) row.items.get(i);
                Manager_Glide.getInstance().loadImage(dailyRankHolder.mThumbnails[i], snContestUserPostingRank.mUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, null);
                dailyRankHolder.mDurations[i].setText(Tool_App.formatClock(snContestUserPostingRank.mUserPosting.mDurationInSec));
                dailyRankHolder.mRankNumb[i].setText(StringUtils.newBuilderWithString("").append(snContestUserPostingRank.mRank).toString());
                dailyRankHolder.mSongNames[i].setText(snContestUserPostingRank.mUserPosting.mSong.mSongName);

                // Uses the default profile drawable when the user has the default image or no
                // image URL. Otherwise Glide loads the URL with that drawable as placeholder and
                // crops the image to a circle.
                if (snContestUserPostingRank.mUserPosting.mUser.mIsDefaultProfileImg || snContestUserPostingRank.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl == null) {
                    dailyRankHolder.mProfiles[i].setImageResource(R.drawable.thumb_default_proflie_01);
                } else {
                    DrawableTypeRequest<String> requestBuilder = Glide.with(holder.itemView.getContext()).load(snContestUserPostingRank.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl);
                    requestBuilder.placeholder(R.drawable.thumb_default_proflie_01);
                    requestBuilder.bitmapTransform(new CropCircleTransformation(holder.itemView.getContext()));
                    requestBuilder.into(dailyRankHolder.mProfiles[i]);
                }
                // INVISIBLE rather than GONE keeps the badge's layout space when the user is not
                // VIP.
                if (Manager_User.isVipUser(snContestUserPostingRank.mUserPosting.mUser)) {
                    dailyRankHolder.mVIPBadge[i].setVisibility(View.VISIBLE);
                } else {
                    dailyRankHolder.mVIPBadge[i].setVisibility(View.INVISIBLE);
                }
                dailyRankHolder.mUserNames[i].setText(snContestUserPostingRank.mUserPosting.mUser.mNickName);
                dailyRankHolder.mPlayCnt[i].setText(Tool_App.formatCountShort(snContestUserPostingRank.mUserPosting.mCount_View));
                dailyRankHolder.mStarCnt[i].setText(Tool_App.formatCountShort(snContestUserPostingRank.mUserPosting.mCount_Like));
                dailyRankHolder.mTotalCnt[i].setText(Tool_App.formatNumberWithCommas(snContestUserPostingRank.mRankScore));
                SNUserPosting mUserPosting = snContestUserPostingRank.mUserPosting;
                // The listener captures this holder, posting, rank record and index at bind time,
                // and replaces any listener left from an earlier bind.
                item.setOnClickListener(new DailyRankClickListener(dailyRankHolder, mUserPosting, snContestUserPostingRank, index));

            } else {
                SNSuddenRank snSuddenRank = (SNSuddenRank) row.items.get(i);
                Manager_Glide.getInstance().loadImage(dailyRankHolder.mThumbnails[i], snSuddenRank.mUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, null);
                dailyRankHolder.mDurations[i].setText(Tool_App.formatClock(snSuddenRank.mUserPosting.mDurationInSec));
                dailyRankHolder.mRankNumb[i].setText(StringUtils.newBuilderWithString("").append(snSuddenRank.mRank).toString());
                dailyRankHolder.mSongNames[i].setText(snSuddenRank.mUserPosting.mSong.mSongName);

                if (snSuddenRank.mUserPosting.mUser.mIsDefaultProfileImg || snSuddenRank.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl == null) {
                    dailyRankHolder.mProfiles[i].setImageResource(R.drawable.thumb_default_proflie_01);
                } else {
                    DrawableTypeRequest<String> requestBuilder = Glide.with(holder.itemView.getContext()).load(snSuddenRank.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl);
                    requestBuilder.placeholder(R.drawable.thumb_default_proflie_01);
                    requestBuilder.bitmapTransform(new CropCircleTransformation(holder.itemView.getContext()));
                    requestBuilder.into(dailyRankHolder.mProfiles[i]);
                }
                if (Manager_User.isVipUser(snSuddenRank.mUserPosting.mUser)) {
                    dailyRankHolder.mVIPBadge[i].setVisibility(View.VISIBLE);
                } else {
                    dailyRankHolder.mVIPBadge[i].setVisibility(View.INVISIBLE);
                }
                // The nickname is read from the rank's own mUser, while the image and VIP check
                // above use the posting's user.
                dailyRankHolder.mUserNames[i].setText(snSuddenRank.mUser.mNickName);
                dailyRankHolder.mTotalCnt[i].setText(Tool_App.formatNumberWithCommas(snSuddenRank.mRank_Score));
                // A positive variation shows the up arrow and its count in #ff7373, and a negative
                // one shows the down arrow and its absolute value in #bebebe, so -3 shows "3".
                // Zero shows the neutral image with the count hidden.
                if (snSuddenRank.mRank_Variation == 0) {
                    dailyRankHolder.mChangeImg[i].setImageResource(R.drawable.list_contest_rank_02_ranking_nor);
                    dailyRankHolder.mChangeNumb[i].setVisibility(View.GONE);
                } else if (snSuddenRank.mRank_Variation > 0) {
                    dailyRankHolder.mChangeImg[i].setImageResource(R.drawable.up);
                    dailyRankHolder.mChangeNumb[i].setText(String.valueOf(Math.abs(snSuddenRank.mRank_Variation)));
                    dailyRankHolder.mChangeNumb[i].setTextColor(Color.parseColor("#ff7373"));
                    dailyRankHolder.mChangeNumb[i].setVisibility(View.VISIBLE);
                } else if (snSuddenRank.mRank_Variation< 0) {
                    dailyRankHolder.mChangeImg[i].setImageResource(R.drawable.down);
                    dailyRankHolder.mChangeNumb[i].setText(String.valueOf(Math.abs(snSuddenRank.mRank_Variation)));
                    dailyRankHolder.mChangeNumb[i].setTextColor(Color.parseColor("#bebebe"));
                    dailyRankHolder.mChangeNumb[i].setVisibility(View.VISIBLE);
                }
                SNUserPosting mUserPosting = snSuddenRank.mUserPosting;
                item.setOnClickListener(new RisingStarClickListener(dailyRankHolder, mUserPosting, snSuddenRank, index));

            }
            // A slot is made visible only after all its data is set.
            item.setVisibility(View.VISIBLE);
        }
        // The row position is stored as the item view's tag.
        holder.itemView.setTag(position);
    }


}
