/*
 * Town feed list of club postings with a banner row on top. The constructor creates a
 * FeedListPresenter and asks it to load club banners, and builds the list view only when that load
 * completes. setupAdapter then registers a banner item, sized from the banner list when banners
 * exist, and a club posting item. setListData sends the club posting request, which is rebuilt on
 * reset and otherwise reused. Its callback takes the presenter's postings and rebuilds all rows
 * through refreshItems.
 */
package app.town.feed;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.MainTabImageBanner;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.view.TownListParentLayout;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownClub;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Town_ClubPosting_Get_List;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNClubUserPosting;

import app.club.ui.tab.ClubFeedTab;
import app.network.callback.LoadingCallback;

public class ClubPostingListLayout extends TownListParentLayout {
    public FeedListPresenter presenter = null;
    /**
     * Replaced on each completed load by the presenter's clubPostings list itself, not a copy.
     */
    public JMVector<SNClubUserPosting> postings = new JMVector<>();


    public ClubPostingListLayout(MLContent_Loading mlContent_loading, ClubFeedTab tabPage) {
        super(mlContent_loading, tabPage);


        presenter = new FeedListPresenter(mlContent_loading);

        // createListView runs in the callback, so setupAdapter can check which banners were loaded
        // before it picks the banner item.
        presenter.loadBanners(FeedListPresenter.BannerType.CLUB_BANNER, new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading mlContent_loading) {
                createListView();
            }
        });
    }

    @Override
    public void setupAdapter() {
        if (presenter.hasBanners(FeedListPresenter.BannerType.CLUB_BANNER)) {
            SNBannerList bannerList = presenter.clubBanners;
            // The banner item takes the width and height from the loaded banner list; without
            // banners it uses its no-argument constructor.
            listView.addCMListItem(new MainTabImageBanner(bannerList.mBannerWidth, bannerList.mBannerHeight));
        } else {
            listView.addCMListItem(new MainTabImageBanner());
        }
        listView.addCMListItem(new ListViewItemTownClub());
    }

    @Override
    public void setListData(final boolean bReset) {
        if (bReset) {
            // The loading indicator starts only on a reset; refreshItems stops it only when
            // isRefresh is true, so a paging load neither starts nor stops it.
            super.startLoading();
        }
        FeedListPresenter feedPresenter = presenter;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading mlContent_loading) {
                ClubPostingListLayout.this.postings = ClubPostingListLayout.this.presenter.clubPostings;
                refreshItems(ClubPostingListLayout.this, bReset);

                // When the server reports no more pages, the list is marked so it stops asking for
                // more.
                if (!hasMore) {
                    ClubPostingListLayout.this.listView.setNoMoreData();
                }
            }
        };
        // When offline, the callback fails at once with NETWORK_DISABLE and no request is sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, feedPresenter.loadingView);
        } else {
            // On reset a new request is created and then initialized for the list. Otherwise the
            // stored request object is sent again as it stands.
            if (feedPresenter.clubPostingRequest == null || bReset) {
                feedPresenter.clubPostingRequest = new JMM_Town_ClubPosting_Get_List();
            }
            if (bReset) {
                feedPresenter.clubPostingRequest.initValueForList();
            }
            // The result goes to a ClubPostingResult on the presenter, which in turn calls the
            // callback above.
            Tool_App.createJMMSender(feedPresenter.clubPostingRequest).setResultListener(new FeedListPresenter.ClubPostingResult(feedPresenter, callback)).start();
        }
    }

    /**
     * Rebuilds every row from scratch on each load, clearing existing items first, between
     * gettingStart and gettingEnd.
     */
    public static void refreshItems(ClubPostingListLayout inst, boolean isRefresh) {
        inst.listView.gettingStart();
        if (inst.listView.getItemCount() > 0) {
            inst.listView.clear();
        }

        // Banner
        inst.addFloatingView(2, Manager_Pref.CZZ_Is_Show_Town_Tooltip.get());

        // A banner row is added only when at least one club banner was loaded; with none, the
        // postings start the list.
        if(inst.presenter.clubBanners.mBannerList.size() > 0) {
            MainTabImageBanner.ListViewItem_Banner_Data itemBanner = new MainTabImageBanner.ListViewItem_Banner_Data(inst.presenter.clubBanners.mBannerList);
            inst.listView.addItem(itemBanner);
        }

        // Club
        for (int i = 0; i < inst.postings.size(); ++i) {
            // Each posting becomes one club posting row, in the order of the postings list.
            inst.listView.addItem(new ListViewItemTownClub.ListViewItem_ClubPosting_Data(inst.postings.get(i)));
        }

        inst.listView.gettingEnd();

        // Pairs with the startLoading call that setListData makes on reset.
        if (isRefresh) {
            inst.stopLoading();
        }
    }
}
