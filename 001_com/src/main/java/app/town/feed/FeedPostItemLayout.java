/*
 * Feed post list row that shows one or two singers. createView looks up the child views in the
 * root layout, and the setters then fill them. setFeedType shows or hides the second singer's
 * views and the duet reaction icon for solo, part or duet posts. setUser1Data and setUser2Data
 * fill avatar, badge, name and club from a user, and setUser2PartData labels the second slot's
 * part. The event and fantastic badges are exclusive, because each badge setter hides the other.
 * Every setter needs createView to have found the views first.
 */
package app.town.feed;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.view.CommonPostListParentLayout;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNUser;

public class FeedPostItemLayout extends CommonPostListParentLayout {

    // 기본 실기부 layout
    public Context mContext = null;

    /**
     * Views for the first singer slot, assigned in createView.
     */
    public CommonUserCircleImageView mIvUserCircle = null;
    public ImageView mIvUserVip = null;
    public TextView mTvUserName = null;
    public TextView mTvUserClubName = null;

    /**
     * Views for the second singer slot. The stroke is shown only for duet posts and the part image
     * only for part posts.
     */
    public CommonUserCircleImageView mIvUser2Circle = null;
    public ImageView mIvUser2CircleStroke = null;
    public ImageView mIvUser2PartImg = null;
    public ImageView mIvUser2Vip = null;
    public TextView mTvUser2Name = null;
    public TextView mTvUser2ClubName = null;

    /**
     * Event and fantastic badge views. setEventBadgeData and setFanduoBadgeData each hide the
     * other one.
     */
    public ImageView mIvEventImg = null;
    public ImageView mIvFantastic2 = null;

