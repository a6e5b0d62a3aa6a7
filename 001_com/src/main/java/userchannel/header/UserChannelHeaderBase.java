/*
 * Builds the header of a user channel screen: it inflates one layout, keeps public references to
 * its views, and fills them from a user record, counts and a badge list. The constructor calls
 * initViews, so every view field is set before bind or any listener setter runs. Subclasses
 * override initViews to hide or adjust views after the base lookup. bind paints the cover,
 * profile, club, counts, star badge and up to five badge icons, and the set…Listener methods
 * attach handlers the caller supplies.
 */
package userchannel.header;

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

public abstract class UserChannelHeaderBase extends FrameLayout {

    /**
     * Every view field starts null and is assigned in initViews, which the constructor runs, so
     * all of them are filled once construction returns.
     */
    public TitleBarLayout titleBar = null;
    public ListViewItemElasticImageView backgroundImage = null;
    public OpacityImageView backgroundCameraImage = null;
    public CommonUserCircleImageView userImage = null;
    public ImageView userImageCamera = null;
    public OpacityImageView settingImage = null;
    public ImageView vipImage = null;
    public TextView userName = null;

    public LinearLayout clubLayout = null;
    public CommonEmblemCircleImageView clubImage = null;
    public TextView clubName = null;

    public LinearLayout followerLayout = null;
    public TextView followerTitle = null;
    public TextView followerCount = null;

    public LinearLayout followingLayout = null;
    public TextView followingTitle = null;
    public TextView followingCount = null;

    public TextView visitorTitle = null;
    public TextView visitorCount = null;

    public TextView myComment = null;

    public ContentTitleView badgesTitle = null;
    public LinearLayout badgesLayout = null;
    public LinearLayout noBadgesLayout = null;
    public TextView noBadgesText = null;

    public LinearLayout followLayout = null;
    public TextView followText = null;

    public OpacityImageView blockStateImage = null;
    public LinearLayout donateLayout = null;
    public TextView donateText = null;

    /**
     * initViews is called from this constructor, so an override in a subclass runs before that
     * subclass's own constructor body and field initializers.
     */
    public UserChannelHeaderBase(Context aContext) {
        super(aContext);

        this.initViews();
    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but attachToRoot false resolves the XML layout params for
        // a FrameLayout; the root is added explicitly once all lookups are done.
        View rootView = inflater.inflate(R.layout.mychannel_main_header_layout, this, false);

        titleBar = rootView.findViewById(R.id.mychannel_main_titleBar);
        // The title bar starts with empty text, the back type, the TRANSLATE style and no buttons.
        titleBar.setTitleText("").setTitleType(TitleBarLayout.TITLE_TYPE.BACK).setTitleStyle(TitleBarLayout.TITLE_STYLE.TRANSLATE).removeButtons();

        backgroundImage = rootView.findViewById(R.id.mychannel_main_header_layout_background_imageview);
        backgroundCameraImage = rootView.findViewById(R.id.mychannel_main_header_layout_background_camera_imageview);
        userImage = rootView.findViewById(R.id.mychannel_main_header_layout_user_img_imageview);
        userImageCamera = rootView.findViewById(R.id.mychannel_main_header_layout_user_img_camera_imageview);
        settingImage = rootView.findViewById(R.id.mychannel_main_header_layout_setting_imageview);
        vipImage = rootView.findViewById(R.id.mychannel_main_header_layout_vip_imageview);
        userName = rootView.findViewById(R.id.mychannel_main_header_layout_user_name_textview);

        clubLayout = rootView.findViewById(R.id.mychannel_main_header_layout_club_linear);
        clubImage = rootView.findViewById(R.id.mychannel_main_header_layout_club_img_imageview);
        clubName = rootView.findViewById(R.id.mychannel_main_header_layout_club_name_textview);

        followerLayout = rootView.findViewById(R.id.mychannel_main_header_layout_follower_linear);
        followerTitle = rootView.findViewById(R.id.mychannel_main_header_layout_title_follower_textview);
        followerCount = rootView.findViewById(R.id.mychannel_main_header_layout_follower_textview);

        followingLayout = rootView.findViewById(R.id.mychannel_main_header_layout_following_linear);
        followingTitle = rootView.findViewById(R.id.mychannel_main_header_layout_title_following_textview);
        followingCount = rootView.findViewById(R.id.mychannel_main_header_layout_following_textview);

        visitorTitle = rootView.findViewById(R.id.mychannel_main_header_layout_title_visitor_textview);
        visitorCount = rootView.findViewById(R.id.mychannel_main_header_layout_visitor_textview);

        myComment = rootView.findViewById(R.id.mychannel_main_header_layout_my_comment_textview);

        badgesTitle = rootView.findViewById(R.id.mychannel_main_header_layout_my_badges_content_title);
        badgesLayout = rootView.findViewById(R.id.mychannel_main_header_layout_badges_linear);
        noBadgesLayout = rootView.findViewById(R.id.mychannel_main_header_layout_no_badges_linear);
        noBadgesText = rootView.findViewById(R.id.mychannel_main_header_layout_no_badges_textview);

        followLayout = rootView.findViewById(R.id.mychannel_main_header_layout_background_follow_textlayout);
        followText = rootView.findViewById(R.id.mychannel_main_header_layout_background_follow_textview);

        blockStateImage = rootView.findViewById(R.id.mychannel_main_block_state_imageview);

        donateLayout = rootView.findViewById(R.id.mychannel_main_header_layout_background_donate_textlayout);
        donateText = rootView.findViewById(R.id.mychannel_main_header_layout_background_donate_textview);

        // The lookups above search rootView directly, so adding it last does not affect them.
        this.addView(rootView);

        badgesTitle.setTitleIndicatorVisible(true);
        badgesTitle.setVipVisibility(false);
        badgesTitle.setTitleIndicatorVisible(false);

        // Labels come from the localized string table once, at creation; bind sets only values.
        this.noBadgesText.setText(LSA2.Detail.UserChannel11.get());

        this.followerTitle.setText(LSA2.My.Channel5.get());
        this.followingTitle.setText(LSA2.My.Channel6.get());
        this.visitorTitle.setText(LSA2.My.Channel4.get());

        this.donateText.setText(LSA2.Contest.Exchange1.get());
    }

