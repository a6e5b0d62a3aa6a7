/*
 * Base row view for feed postings that shows a first user and an optional second user. The second
 * user may be a duet partner or an open part slot, along with a Fantastic or event badge.
 * createView looks up the child views and must run before any setter, since every setter
 * dereferences those fields. setFeedType picks which second-user views are visible. setUser1Data,
 * setUser2Data and setUser2PartData then fill in names, club names and badges for a row that may
 * be reused.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonPostListParentLayout;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.SNUser;

public class PostListParentLayout extends CommonPostListParentLayout {

	protected Context mContext = null;

	protected CommonUserCircleImageView mIvUserCircle = null;
	protected ImageView mIvUserVip = null;
	protected TextView mTvUserName = null;
	protected TextView mTvUserClubName = null;

	protected CommonUserCircleImageView mIvUser2Circle = null;
	protected ImageView mIvUser2CircleStroke = null;
	protected ImageView mIvUser2PartImg = null;
	protected ImageView mIvUser2Vip = null;
	protected TextView mTvUser2Name = null;
	protected TextView mTvUser2ClubName = null;
	protected ImageView mIvEventImg = null;

	protected ImageView mIvFantastic2 = null;

	/**
	 * These hold the VIP images found in the layout at creation, so a badge changed to the
	 * official image can be turned back to VIP when the row shows another user.
	 */
	private Drawable mUserVipDrawable = null;
	private Drawable mUser2VipDrawable = null;

	public PostListParentLayout(Context context) {
		super(context);

		mContext = context;
	}

	public PostListParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
	}

	public PostListParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mContext = context;
	}

	public PostListParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		mContext = context;
	}

	@Override
	public void createView(int pResourceId) {
		super.createView(pResourceId);

		// Lookups run only if the parent created a root view; otherwise every field stays null.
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

			mIvEventImg = (ImageView) mRootLayout.findViewById(R.id.listview_item_singwithstar_datail_event_imageview);
			mIvFantastic2 = (ImageView) mRootLayout.findViewById(R.id.listview_item_singwithstar_datail_fantastic2_imageview);

			// Cached before any setter changes the image, so the VIP drawable from the layout is
			// the one kept.
			mUserVipDrawable = mIvUserVip != null ? mIvUserVip.getDrawable() : null;
			mUser2VipDrawable = mIvUser2Vip != null ? mIvUser2Vip.getDrawable() : null;
		}

	}

	public void setFeedType(E_DuetType pFeedType) {
		// Solo hides every second-user view and the duet reaction views. Other values not matched
		// below leave visibility as it was.
		if (pFeedType == E_DuetType.Solo) {
			mIvUser2Circle.setVisibility(View.GONE);
			mIvUser2CircleStroke.setVisibility(View.GONE);
			mIvUser2Vip.setVisibility(View.GONE);
			mIvUser2PartImg.setVisibility(View.GONE);
			mTvUser2Name.setVisibility(View.GONE);
			mTvUser2ClubName.setVisibility(View.GONE);
			mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
			mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);
		} else if (pFeedType == E_DuetType.Part) {
			// The recording icon is set while the circle stays hidden; the part image and name
			// show the open slot instead.
			mIvUser2Circle.setImageResource(R.drawable.btn_recording_32x32);
			mIvUser2Circle.setVisibility(View.GONE);
			mIvUser2CircleStroke.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the badge's space in the layout.
			mIvUser2Vip.setVisibility(View.INVISIBLE);
			mTvUser2Name.setVisibility(View.VISIBLE);
			mIvUser2PartImg.setVisibility(View.VISIBLE);
			// Part and Duet use different name and club colours, so a reused row needs both
			// branches to reset them.
			mTvUser2Name.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fs3_normal));
			mTvUser2ClubName.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm75));
			mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.VISIBLE);
			mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.VISIBLE);
		} else if (pFeedType == E_DuetType.Duet) {
			mIvUser2Circle.setVisibility(View.VISIBLE);
			mIvUser2CircleStroke.setVisibility(View.VISIBLE);
			mIvUser2Vip.setVisibility(View.VISIBLE);
			mTvUser2Name.setVisibility(View.VISIBLE);
			mIvUser2PartImg.setVisibility(View.GONE);
			mTvUser2Name.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fc3));
			mTvUser2ClubName.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fc13));
			mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview).setVisibility(View.GONE);
			mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview).setVisibility(View.GONE);
		}
	}

	public void setUser1Data(SNUser pUser) {
		if (pUser != null) {
			// A custom profile URL that is not flagged as the default loads that image with a
			// placeholder; otherwise the default thumbnail is set directly.
			if (pUser.mS3Key_Image.mCloudFrontUrl != null && pUser.mIsDefaultProfileImg == false)
				mIvUserCircle.setUserProfileImageWithPlaceholder(pUser, R.drawable.thumb_default_proflie_01);
			else
				mIvUserCircle.setImageResource(R.drawable.thumb_default_proflie_01);
		}

		// A null user leaves every first-user view as it was.
		if (pUser == null)
			return;

		// set VIP Badge
		if (Manager_User.isVipUser(pUser)) {
			mIvUserVip.setVisibility(View.VISIBLE);
			mIvUserVip.setImageDrawable(mUserVipDrawable);
		} else
			mIvUserVip.setVisibility(View.INVISIBLE);

		// Set Admin (Official) Badge
		if (pUser.mUserStarType == E_UserStarType.Admin) {
			mIvUserVip.setVisibility(View.VISIBLE);
			mIvUserVip.setImageResource(R.drawable.badge_official_02);
		}

		// Only joined users show their nickname and club. Others get the fixed localized text, and
		// their club line is hidden.
		if (pUser.mUserStatusType == E_UserStatusType.O1_Joined) {
			if (pUser.mNickName != null) {
				mTvUserName.setText(pUser.mNickName);
			}

			// A club is shown only with a name and a positive UUID; a club UUID of 0 hides the
			// line.
			if (pUser.mClub != null && pUser.mClub.mClubName != null && pUser.mClub.mClubUUID > 0) {
				mTvUserClubName.setVisibility(View.VISIBLE);
				mTvUserClubName.setText(pUser.mClub.mClubName);
			} else {
				mTvUserClubName.setVisibility(View.GONE);
			}
		} else {
			mTvUserName.setText(LSA2.Common.Dialog19.get());
			mTvUserClubName.setVisibility(View.GONE);
		}
	}

	public void setUser2Data(SNUser pUser) {
		// Unlike setUser1Data, the whole update is skipped for a null user, leaving the second
		// user's views unchanged.
		if (pUser != null) {
			if (pUser.mS3Key_Image.mCloudFrontUrl != null && pUser.mIsDefaultProfileImg == false)
				mIvUser2Circle.setUserProfileImageWithPlaceholder(pUser, R.drawable.thumb_default_proflie_01);
			else
				mIvUser2Circle.setImageResource(R.drawable.thumb_default_proflie_01);

			// set VIP Badge
			if (Manager_User.isVipUser(pUser)) {
				mIvUser2Vip.setVisibility(View.VISIBLE);
				mIvUser2Vip.setImageDrawable(mUser2VipDrawable);
			} else
				mIvUser2Vip.setVisibility(View.INVISIBLE);

			// Set Admin (Official) Badge
			if (pUser.mUserStarType == E_UserStarType.Admin) {
				mIvUser2Vip.setVisibility(View.VISIBLE);
				mIvUser2Vip.setImageResource(R.drawable.badge_official_01);
			}

			if (pUser.mUserStatusType == E_UserStatusType.O1_Joined) {
				if (pUser.mNickName != null) {
					mTvUser2Name.setText(pUser.mNickName);
				}

				if (pUser.mClub != null && pUser.mClub.mClubName != null && pUser.mClub.mClubUUID > 0) {
					mTvUser2ClubName.setVisibility(View.VISIBLE);
					mTvUser2ClubName.setText(pUser.mClub.mClubName);
				} else {
					mTvUser2ClubName.setVisibility(View.GONE);
				}
			} else {
				mTvUser2Name.setText(LSA2.Common.Dialog19.get());
				mTvUser2ClubName.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Fills the open part slot: the VIP flag sets badge visibility, and the club-name line becomes
	 * a part label. Index 1 gives label "A" or the Join25 gender text, and index 2 gives "B" or
	 * Join26. Any other index leaves the label unchanged.
	 */
	public void setUser2PartData(String pPostingImage, boolean pIsVip, String pName, int pIndex, E_SongPartDisplayType pIsDuet) {

		// set VIP Badge
		if (pIsVip)
			mIvUser2Vip.setVisibility(View.VISIBLE);
		else
			mIvUser2Vip.setVisibility(View.INVISIBLE);

		if (pName != null) {
			mTvUser2Name.setText(pName);
		}
		
		if (pIndex == 1) {
			if (pIsDuet == E_SongPartDisplayType.Part)
				setUser2PartName(LSA2.Detail.Posting21_1.get("A"));
			if (pIsDuet == E_SongPartDisplayType.Gender)
				setUser2PartName(LSA2.Detail.Posting21.get(LSA2.Sign.Join25.get()));
			// NotDisplay hides the label line through setUser2PartName(null).
			if(pIsDuet== E_SongPartDisplayType.NotDisplay)
				setUser2PartName(null);
			
		} else if (pIndex == 2) {
			if (pIsDuet == E_SongPartDisplayType.Part)
				setUser2PartName(LSA2.Detail.Posting21_1.get("B"));
			if (pIsDuet == E_SongPartDisplayType.Gender)
				setUser2PartName(LSA2.Detail.Posting21.get(LSA2.Sign.Join26.get()));
			if(pIsDuet== E_SongPartDisplayType.NotDisplay)
				setUser2PartName(null);

		}
	}

	/**
	 * The club-name view doubles as the part label; a null name hides it.
	 */
	private void setUser2PartName(String pName) {

		if (pName != null) {
			mTvUser2ClubName.setVisibility(View.VISIBLE);
			mTvUser2ClubName.setText(pName);
		} else {
			mTvUser2ClubName.setVisibility(View.GONE);
		}

	}

	/**
	 * The event badge is always hidden here, and setEventBadgeData hides the Fantastic badge, so
	 * whichever of the two runs last decides the badge shown.
	 */
	public void setFanduoBadgeData(boolean pIsFnatastic) {
		if (pIsFnatastic) {
			// Japan gets its own Fantastic badge image, and every other country gets the default
			// one.
			if (Tool_App.getCountry() == JMCountry.Japan)
				mIvFantastic2.setImageResource(R.drawable.badge_fantastic_jp);
			else
				mIvFantastic2.setImageResource(R.drawable.badge_fantastic);
			mIvFantastic2.setVisibility(View.VISIBLE);

		} else
			mIvFantastic2.setVisibility(View.GONE);

		mIvEventImg.setVisibility(View.GONE);
	}

	public void setEventBadgeData(boolean pIsEvent) {
		mIvFantastic2.setVisibility(View.GONE);
		if (pIsEvent)
			mIvEventImg.setVisibility(View.VISIBLE);
		else
			mIvEventImg.setVisibility(View.GONE);
	}

	/**
	 * The same listener goes on both the avatar and the name, so tapping either one does the same
	 * thing.
	 */
	public void setUserImageNameClickListener(View.OnClickListener pOnClickListener) {
		mIvUserCircle.setOnClickListener(pOnClickListener);
		mTvUserName.setOnClickListener(pOnClickListener);
	}

	public void setUser2ImageNameClickListener(View.OnClickListener pOnClickListener) {
		mIvUser2Circle.setOnClickListener(pOnClickListener);
		mTvUser2Name.setOnClickListener(pOnClickListener);
	}

}
