/*
 * Shared header for a user's channel page: it inflates one layout, binds its child views into
 * fields, and fills them from a user record, counts and a badge list. The constructor calls
 * initView, so subclasses that override it get the views bound before they adjust them. setData
 * may be called again to refresh the header; badge views are rebuilt each time, while text fields
 * whose source is null keep their old contents. Click setters mostly ignore a null listener, so
 * they can attach a listener but not clear one. destroy releases the title bar.
 */
package com.sm1.EverySing.GNB00_UserChannel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNBadge;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPostingBadgeCount;

public abstract class UserChannelMainHeaderLayoutParent extends FrameLayout {

    private Context mContext = null;

    private TitleBarLayout mTitleBarLayout = null;

    protected ListViewItemElasticImageView mBackgroundImg = null;
    protected OpacityImageView mIvBackgroundCamera = null;
    protected CommonUserCircleImageView mIvUserImg = null;
    protected ImageView mIvUserImgCamera = null;
    protected OpacityImageView mIvSetting = null;
    private ImageView mIvVip = null;
    private TextView mTvUserNickName = null;
    private LinearLayout mLLClubInfo = null;
    private CommonEmblemCircleImageView mIvClubImg = null;
    private TextView mTvClubName = null;
    private LinearLayout mLLFollower = null;
    private TextView mTvTitleFollower = null;
    private TextView mTvFollower = null;
    private LinearLayout mLLFollowing = null;
    private TextView mTvTitleFollowing = null;
    private TextView mTvFollowing = null;
    private TextView mTvTitleVisitor = null;
    private TextView mTvVisitorCount = null;
    private TextView mTvUserComment = null;
    private ContentTitleView mContentTitleViewBadges = null;
    private LinearLayout  mLLBadgesLayout = null;
    private LinearLayout mLLNoBadgesLayout = null;
    private TextView mTvNoBadgesText = null;
    protected LinearLayout mFollowLayout = null;
    protected TextView mFollowTextView = null;
    protected OpacityImageView mBlockImageView = null;
    private String mUserNickName = null;
    protected LinearLayout mDonateLayout = null;
    protected TextView mDonateTextView = null;

    /**
     * initView runs inside the constructor, so a subclass override executes before the subclass's
     * own field initializers have run.
     */
    public UserChannelMainHeaderLayoutParent(Context context)
    {
        super(context);
        mContext = context;

        initView();
    }

