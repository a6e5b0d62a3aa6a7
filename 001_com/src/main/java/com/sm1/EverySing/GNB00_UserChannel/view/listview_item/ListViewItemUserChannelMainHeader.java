/*
 * Renders the header row of a user channel list. createView builds an elastic frame holding a
 * UserChannelHeaderView, and setData binds one SNUserChannel's user, comment, counts and badges to
 * it. It also passes in the badges and the block and follow flags held by the shared
 * UserInfoPresenter. setData then attaches a new set of click listeners, each given this item and
 * the channel, so they reach the presenter and content through the item. setData uses profileView
 * and reads aUserInfoPresenter without a null check, so createView must run first and a presenter
 * must already be set.
 */
package com.sm1.EverySing.GNB00_UserChannel.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticFrameLayout;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelImageDetail;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.donation.DonationMain;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.posting.view2.GiftPopupLayout;
import userchannel.header.UserChannelHeaderView;
import app.userchannel.listener.BadgeClickListener;
import app.userchannel.listener.ClubClickListener;
import app.userchannel.listener.FollowClickListener;
import app.userchannel.listener.FollowerClickListener;
import app.userchannel.listener.FollowingClickListener;
import app.userchannel.listener.DonateClickListener;

public class ListViewItemUserChannelMainHeader extends CMListItemViewParent implements MLContent.OnMLContentStateListener {
    public UserChannelHeaderView profileView = null;
    public FrameLayout contentFrame = null;
    public UserInfoPresenter aUserInfoPresenter = null;
    /**
     * Static, so one value is shared by every header instance.
     */
    public static DonationMain donationMain = null;
    public GiftPopupLayout headerHolder;

    public ListViewItemUserChannelMainHeader() {
        super();
    }

    /**
     * Presenter whose flags, badges and userChannel setData and the profile image click read.
     */
    public ListViewItemUserChannelMainHeader(UserInfoPresenter aUserInfoPresenter) {
        super();
        this.aUserInfoPresenter = aUserInfoPresenter;
    }

    @Override public void createView() {
        // The elastic frame is the item's root view and the profile view is added as its only
        // child.
        setView(new ListViewItemElasticFrameLayout(getMLActivity()));
        ((ListViewItemElasticFrameLayout)getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

        profileView = new UserChannelHeaderView(getMLActivity());
        profileView.setProfileImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image URL comes from the presenter's userChannel, not from the data passed
                // to setData; the drawable is passed along with it to the detail screen.
                ListViewItemUserChannelMainHeader.this.getMLContent().startActivity(new UserChannelImageDetail("", ListViewItemUserChannelMainHeader.this.aUserInfoPresenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl, R.drawable.thumb_default_proflie_01));
            }
        });

        ((ListViewItemElasticFrameLayout)getView()).addView(profileView);
    }

    /**
     * Data wrapper the list hands to setData; getDataClass reports this type.
     */
    public static class ListViewItem_UserChannelMainHeader_Data extends JMStructure {
        public SNUserChannel aSNUserChannel = null;

        public ListViewItem_UserChannelMainHeader_Data() {
            super();
        }

        public ListViewItem_UserChannelMainHeader_Data(SNUserChannel snUserChannel) {
            this.aSNUserChannel = snUserChannel;
        }
    }

    @Override public Class<ListViewItem_UserChannelMainHeader_Data> getDataClass() {
        return ListViewItem_UserChannelMainHeader_Data.class;
    }

    @Override public void setData(Object data) {
        ListViewItem_UserChannelMainHeader_Data header_data = (ListViewItem_UserChannelMainHeader_Data)data;
        // Null data or a null channel leaves the previous binding in place.
        if(header_data == null) return;
        final SNUserChannel aSNUserChannel = header_data.aSNUserChannel;

        if(aSNUserChannel == null)
            return;

        // Counts and comment come from the data object, while badges, isBlocked and isFollowing
        // come from the presenter.
        profileView.bindUser(aSNUserChannel.mUser, aSNUserChannel.mChannelComment,
                aSNUserChannel.mCount_Follower, aSNUserChannel.mCount_Following, aSNUserChannel.mCount_Posting,
                aSNUserChannel.mBadgeCountList,
                aUserInfoPresenter.badges,
                aUserInfoPresenter.isBlocked,
                aUserInfoPresenter.isFollowing);

        // Each setData call creates new listeners, replacing the ones set by the previous call.
        profileView.setBadgeLayoutClickListener(new BadgeClickListener(this, aSNUserChannel));
        profileView.setClubInfoClickListener(new ClubClickListener(this, aSNUserChannel));
        profileView.setOnFollowClickListener(new FollowClickListener(this, aSNUserChannel));
        profileView.setOnBlockClickListener(new BlockClickListener(this, aSNUserChannel));
        profileView.setFollowerClickListener(new FollowerClickListener(this, aSNUserChannel));
        profileView.setFollowingClickListener(new FollowingClickListener(this, aSNUserChannel));

        // If the signed-in user's UUID equals the presenter channel's mUserUUID, the donation
        // layout is set with true and nothing else is registered. Otherwise it is set with false,
        // and a DonateClickListener is added as a global layout listener on the root container.
        if (Manager_User.getUserUUID() == aUserInfoPresenter.userChannel.mUserUUID) {
            profileView.setDonationLayout(true);
        } else {
            profileView.setDonationLayout(false);
            // Measured height of the root view's tab bar, read once here and passed to
            // DonateClickListener.
            final int mBottomNavHeight = C00Root_View.sMainInstance.mLL_TabButtons.getMeasuredHeight();
            getMLContent().getRootContainer().getViewTreeObserver().addOnGlobalLayoutListener(new DonateClickListener(this, mBottomNavHeight));
        }
    }

    /**
     * Lifecycle and refresh hooks do nothing for this item.
     */
    @Override public void on2Start() {}
    @Override public void on3Resume() {}
    @Override public void on7Pause() {}
    @Override public void on8Stop() {}
    @Override public void on9Destroy() {}
    @Override public void onRefreshContents(int aRefreshCode, Object... aArgs) {}
}
