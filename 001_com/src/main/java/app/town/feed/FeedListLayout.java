/*
 * Feed tab list that chooses what to show from the login state and the user's following count,
 * then pages in either suggested users or feed posts. The constructor loads feed banners and
 * creates the list view once they arrive. setListData picks the mode, fetching channel info when
 * logged in, and requestFeedData loads a page for that mode. populateItems then turns the
 * presenter's badges or postings into rows. feedMode must be set before requestFeedData or
 * populateItems runs, because both read its ordinal. feedItemListener counts follows made from
 * FOLLOW0 rows and swaps the banner row's title and action.
 */
package app.town.feed;

import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonBanner1line;
import com.sm1.EverySing.Common.view.MainTabImageBanner;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.view.TownListParentLayout;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.structure.SNUserBadge;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import app.analytics.AnalyticsEvents;
import app.club.ui.callback.ClubValueListener;
import app.club.ui.tab.ClubFeedTab;
import app.network.callback.LoadingCallback;

public class FeedListLayout extends TownListParentLayout {
    /**
     * Does the loading; its banners, badges, postings and counts are read back after each
     * callback.
     */
    public FeedListPresenter feedPresenter = null;
    /**
     * Null until setListData picks a mode.
     */
    public FeedMode feedMode = null;
    /**
     * Replaced by the presenter's list on each suggested-user load rather than appended to;
     * populateItems adds rows for the whole list.
     */
    public JMVector<SNUserBadge> badges = new JMVector<>();
    /**
     * Replaced by the presenter's postings on each feed load, the same way as badges.
     */
    public JMVector<SNUserPosting> posts = new JMVector<>();
    /**
     * defaultBanner is copied into the banner row when an unfollow brings the count back to 0;
     * followBanner is copied in on each follow in FOLLOW0 mode.
     */
    public CommonBanner1line.ListViewItem_Banner_Data defaultBanner = null;
    public CommonBanner1line.ListViewItem_Banner_Data followBanner = null;
    /**
     * Position of the row feedItemListener updates; starts at 0, the first row.
     */
    public int bannerIndex = 0;
    /**
     * Only read in FOLLOW10 mode, where true shows suggested users instead of the post timeline.
     */
    public boolean timelineVisible = false;
    // Number of badges or posts read from the last page; the paging decisions below read it.
    public int loadedItemCount = 0;

    /**
     * setListData picks the mode. LOGOUT is for signed-out users, FOLLOW0 for a following count of
     * 0 with clubUuid 0, FOLLOW10 for a count under 10, and NORMAL for 10 or more.
     */
    public enum FeedMode {
        LOGOUT,
        FOLLOW0,
        FOLLOW10,
        NORMAL
    }

