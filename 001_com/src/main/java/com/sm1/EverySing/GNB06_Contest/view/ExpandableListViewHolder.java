/*
 * View holder that fills a ranking row and wires its tap action. Only the RANKING type with a
 * RankingModel item binds anything: it sets the profile image, rank text and user name, then
 * installs a click listener. The listener reads mData when tapped, so rebinding to another item
 * retargets it. A posting rank opens the user's posting when that posting is available. Any other
 * rank opens the user's channel when the user UUID is non-zero. Each path also sends an analytics
 * event with the contest UUID and the rank.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB06_Contest.model.E_ExpandableList_Type;
import com.sm1.EverySing.GNB06_Contest.model.RankingModel;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;

public class ExpandableListViewHolder<E> extends RecyclerView.ViewHolder {

    /**
     * Last bound item; the click listener casts it back to RankingModel.
     */
    private E mData;

    public ExpandableListViewHolder(View itemView) {
        super(itemView);
    }

    public void setDataBinding(E data, E_ExpandableList_Type type) {
        mData = data;
        switch (type)
        {
            case RANKING :
                if(mData instanceof RankingModel)
                {
                    CommonUserCircleImageView userProfile = (CommonUserCircleImageView) itemView.findViewById(R.id.image_contest_detail_ranking_item_profile);
                    userProfile.setUserProfileImage((((RankingModel) mData).getUserProfile()));

                    TextView rankNumber = (TextView) itemView.findViewById(R.id.text_contest_detail_rank_number);
                    rankNumber.setText(((RankingModel) mData).getRankNumber());

                    TextView userName = (TextView) itemView.findViewById(R.id.text_contest_detail_ranking_item_name);
                    userName.setText(((RankingModel) mData).getUserName());

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(((RankingModel) mData).isPostingRank()) {
                                if(((RankingModel) mData).getSNUserPosting().isAvailable()) {
                                    // The rank text is parsed as an integer for the event value,
                                    // so it must be a whole number in text form like "3", or the
                                    // click throws NumberFormatException.
                                    Manager_FAnalytics.sendEvent("contest_detail_ranking_contest_user"
                                            , Long.toString(((RankingModel) mData).getContestUUID())
                                            , Integer.parseInt(((RankingModel) mData).getRankNumber()));

                                    PostingParent.startContent(((RankingModel) mData).getSNUserPosting().mUserPostingUUID, ((RankingModel) mData).getSNUserPosting().mSong.mSongUUID
                                            , ((RankingModel) mData).getSNUserPosting().mUser.mUserUUID, true);
                                }
                            } else {
                                // Zero is treated as no user, so the tap does nothing.
                                if(((RankingModel) mData).getUserUUID() != 0) {
                                    UserChannelParent.openUserChannel(((RankingModel) mData).getUserUUID(), true);

                                    Manager_FAnalytics.sendEvent("contest_detail_ranking_sponsor_user"
                                            , Long.toString(((RankingModel) mData).getContestUUID())
                                            , Integer.parseInt(((RankingModel) mData).getRankNumber()));
                                }
                            }
                        }
                    });
                }
                break;
            // Other list types leave the row as inflated and set no click listener.
            default:
                break;
        }
    }
}
