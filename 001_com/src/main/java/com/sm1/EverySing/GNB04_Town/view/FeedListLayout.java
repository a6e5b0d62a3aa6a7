/*
 * Builds the Town feed list and decides what it shows from the viewer's login and follow state.
 * setListData clears the list on a refresh. For a logged-in viewer it asks the presenter for
 * channel information and classifies the result into an E_FeedType held in mFeedType.
 * addItemByType then requests either the recommended star-user list or the feed timeline. Each
 * request callback copies the presenter's list into a field and calls addItem, which adds a banner
 * on a refresh and then one row per entry. The banner templates from addCMLists and the position
 * in mBannerIndex are shared with the follow listener, which rewrites the live banner in place as
 * the viewer follows or unfollows.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonBanner1line;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB04_Town.listener.OnFeedFollowerChangedListener;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.structure.E_TownListType;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUserBadge;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class FeedListLayout extends TownListParentLayout {
    /**
     * Runs the requests and holds the fetched lists, the following count and the club UUID that
     * the type choice and the follow listener read.
     */
    private FeedListPresenter mFeedListPresenter = null;
    /**
     * Null until the first setListData pass sets it; addItemByType, addItem and the follow
     * listener all branch on it by ordinal.
     */
    private E_FeedType mFeedType = null;
    /**
     * Latest page copied from the presenter in a request callback; addItem reads whichever of the
     * two lists matches mFeedType.
     */
    private JMVector<SNUserBadge> mSNEverysingStar = new JMVector();
    private JMVector<SNUserPosting> mSNFeedList = new JMVector();
    private CommonBanner1line mCommonBanner1line = null;
    private ListViewItemUser mListViewItemUser = null;
    /**
     * Banner templates built in addCMLists: the follow listener copies the title and listener of
     * the first two into the live banner, and the third is added to the list as it is.
     */
    private CommonBanner1line.ListViewItem_Banner_Data mDoFollowBannerItem = null;
    private CommonBanner1line.ListViewItem_Banner_Data mGotoFeedBannerItem = null;
    private CommonBanner1line.ListViewItem_Banner_Data mGotoFollowBannerItem = null;
    /**
     * Position of the banner in the list, taken as the item count just before the banner is added
     * on a refresh; the follow listener uses it to find the banner again.
     */
    private int mBannerIndex = 0;
    /**
     * In the FOLLOW10 state, true shows the recommended users and false shows the feed; the two
     * button banners flip it and then reload the list.
     */
    private boolean mIsShowFollowList = false;
    /**
     * Only FOLLOW0 user rows receive this listener, and it ignores calls in any other state.
     */
    private OnFeedFollowerChangedListener mFollowChangedListener = new OnFeedFollowerChangedListener() {
        public void onFollowChanged(int pUserUUID, boolean pIsFollowing) {
            if (FeedListLayout.this.mFeedType.ordinal() == FeedListLayout.E_FeedType.FOLLOW0.ordinal()) {
                if (pIsFollowing) {
                    // After reporting the follow, the live banner takes the go-to-feed title and
                    // click action; that click reloads, and since the following count is now above
                    // 0 the reload lands in FOLLOW10's feed view.
                    FeedListLayout.this.mFeedListPresenter.following();
                    // The index is checked against the item count and the item's type before the
                    // cast, so a list with no banner at that position is left untouched.
                    if (FeedListLayout.this.mListView.getItemCount() > FeedListLayout.this.mBannerIndex && FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex) != null && FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex) instanceof CommonBanner1line.ListViewItem_Banner_Data) {
                        ((CommonBanner1line.ListViewItem_Banner_Data)FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex)).aTitle = FeedListLayout.this.mGotoFeedBannerItem.aTitle;
                        ((CommonBanner1line.ListViewItem_Banner_Data)FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex)).aListener = FeedListLayout.this.mGotoFeedBannerItem.aListener;
                        // The banner object is changed in place, so the adapter has to be told to
                        // redraw it.
                        FeedListLayout.this.mListView.notifyDataSetChanged();
                    }
                } else {
                    // The banner returns to the do-follow text only when the count reaches zero;
                    // e.g. following two users and then unfollowing one keeps the go-to-feed
                    // banner.
                    FeedListLayout.this.mFeedListPresenter.unFollowing();
                    if (FeedListLayout.this.mFeedListPresenter.getFollowingCount() == 0 && FeedListLayout.this.mListView.getItemCount() > FeedListLayout.this.mBannerIndex && FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex) != null && FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex) instanceof CommonBanner1line.ListViewItem_Banner_Data) {
                        ((CommonBanner1line.ListViewItem_Banner_Data)FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex)).aTitle = FeedListLayout.this.mDoFollowBannerItem.aTitle;
                        ((CommonBanner1line.ListViewItem_Banner_Data)FeedListLayout.this.mListView.getItem(FeedListLayout.this.mBannerIndex)).aListener = FeedListLayout.this.mDoFollowBannerItem.aListener;
                        FeedListLayout.this.mListView.notifyDataSetChanged();
                    }
                }

            }
        }
    };

    public FeedListLayout(MLContent_Loading pContent, E_TownListType pType) {
        super(pContent, pType);
        this.mFeedListPresenter = new FeedListPresenter(pContent);
        this.mListViewItemUser = new ListViewItemUser();
        this.initView();
    }

    /**
     * Registers the four row kinds this list can show and builds the banner templates; addItem and
     * the follow listener read those templates, so they exist only after this method has run.
     */
    protected void addCMLists() {
        this.mListView.addCMListItem(new ListViewItemTownFeed());
        this.mListView.addCMListItem(new CommonBanner1line());
        this.mListView.addCMListItem(new ListViewItemEmptyContent());
        this.mListView.addCMListItem(new ListViewItemUser());
        // Do-follow banner: text only, and its click only logs an analytics event.
        this.mDoFollowBannerItem = new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed18.get(), CommonBanner1line.E_Banner_Type.OnlyText, new OnClickListener() {
            public void onClick(View v) {
                Manager_FAnalytics.sendEvent("feed_staruser_list");
            }
        });
        // Go-to-feed banner: leaves the recommended list and reloads, which shows the timeline
        // when the viewer is in FOLLOW10.
        this.mGotoFeedBannerItem = new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed19.get(), CommonBanner1line.E_Banner_Type.LeftButton, new OnClickListener() {
            public void onClick(View v) {
                FeedListLayout.this.mIsShowFollowList = false;
                FeedListLayout.this.refreshListView();
            }
        });
        // Go-to-follow banner: logs the event, switches to the recommended list and reloads.
        this.mGotoFollowBannerItem = new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed18.get(), CommonBanner1line.E_Banner_Type.RightButton, new OnClickListener() {
            public void onClick(View v) {
                Manager_FAnalytics.sendEvent("feed_staruser_list");
                FeedListLayout.this.mIsShowFollowList = true;
                FeedListLayout.this.refreshListView();
            }
        });
    }

    /**
     * A refresh empties the list first, so addItem records the banner position after the clear;
     * paging calls keep the existing rows and append.
     */
    protected void setListData(final boolean pIsRefresh) {
        if (pIsRefresh) {
            this.mListView.clear();
            super.startLoading();
        }

        if (Manager_Login.isLogined()) {
            // Requesting the viewer's own channel fills the following count and club UUID that the
            // branches below read.
            this.mFeedListPresenter.requestUserChannelGetInformation(Manager_User.getUserUUID(), new OnConnectCompleteListener() {
                public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                    // No follows and club UUID 0 gives FOLLOW0; under 10 follows gives FOLLOW10,
                    // including 0 follows with a club; 10 or more gives NORMAL. E.g. 0 follows and
                    // club 7 is FOLLOW10, 9 follows is FOLLOW10, and 10 is NORMAL.
                    if (FeedListLayout.this.mFeedListPresenter.getFollowingCount() == 0 && FeedListLayout.this.mFeedListPresenter.getClubUUID() == 0L) {
                        FeedListLayout.this.mFeedType = FeedListLayout.E_FeedType.FOLLOW0;
                    } else if (FeedListLayout.this.mFeedListPresenter.getFollowingCount() < 10) {
                        FeedListLayout.this.mFeedType = FeedListLayout.E_FeedType.FOLLOW10;
                    } else if (FeedListLayout.this.mFeedListPresenter.getFollowingCount() >= 10) {
                        FeedListLayout.this.mFeedType = FeedListLayout.E_FeedType.NORMAL;
                    } else if (FeedListLayout.this.mFeedListPresenter.getFollowingCount() < 10 && FeedListLayout.this.mFeedListPresenter.getClubUUID() > 0L) {
                        FeedListLayout.this.mFeedType = FeedListLayout.E_FeedType.FOLLOW10;
                    }

                    // The second request, chosen by type, is issued only from this callback, after
                    // the type is known.
                    FeedListLayout.this.addItemByType(pIsRefresh);
                }
            });
        } else {
            // A logged-out viewer skips the channel request and goes straight to the recommended
            // users.
            this.mFeedType = FeedListLayout.E_FeedType.LOGOUT;
            this.addItemByType(pIsRefresh);
        }

    }

    /**
     * Each branch makes one request. Its callback copies the presenter's list into the matching
     * field before addItem reads it, and marks the list as having no more data when the request
     * failed. Only the feed request passes pIsRefresh on to the presenter.
     */
    private void addItemByType(final boolean pIsRefresh) {
        if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.LOGOUT.ordinal()) {
            Manager_FAnalytics.sendScreen("feed_recommended_follow");
            this.mFeedListPresenter.requestEverySingStarUserList(new OnConnectCompleteListener() {
                public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                    FeedListLayout.this.mSNEverysingStar = FeedListLayout.this.mFeedListPresenter.getEverySingStarList();
                    FeedListLayout.this.addItem(pIsRefresh);
                    if (!pIsSuccess) {
                        FeedListLayout.this.mListView.setNoMoreData();
                    }

                }
            });
        } else if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.FOLLOW0.ordinal()) {
            Manager_FAnalytics.sendScreen("feed_recommended_follow");
            this.mFeedListPresenter.requestEverySingStarUserList(new OnConnectCompleteListener() {
                public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                    FeedListLayout.this.mSNEverysingStar = FeedListLayout.this.mFeedListPresenter.getEverySingStarList();
                    FeedListLayout.this.addItem(pIsRefresh);
                    if (!pIsSuccess) {
                        FeedListLayout.this.mListView.setNoMoreData();
                    }

                }
            });
        } else if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.FOLLOW10.ordinal()) {
            // FOLLOW10 has two views, the recommended users or the timeline, chosen by
            // mIsShowFollowList.
            if (this.mIsShowFollowList) {
                Manager_FAnalytics.sendScreen("feed_recommended_follow");
                this.mFeedListPresenter.requestEverySingStarUserList(new OnConnectCompleteListener() {
                    public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                        FeedListLayout.this.mSNEverysingStar = FeedListLayout.this.mFeedListPresenter.getEverySingStarList();
                        FeedListLayout.this.addItem(pIsRefresh);
                        if (!pIsSuccess) {
                            FeedListLayout.this.mListView.setNoMoreData();
                        }

                    }
                });
            } else {
                Manager_FAnalytics.sendScreen("feed_timeline");
                this.mFeedListPresenter.requestFeedList(pIsRefresh, new OnConnectCompleteListener() {
                    public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                        FeedListLayout.this.mSNFeedList = FeedListLayout.this.mFeedListPresenter.getFeedList();
                        FeedListLayout.this.addItem(pIsRefresh);
                        if (!pIsSuccess) {
                            FeedListLayout.this.mListView.setNoMoreData();
                        }

                    }
                });
            }
        } else if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.NORMAL.ordinal()) {
            this.mFeedListPresenter.requestFeedList(pIsRefresh, new OnConnectCompleteListener() {
                public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                    FeedListLayout.this.mSNFeedList = FeedListLayout.this.mFeedListPresenter.getFeedList();
                    FeedListLayout.this.addItem(pIsRefresh);
                    if (!pIsSuccess) {
                        FeedListLayout.this.mListView.setNoMoreData();
                    }

                }
            });
        }

    }

    /**
     * Adds nothing and returns 0; rows are added by addItem(boolean) from the request callbacks.
     */
    protected int addItems() {
        return 0;
    }

    /**
     * Appends the rows for the page just fetched between gettingStart and gettingEnd, adding a
     * banner only on a refresh so paging does not repeat it. Returns the number of data entries in
     * the page, not counting a banner or empty-content row.
     */
    protected int addItem(boolean pIsRefresh) {
        this.mListView.gettingStart();
        if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.LOGOUT.ordinal()) {
            this.mItemCount = this.mSNEverysingStar.size();
            if (pIsRefresh) {
                this.mBannerIndex = this.mListView.getItemCount();
                // Logged-out banner: its click opens the login screen.
                this.mListView.addItem(new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed20.get(), CommonBanner1line.E_Banner_Type.OnlyText, new OnClickListener() {
                    public void onClick(View v) {
                        FeedListLayout.this.mContent.getMLActivity().startActivity(new LoginMain());
                    }
                }));
            }

            for(int i = 0; i < this.mItemCount; ++i) {
                // Each row gets the item count at the moment it is added as its position, so with
                // an empty list the first star after the banner gets 1. These rows pass false and
                // no listener, unlike the FOLLOW0 rows.
                this.mListView.addItem(new ListViewItemUser.ListViewItem_User_Data(this.mSNEverysingStar.get(i), false, this.mListView.getItemCount(), null));
            }
        } else if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.FOLLOW0.ordinal()) {
            this.mItemCount = this.mSNEverysingStar.size();
            if (pIsRefresh) {
                this.mBannerIndex = this.mListView.getItemCount();
                // A fresh copy of the do-follow template is added rather than the template itself,
                // because the follow listener overwrites the title and listener of the item at
                // mBannerIndex. If the template were shared, the unfollow path would copy the
                // go-to-feed values back from itself.
                CommonBanner1line.ListViewItem_Banner_Data item = new CommonBanner1line.ListViewItem_Banner_Data(null, CommonBanner1line.E_Banner_Type.OnlyText, null);
                item.aListener = this.mDoFollowBannerItem.aListener;
                item.aTitle = this.mDoFollowBannerItem.aTitle;
                this.mListView.addItem(item);
            }

            for(int i = 0; i < this.mItemCount; ++i) {
                // Only these rows carry mFollowChangedListener, so follow changes are reported
                // only in FOLLOW0.
                this.mListView.addItem(new ListViewItemUser.ListViewItem_User_Data(this.mSNEverysingStar.get(i), true, this.mListView.getItemCount(), this.mFollowChangedListener));
            }
        } else if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.FOLLOW10.ordinal()) {
            if (this.mIsShowFollowList) {
                this.mItemCount = this.mSNEverysingStar.size();
                // The follow-list view adds its banner only on a refresh.
                if (pIsRefresh) {
                    this.mBannerIndex = this.mListView.getItemCount();
                    // The shared template instance is added directly here, unlike the FOLLOW0
                    // copy.
                    this.mListView.addItem(this.mGotoFeedBannerItem);
                }

                for(int i = 0; i < this.mItemCount; ++i) {
                    this.mListView.addItem(new ListViewItemUser.ListViewItem_User_Data(this.mSNEverysingStar.get(i), true, this.mListView.getItemCount(), null));
                }
            } else {
                this.mItemCount = this.mSNFeedList.size();
                if (pIsRefresh) {
                    this.mBannerIndex = this.mListView.getItemCount();
                    this.mListView.addItem(this.mGotoFollowBannerItem);
                }

                // On a refresh with an empty feed, the list is rebuilt as the go-to-follow banner
                // at position 0 plus an empty-content row sized to the list view's current height.
                // An empty page while paging adds nothing.
                if (this.mItemCount < 1) {
                    if (pIsRefresh) {
                        this.mListView.clear();
                        this.mListView.addItem(this.mGotoFollowBannerItem);
                        this.mListView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Town.Club43.get(), 0, this.mListView.getView().getHeight()));
                    }
                } else {
                    for(int i = 0; i < this.mItemCount; ++i) {
                        this.mListView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(this.mSNFeedList.get(i), ListViewItemTownFeed.FanduPublicDateType.Feed));
                    }
                }
            }
        } else if (this.mFeedType.ordinal() == FeedListLayout.E_FeedType.NORMAL.ordinal()) {
            // NORMAL adds no banner; an empty refresh shows only the empty-content row.
            this.mItemCount = this.mSNFeedList.size();
            if (this.mItemCount < 1) {
                if (pIsRefresh) {
                    this.mListView.clear();
                    this.mListView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Town.Club43.get(), 0, this.mListView.getView().getHeight()));
                }
            } else {
                for(int i = 0; i < this.mItemCount; ++i) {
                    this.mListView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(this.mSNFeedList.get(i), ListViewItemTownFeed.FanduPublicDateType.Feed));
                }
            }
        }

        this.mListView.gettingEnd();
        // Pairs with startLoading in setListData, which also runs only on a refresh.
        if (pIsRefresh) {
            super.stopLoading();
        }

        return this.mItemCount;
    }

    /**
     * States set in setListData: LOGOUT when not logged in, FOLLOW0 with no follows and no club,
     * FOLLOW10 under 10 follows, NORMAL at 10 or more.
     */
    enum E_FeedType {
        LOGOUT,
        FOLLOW0,
        FOLLOW10,
        NORMAL
    }
}