    /**
     * A null user skips profile, cover, club, name and visitor count, leaving earlier values in
     * place, while comment, follower and following counts, star badge and badges are still set.
     * sBadges must be non-null; pass an empty vector for no badges.
     */
    public void bind(SNUser user, String sMentText, int nFollowerCount, int nFollowingCount, JMVector<SNBadge> sBadges) {

        String s;

        if (user != null) {
            this.userImage.setUserProfileImage(user);

            // The pattern drawable is used when the user keeps the default cover or the cover URL
            // is null or empty; otherwise the URL loads with the pattern as placeholder. Both
            // branches size the load to display width by the header background height dimension.
            if (user.mIsDefaultCoverImg || user.mS3Key_CoverImage.mCloudFrontUrl == null || user.mS3Key_CoverImage.mCloudFrontUrl.isEmpty()) {
                int nImgWidth = Tool_App.getDisplayWidth();
                int nImgHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);

                Manager_Glide.getInstance().loadResource(this.backgroundImage, R.drawable.cover_pattern1, nImgWidth, nImgHeight);
            } else {
                int nImgWidth = Tool_App.getDisplayWidth();
                int nImgHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);

                Manager_Glide.getInstance().loadUrlWithPlaceholder(this.backgroundImage, user.mS3Key_CoverImage.mCloudFrontUrl, nImgWidth, nImgHeight, R.drawable.cover_pattern1);
            }

            // The club row shows only for a club with a positive UUID; a UUID of 0 or less hides
            // it the same as a missing club. A null club name leaves the previous text.
            if(user.mClub != null && user.mClub.mClubUUID > 0)
            {
                this.clubLayout.setVisibility(View.VISIBLE);

                if(user.mClub != null)
                {
                    this.clubImage.setClubEmblemImage(user.mClub);
                }

                s = user.mClub.mClubName;
                if(s != null)
                    this.clubName.setText(s);
            }else
            {
                this.clubLayout.setVisibility(View.GONE);
            }

            s = user.mNickName;
            if(s != null)
                this.userName.setText(s);

