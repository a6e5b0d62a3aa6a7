/*
 * Binds contest ranking rows for a RecyclerView from a list of ranked user postings, each row
 * showing the poster's profile, a video thumbnail, duration, song title, score and position. One
 * flag chosen at construction switches every row between two arrangements of the same item view:
 * like and view counts, or rank movement plus prize. onCreateViewHolder inflates the single row
 * layout into a DetailViewHolder, whose looked-up views onBindViewHolder then fills for each
 * position. Taps on the profile parts open the poster's channel and taps on the row open the
 * posting.
 */
package app.contest.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.UriImageLoader;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Only one view type is used, so onBindViewHolder casts every holder to DetailViewHolder without
 * checking.
 */
public class ContestRankingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are read straight from this list by position, so its size is the row count.
     */
    public JMVector<SNContestUserPostingRank> rankingList = new JMVector<>();
    public Context context = null;
    /**
     * True selects the like and view counts; false selects the rank change and prize. It is set
     * only from the constructor's finished flag.
     */
    public boolean showStats = false;

    /**
     * Clears the adapter's own list and adds the caller's list to it, so the field stays a vector
     * instance separate from the argument.
     */
    public ContestRankingDetailAdapter(Context context, JMVector<SNContestUserPostingRank> rankingList, long contestUUID, boolean isFinished) {
        this.context = context;
        this.rankingList.clear();
        this.rankingList.add(rankingList);
        this.showStats = isFinished;
    }

    @Override
    public int getItemCount() {
        return this.rankingList.size();
    }

    /**
     * Both sides of the stats branch set the visibility of the shared frames, dots, badge and
     * reward text, because holders are recycled and would otherwise keep the previous row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SNContestUserPostingRank item = this.rankingList.get(position);
        SNUserPosting posting = item.mUserPosting;
        DetailViewHolder holder = (DetailViewHolder)h;
        SNUser user = posting.mUser;

        // A custom photo is loaded through Glide, cropped to a circle, with the default picture as
        // placeholder; otherwise pending Glide work on the view is cleared first so a late load
        // for a recycled row cannot replace the default picture.
        if (user.mS3Key_Image.mCloudFrontUrl != null && !user.mIsDefaultProfileImg) {
            DrawableTypeRequest<String> request = Glide.with(this.context).load(user.mS3Key_Image.mCloudFrontUrl);
            request.placeholder(R.drawable.thumb_default_proflie_01);
            request.bitmapTransform(new CropCircleTransformation(this.context));
            request.into(holder.profileImage);
        } else {
            Glide.clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.thumb_default_proflie_01);
        }
        if (Manager_User.isPremiumUser(user)) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.premiumBadge.setVisibility(View.GONE);
        }
        if (user.mNickName != null) {
            holder.nicknameText.setText(user.mNickName);
        } else {
            holder.nicknameText.setText("");
        }

        // One listener is shared by the avatar, badge and nickname; a user id of 0 is treated as
        // no user and the tap does nothing.
        View.OnClickListener openUserChannelListener = v -> {
            if (user.mUserUUID != 0L) {
                UserChannelParent.openUserChannel(user.mUserUUID, true);
            }
        };
        holder.profileImage.setOnClickListener(openUserChannelListener);
        holder.premiumBadge.setOnClickListener(openUserChannelListener);
        holder.nicknameText.setOnClickListener(openUserChannelListener);
        Manager_Glide manager = Manager_Glide.getInstance();
        String url = posting.mS3Key_VideoThumbnail.mCloudFrontUrl;
        Uri defaultUri = Tool_App.getRandomDefaultImageUri();
        // The thumbnail is blanked before the loader is posted so the recycled view does not show
        // the previous row's image meanwhile; the loader is handed a random default image URI
        // picked on each bind.
        holder.thumbnailImage.setImageDrawable(null);
        JMProject_AndroidApp.post(new UriImageLoader(manager, url, holder.thumbnailImage, defaultUri));
        // Duration in seconds is turned into a clock-style string by the app tool.
        holder.timeText.setText(Tool_App.formatClockWrapped(posting.mUserRecorded.mDurationInSec));
        if (this.showStats) {
            CharSequence charSequence = Tool_App.formatCountShort(posting.mCount_Like);
            holder.starCountText.setText(charSequence);
            CharSequence charSequence2 = Tool_App.formatCountShort(posting.mCount_View);
            holder.playCountText.setText(charSequence2);
            holder.showFrame.setVisibility(View.VISIBLE);
            holder.totalCountDot.setVisibility(View.VISIBLE);
            holder.totalRewardDot.setVisibility(View.GONE);
            holder.totalRewardText.setVisibility(View.GONE);
            holder.rankingChangeFrame.setVisibility(View.GONE);
            holder.rankingTopBadge.setVisibility(View.GONE);
        } else {
            // A new-rank flag wins over the variation value; zero shows the neutral icon with no
            // number; a positive value shows the up icon with its number in one colour, a negative
            // one the down icon with its magnitude in another. For example -3 gives the down icon
            // and the text for 3.
            long rankVariation = this.rankingList.get(position).mRankVariation;
            StringBuilder stringBuilder;
            if (this.rankingList.get(position).mIsNewRank) {
                holder.rankingChangeText.setVisibility(View.GONE);
                holder.rankingChangeImage.setImageResource(R.drawable.ic_rank_new);
            } else if (rankVariation == 0L) {
                holder.rankingChangeText.setVisibility(View.GONE);
                holder.rankingChangeImage.setImageResource(R.drawable.list_contest_rank_02_ranking_nor);
            } else {
                if (rankVariation > 0L) {
                    holder.rankingChangeText.setVisibility(View.VISIBLE);
                    holder.rankingChangeImage.setImageResource(R.drawable.up);
                    holder.rankingChangeText.setTextColor(Color.parseColor("#ff7373"));
                    holder.rankingChangeText.setText(Tool_App.formatCountShort(rankVariation));
                } else if (rankVariation < 0L) {
                    holder.rankingChangeText.setVisibility(View.VISIBLE);
                    holder.rankingChangeImage.setImageResource(R.drawable.down);
                    holder.rankingChangeText.setTextColor(Color.parseColor("#bebebe"));
                    holder.rankingChangeText.setText(Tool_App.formatCountShort(rankVariation * -1L));
                }
            }
            holder.rankingTopBadge.setVisibility(View.GONE);
            // The prize gets digit grouping after the escaped sign prefix, with no space between
            // them.
            stringBuilder = new StringBuilder("\u20a9");
            stringBuilder.append(Tool_App.formatNumberWithCommas(rankingList.get(position).mPrize));
            holder.totalRewardText.setText(stringBuilder.toString());
            holder.showFrame.setVisibility(View.GONE);
            holder.totalCountDot.setVisibility(View.GONE);
            holder.totalRewardDot.setVisibility(View.VISIBLE);
            holder.totalRewardText.setVisibility(View.VISIBLE);
            holder.rankingChangeFrame.setVisibility(View.VISIBLE);
        }
        // The score line is filled in both arrangements.
        CharSequence totalScore = Tool_App.formatNumberWithCommas(this.rankingList.get(position).mRankScore);
        holder.totalCountText.setText(totalScore);
        holder.titleText.setText(posting.mSong.mSongName);
        // A new listener is set on each bind, replacing the one from whatever row this holder
        // showed before; a tap on an unavailable posting does nothing.
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posting.isAvailable()) {
                    PostingParent.openPosting(posting.mUserPostingUUID, posting.mSong.mSongUUID, posting.mUser.mUserUUID, true);
                }
            }
        });
        // The rank shown is the list position plus one, not a field of the item, so position 0
        // shows 1 and the displayed rank follows list order.
        holder.rankingNumText.setText(String.valueOf(position + 1));
    }

    /**
     * Inflates the row without attaching it, leaving RecyclerView to add it to the parent;
     * viewType is ignored since there is only one type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_contest_ranking_detail, parent, false);
        return new DetailViewHolder(itemView);
    }

    /**
     * Looks up every row view once at creation so binding does not search the view tree again.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailImage = null;
        public ImageView rankingTopBadge = null;
        public TextView timeText = null;
        public TextView starCountText = null;
        public TextView playCountText = null;
        public TextView totalCountText = null;
        public TextView rankingNumText = null;
        public View totalCountDot = null;
        public View totalRewardDot = null;
        public TextView totalRewardText = null;
        public ConstraintLayout rankingChangeFrame = null;
        public ImageView rankingChangeImage = null;
        public TextView rankingChangeText = null;
        public ConstraintLayout showFrame = null;
        public CommonUserCircleImageView profileImage = null;
        public View premiumBadge = null;
        public TextView nicknameText = null;
        public TextView titleText = null;
        public ConstraintLayout wrapper = null;

        /**
         * Each lookup casts to the type the binder relies on, so the layout's views must match
         * these types.
         */
        public DetailViewHolder(View v) {
            super(v);
            this.thumbnailImage = (ImageView) v.findViewById(R.id.image_thumbnail_item_contest_ranking_detail);
            this.rankingTopBadge = (ImageView) v.findViewById(R.id.image_ranking_top_item_contest_ranking_detail);
            this.timeText = (TextView) v.findViewById(R.id.text_time_item_contest_ranking_detail);
            this.starCountText = (TextView) v.findViewById(R.id.text_star_count_item_contest_ranking_detail);
            this.playCountText = (TextView) v.findViewById(R.id.text_play_count_item_contest_ranking_detail);
            this.totalCountText = (TextView) v.findViewById(R.id.text_total_count_item_contest_ranking_detail);
            this.rankingNumText = (TextView) v.findViewById(R.id.text_ranking_num_item_contest_ranking_detail);
            this.totalCountDot = v.findViewById(R.id.dot_total_count_item_contest_ranking_detail);
            this.totalRewardDot = v.findViewById(R.id.dot_total_reward_item_contest_ranking_detail);
            this.totalRewardText = (TextView) v.findViewById(R.id.text_total_reward_item_contest_ranking_detail);
            this.rankingChangeFrame = (ConstraintLayout) v.findViewById(R.id.frame_ranking_change_item_contest_ranking_detail);
            this.rankingChangeImage = (ImageView) v.findViewById(R.id.image_ranking_change_item_contest_ranking_detail);
            this.rankingChangeText = (TextView) v.findViewById(R.id.text_ranking_change_item_contest_ranking_detail);
            this.showFrame = (ConstraintLayout) v.findViewById(R.id.frame_show_item_contest_ranking_detail);
            this.profileImage = (CommonUserCircleImageView) v.findViewById(R.id.image_ranking_profile_item_contest_ranking_detail);
            this.premiumBadge = v.findViewById(R.id.image_ranking_profile_premium_badge_item_contest_ranking_detail);
            this.nicknameText = (TextView) v.findViewById(R.id.text_ranking_profile_item_contest_ranking_detail);
            this.titleText = (TextView) v.findViewById(R.id.text_ranking_title_item_contest_ranking_detail);
            this.wrapper = (ConstraintLayout) v.findViewById(R.id.wrapper_item_contest_ranking_detail);
        }
    }
}