    protected void initView()
    {


        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so all lookups happen on the detached tree, which is
        // added to this FrameLayout later.
        View layout = inflater.inflate(R.layout.mychannel_main_header_layout, this, false);

        mTitleBarLayout = (TitleBarLayout)layout.findViewById(R.id.mychannel_main_titleBar);


        // Empty title, back-button type, TRANSLATE style and no extra buttons; the calls are
        // chained on the builder-style return values.
        mTitleBarLayout.setTitleText("")
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK)
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.TRANSLATE)
                .removeButtons()
        ;

        mBackgroundImg = (ListViewItemElasticImageView) layout.findViewById(R.id.mychannel_main_header_layout_background_imageview);
        mIvBackgroundCamera  = (OpacityImageView) layout.findViewById(R.id.mychannel_main_header_layout_background_camera_imageview);
        mIvUserImg  = (CommonUserCircleImageView) layout.findViewById(R.id.mychannel_main_header_layout_user_img_imageview);
        mIvUserImgCamera  = (ImageView) layout.findViewById(R.id.mychannel_main_header_layout_user_img_camera_imageview);
        mIvSetting = (OpacityImageView) layout.findViewById(R.id.mychannel_main_header_layout_setting_imageview);
        mIvVip = (ImageView) layout.findViewById(R.id.mychannel_main_header_layout_vip_imageview);
        mTvUserNickName  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_user_name_textview);
        mLLClubInfo  = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_club_linear);
        mIvClubImg  = (CommonEmblemCircleImageView) layout.findViewById(R.id.mychannel_main_header_layout_club_img_imageview);
        mTvClubName  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_club_name_textview);
        mLLFollower  = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_follower_linear);
        mTvTitleFollower  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_title_follower_textview);
        mTvFollower  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_follower_textview);
        mLLFollowing  = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_following_linear);
        mTvTitleFollowing  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_title_following_textview);
        mTvFollowing  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_following_textview);
        mTvTitleVisitor  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_title_visitor_textview);
        mTvVisitorCount  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_visitor_textview);
        mTvUserComment  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_my_comment_textview);
        mContentTitleViewBadges  = (ContentTitleView) layout.findViewById(R.id.mychannel_main_header_layout_my_badges_content_title);
        mLLBadgesLayout  = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_badges_linear);
        mLLNoBadgesLayout  = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_no_badges_linear);
        mTvNoBadgesText  = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_no_badges_textview);
        mFollowLayout = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_background_follow_textlayout);
        mFollowTextView = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_background_follow_textview);
        mBlockImageView = (OpacityImageView) layout.findViewById(R.id.mychannel_main_block_state_imageview);
        mDonateLayout = (LinearLayout) layout.findViewById(R.id.mychannel_main_header_layout_background_donate_textlayout);
        mDonateTextView = (TextView) layout.findViewById(R.id.mychannel_main_header_layout_background_donate_textview);

        // The child views must be attached here before any of them can show on screen.
        addView(layout);


        // 등급 표시 비활성
        mContentTitleViewBadges.setTitleIndicatorVisible(true);
        // The indicator is set visible and then hidden again below, so it ends up hidden.
        mContentTitleViewBadges.setVipVisibility(false);
        mContentTitleViewBadges.setTitleIndicatorVisible(false);

        // 배지 없는경우 텍스트
        mTvNoBadgesText.setText(LSA2.Detail.UserChannel11.get());

        // 언어 팩 내용 적용
        mTvTitleFollower.setText(LSA2.My.Channel5.get());
        mTvTitleFollowing.setText(LSA2.My.Channel6.get());
        mTvTitleVisitor.setText(LSA2.My.Channel4.get()); // 방문자 수
        mDonateTextView.setText(LSA2.Contest.Exchange1.get()); // 후원

    }

    /**
     * Unlike the other setters, this one passes null through, so calling it with null clears the
     * settings listener.
     */
    public void setSettingClickListener(View.OnClickListener onClickListener)
    {
        mIvSetting.setOnClickListener(onClickListener);
    }

    public void setFollowerClickListener(View.OnClickListener onClickListener)
    {
        // A null listener is ignored, so an earlier listener stays attached.
        if(onClickListener != null) {
            mLLFollower.setOnClickListener(onClickListener);
        }
    }

    public void setFollowingClickListener(View.OnClickListener onClickListener)
    {
        if(onClickListener != null) {
            mLLFollowing.setOnClickListener(onClickListener);
        }
    }

    /**
     * A null user skips the image, club, nickname and visitor updates but still sets the counts.
     * vBadge must be non-null because its size is read without a check. A null comment leaves the
     * previous comment text.
     */
    public void setData(SNUser user, String user_comment, int iFollowerCount, int iFollowingCount,  int iCount_Contest_Posting, JMVector<SNUserPostingBadgeCount> vCount_Contest_Posting, JMVector<SNBadge> vBadge)
    {
        if(user != null)
        {
            // 유저 이미지
            mIvUserImg.setUserProfileImage(user);

            // 커버 이미지
            if(user.mIsDefaultCoverImg || user.mS3Key_CoverImage.mCloudFrontUrl == null || user.mS3Key_CoverImage.mCloudFrontUrl.isEmpty())
            {
                int homeCoverImg = Tool_App.getDisplayWidth();
                int coverImgHeight = (int) getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
                Manager_Glide.getInstance().loadResource(mBackgroundImg, R.drawable.cover_pattern1, homeCoverImg, coverImgHeight);
            }
            else
            {
                int homeCoverImg = Tool_App.getDisplayWidth();
                int coverImgHeight = (int) getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
                Manager_Glide.getInstance().loadUrlWithPlaceholder(mBackgroundImg, user.mS3Key_CoverImage.mCloudFrontUrl,  homeCoverImg, coverImgHeight, R.drawable.cover_pattern1);
            }

            // 클럽 정보
            if(user.mClub != null && user.mClub.mClubUUID > 0)
            {
                mLLClubInfo.setVisibility(View.VISIBLE);

                if(user.mClub != null)
                {
                    mIvClubImg.setClubEmblemImage(user.mClub);
                }
                if(user.mClub.mClubName != null)
                {
                    mTvClubName.setText(user.mClub.mClubName);
                }
            }
            else
            {
                // 클럽 비가입 상태
                mLLClubInfo.setVisibility(View.GONE);
            }

            // 닉네임
            if(user.mNickName != null)
            {
                mTvUserNickName.setText(user.mNickName);
                mUserNickName = user.mNickName;
            }
            // 채널 방문자 수
            mTvVisitorCount.setText(Tool_App.countConvertToString(user.mCount_ChannelView));
        }
        if(user_comment != null)
        {
            // 자기소개
            mTvUserComment.setText(user_comment);
        }
        mTvFollower.setText(Tool_App.countConvertToString(iFollowerCount));
        mTvFollowing.setText(Tool_App.countConvertToString(iFollowingCount));

        // The VIP mark is shown only for VIP users; the admin check below can still force it
        // visible.
        if(user != null && Manager_User.isVipUser(user))
        {
            mIvVip.setVisibility(View.VISIBLE);
        }
        else
        {
            mIvVip.setVisibility(View.GONE);
        }

        // Admin users get the official badge image and the mark is forced visible even if they are
        // not VIP, so this check must run after the VIP branch.
        if(user != null && user.mUserStarType == E_UserStarType.Admin)
        {
            mIvVip.setVisibility(View.VISIBLE);
            mIvVip.setImageResource(R.drawable.sample_badge_official);
        }


        // With an empty list, the no-badge text is shown instead of the badge row.
        if(vBadge.size() == 0)
        {
            mLLBadgesLayout.setVisibility(View.GONE);
            mLLNoBadgesLayout.setVisibility(View.VISIBLE);    // 배지 없는경우 텍스트
        }
        else
        {
            mLLBadgesLayout.setVisibility(View.VISIBLE);
            mLLNoBadgesLayout.setVisibility(View.GONE);     // 배지 없는경우 텍스트
        }

        mContentTitleViewBadges.setTitleText(LSA2.My.Channel8_1.get());

        // 배지 info layout
        LinearLayout.LayoutParams badgesInfo_params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.user_channel_badges_width_height), (int) getResources().getDimension(R.dimen.user_channel_badges_width_height));
        badgesInfo_params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.user_channel_badges_right_margin), 0);

        // Old badge views are removed first so that repeated setData calls do not pile up badges.
        mLLBadgesLayout.removeAllViews();
        // 배지 추가 (최대 5개)
        if(vBadge.size() > 0) {

            for(int i = 0; i < vBadge.size(); i++ ) {
                // Only the first five badges are added; for example, with 7 badges, indices 0 to 4
                // are shown and 5 and 6 are skipped.
                if( i < 5){
                    ImageView badges_imageview = new ImageView(getContext());
                    String url = vBadge.get(i).mS3Key_BadgeImage.mCloudFrontUrl;

                    // The default badge drawable shows until Glide finishes loading the URL.
                    badges_imageview.setImageResource(R.drawable.img_default_my_badge);
                    Manager_Glide.getInstance().setImage(badges_imageview, url);

                    mLLBadgesLayout.addView(badges_imageview, badgesInfo_params);
                }
            }
        }
    }

    /**
     * One listener covers both the emblem and the name, so either one opens the club; null is
     * ignored.
     */
    public void setClubInfoClickListener(View.OnClickListener clickListener){
        if(clickListener != null) {
            mIvClubImg.setOnClickListener(clickListener);
            mTvClubName.setOnClickListener(clickListener);
        }
    }

    /**
     * A null listener hides the badge title's more button instead of clearing the listeners.
     */
    public void setBadgeLayoutClickListener(View.OnClickListener clickListener){
        if(clickListener != null){
            mLLBadgesLayout.setOnClickListener(clickListener);
            mContentTitleViewBadges.setOnClickListener(clickListener);
        }else {
            mContentTitleViewBadges.setMoreBtnGone();
        }

    }

    public void setIvBackgroundCameraClickListener(View.OnClickListener clickListener){

        if(clickListener != null) {
            mIvBackgroundCamera.setOnClickListener(clickListener);
        }
    }

    /**
     * Attaches to the profile-photo camera icon; null is ignored.
     */
    public void setIvUserImgCamera(View.OnClickListener clickListener) {
        if(clickListener != null) {
            mIvUserImgCamera.setOnClickListener(clickListener);
        }

    }


    /**
     * Only the title bar is torn down; the other views need no explicit release here.
     */
    public void destroy()
    {
        if(mTitleBarLayout != null)
        {
            mTitleBarLayout.destroy();
        }
    }

    /**
     * Uses the same width and height as setData, but loads the URL through setImage with no
     * placeholder resource.
     */
    public void setChannelBackgroundImage(String bgImageUrl)
    {
        int homeCoverImg = Tool_App.getDisplayWidth();
        int coverImgHeight = (int) getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
        Manager_Glide.getInstance().setImage(mBackgroundImg, bgImageUrl,  homeCoverImg, coverImgHeight);
    }

    public void setProfileImageClickListener(View.OnClickListener onClickListener)
    {
        // Null is ignored, keeping any listener already on the profile image.
        if(onClickListener != null)
        {
            mIvUserImg.setOnClickListener(onClickListener);
        }
    }
}
