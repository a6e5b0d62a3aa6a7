/*
 * Shows one timeline comment row: the writer's circular profile picture, nickname and badge, the
 * comment text, the like icon and count, and the time. initView inflates a fixed layout and caches
 * its child views in public fields. Callers then fill the row through setData and can update the
 * like count or attach a like listener separately. setData leaves any view whose argument is null
 * as it was, so a reused row can keep text from an earlier call.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUser;

public class CommonCommentTimelineLayout extends FrameLayout {
    public Context mContext = null;
    public View mRootLayout = null;


    public CommonCommentTimelineLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonCommentTimelineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonCommentTimelineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CommonCommentTimelineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public RelativeLayout mInnerLayout = null;
    public CommonUserCircleImageView mProfileImageView = null;
    public TextView mNicknameTextView = null;
    public TextView mCommentTextView = null;
    public ImageView mLikeImageview = null;
    public TextView mLikeCountTextView = null;
    public TextView mTimeTextView = null;
    public ImageView mIvVip = null;
    public boolean mIsBlock = false;

    private void initView() {
        // The layout is inflated without attaching to the root, so its own layout params are kept,
        // and it is then added as this frame's only child.
        this.addView(mRootLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_comment_timeline_layout, this, false));
        mInnerLayout = (RelativeLayout) mRootLayout.findViewById(R.id.common_comment_timeline_layout_inner_layout);
        mProfileImageView = (CommonUserCircleImageView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_profile_imageview);
        mIvVip = (ImageView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_vip_imageview);
        mNicknameTextView = (TextView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_nickname_textview);
        mCommentTextView = (TextView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_comment_textview);
        mLikeImageview = (ImageView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_like_imageview);
        mLikeCountTextView = (TextView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_like_count_textview);
        mTimeTextView = (TextView) mRootLayout.findViewById(R.id.common_comment_timeline_layout_time_textview);
    }

    /**
     * Sets the background of the inner layout, not this frame, so the row's outer area keeps its
     * own background.
     */
    public void setLayoutBackgound(int resId){
        mInnerLayout.setBackgroundResource(resId);
    }

    public void setData(final SNUser pUser, String commentContent, String likeCount, JMDate writerDate, boolean isLiked) {
        // Requested first because the text and visibility changes below can alter the row's size.
        requestLayout();
        if (pUser != null) {

            // The user argument is null-checked above, so with a null user the profile image,
            // nickname and click listener keep whatever a previous call set.
            mProfileImageView.setUserProfileImage(pUser);

            String mNickName = pUser.mNickName;
            if (mNickName != null) {
                mNicknameTextView.setText(mNickName);
            }

            // Tapping the picture opens the writer's channel by user UUID; the listener captures
            // pUser, so it targets the user of the latest setData call.
            mProfileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserChannelParent.openUserChannel(pUser.mUserUUID, true);
                }
            });

            // The admin check comes first, so an admin who is also a VIP user gets the official
            // badge, not the premium one.
            if (pUser.mUserStarType == E_UserStarType.Admin) {
                mIvVip.setVisibility(View.VISIBLE);
                mIvVip.setImageResource(R.drawable.badge_official_02);
            } else if (Manager_User.isVipUser(pUser)) {
                mIvVip.setVisibility(View.VISIBLE);
                mIvVip.setImageResource(R.drawable.badge_premium_profile);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the nickname does not
                // shift between rows with and without a badge.
                mIvVip.setVisibility(View.INVISIBLE);
            }
        }else{
            mIvVip.setVisibility(View.INVISIBLE);
        }

        if (commentContent != null) {
            mCommentTextView.setText(commentContent);
        }

        // A null count hides both the icon and the count, so likes are shown only when the caller
        // supplies a count string; isLiked then drives the icon's selected state.
        if(likeCount != null) {
            mLikeImageview.setSelected(isLiked);
            mLikeImageview.setVisibility(View.VISIBLE);
            mLikeCountTextView.setVisibility(View.VISIBLE);
            mLikeCountTextView.setText(likeCount);
        }else{
            mLikeCountTextView.setVisibility(View.INVISIBLE);
            mLikeImageview.setVisibility(View.INVISIBLE);
        }

        if (writerDate != null) {
            mTimeTextView.setVisibility(View.VISIBLE);
            // Dates older than this window before now show an absolute date, and newer ones show a
            // relative age. With now at 1,000,000,000 and a write time of 300,000,000, the cutoff
            // is 395,200,000, which is later than the write time, so toStringForDate is used.
            long mBeforeTime = 604800000L;
            boolean isOverDate = writerDate.getTime() < (JMDate.getCurrentTime() - mBeforeTime);
            if (isOverDate) {
                mTimeTextView.setText(writerDate.toStringForDate());
            } else {
                mTimeTextView.setText(writerDate.formatBefore());
            }

        }else{
            mTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes only the text, not the icon's selected state or either view's visibility, so a row
     * hidden by a null count stays hidden.
     */
    public void setLikeCountTextView(int likeCount){
        mLikeCountTextView.setText(String.valueOf(likeCount));
    }

    /**
     * The listener is attached to the like icon only; the count text does not respond to taps.
     */
    public void setOnLikeClickListener(OnClickListener onLikeClickListener){
        mLikeImageview.setOnClickListener(onLikeClickListener);
    }
}
