/*
 * A list row that shows one user in a CommonUserListPlus, built once by createView and refilled by
 * setData from a ListViewItem_User_Data. The data carries either a plain SNUser or an SNUserBadge,
 * and setData takes the SNUser path whenever aUser is non-null. On that path the row shows search
 * text, selection and follow state, gets a profile click that opens the user's channel, and gets a
 * follow toggle run behind a login check. On the badge path the row shows the badge list, and a
 * follow click either toggles the follow and reports the new state with the row's list index to
 * the feed listener, or opens the login screen. aFollowDisable must be set before createView runs,
 * because it is read there.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.view.CommonUserListPlus;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserBadge;

import app.club.ui.callback.ClubValueListener;

public class ListViewItemUser extends CMListItemViewParent<ListViewItemUser.ListViewItem_User_Data, FrameLayout> {

    /**
     * Created in createView; setData uses it with no null check, so createView must run before any
     * bind.
     */
    public CommonUserListPlus mCommonUserListPlus = null;
    /**
     * Holds the result of the last followUser call made from this row, written by the follow
     * clicks on both paths.
     */
    public boolean mIsFollow = false;
    /**
     * Both fields are copied from the data at the end of every setData. The badge follow click
     * reads them at click time, so it reports the index of the data most recently bound to this
     * row.
     */
    public ClubValueListener mFeedFollowerChangedListener = null;
    public int mListIndex = 0;

    /**
     * Set only through the one-argument constructor. When true, it disables the follow control in
     * createView and skips the follow-visibility updates in setData.
     */
    public boolean aFollowDisable = false;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mCommonUserListPlus = new CommonUserListPlus(getMLActivity());
        if (aFollowDisable) {
            mCommonUserListPlus.setFollowDisable();
        }
        getView().addView(mCommonUserListPlus);
    }

    @Override
    public Class<ListViewItem_User_Data> getDataClass() {
        return ListViewItem_User_Data.class;
    }

    @Override
    public void setData(final ListViewItem_User_Data pData) {
        // Null data returns early and leaves the views showing whatever was bound before.
        if (pData == null) {
            return;
        }

        final SNUser lTempUser = pData.aUser;

        if (lTempUser != null) {
            // The user's own mSearchResultText is passed as the text, together with the caller's
            // click listener.
            mCommonUserListPlus.setData(lTempUser.mSearchResultText, lTempUser, pData.aClickListener);
            mCommonUserListPlus.setSelected(pData.aIsSelected);
            mCommonUserListPlus.setUserFollowImg(lTempUser.mIsFollow);

            // aIsEnableClickListener defaults to true. When it is false the profile listener is
            // set to null, so a handler from an earlier bind does not stay attached.
            if (pData.aIsEnableClickListener) {
                mCommonUserListPlus.setUserProfileClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pView) {
                        // The caller's extra callback runs before the channel is opened.
                        if (pData.aFAListener != null){
                            pData.aFAListener.onClick(pView);
                        }

                        UserChannelParent.openUserChannel(lTempUser.mUserUUID, true);

                        // With aIsNoHistoryPage set, the hosting activity is finished right after
                        // the channel is opened.
                        if (pData.aIsNoHistoryPage) {
                            getMLActivity().finish();
                        }
                    }
                });
            } else {
                mCommonUserListPlus.setUserProfileClickListener(null);
            }

            if (!aFollowDisable) {
                // The follow control is hidden when the row shows the signed-in user and shown
                // otherwise.
                mCommonUserListPlus.setFollowVisibility(Manager_User.getUserUUID() != lTempUser.mUserUUID ? View.VISIBLE : View.GONE);
            }

            // Set on every bind, whatever aIsEnableClickListener says. After login, the new state
            // is the negation of pData.aUser.mIsFollow read at that moment. For example, false
            // leads to followUser(true, ...), and the returned value is written back into the data
            // so a later bind shows it.
            mCommonUserListPlus.setFollowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                        @Override
                        public void onLoginUpdated() {
                            mIsFollow = mCommonUserListPlus.followUser(!pData.aUser.mIsFollow, lTempUser.mUserUUID, lTempUser.mNickName);
                            pData.aUser.mIsFollow = mIsFollow;
                        }
                    });
                }
            });

        } else {
            // Taken only when aUser is null. If both users are null, only the listener and index
            // at the end are updated.
            final SNUserBadge lTempBadgeUser = pData.aSNUserBadge;

            if (lTempBadgeUser != null) {

                // No search text and no row click listener are passed on this path.
                mCommonUserListPlus.setData(null, lTempBadgeUser.mUser, null);
                mCommonUserListPlus.setBadges(getMLActivity(), lTempBadgeUser.mBadgeList);

                // Set on every badge bind, with no aIsEnableClickListener check and no activity
                // finish.
                mCommonUserListPlus.setUserProfileClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pView) {
                        UserChannelParent.openUserChannel(lTempBadgeUser.mUser.mUserUUID,true);
                    }
                });

                if (!aFollowDisable) {
                    mCommonUserListPlus.setFollowVisibility(Manager_User.getUserUUID() != lTempBadgeUser.mUserUUID ? View.VISIBLE : View.GONE);
                }

                // aFollowAction is false unless the badge constructor passes true, so
                // default-built badge data sends follow clicks to the login screen.
                if (pData.aFollowAction) {
                    mCommonUserListPlus.setFollowClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View pView) {
                            // No login check runs here. The toggle negates the badge user's
                            // current mIsFollow, and the result is stored back into the data.
                            mIsFollow = mCommonUserListPlus.followUser(!lTempBadgeUser.mUser.mIsFollow, lTempBadgeUser.mUser.mUserUUID, lTempBadgeUser.mUser.mNickName);
                            pData.aSNUserBadge.mUser.mIsFollow = mIsFollow;

                            if (mFeedFollowerChangedListener != null) {
                                // Passes the row's index and the new follow state so the owner can
                                // update its own list.
                                mFeedFollowerChangedListener.onValueChanged(mListIndex, mIsFollow);
                            }
                        }
                    });
                } else {
                    mCommonUserListPlus.setFollowClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMLActivity().startActivity(new LoginMain());
                        }
                    });
                }
            }
        }

        /** 이벤트 */
        mFeedFollowerChangedListener = pData.aListener;
        mListIndex = pData.aListIndex;
    }


    /**
     * A public field holder read by setData. Each constructor fills either the badge fields or the
     * SNUser fields, and the rest keep their defaults.
     */
    public static class ListViewItem_User_Data extends JMStructure {
        public int aListIndex = 0;
        public SNUser aUser = null;
        public boolean aFollowAction = false;
        public SNUserBadge aSNUserBadge = null;

        public ClubValueListener aListener = null;

        public View.OnClickListener aClickListener = null;

        public boolean aIsSelected = false;

        public boolean aIsNoHistoryPage = false;
        public boolean aIsEnableClickListener = true;
        public View.OnClickListener aFAListener = null;

        public ListViewItem_User_Data() {
        }

        /** 피드 팔로우 */
        public ListViewItem_User_Data(SNUserBadge pSNUserBadge, boolean pFollowAction, int pListIndex, ClubValueListener pListener) {
            // Only this constructor sets aFollowAction, the feed listener and the list index.
            aSNUserBadge = pSNUserBadge;
            aFollowAction = pFollowAction;
            aListener = pListener;
            aListIndex = pListIndex;
        }

        /**
         * Profile clicks stay enabled by default, and no extra click callback is set.
         */
        public ListViewItem_User_Data(SNUser pSNUser, boolean pIsNoHistoryPage) {
            aUser = pSNUser;
            aIsNoHistoryPage = pIsNoHistoryPage;
        }

        /**
         * pListener becomes aFAListener, which runs before the channel opens on a profile click.
         */
        public ListViewItem_User_Data(SNUser pSNUser, boolean pIsNoHistoryPage, View.OnClickListener pListener) {
            aUser = pSNUser;
            aIsNoHistoryPage = pIsNoHistoryPage;
            aFAListener = pListener;
        }
    }


    public ListViewItemUser() {

    }

    /**
     * Must be used when the follow control should be disabled, since createView reads the flag
     * only once.
     */
    public ListViewItemUser(boolean pFollowDisable) {
        aFollowDisable = pFollowDisable;
    }
}
