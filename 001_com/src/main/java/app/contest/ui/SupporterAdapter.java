/*
 * Shows contest supporters from a vector of donations in a RecyclerView, using three row styles.
 * In a finished contest, entries flagged as top or lying within the first topCount positions get a
 * top row with a rank badge image, and the rest get a numbered row. In an ongoing contest every
 * entry gets one row style that also shows how its rank moved. getItemViewType picks the style,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the profile
 * picture, VIP badge, rank, nickname and prize amount, and makes the row open the supporter's user
 * channel.
 */
package app.contest.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserDonation;

import app.util.text.StringUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.text.DecimalFormat;

public class SupporterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the Glide requests, the rank drawables and the rise colour during binding.
     */
    public Context context = null;
    /**
     * The constructor keeps the caller's vector itself; getItemCount and binding read it directly,
     * so it must not be null.
     */
    public JMVector<SNUserDonation> donations = null;
    /**
     * The number of leading positions shown as top rows in a finished contest, in addition to any
     * entry with mIsTop set.
     */
    public int topCount = 3;
    /**
     * Chooses between the two finished-contest row types (0 and 1) and the ongoing row type (2).
     */
    public boolean isFinished = false;

    public SupporterAdapter(Context context, JMVector<SNUserDonation> donations, int topCount, boolean isFinished) {
        this.context = context;
        this.donations = donations;
        this.topCount = topCount;
        this.isFinished = isFinished;
    }

    @Override
    public int getItemCount() {
        return donations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with topCount 3, positions 0 to 2 get type 0, and position 5 gets type 0 only
        // if its mIsTop is set, else 1. When isFinished is false, every position gets 2.
        if (isFinished) {
            if (donations.get(position).mIsTop || position < topCount) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        SNUserDonation donation = donations.get(position);
        // Branches on the holder class that onCreateViewHolder made for the view type; each class
        // has its own views.
        if (view instanceof TopSupporterViewHolder) {
            TopSupporterViewHolder viewHolder = (TopSupporterViewHolder) view;

            // A missing image URL or the default-image flag shows the bundled default picture.
            // Glide.clear first cancels any load still pending for this recycled view, so an
            // earlier row's image cannot arrive later and replace it.
            if (donation.mUser.mS3Key_Image.mCloudFrontUrl == null || donation.mUser.mIsDefaultProfileImg) {
                Glide.clear(viewHolder.profileImage);
                viewHolder.profileImage.setImageResource(R.drawable.thumb_default_proflie_01);
            } else {
                // Otherwise the picture loads with the default image as placeholder and is cropped
                // to a circle.
                DrawableTypeRequest<String> request = Glide.with(context).load(donation.mUser.mS3Key_Image.mCloudFrontUrl);
                request.placeholder(R.drawable.thumb_default_proflie_01);
                request.bitmapTransform(new CropCircleTransformation(context));
                request.into(viewHolder.profileImage);
            }
            if (Manager_User.isVipUser(donation.mUser)) {
                viewHolder.badge.setVisibility(View.VISIBLE);
            } else {
                // Top rows hide the badge with INVISIBLE, which keeps its space; the other two row
                // types use GONE.
                viewHolder.badge.setVisibility(View.INVISIBLE);
            }
            // Only ranks 1 to 3 set a rank image; any other rank leaves the image view empty.
            viewHolder.rankImage.setBackgroundResource(0);
            // Both the background and the drawable are cleared because holders are recycled.
            // Without this, a rank 4 row that reuses a rank 1 holder would keep the rank 1 badge.
            viewHolder.rankImage.setImageDrawable(null);
            switch (donation.mRank) {
                case 1:
                    viewHolder.rankImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_badge_rank_01));
                    break;
                case 2:
                    viewHolder.rankImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_badge_rank_02));
                    break;
                case 3:
                    viewHolder.rankImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_badge_rank_03));
                    break;
            }
            // A null nickname clears the text view.
            if (donation.mUser.mNickName != null) {
                viewHolder.nickname.setText(donation.mUser.mNickName);
            } else {
                viewHolder.nickname.setText("");
            }
            // The localized template's %d is swapped for %s so the already grouped number can be
            // inserted; a prize of 12000 is passed as "12,000".
            viewHolder.reward.setText(String.format(LSA2.Contest.Donate14_1.get().replace("%d", "%s"), new DecimalFormat("###,###").format(donation.mPrizeAmount)));

            // A new listener is set on each bind, so a recycled row opens the current donor's
            // channel. A user UUID of 0 opens nothing.
            viewHolder.wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (donation.mUser.mUserUUID != 0) {
                        UserChannelParent.openUserChannel(donation.mUser.mUserUUID, true);
                    }
                }
            });
        } else if (view instanceof NormalSupporterViewHolder) {
            NormalSupporterViewHolder viewHolder2 = (NormalSupporterViewHolder) view;

            // Same picture rule as the top row: default image without a URL or with the default
            // flag, otherwise a circle-cropped load.
            if (donation.mUser.mS3Key_Image.mCloudFrontUrl == null || donation.mUser.mIsDefaultProfileImg) {
                Glide.clear(viewHolder2.profileImage);
                viewHolder2.profileImage.setImageResource(R.drawable.thumb_default_proflie_01);
            } else {
                DrawableTypeRequest<String> request = Glide.with(context).load(donation.mUser.mS3Key_Image.mCloudFrontUrl);
                request.placeholder(R.drawable.thumb_default_proflie_01);
                request.bitmapTransform(new CropCircleTransformation(context));
                request.into(viewHolder2.profileImage);
            }
            if (Manager_User.isVipUser(donation.mUser)) {
                viewHolder2.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.premiumBadge.setVisibility(View.GONE);
            }
            // Numbered rows show the rank as text instead of a badge image, so ranks beyond 3 stay
            // visible.
            viewHolder2.rankText.setText(String.valueOf(donation.mRank));
            if (donation.mUser.mNickName != null) {
                viewHolder2.nickname.setText(donation.mUser.mNickName);
            } else {
                viewHolder2.nickname.setText("");
            }
            // Same prize formatting as the top row, through the localized template with %s.
            viewHolder2.reward.setText(String.format(LSA2.Contest.Donate14_1.get().replace("%d", "%s"), new DecimalFormat("###,###").format(donation.mPrizeAmount)));

            // Rebound on every bind for the same reason as the top row; a UUID of 0 is skipped.
            viewHolder2.wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (donation.mUser.mUserUUID != 0) {
                        UserChannelParent.openUserChannel(donation.mUser.mUserUUID, true);
                    }
                }
            });
        } else if (view instanceof IngSupporterViewHolder) {
            IngSupporterViewHolder viewHolder3 = (IngSupporterViewHolder) view;

            // Ongoing rows share the picture rule of the finished rows.
            if (donation.mUser.mS3Key_Image.mCloudFrontUrl == null || donation.mUser.mIsDefaultProfileImg) {
                Glide.clear(viewHolder3.profileImage);
                viewHolder3.profileImage.setImageResource(R.drawable.thumb_default_proflie_01);
            } else {
                DrawableTypeRequest<String> request = Glide.with(context).load(donation.mUser.mS3Key_Image.mCloudFrontUrl);
                request.placeholder(R.drawable.thumb_default_proflie_01);
                request.bitmapTransform(new CropCircleTransformation(context));
                request.into(viewHolder3.profileImage);
            }
            if (Manager_User.isVipUser(donation.mUser)) {
                viewHolder3.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder3.premiumBadge.setVisibility(View.GONE);
            }
            viewHolder3.rankText.setText(String.valueOf(donation.mRank));
            // The four branches cover every case, so the change text's visibility is always reset
            // on a recycled row. A new entry gets the new icon and an unchanged rank gets a
            // neutral icon, both with no number. A rise shows the up icon and the count in salmon.
            // A fall shows the down icon and the count made positive, in a fixed colour. Example:
            // a variation of -4 shows the down icon and the value 4 passed through
            // Tool_App.formatCountShort.
            if (donation.mIsNewRank) {
                viewHolder3.rankChangeText.setVisibility(View.GONE);
                viewHolder3.rankChangeIcon.setImageResource(R.drawable.ic_rank_new);
            } else if (donation.mRankVariation == 0) {
                viewHolder3.rankChangeText.setVisibility(View.GONE);
                viewHolder3.rankChangeIcon.setImageResource(R.drawable.list_contest_rank_02_ranking_nor);
            } else if (donation.mRankVariation > 0) {
                viewHolder3.rankChangeIcon.setImageResource(R.drawable.up);
                viewHolder3.rankChangeText.setVisibility(View.VISIBLE);
                viewHolder3.rankChangeText.setText(Tool_App.formatCountShort(donation.mRankVariation));
                viewHolder3.rankChangeText.setTextColor(Tool_App.getCompatColor(context, R.color.salmon));
            } else if (donation.mRankVariation < 0) {
                viewHolder3.rankChangeIcon.setImageResource(R.drawable.down);
                viewHolder3.rankChangeText.setVisibility(View.VISIBLE);
                viewHolder3.rankChangeText.setTextColor(Color.parseColor("#bebebe"));
                viewHolder3.rankChangeText.setText(Tool_App.formatCountShort(-1 * donation.mRankVariation));
            }
            if (donation.mUser.mNickName != null) {
                viewHolder3.nickname.setText(donation.mUser.mNickName);
            } else {
                viewHolder3.nickname.setText("");
            }
            // Same prize formatting as the finished rows.
            viewHolder3.reward.setText(String.format(LSA2.Contest.Donate14_1.get().replace("%d", "%s"), new DecimalFormat("###,###").format(donation.mPrizeAmount)));

            // Same per-bind click rule as the other row types.
            viewHolder3.wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (donation.mUser.mUserUUID != 0) {
                        UserChannelParent.openUserChannel(donation.mUser.mUserUUID, true);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        // RecyclerView passes the view type from getItemViewType here, so each of 0, 1 and 2
        // selects its own row layout.
        if (position == 0) {
            return new TopSupporterViewHolder(StringUtils.inflateView(view, R.layout.recyclerview_item_top_supporter_finished_contest_2nd, view, false));
        } else if (position == 1) {
            return new NormalSupporterViewHolder(StringUtils.inflateView(view, R.layout.recyclerview_item_normal_supporter_finished_contest_2nd, view, false));
        } else if (position == 2) {
            return new IngSupporterViewHolder(StringUtils.inflateView(view, R.layout.recyclerview_item_ing_contest_supporter_detail, view, false));
        } else {
            return null;
        }
    }

    /**
     * Views of a top row in a finished contest, looked up once when the holder is made so binding
     * does not search the layout each time.
     */
    public class TopSupporterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout wrapper;
        public ImageView profileImage;
        public View badge;
        public ImageView rankImage;
        public TextView nickname;
        public TextView reward;

        public TopSupporterViewHolder(View view) {
            super(view);
            wrapper = (RelativeLayout) view.findViewById(R.id.ll_top_supporter_wrapper_finished_contest);
            profileImage = (ImageView) view.findViewById(R.id.iv_top_supporter_content_finished_contest);
            badge = view.findViewById(R.id.iv_top_supporter_content_finished_contest_badge);
            rankImage = (ImageView) view.findViewById(R.id.iv_top_supporter_ranking_finished_contest);
            nickname = (TextView) view.findViewById(R.id.tv_top_supporter_profile_finished_contest);
            reward = (TextView) view.findViewById(R.id.tv_top_supporter_reward_finished_contest);
        }
    }

    /**
     * Views of a numbered row in a finished contest, where rankText shows the rank as a number.
     */
    public class NormalSupporterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout wrapper;
        public ImageView profileImage;
        public View premiumBadge;
        public TextView rankText;
        public TextView nickname;
        public TextView reward;

        public NormalSupporterViewHolder(View view) {
            super(view);
            wrapper = (RelativeLayout) view.findViewById(R.id.ll_normal_supporter_wrapper_finished_contest);
            profileImage = (ImageView) view.findViewById(R.id.iv_normal_supporter_content_finished_contest);
            premiumBadge = view.findViewById(R.id.iv_normal_supporter_content_finished_contest_premium_badge);
            rankText = (TextView) view.findViewById(R.id.tv_normal_supporter_ranking_finished_contest);
            nickname = (TextView) view.findViewById(R.id.tv_normal_supporter_profile_finished_contest);
            reward = (TextView) view.findViewById(R.id.tv_normal_supporter_reward_finished_contest);
        }
    }

    /**
     * Views of an ongoing-contest row, including the icon and text that show how the rank moved.
     */
    public class IngSupporterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout wrapper;
        public ImageView profileImage;
        public View premiumBadge;
        public TextView rankText;
        public ImageView rankChangeIcon;
        public TextView rankChangeText;
        public TextView nickname;
        public TextView reward;

        public IngSupporterViewHolder(View view) {
            super(view);
            wrapper = (RelativeLayout) view.findViewById(R.id.ll_supporter_wrapper_ing_contest);
            profileImage = (ImageView) view.findViewById(R.id.iv_supporter_content_ing_contest);
            premiumBadge = view.findViewById(R.id.iv_supporter_content_ing_contest_premium_badge);
            rankText = (TextView) view.findViewById(R.id.tv_supporter_ranking_ing_contest);
            rankChangeIcon = (ImageView) view.findViewById(R.id.img_supporter_ranking_change_ing_contest);
            rankChangeText = (TextView) view.findViewById(R.id.text_supporter_ranking_change_ing_contest);
            nickname = (TextView) view.findViewById(R.id.tv_supporter_profile_ing_contest);
            reward = (TextView) view.findViewById(R.id.tv_supporter_reward_ing_contest);
        }
    }
}