            this.visitorCount.setText(Tool_App.formatCountShort(user.mCount_ChannelView));
        }

        // A null comment keeps whatever text was set before, so rebinding does not clear it.
        if(sMentText != null)
            this.myComment.setText(sMentText);

        this.followerCount.setText(Tool_App.formatCountShort(nFollowerCount));
        this.followingCount.setText(Tool_App.formatCountShort(nFollowingCount));

        // Admin is checked first, so an admin who is also VIP shows the official badge, not the
        // premium one; only when neither holds is the image hidden.
        if(user != null && user.mUserStarType == E_UserStarType.Admin)
        {
            this.vipImage.setVisibility(View.VISIBLE);
            this.vipImage.setImageResource(R.drawable.sample_badge_official);
        }else if(Manager_User.isVipUser(user))
        {
            this.vipImage.setVisibility(View.VISIBLE);
            this.vipImage.setImageResource(R.drawable.badge_premium_profile);
        }else
        {
            this.vipImage.setVisibility(View.GONE);
        }

        // Exactly one of the badge row and the empty message is visible; zero badges shows the
        // message.
        if(sBadges.size() == 0)
        {
            this.badgesLayout.setVisibility(View.GONE);
            this.noBadgesLayout.setVisibility(View.VISIBLE);
        }else
        {
            this.badgesLayout.setVisibility(View.VISIBLE);
            this.noBadgesLayout.setVisibility(View.GONE);
        }

        badgesTitle.setTitleText(LSA2.My.Channel8_1.get());

        // One LayoutParams instance, square at the badge size with a right margin, is shared by
        // every badge view added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) this.getResources().getDimension(R.dimen.user_channel_badges_width_height),
                (int) this.getResources().getDimension(R.dimen.user_channel_badges_width_height));
        params.setMargins(0, 0, (int) this.getResources().getDimension(R.dimen.user_channel_badges_right_margin), 0);

        // Clearing first keeps a rebind from piling new icons onto those from earlier binds.
        this.badgesLayout.removeAllViews();

        if (sBadges.size() > 0) {
            // only the first five badges are shown
            for (int i = 0; i < sBadges.size(); i++) {
                // The loop walks the whole vector but creates views only for indices 0 to 4; with
                // 8 badges, 5 icons are added and 3 are skipped.
                if (i < 5) {
                    ImageView badgeImage = new ImageView(this.getContext());
                    String url = sBadges.get(i).mS3Key_BadgeImage.mCloudFrontUrl;

                    // The default badge drawable shows until Glide finishes loading the URL into
                    // the same view.
                    badgeImage.setImageResource(R.drawable.img_default_my_badge);
                    Manager_Glide.getInstance().loadUrl(badgeImage, url);
                    this.badgesLayout.addView(badgeImage, params);
                }
            }
        }
    }

    /**
     * A null listener hides the title's more button instead of clearing handlers, so listeners set
     * earlier stay attached.
     */
    public void setBadgeLayoutClickListener(OnClickListener aListener) {
        if (aListener != null) {
            this.badgesLayout.setOnClickListener(aListener);
            this.badgesTitle.setOnClickListener(aListener);
        } else {
            this.badgesTitle.setMoreBtnGone();
        }
    }

    /**
     * Loads any URL into the cover at display width by the header height, without the pattern
     * placeholder that bind uses.
     */
    public void setChannelBackgroundImage(String sUrl) {
        int nImgWidth = Tool_App.getDisplayWidth();
        int nImgHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);

        Manager_Glide.getInstance().loadUrlSized(this.backgroundImage, sUrl, nImgWidth, nImgHeight);
    }

    /**
     * Club image and name share one handler; null is ignored here, as in the follower, following,
     * camera and profile setters below.
     */
    public void setClubInfoClickListener(OnClickListener aListener) {
        if (aListener != null) {
            this.clubImage.setOnClickListener(aListener);
            this.clubName.setOnClickListener(aListener);
        }
    }

    public void setFollowerClickListener(OnClickListener aListener) {
        if (aListener != null) {
            this.followerLayout.setOnClickListener(aListener);
        }
    }

    public void setFollowingClickListener(OnClickListener aListener) {
        if (aListener != null)
            this.followingLayout.setOnClickListener(aListener);
    }

    public void setIvBackgroundCameraClickListener(OnClickListener aListener) {
        if (aListener != null) {
            this.backgroundCameraImage.setOnClickListener(aListener);
        }
    }

    public void setIvUserImgCamera(OnClickListener aListener) {
        if (aListener != null) {
            this.userImageCamera.setOnClickListener(aListener);
        }
    }

    public void setProfileImageClickListener(OnClickListener aListener) {
        if (aListener != null)
            this.userImage.setOnClickListener(aListener);
    }

    /**
     * Unlike the other setters, null is passed through, which clears the setting icon's handler.
     */
    public void setSettingClickListener(OnClickListener aListener) {
        this.settingImage.setOnClickListener(aListener);
    }
}