    public FeedListLayout(MLContent_Loading mlContent, ClubFeedTab feedTab) {
        super(mlContent, feedTab);
        feedPresenter = new FeedListPresenter(mlContent);
        // The list view is created only after the banner load completes, so setupAdapter can size
        // the banner row from the loaded dimensions.
        feedPresenter.loadBanners(FeedListPresenter.BannerType.FEED_BANNER, new LoadingCallback() {
            @Override
            public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                createListView();
            }
        });
        new ListViewItemUser();
    }

    @Override
    public void setupAdapter() {
        // The banner row type uses the loaded width and height when feed banners exist, and the
        // default constructor otherwise.
        if (feedPresenter.hasBanners(FeedListPresenter.BannerType.FEED_BANNER)) {
            listView.addCMListItem(new MainTabImageBanner(feedPresenter.feedBanners.mBannerWidth, feedPresenter.feedBanners.mBannerHeight));
        } else {
            listView.addCMListItem(new MainTabImageBanner());
        }
        listView.addCMListItem(new ListViewItemTownFeed());
        listView.addCMListItem(new ListViewItemEmptyContent());
        listView.addCMListItem(new ListViewItemUser());
    }

    /**
     * Adds rows for the current page and returns loadedItemCount, the number of badges or posts
     * read. In FOLLOW10 and NORMAL an empty page returns 0.
     */
    public int populateItems(boolean isFirstPage) {
        // Row additions are bracketed by gettingStart and gettingEnd.
        listView.gettingStart();
        if (isFirstPage) {
            // Only the first page clears the list, so later pages append after the existing rows.
            listView.clear();
        }
        int i = 0;
        // The banner row is added on the first page only, and only when banners were loaded.
        if (isFirstPage && feedPresenter.feedBanners.mBannerList.size() > 0) {
            listView.addItem(new MainTabImageBanner.ListViewItem_Banner_Data(feedPresenter.feedBanners.mBannerList));
        }

        if (feedMode.ordinal() == FeedMode.LOGOUT.ordinal()) {
            loadedItemCount = badges.size();
            while (i < loadedItemCount) {
                // The third argument is the new row's position. On a first page with a banner the
                // first user gets 1, without one it gets 0. LOGOUT rows pass false and no
                // listener.
                listView.addItem(new ListViewItemUser.ListViewItem_User_Data(badges.get(i), false, listView.getItemCount(), null));
                i++;
            }
        } else if (feedMode.ordinal() == FeedMode.FOLLOW0.ordinal()) {
            loadedItemCount = badges.size();
            while (i < loadedItemCount) {
                // FOLLOW0 rows pass true and feedItemListener, so follows made from these rows
                // reach the banner-swap logic.
                listView.addItem(new ListViewItemUser.ListViewItem_User_Data(badges.get(i), true, listView.getItemCount(), feedItemListener));
                i++;
            }
        } else if (feedMode.ordinal() == FeedMode.FOLLOW10.ordinal()) {
            if (timelineVisible) {
                loadedItemCount = badges.size();
                while (i < loadedItemCount) {
                    listView.addItem(new ListViewItemUser.ListViewItem_User_Data(badges.get(i), true, listView.getItemCount(), null));
                    i++;
                }
            } else if ((loadedItemCount = posts.size()) < 1) {
                // The empty-state row appears only on the first page; an empty later page adds
                // nothing.
                if (isFirstPage) {
                    // The empty-state row is sized to the list view's current height.
                    listView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Town.Club43.get(), 0, listView.getView().getHeight()));
                }
            } else {
                while (i < loadedItemCount) {
                    listView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(posts.get(i), ListViewItemTownFeed.ItemType.Feed));
                    i++;
                }
            }
        } else if (feedMode.ordinal() == FeedMode.NORMAL.ordinal()) {
            loadedItemCount = posts.size();
            if (loadedItemCount < 1) {
                if (isFirstPage) {
                    listView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.Town.Club43.get(), 0, listView.getView().getHeight()));
                }
            } else {
                while (i < loadedItemCount) {
                    listView.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(posts.get(i), ListViewItemTownFeed.ItemType.Feed));
                    i++;
                }
            }
        }

        listView.gettingEnd();
        // The floating view is added only in FOLLOW10 and NORMAL, with the stored Manager_Pref
        // flag.
        if (!(feedMode == FeedMode.LOGOUT || feedMode == FeedMode.FOLLOW0)) {
            addFloatingView(1, Manager_Pref.CZZ_Is_Show_Feed_Tooltip.getBoolean());
        }
        // Stops the loading that setListData starts for a first page; later pages leave it alone.
        if (isFirstPage) {
            stopLoading();
        }
        return loadedItemCount;
    }

    /**
     * Suggested users load in LOGOUT, FOLLOW0 and the FOLLOW10 timelineVisible case, each logging
     * "feed_recommended_follow". Posts load in the FOLLOW10 timeline case, which logs
     * "feed_timeline", and in NORMAL, which logs no screen view here. Each callback replaces
     * badges or posts, adds the rows, then marks the end of data when no next page is reported.
     */
    public final void requestFeedData(final boolean isFirstPage) {
        if (feedMode.ordinal() == FeedMode.LOGOUT.ordinal()) {
            AnalyticsEvents.logScreenView("feed_recommended_follow");
            // The suggested-user load takes no page flag; the captured isFirstPage only decides
            // whether populateItems clears the list and adds the banner.
            feedPresenter.loadEverySingStarFeed(new LoadingCallback() {
                @Override
                public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                    badges = feedPresenter.userBadges;
                    populateItems(isFirstPage);
                    // setNoMoreData is called after the rows are added, so the last page is still
                    // shown.
                    if (!hasNextPage) {
                        listView.setNoMoreData();
                    }
                }
            });
        } else if (feedMode.ordinal() == FeedMode.FOLLOW0.ordinal()) {
            AnalyticsEvents.logScreenView("feed_recommended_follow");
            feedPresenter.loadEverySingStarFeed(new LoadingCallback() {
                @Override
                public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                    badges = feedPresenter.userBadges;
                    populateItems(isFirstPage);
                    if (!hasNextPage) {
                        listView.setNoMoreData();
                    }
                }
            });
        } else if (feedMode.ordinal() == FeedMode.FOLLOW10.ordinal()) {
            if (timelineVisible) {
                AnalyticsEvents.logScreenView("feed_recommended_follow");
                feedPresenter.loadEverySingStarFeed(new LoadingCallback() {
                    @Override
                    public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                        badges = feedPresenter.userBadges;
                        populateItems(isFirstPage);
                        if (!hasNextPage) {
                            listView.setNoMoreData();
                        }
                    }
                });
            } else {
                AnalyticsEvents.logScreenView("feed_timeline");
                // Post loads pass isFirstPage through, so the presenter decides which page of
                // postings to fetch.
                feedPresenter.loadFeed(isFirstPage, new LoadingCallback() {
                    @Override
                    public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                        posts = feedPresenter.feedPostings;
                        populateItems(isFirstPage);
                        if (!hasNextPage) {
                            listView.setNoMoreData();
                        }
                    }
                });
            }
        } else if (feedMode.ordinal() == FeedMode.NORMAL.ordinal()) {
            feedPresenter.loadFeed(isFirstPage, new LoadingCallback() {
                @Override
                public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                    posts = feedPresenter.feedPostings;
                    populateItems(isFirstPage);
                    if (!hasNextPage) {
                        listView.setNoMoreData();
                    }
                }
            });
        }
    }

    @Override
    public void setListData(final boolean isFirstPage) {
        // A first page clears the list and starts the loading that populateItems stops.
        if (isFirstPage) {
            listView.clear();
            super.startLoading();
        }
        if (Manager_Login.isLoggedIn()) {
            FeedListPresenter presenter = feedPresenter;
            long userUUID = Manager_User.getUserUUID();
            // Picks the feed mode from the user's following count once the channel info arrives
            LoadingCallback channelCallback = new LoadingCallback() {
                @Override
                public void onComplete(boolean hasNextPage, MLContent_Loading mlContents) {
                    // A count of 0 with clubUuid 0 gives FOLLOW0. A count of 0 with clubUuid 7
                    // falls to FOLLOW10, as do 1 to 9. A count of 12 gives NORMAL.
                    if (feedPresenter.followingCount == 0 && feedPresenter.clubUuid == 0) {
                        feedMode = FeedMode.FOLLOW0;
                    } else if (feedPresenter.followingCount < 10) {
                        feedMode = FeedMode.FOLLOW10;
                    } else if (feedPresenter.followingCount >= 10) {
                        feedMode = FeedMode.NORMAL;
                    } else if (feedPresenter.followingCount < 10 && feedPresenter.clubUuid > 0) {
                        feedMode = FeedMode.FOLLOW10;
                    }
                    requestFeedData(isFirstPage);
                }
            };
            // With no network the callback's failure path runs with the presenter's loading view
            // instead of sending a channel request.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                channelCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
            } else {
                JMM_User_Channel_Get_Information message = new JMM_User_Channel_Get_Information();
                // The request is stored on the presenter before sending, as the other requests in
                // this feed code are.
                presenter.channelInfoRequest = message;
                message.Call_Target_UserUUID = userUUID;
                // ChannelInformationResult gets the presenter and channelCallback; the callback
                // then reads followingCount and clubUuid from the presenter.
                Tool_App.createJMMSender(message).setResultListener(new FeedListPresenter.ChannelInformationResult(presenter, channelCallback)).start();
            }
            // Logged-in users stop here; the signed-out path below is never reached for them.
            return;
        }
        // Signed-out users always get the suggested-user list.
        feedMode = FeedMode.LOGOUT;
        requestFeedData(isFirstPage);
    }

    /**
     * Acts only in FOLLOW0 mode and ignores userCount. Each follow raises followingCount and puts
     * followBanner's title and listener on the banner row; each unfollow lowers the count.
     * Example: the count goes 0 to 1 on a follow, bringing in the follow banner, and back to 0 on
     * an unfollow, restoring the default banner. The mode itself stays FOLLOW0 until setListData
     * runs again.
     */
    public ClubValueListener feedItemListener = new ClubValueListener() {
        @Override
        public void onValueChanged(int userCount, boolean isFollowed) {
            if (feedMode.ordinal() == FeedMode.FOLLOW0.ordinal()) {
                if (isFollowed) {
                    feedPresenter.followingCount++;
                    // The bounds, null and type checks mean nothing is changed unless the row at
                    // bannerIndex is a CommonBanner1line banner row, but the count above still
                    // changes.
                    if (listView.getItemCount() > bannerIndex && listView.getItem(bannerIndex) != null && (listView.getItem(bannerIndex) instanceof CommonBanner1line.ListViewItem_Banner_Data)) {
                        ((CommonBanner1line.ListViewItem_Banner_Data) listView.getItem(bannerIndex)).aTitle = followBanner.aTitle;
                        ((CommonBanner1line.ListViewItem_Banner_Data) listView.getItem(bannerIndex)).aListener = followBanner.aListener;
                        listView.notifyDataSetChanged();
                    }
                    return;
                }
                feedPresenter.followingCount--;
                // The default banner returns only when the count reaches exactly 0, so unfollowing
                // from 3 to 2 leaves the follow banner in place.
                if (feedPresenter.followingCount == 0 && listView.getItemCount() > bannerIndex && listView.getItem(bannerIndex) != null && (listView.getItem(bannerIndex) instanceof CommonBanner1line.ListViewItem_Banner_Data)) {
                    ((CommonBanner1line.ListViewItem_Banner_Data) listView.getItem(bannerIndex)).aTitle = defaultBanner.aTitle;
                    ((CommonBanner1line.ListViewItem_Banner_Data) listView.getItem(bannerIndex)).aListener = defaultBanner.aListener;
                    listView.notifyDataSetChanged();
                }
            }
        }
    };
}
