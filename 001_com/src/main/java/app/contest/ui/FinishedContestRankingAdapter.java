/*
 * Binds the ranking list of a finished contest, drawing top places and other places with two
 * different row layouts. getItemViewType decides each position's type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills it from the ranked posting:
 * thumbnail, duration, song title, poster profile and prize amount. Top rows show a badge image
 * for the rank while other rows show the rank as a number. Taps on the row or title open the
 * posting and taps on the profile area open the poster's channel.
 */
package app.contest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUser;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Uses two view types: 0 for top-ranker rows and 1 for every other row.
 */
public class FinishedContestRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context = null;
    public JMVector<SNContestUserPostingRank> rankingList = null;
    /**
     * Count of leading positions that get the top layout whatever their flag; it is 3 until the
     * constructor overwrites it.
     */
    public int topRankCount = 3;

    /**
     * Stores the caller's vector itself, not a copy, so rows reflect whatever that vector holds
     * when they are bound.
     */
    public FinishedContestRankingAdapter(Context context, JMVector<SNContestUserPostingRank> rankingList, int topRankCount) {
        this.context = context;
        this.rankingList = rankingList;
        this.topRankCount = topRankCount;
    }

    @Override
    public int getItemCount() {
        return this.rankingList.size();
    }

    /**
     * A row gets the top layout if the item is flagged top or its position is below topRankCount.
     * With topRankCount 3, positions 0 to 2 are type 0, and position 5 is type 0 only if flagged,
     * otherwise 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.rankingList.get(position).mIsTop || position < this.topRankCount) {
            return 0;
        }
        return 1;
    }

    /**
     * The holder's class, not the view type, picks the branch; the two branches repeat the same
     * steps against differently named views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SNContestUserPostingRank item = this.rankingList.get(position);

        if (h instanceof TopRankerViewHolder) {
            final TopRankerViewHolder holder = (TopRankerViewHolder)h;
            // Listeners are set anew on every bind, replacing the previous item's target on a
            // recycled holder, and each checks availability at tap time.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.mUserPosting.isAvailable()) {
                        PostingParent.openPosting(item.mUserPosting.mUserPostingUUID, item.mUserPosting.mSong.mSongUUID, item.mUserPosting.mUser.mUserUUID, true);
                    }
                }
            });

            // The thumbnail goes through the shared image manager, while the profile photo below
            // is loaded with Glide directly.
            Manager_Glide.getInstance().loadImage(holder.thumbnailImage, item.mUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl);
            holder.timeText.setText(Tool_App.formatClockWrapped(item.mUserPosting.mUserRecorded.mDurationInSec));
            // Removes any background resource so only the badge image set below shows.
            holder.rankImage.setBackgroundResource(0);

            // Ranks 1 to 3 each map to their own badge drawable; for any other rank value the
            // switch sets no image.
            switch (item.mRank) {
                case 1:
                    holder.rankImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_badge_rank_01));
                    break;
                case 2:
                    holder.rankImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_badge_rank_02));
                    break;
                case 3:
                    holder.rankImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_badge_rank_03));
                    break;
            }

            holder.titleText.setText(item.mUserPosting.mSong.mSongName);
            // The title repeats the row's open-posting behaviour so a tap on the text opens the
            // posting as well.
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.mUserPosting.isAvailable()) {
                        PostingParent.openPosting(item.mUserPosting.mUserPostingUUID, item.mUserPosting.mSong.mSongUUID, item.mUserPosting.mUser.mUserUUID, true);
                    }
                }
            });

            holder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user id of 0 means there is no channel to open, so the tap is ignored.
                    if (item.mUserPosting.mUser.mUserUUID != 0) {
                        UserChannelParent.openUserChannel(item.mUserPosting.mUser.mUserUUID, true);
                    }
                }
            });

            SNUser user = item.mUserPosting.mUser;
            // Custom profile photos load through Glide cropped to a circle with the default as
            // placeholder; otherwise pending loads on the view are cleared before the default
            // picture is set, so a late load for a recycled row cannot overwrite it.
            if (user.mS3Key_Image.mCloudFrontUrl != null && !user.mIsDefaultProfileImg) {
                DrawableTypeRequest<String> request = Glide.with(this.context).load(item.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl);
                request.placeholder(R.drawable.thumb_default_proflie_01);
                request.bitmapTransform(new CropCircleTransformation(this.context));
                request.into(holder.profileImage);
            } else {
                Glide.clear(holder.profileImage);
                holder.profileImage.setImageResource(R.drawable.thumb_default_proflie_01);
            }

            if (Manager_User.isPremiumUser(item.mUserPosting.mUser)) {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's space reserved in the layout for users
                // who are not premium.
                holder.premiumBadge.setVisibility(View.INVISIBLE);
            }

            // A missing nickname becomes empty text so a recycled row does not keep the previous
            // name.
            if (item.mUserPosting.mUser.mNickName != null) {
                holder.nicknameText.setText(item.mUserPosting.mUser.mNickName);
            } else {
                holder.nicknameText.setText("");
            }

            // The pattern groups digits in threes with the default locale's separator, so 1234567
            // becomes 1,234,567 in an English locale; the result follows the escaped sign and a
            // space.
            DecimalFormat numFormat = new DecimalFormat("###,###");
            final StringBuilder rewardStr = new StringBuilder("\u20a9 ").append(numFormat.format(item.mAmount));
            holder.rewardText.setText(rewardStr.toString());
        } else if (h instanceof NormalRankerViewHolder) {
            final NormalRankerViewHolder holder = (NormalRankerViewHolder)h;
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.mUserPosting.isAvailable()) {
                        PostingParent.openPosting(item.mUserPosting.mUserPostingUUID, item.mUserPosting.mSong.mSongUUID, item.mUserPosting.mUser.mUserUUID, true);
                    }
                }
            });

            Manager_Glide.getInstance().loadImage(holder.thumbnailImage, item.mUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl);
            holder.timeText.setText(Tool_App.formatClockWrapped(item.mUserPosting.mUserRecorded.mDurationInSec));
            // The rank text comes from the item's rank field, not the list position, so an item
            // ranked 12 shows 12 wherever it sits.
            holder.rankText.setText(String.valueOf(item.mRank));
            holder.titleText.setText(item.mUserPosting.mSong.mSongName);
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.mUserPosting.isAvailable()) {
                        PostingParent.openPosting(item.mUserPosting.mUserPostingUUID, item.mUserPosting.mSong.mSongUUID, item.mUserPosting.mUser.mUserUUID, true);
                    }
                }
            });

            holder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.mUserPosting.mUser.mUserUUID != 0) {
                        UserChannelParent.openUserChannel(item.mUserPosting.mUser.mUserUUID, true);
                    }
                }
            });

            SNUser user = item.mUserPosting.mUser;
            if (user.mS3Key_Image.mCloudFrontUrl != null && !user.mIsDefaultProfileImg) {
                DrawableTypeRequest<String> request = Glide.with(this.context).load(item.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl);
                request.placeholder(R.drawable.thumb_default_proflie_01);
                request.bitmapTransform(new CropCircleTransformation(this.context));
                request.into(holder.profileImage);
            } else {
                Glide.clear(holder.profileImage);
                holder.profileImage.setImageResource(R.drawable.thumb_default_proflie_01);
            }

            if (Manager_User.isPremiumUser(item.mUserPosting.mUser)) {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                holder.premiumBadge.setVisibility(View.INVISIBLE);
            }

            if (item.mUserPosting.mUser.mNickName != null) {
                holder.nicknameText.setText(item.mUserPosting.mUser.mNickName);
            } else {
                holder.nicknameText.setText("");
            }

            DecimalFormat numFormat = new DecimalFormat("###,###");
            final StringBuilder rewardStr = new StringBuilder("\u20a9 ").append(numFormat.format(item.mAmount));
            holder.rewardText.setText(rewardStr.toString());
        }
    }

    /**
     * viewType comes from getItemViewType, which returns only 0 or 1, so the final null return is
     * not reached with types from this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_top_ranker_finished_contest_2nd, parent, false);
            return new TopRankerViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_normal_ranker_finished_contest_2nd, parent, false);
            return new NormalRankerViewHolder(itemView);
        }

        return null;
    }

    /**
     * Holder for rows below the top places, where the rank is a text view.
     */
    public class NormalRankerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout = null;
        public ImageView thumbnailImage = null;
        public TextView timeText = null;
        public TextView rankText = null;
        public TextView titleText = null;

        public RelativeLayout profileLayout = null;
        public ImageView profileImage = null;
        public View premiumBadge = null;
        public TextView nicknameText = null;

        public TextView rewardText = null;

        public NormalRankerViewHolder(View v) {
            super(v);
            this.contentLayout = (RelativeLayout) v.findViewById(R.id.ll_normal_ranker_content_finished_contest);
            this.thumbnailImage = (ImageView) v.findViewById(R.id.iv_normal_ranker_content_finished_contest);
            this.timeText = (TextView) v.findViewById(R.id.tv_normal_ranker_content_time_finished_contest);
            this.rankText = (TextView) v.findViewById(R.id.tv_normal_ranker_ranking_finished_contest);
            this.titleText = (TextView) v.findViewById(R.id.tv_normal_ranker_title_finished_contest);
            this.profileLayout = (RelativeLayout) v.findViewById(R.id.ll_normal_ranker_profile_finished_contest);
            this.profileImage = (ImageView) v.findViewById(R.id.iv_normal_ranker_profile_finished_contest);
            this.premiumBadge = v.findViewById(R.id.iv_normal_ranker_profile_premium_badge);
            this.nicknameText = (TextView) v.findViewById(R.id.tv_normal_ranker_profile_finished_contest);
            this.rewardText = (TextView) v.findViewById(R.id.tv_normal_ranker_reward_finished_contest);
        }
    }

    /**
     * Holder for top rows, where the rank is an image view that takes a badge drawable.
     */
    public class TopRankerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout = null;
        public ImageView thumbnailImage = null;
        public TextView timeText = null;
        public ImageView rankImage = null;
        public TextView titleText = null;

        public RelativeLayout profileLayout = null;
        public ImageView profileImage = null;
        public View premiumBadge = null;
        public TextView nicknameText = null;

        public TextView rewardText = null;

        public TopRankerViewHolder(View v) {
            super(v);
            this.contentLayout = (RelativeLayout) v.findViewById(R.id.ll_top_ranker_content_finished_contest);
            this.thumbnailImage = (ImageView) v.findViewById(R.id.iv_top_ranker_content_finished_contest);
            this.timeText = (TextView) v.findViewById(R.id.tv_top_ranker_content_time_finished_contest);
            this.rankImage = (ImageView) v.findViewById(R.id.iv_top_ranker_ranking_finished_contest);
            this.titleText = (TextView) v.findViewById(R.id.tv_top_ranker_title_finished_contest);
            this.profileLayout = (RelativeLayout) v.findViewById(R.id.ll_top_ranker_profile_finished_contest);
            this.profileImage = (ImageView) v.findViewById(R.id.iv_top_ranker_profile_finished_contest);
            this.premiumBadge = v.findViewById(R.id.iv_top_ranker_profile_premium_badge);
            this.nicknameText = (TextView) v.findViewById(R.id.tv_top_ranker_profile_finished_contest);
            this.rewardText = (TextView) v.findViewById(R.id.tv_top_ranker_reward_finished_contest);
        }
    }
}
