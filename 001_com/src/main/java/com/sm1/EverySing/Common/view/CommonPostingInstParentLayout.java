/*
 * Abstract base for list rows that show a posted song. createView inflates a layout chosen by the
 * subclass into this FrameLayout and caches its child views in public fields that every other
 * method then uses, so createView must run before any setter. setInstPostingData fills the
 * thumbnail or encoding placeholder, title, singer, nickname, count and score, and passes the
 * deleted and issue state to the matching setDelView overload. setLeftUserData fills the poster's
 * avatar, VIP badge and profile click. The badge setters and swipe methods switch smaller parts of
 * the row; the swipe methods do nothing while mSwipeLayout is null.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.SNUser;

import com.daimajia.swipe.SwipeLayout;
import app.search.model.SearchTargetType;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public abstract class CommonPostingInstParentLayout extends FrameLayout implements ISwipeOpener
{
	/**
	 * Kept from the constructor; createView uses it for the inflater and setLeftUserData for the
	 * circle crop transformation.
	 */
	public Context mContext = null;
	public ViewGroup mRootLayout = null;

	public ColorTranslateTextView mTitleTextView = null;
	/**
	 * Placeholder shown in place of the thumbnail when a posting has none; setInstPostingData
	 * switches between the two.
	 */
	public CommonPostingEncodingLayout mEncodingLayout = null;
	public ImageView mThumbnailImageView = null;
	public TextView mSingerNameTextView = null;
	public TextView mPartbadgeTextView = null;
	public TextView mUGCbadgeTextView = null;
	public TextView mHighLightTextView = null;

	public ImageView mLeftImageView = null;
	public View mLeftVIPBadge = null;
	public ColorTranslateTextView mLeftNicknameTextView = null;
	public ColorTranslateTextView mSongCountTextView = null;
	public ColorTranslateTextView mScoreTextView = null;

	public ImageView mNoPlayBtn = null;
	/**
	 * Overlay that setDelView shows for deleted or flagged postings; subclasses attach their own
	 * click handling to it.
	 */
	public RelativeLayout mDelView = null;
	public TextView mDelTextView = null;

	public ImageView mCheckImg = null;
	public ImageView mSlashImg = null;

	/**
	 * No code in this class assigns it, so setSwipeListener and showSwipe check it for null before
	 * use.
	 */
	public SwipeWrapperLayout mSwipeLayout = null;
	public ImageView mIvSwipe = null;

	// constructor

	public CommonPostingInstParentLayout(Context context)
	{
		super(context);
		mContext = context;
	}

	public CommonPostingInstParentLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
	}

	public CommonPostingInstParentLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public CommonPostingInstParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
	}

	// public functions

	public void createView(int resId, int pContentLayoutId)
	{
		// attachToRoot is false, so the root gets layout params from this frame but is added by
		// the next line.
		mRootLayout = (ViewGroup) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				resId, this, false);
		addView(mRootLayout);

		if (mRootLayout != null)
		{
			// Each lookup is cast to the expected type; if the layout lacks an id, that field
			// stays null and the setters that use it will throw.
			mTitleTextView = (ColorTranslateTextView) mRootLayout
					.findViewById(R.id.listview_item_posting_Inst_layout_text_Title);
			mEncodingLayout = (CommonPostingEncodingLayout) mRootLayout
					.findViewById(R.id.listview_item_posting_Inst_layout_encoding_layout);
			mThumbnailImageView = (ImageView) mRootLayout
					.findViewById(R.id.listview_item_posting_Inst_layout_thumbnail_imageview);
			mSingerNameTextView = (TextView) mRootLayout
					.findViewById(R.id.listview_item_posting_Inst_layout_text_Title_name);

			mLeftImageView = (ImageView) mRootLayout
					.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);
			mLeftVIPBadge = (View) mRootLayout
					.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_premium_badge);
			mLeftNicknameTextView = (ColorTranslateTextView) mRootLayout
					.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);
			mSongCountTextView = (ColorTranslateTextView) mRootLayout
					.findViewById(R.id.listview_item_posting_layout_songcount_textview);
			mScoreTextView = (ColorTranslateTextView) mRootLayout
					.findViewById(R.id.listview_item_posting_layout_score_textview);

			mNoPlayBtn = (ImageView) mRootLayout.findViewById(R.id.no_play_btn);
			mDelView = (RelativeLayout) mRootLayout.findViewById(R.id.listview_item_inst_no_content_rel_layout);
			mDelTextView = (TextView) mRootLayout.findViewById(R.id.no_play_text);

			mPartbadgeTextView = (TextView) mRootLayout
					.findViewById(R.id.listview_item_song_texts_layout_part_badge_textview);

			mUGCbadgeTextView = (TextView) mRootLayout
					.findViewById(R.id.listview_item_song_texts_layout_ugc_badge_textview);

			mIvSwipe = (ImageView) mRootLayout.findViewById(R.id.listitem_Inst_swipe_imageview);

			mHighLightTextView = (TextView) mRootLayout
					.findViewById(R.id.listview_item_song_texts_layout_highlight_badge_textview);
			// The highlight badge starts hidden on every new row.
			mHighLightTextView.setVisibility(View.GONE);

			mEventBadgeTextView = (TextView) mRootLayout
					.findViewById(R.id.listview_item_song_texts_layout_event_badge_textview);

			mCheckImg = (ImageView) mRootLayout.findViewById(R.id.no_play_imgview_check);
			mSlashImg = (ImageView) mRootLayout.findViewById(R.id.no_play_imgview_slash);

			setCheckImgEnable(false);
		}
	}

	/**
	 * Counts above 1 show the part badge with the Recommend1 text; 1, 0 or negative counts hide
	 * it. For example, setBadge(2) shows it and setBadge(1) hides it.
	 */
	public void setBadge(int pCount)
	{
		if (pCount > 1)
		{
			mPartbadgeTextView.setText(LSA2.Home.everysing_Recommend1.get());
			mPartbadgeTextView.setVisibility(View.VISIBLE);
		}
		else
			mPartbadgeTextView.setVisibility(View.GONE);
		mPartbadgeTextView.requestLayout();
	}

	/**
	 * The check and slash images are exclusive: true shows only the check, false only the slash.
	 */
	public void setCheckImgEnable(boolean pBoolean)
	{
		if (pBoolean)
		{
			mCheckImg.setVisibility(View.VISIBLE);
			mSlashImg.setVisibility(View.GONE);
		}

		else
		{
			mCheckImg.setVisibility(View.GONE);
			mSlashImg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Deleted state hides the underline, shows the overlay and the no-play button, and hides and
	 * disables the swipe icon. Passing false makes mIvSwipe visible and clickable again.
	 */
	public void setDelView(boolean enable)
	{
		// The underline may be absent from the inflated layout, so it alone is null-checked before
		// use.
		ImageView mLineImageView = ((ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_under_line));
		if (enable == true)
		{
			if (mLineImageView != null)
				mLineImageView.setVisibility(View.GONE);
			mDelView.setVisibility(View.VISIBLE);
			mNoPlayBtn.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when a
			// posting is deleted.
			mIvSwipe.setVisibility(View.INVISIBLE);
			mIvSwipe.setClickable(false);
		}
		else
		{
			if (mLineImageView != null)
				mLineImageView.setVisibility(View.VISIBLE);
			mDelView.setVisibility(View.GONE);
			mNoPlayBtn.setVisibility(View.INVISIBLE);
			mIvSwipe.setVisibility(View.VISIBLE);
			mIvSwipe.setClickable(true);
		}
	}

	public void setDelView(boolean enable, E_IssueType pType, String issueDetail)
	{
		ImageView mLineImageView = ((ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_under_line));
		if (enable == true)
		{
			if (mLineImageView != null)
				mLineImageView.setVisibility(View.GONE);
			setCheckImgEnable(false);
			mDelView.setVisibility(View.VISIBLE);
			mNoPlayBtn.setVisibility(View.VISIBLE);
			mIvSwipe.setVisibility(View.INVISIBLE);

			if (pType == E_IssueType.Copyright1)
			{
				setCheckImgEnable(true);
				mDelTextView.setText(LSA2.My.Channel11_17.get());
			}
			else if (pType == E_IssueType.Copyright2)
			{
				mDelTextView.setText(LSA2.My.Channel11_18.get());
			}
			else
			{
				mDelTextView.setText(LSA2.My.Channel11_20.get());
			}

			mIvSwipe.setClickable(false);
		}
		else
		{
			if (mLineImageView != null)
				mLineImageView.setVisibility(View.VISIBLE);
			mDelView.setVisibility(View.GONE);
			mNoPlayBtn.setVisibility(View.INVISIBLE);
			mIvSwipe.setVisibility(View.VISIBLE);
			mIvSwipe.setClickable(true);
		}
	}

	public void setDelView(boolean enable, E_IssueType pType, String issueDetail, boolean useIssueMsg)
	{
		ImageView mLineImageView = ((ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_under_line));
		if (enable == true)
		{
			if (mLineImageView != null)
				mLineImageView.setVisibility(View.GONE);
			setCheckImgEnable(false);
			mDelView.setVisibility(View.VISIBLE);
			mNoPlayBtn.setVisibility(View.VISIBLE);
			mIvSwipe.setVisibility(View.INVISIBLE);

			if (!useIssueMsg)
			{
				mDelTextView.setText(LSA2.My.Channel11_21.get());
			}
			else
			{
				if (pType == E_IssueType.Copyright1)
				{
					setCheckImgEnable(true);
					mDelTextView.setText(LSA2.My.Channel11_17.get());
				}
				else if (pType == E_IssueType.Copyright2)
				{
					mDelTextView.setText(LSA2.My.Channel11_18.get());
				}
				else
				{
					mDelTextView.setText(String.format(LSA2.My.Channel11_25.get(), issueDetail));
				}
			}
			mIvSwipe.setClickable(false);
		}
		else
		{
			if (mLineImageView != null)
				mLineImageView.setVisibility(View.VISIBLE);
			mDelView.setVisibility(View.GONE);
			mNoPlayBtn.setVisibility(View.INVISIBLE);
			mIvSwipe.setVisibility(View.VISIBLE);
			mIvSwipe.setClickable(true);
		}
	}

	/**
	 * Fills a row with no issue detail. In thumbnail mode the image is loaded at the thumbnail
	 * dimension size; otherwise the encoding placeholder takes its place. A null text argument
	 * leaves that view's current text unchanged.
	 */
	public void setInstPostingData(Long pSongUUID, String thumbnailUrl, String SongName, String SingerName,
			String NickName, String SongCount, String Score, boolean hasThumbnail, boolean isDeleted)
	{
		if (hasThumbnail)
		{
			mThumbnailImageView.setVisibility(View.VISIBLE);
			// A null URL with hasThumbnail true shows the image view without loading, so it keeps
			// whatever it showed before.
			if (thumbnailUrl != null)
				Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, thumbnailUrl,
						(int) getContext().getResources().getDimension(
								R.dimen.listview_item_posting_layout_thumbnail_image_width),
						(int) getContext().getResources().getDimension(
								R.dimen.listview_item_posting_layout_thumbnail_image_height));
		}
		else
		{
			mEncodingLayout.setVisibility(View.VISIBLE);
			mThumbnailImageView.setVisibility(View.INVISIBLE);
		}
		// mEncodingLayout is visible and the thumbnail hidden when hasThumbnail is false. When it
		// is true, the thumbnail is visible and mEncodingLayout is hidden.
		mEncodingLayout.setVisibility(hasThumbnail ? View.GONE : View.VISIBLE);

		if (SingerName != null)
		{
			mSingerNameTextView.setText(SingerName);
		}
		if (SongName != null)
		{
			mTitleTextView.setText(SongName);
		}
		// end song info

		if (NickName != null)
		{
			mLeftNicknameTextView.setText(NickName);
		}

		// end user info
		setDelView(isDeleted);

		if (SongCount != null)
		{
			mSongCountTextView.setText(SongCount);
		}

		if (Score != null)
		{
			mScoreTextView.setText(Score);
		}

	}

	/**
	 * Same steps as the nine-argument form, but the deleted state goes to setDelView with the
	 * issue type, which chooses the overlay message.
	 */
	public void setInstPostingData(Long songUUID, String thumbnailUrl, String SongName, String SingerName,
			String NickName, String SongCount, String Score, boolean hasThumbnail, boolean isDeleted,
			E_IssueType mIssueType, String issueDetail)
	{
		if (hasThumbnail)
		{
			mThumbnailImageView.setVisibility(View.VISIBLE);
			if (thumbnailUrl != null)
				Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, thumbnailUrl,
						(int) getContext().getResources().getDimension(
								R.dimen.listview_item_posting_layout_thumbnail_image_width),
						(int) getContext().getResources().getDimension(
								R.dimen.listview_item_posting_layout_thumbnail_image_height));
		}
		else
		{
			mEncodingLayout.setVisibility(View.VISIBLE);
			mThumbnailImageView.setVisibility(View.INVISIBLE);
		}
		mEncodingLayout.setVisibility(hasThumbnail ? View.GONE : View.VISIBLE);

		if (SingerName != null)
		{
			mSingerNameTextView.setText(SingerName);
		}
		if (SongName != null)
		{
			mTitleTextView.setText(SongName);
		}
		// end song info

		if (NickName != null)
		{
			mLeftNicknameTextView.setText(NickName);
		}

		// end user info
		setDelView(isDeleted, mIssueType, issueDetail);

		if (SongCount != null)
		{
			mSongCountTextView.setText(SongCount);
		}

		if (Score != null)
		{
			mScoreTextView.setText(Score);
		}

	}

	/**
	 * Same steps again, passing useIssueMsg on so the overlay shows either the generic message or
	 * one built from issueDetail.
	 */
	public void setInstPostingData(Long songUUID, String thumbnailUrl, String SongName, String SingerName,
			String NickName, String SongCount, String Score, boolean hasThumbnail, boolean isDeleted,
			E_IssueType mIssueType, String issueDetail, boolean useIssueMsg)
	{
		if (hasThumbnail)
		{
			mThumbnailImageView.setVisibility(View.VISIBLE);
			if (thumbnailUrl != null)
				Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, thumbnailUrl,
						(int) getContext().getResources().getDimension(
								R.dimen.listview_item_posting_layout_thumbnail_image_width),
						(int) getContext().getResources().getDimension(
								R.dimen.listview_item_posting_layout_thumbnail_image_height));
		}
		else
		{
			mEncodingLayout.setVisibility(View.VISIBLE);
			mThumbnailImageView.setVisibility(View.INVISIBLE);
		}
		mEncodingLayout.setVisibility(hasThumbnail ? View.GONE : View.VISIBLE);

		if (SingerName != null)
		{
			mSingerNameTextView.setText(SingerName);
		}
		if (SongName != null)
		{
			mTitleTextView.setText(SongName);
		}
		// end song info

		if (NickName != null)
		{
			mLeftNicknameTextView.setText(NickName);
		}

		// end user info
		setDelView(isDeleted, mIssueType, issueDetail, useIssueMsg);

		if (SongCount != null)
		{
			mSongCountTextView.setText(SongCount);
		}

		if (Score != null)
		{
			mScoreTextView.setText(Score);
		}

	}

	/**
	 * Only a non-null keyword highlights anything. Song and OnlyPostingPart targets highlight the
	 * title, NickName highlights the left nickname, and other types change neither.
	 */
	public void setLeftTranslateText(SearchTargetType pType, String keyword)
	{
		if (keyword != null)
		{
			if (pType == SearchTargetType.Song || pType == SearchTargetType.OnlyPostingPart)
				Tool_App.setTranslateHighlights(mTitleTextView, keyword);
			if (pType == SearchTargetType.NickName)
				Tool_App.setTranslateHighlights(mLeftNicknameTextView, keyword);
		}
	}

	/**
	 * Image and VIP badge are hidden first, so a reused row never keeps a previous user's badge.
	 * Only users with status O1_Joined get a profile image, a badge and click listeners. Anyone
	 * else gets the default image and Dialog19, and any listeners set earlier are cleared.
	 */
	public void setLeftUserData(SNUser mUSerData)
	{
		mLeftImageView.setVisibility(View.GONE);
		mLeftVIPBadge.setVisibility(View.GONE);

		if (mUSerData != null && mUSerData.mUserStatusType == E_UserStatusType.O1_Joined)
		{
			// A custom image needs both the S3 key and its CloudFront URL; if either is missing
			// the default thumbnail is used. Even with a URL, mIsDefaultProfileImg forces the
			// default image.
			if (mUSerData.mS3Key_Image != null && mUSerData.mS3Key_Image.mCloudFrontUrl != null)
			{
				if (mUSerData.mIsDefaultProfileImg)
					mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
				else
				{
					Manager_Glide.getInstance().loadProfileThumb(
							mLeftImageView,
							mUSerData.mS3Key_Image.mCloudFrontUrl,
							(int) getContext().getResources().getDimension(
									R.dimen.listview_item_posting_profile_layout_profile_imageview_width),
							(int) getContext().getResources().getDimension(
									R.dimen.listview_item_posting_profile_layout_profile_imageview_height),
							new CropCircleTransformation(mContext));
				}
			}
			else
			{
				mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
			}

			if (Manager_User.isVipUser(mUSerData))
			{
				mLeftVIPBadge.setVisibility(View.VISIBLE);
			}

			// A null nickname leaves the previous text, unlike the non-joined branch, which always
			// sets Dialog19.
			String nickName = mUSerData.mNickName;

			if (nickName != null)
				mLeftNicknameTextView.setText(nickName);

			// One listener is shared by image, badge and nickname, so a tap on any of them opens
			// the same channel.
			OnProfileClickListener mListener = new OnProfileClickListener(mUSerData.mUserUUID);
			mLeftImageView.setOnClickListener(mListener);
			mLeftVIPBadge.setOnClickListener(mListener);
			mLeftNicknameTextView.setOnClickListener(mListener);
		}
		else
		{
			mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
			mLeftNicknameTextView.setText(LSA2.Common.Dialog19.get());
			mLeftImageView.setOnClickListener(null);
			mLeftVIPBadge.setOnClickListener(null);
			mLeftNicknameTextView.setOnClickListener(null);
		}
	}

	/**
	 * Holds the UUID taken when the row was filled; a UUID of 0 makes the click do nothing.
	 */
	public class OnProfileClickListener implements View.OnClickListener
	{
		public long mUserUUID = 0;

		public OnProfileClickListener(long userUUID)
		{
			mUserUUID = userUUID;
		}

		@Override
		public void onClick(View pView)
		{
			if (mUserUUID != 0)
			{
				UserChannelParent.openUserChannel(mUserUUID, true);
			}
		}
	}

	/**
	 * Returns false, so touches on the swipe icon are not consumed and still reach its normal
	 * click handling.
	 */
	private View.OnTouchListener titleTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			return false;
		}
	};

	/**
	 * Any id except -1 brings the swipe icon above its siblings and attaches titleTouchListener;
	 * -1 leaves the icon untouched.
	 */
	public void setSwipeLayout(int swipeLayoutId, int favoriteLayoutId)
	{
		if (swipeLayoutId != -1)
		{
			mIvSwipe.bringToFront();
			mIvSwipe.setOnTouchListener(titleTouchListener);
		}
	}

	@Override
	public void setSwipeListener(SwipeLayout.SwipeListener pListener)
	{
		if (mSwipeLayout != null)
			mSwipeLayout.addSwipeListener(pListener);
	}

	@Override
	public void showSwipe(boolean pIsRighttoLeft)
	{
		if (mSwipeLayout != null)
		{
			if (pIsRighttoLeft)
				mSwipeLayout.open(false);
			else if (pIsRighttoLeft == false)
				mSwipeLayout.close(false);
		}
	}

	/**
	 * Assigned in createView along with the other badges, so setEventadge needs createView to have
	 * run.
	 */
	public TextView mEventBadgeTextView = null;

	public void setEventadge(boolean event)
	{
		if (event)
			mEventBadgeTextView.setVisibility(View.VISIBLE);
		else
			mEventBadgeTextView.setVisibility(View.GONE);
	}

	/**
	 * The UGC badge can appear only while the Manager_Pref CZZ_Test_Mr flag is true; with the flag
	 * false, the badge stays hidden whatever mUGCbadge is.
	 */
	public void setUGCBadge(boolean mUGCbadge)
	{
		if (Manager_Pref.CZZ_Test_Mr.getBoolean())
		{
			if (mUGCbadge)
				mUGCbadgeTextView.setVisibility(View.VISIBLE);
			else
				mUGCbadgeTextView.setVisibility(View.GONE);
		}
		else
			mUGCbadgeTextView.setVisibility(View.GONE);
	}

}