    /**
     * Reuses the second slot's club name view as a part label. It shows the view with the given
     * text, or hides it when the text is null.
     */
    private void setUser2PartName(String aPartName) {
        if (aPartName != null) {
            mTvUser2ClubName.setVisibility(VISIBLE);
            mTvUser2ClubName.setText(aPartName);
        } else {
            mTvUser2ClubName.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one singer slot from a user. The profile URL is used only when it exists and is not
     * the default image; otherwise the default thumbnail is shown. The badge is the official one
     * for Admin and the premium one for VIP users; otherwise it is invisible, so the slot keeps
     * its space. A null user gets the default image and no badge.
     */
    private void setUserData(SNUser aUser, CommonUserCircleImageView aIvImage, ImageView aIvVip, TextView aTvName, TextView aTvClubName) {

        if (aUser != null) {
            if (aUser.mS3Key_Image.mCloudFrontUrl != null && aUser.mIsDefaultProfileImg == false) {
                aIvImage.setUserProfileImageWithPlaceholder(aUser, R.drawable.thumb_default_proflie_01);
            } else {
                aIvImage.setImageResource(R.drawable.thumb_default_proflie_01);
            }

            if (aUser.mUserStarType == E_UserStarType.Admin) {
                aIvVip.setVisibility(View.VISIBLE);
                aIvVip.setImageResource(R.drawable.badge_official_02);
            } else if (Manager_User.isVipUser(aUser) == true) {
                aIvVip.setVisibility(View.VISIBLE);
                aIvVip.setImageResource(R.drawable.badge_premium_profile);
            } else {
                aIvVip.setVisibility(View.INVISIBLE);
            }

        } else {
            aIvImage.setImageResource(R.drawable.thumb_default_proflie_01);
            aIvVip.setVisibility(View.INVISIBLE);
        }

        // Name and club appear only for joined users. Anyone else, including a null user, gets the
        // Dialog19 text and no club line. A joined user with a null nickname keeps whatever text
        // the reused view already had.
        if (aUser != null && aUser.mUserStatusType == E_UserStatusType.O1_Joined) {
            if (aUser.mNickName != null) {
                aTvName.setText(aUser.mNickName);
            }

            if (aUser.mClub != null) {
                // A club line needs both a name and a positive id, so an mClubUUID of 0 hides it.
                if (aUser.mClub.mClubName != null && aUser.mClub.mClubUUID > 0) {
                    aTvClubName.setVisibility(View.VISIBLE);
                    aTvClubName.setText(aUser.mClub.mClubName);
                } else {
                    aTvClubName.setVisibility(View.GONE);
                }
            } else {
                aTvClubName.setVisibility(View.GONE);
            }
        } else {
            aTvName.setText(LSA2.Common.Dialog19.get());
            aTvClubName.setVisibility(View.GONE);
        }
    }

    /**
     * Each constructor only stores the context, and the views are found later in createView.
     */
    public FeedPostItemLayout(Context aContext) {
        super(aContext);

        mContext = aContext;

    }

    public FeedPostItemLayout(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);

        mContext = aContext;

    }

    public FeedPostItemLayout(Context aContext, AttributeSet aAttrs, int aDefStyleAttr) {
        super(aContext, aAttrs, aDefStyleAttr);

        mContext = aContext;

    }

    public FeedPostItemLayout(Context aContext, AttributeSet aAttrs, int aDefStyleAttr, int aDefStyleRes) {
        super(aContext, aAttrs, aDefStyleAttr, aDefStyleRes);

        mContext = aContext;

    }

    /**
     * When mRootLayout is null after the base call, no view is looked up and every view field
     * stays null, so the setters below need a non-null root.
     */
    @Override
    public void createView(int aType) {
        super.createView(aType);

        if (mRootLayout != null) {
            mIvUserCircle = (CommonUserCircleImageView) mRootLayout.findViewById(R.id.common_postlist_feed_user_img_imageview);
            mIvUserVip = (ImageView) mRootLayout.findViewById(R.id.common_postlist_feed_user_vip_img_imageview);
            mTvUserName = (TextView) mRootLayout.findViewById(R.id.common_postlist_feed_user_top_text_textview);
            mTvUserClubName = (TextView) mRootLayout.findViewById(R.id.common_postlist_feed_user_top_club_textview);

            mIvUser2Circle = (CommonUserCircleImageView) mRootLayout.findViewById(R.id.common_postlist_feed_user2_img_imageview);
            mIvUser2CircleStroke = (ImageView) mRootLayout.findViewById(R.id.common_postlist_feed_user2_img_imageview_stroke);
            mIvUser2PartImg = (ImageView) mRootLayout.findViewById(R.id.common_postlist_feed_user2_img_part_imageview);
            mIvUser2Vip = (ImageView) mRootLayout.findViewById(R.id.common_postlist_feed_user2_vip_img_imageview);
            mTvUser2Name = (TextView) mRootLayout.findViewById(R.id.common_postlist_feed_user2_top_text_textview);
            mTvUser2ClubName = (TextView) mRootLayout.findViewById(R.id.common_postlist_feed_user2_top_club_textview);

            // The badge ids use the singwithstar detail naming, and the root layout has to contain
            // them for the badge setters.
            mIvEventImg = (ImageView) mRootLayout.findViewById(R.id.listview_item_singwithstar_datail_event_imageview);

            mIvFantastic2 = (ImageView) mRootLayout.findViewById(R.id.listview_item_singwithstar_datail_fantastic2_imageview);
        }

    }

    /**
     * Only Solo, Part and Duet change anything. Any other type, or null, leaves the views as they
     * are.
     */
    public void setFeedType(E_DuetType aType) {

        // Solo hides every second slot view and the duet reaction icon and text.
        if (aType == E_DuetType.Solo) {

            mIvUser2Circle.setVisibility(View.GONE);
            mIvUser2CircleStroke.setVisibility(View.GONE);
            mIvUser2Vip.setVisibility(View.GONE);
            mIvUser2PartImg.setVisibility(View.GONE);
            mTvUser2Name.setVisibility(View.GONE);
            mTvUser2ClubName.setVisibility(View.GONE);

            mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
            mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);

        } else if (aType == E_DuetType.Part) {

            // Part sets the recording button image and then hides the circle, so only the name,
            // the part image and an invisible badge slot show. The club line's visibility is left
            // to setUser2PartName.
            mIvUser2Circle.setImageResource(R.drawable.btn_recording_32x32);
            mIvUser2Circle.setVisibility(View.GONE);
            mIvUser2CircleStroke.setVisibility(View.GONE);
            mIvUser2Vip.setVisibility(View.INVISIBLE);
            mTvUser2Name.setVisibility(View.VISIBLE);

            mIvUser2PartImg.setVisibility(View.VISIBLE);

            // Part and duet use different text colours for the second name and the club line.
            mTvUser2Name.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fs3_normal));
            mTvUser2ClubName.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fm75));

            mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.VISIBLE);
            mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.VISIBLE);

        } else if (aType == E_DuetType.Duet) {

            // Duet shows the second avatar, its stroke and its badge, hides the part image, and
            // hides the duet reaction icon and text. The club line is left to setUserData.
            mIvUser2Circle.setVisibility(View.VISIBLE);
            mIvUser2CircleStroke.setVisibility(View.VISIBLE);

            mIvUser2Vip.setVisibility(View.VISIBLE);
            mTvUser2Name.setVisibility(View.VISIBLE);

            mIvUser2PartImg.setVisibility(View.GONE);

            mTvUser2Name.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc3));
            mTvUser2ClubName.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc13));

            mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
            mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);

        }

    }

    /**
     * Fills the first slot. Calling setUser2Data after setFeedType(Duet) can make the second badge
     * invisible again when that user is neither Admin nor VIP.
     */
    public void setUser1Data(SNUser aUser) {
        setUserData(aUser, mIvUserCircle, mIvUserVip, mTvUserName, mTvUserClubName);
    }

    public void setUser2Data(SNUser aUser) {
        setUserData(aUser, mIvUser2Circle, mIvUser2Vip, mTvUser2Name, mTvUser2ClubName);
    }

    /**
     * Sets the second slot for a part post. The badge follows the VIP flag, and the name is set
     * only when it is non-null. The part label is then chosen by index and display type: index 1
     * gives part A or the Join25 gender text, and index 2 gives part B or the Join26 text.
     * NotDisplay hides the label. For example, index 2 with Part passes "B" to Posting21_1. Any
     * other index leaves the label view unchanged.
     */
    public void setUser2PartData(String aDetailPartData, boolean aIsUser2VipData, String aUser2NickName, int aIndex, E_SongPartDisplayType aDsplayType) {
        if (aIsUser2VipData == true) {
            mIvUser2Vip.setVisibility(View.VISIBLE);
        } else {
            mIvUser2Vip.setVisibility(View.INVISIBLE);
        }

        if (aUser2NickName != null) {
            mTvUser2Name.setText(aUser2NickName);
        }

        // 추가 작업 파트 값  part, gender 선택 하는 작업
        if (aIndex == 1) {

            if (aDsplayType == E_SongPartDisplayType.Part) {
                setUser2PartName(LSA2.Detail.Posting21_1.get("A"));
            }

            if (aDsplayType == E_SongPartDisplayType.Gender) {
                setUser2PartName(LSA2.Detail.Posting21.get(LSA2.Sign.Join25.get()));
            }

            if (aDsplayType == E_SongPartDisplayType.NotDisplay) {
                setUser2PartName(null);
            }

        } else if (aIndex == 2) {
            if (aDsplayType == E_SongPartDisplayType.Part) {
                setUser2PartName(LSA2.Detail.Posting21_1.get("B"));
            }

            if (aDsplayType == E_SongPartDisplayType.Gender) {
                setUser2PartName(LSA2.Detail.Posting21.get(LSA2.Sign.Join26.get()));
            }

            if (aDsplayType == E_SongPartDisplayType.NotDisplay) {
                setUser2PartName(null);
            }
        }
    }

    /**
     * One listener is set on both the avatar and the name of the first slot, so tapping either
     * runs the same action.
     */
    public void setUserImageNameClickListener(View.OnClickListener aListener) {
        mIvUserCircle.setOnClickListener(aListener);
        mTvUserName.setOnClickListener(aListener);
    }

    /**
     * Same as above for the second slot. In part posts the circle is hidden, so only the name can
     * be tapped.
     */
    public void setUser2ImageNameClickListener(View.OnClickListener aListener) {
        mIvUser2Circle.setOnClickListener(aListener);
        mTvUser2Name.setOnClickListener(aListener);
    }

    /**
     * The fantastic badge is hidden first, whatever the flag, so an event badge never shows beside
     * it.
     */
    public void setEventBadgeData(boolean aIsShowBadge) {
        mIvFantastic2.setVisibility(View.GONE);
        if (aIsShowBadge == true) {
            mIvEventImg.setVisibility(View.VISIBLE);
        } else {
            mIvEventImg.setVisibility(View.GONE);
        }

    }

    /**
     * Japan gets its own fantastic badge image, and the event badge is hidden in every case.
     */
    public void setFanduoBadgeData(boolean aIsShowBadge) {
        if (aIsShowBadge == true) {
            if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
                mIvFantastic2.setImageResource(R.drawable.badge_fantastic_jp);
            } else {
                mIvFantastic2.setImageResource(R.drawable.badge_fantastic);
            }
            mIvFantastic2.setVisibility(View.VISIBLE);
        } else {
            mIvFantastic2.setVisibility(View.GONE);
        }

        mIvEventImg.setVisibility(View.GONE);
    }


}
