/*
 * Lists the duet postings that join a given host posting, in two tabs that each own a
 * pull-to-refresh list. Tab 0 requests popular entries and tab 1 recent ones. Both tabs share one
 * PostingListLoader, which keeps a separate request object and posting buffer per tab, so paging
 * in one tab leaves the other alone. Pulling down, or selecting a tab whose list is empty, clears
 * that list and loads from the first page; pulling up loads the next page, and results are added
 * through onListLoaded. Above the tabs, a song view shows the song and artist and can open the
 * sing options to record a duet.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.posting.callback.PostingStateHandler;
import app.posting.data.PostingListLoader;
import app.posting.view2.PostingSongView;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class PostingDuetListMain extends MLContent_Loading implements PositionListener,PostingStateHandler {

    /**
     * Both must be set through the two-argument constructor before on0Create, which reads them
     * without null checks.
     */
    public SNSong aSong = null;
    public SNUserPosting aPosting = null;

    public PostingDuetListMain() {
    }

    public PostingDuetListMain(SNUserPosting aPosting, SNSong aSong) {
        super();
        this.aPosting = aPosting;
        this.aSong = aSong;
    }

    /**
     * One list per tab, indexed by tab number and sized from tabCount in on0Create.
     */
    public MLPullListView[] pullListViews = null;

    @Override
    public void on0Create() {
        super.on0Create();


        AnalyticsEvents.logScreenView("posting_joinduet_list");

        TitleBarLayout2 aTitle = new TitleBarLayout2(getMLActivity());
        aTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
        aTitle.setTitleText(LSA2.Detail.Song2.get());
        aTitle.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        setTitleBar(aTitle);

        // The record button is offered only when the host posting is both published and showable.
        boolean showRecord = (aPosting.mIsPublish && aPosting.mIsShowable);
        songArtistView = new PostingSongView(getMLActivity(), true, showRecord);
        getRoot().addView(songArtistView);
        songArtistView.setBackgroundColor(Tool_App.getCompatColor(getMLActivity(), R.color.posting_duet_list_song_and_artist_layout_bg));
        songArtistView.setRecordText(LSA2.Sing.Duet1.get());
        songArtistView.setSongAndArtist(aSong.mSongName, aSong.mArtist.mArtistName);
        songArtistView.setOnClickRecordImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Manager_Pref.CZZ_Test_Mr.isEnabled()) {
                    if (aPosting.mSong.mIsCopyrightReported) {
                        JMProject_AndroidApp.toast(LSA2.My.Channel11_2.get());
                        return;
                    } else {
                        Manager_Singing.openSingOption(getMLContent(), aSong, aPosting);
                        return;
                    }
                } else {
                    Manager_Singing.openSingOption(getMLContent(), aSong, aPosting);
                }
            }
        });

        // Only indices 0 and 1 are filled, so every label is set only while tabCount stays at 2.
        String[] tabItems = new String[tabCount];
        tabItems[0] = LSA2.Sing.Genre1.get();
        tabItems[1] = LSA2.Sing.Genre2.get();

        sortingTabView = new CommonListSortingTabView(this.getMLActivity());
        // The header title is built from the host posting's duet count.
        sortingTabView.setTitle(LSA2.Detail.Song4.get(aPosting.mCount_Duet), " ");
        sortingTabView.setTabItems(tabItems);
        sortingTabView.setTabSelectedListener(this);
        sortingTabView.initTab(currentTab);
        getRoot().addView(sortingTabView);

        pullListViews = new MLPullListView[tabCount];

        for (int i = 0; i < tabCount; i++) {
            pullListViews[i] = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            StringUtils.addViewWithFrame(-1, -1, getRoot(), pullListViews[i].getView());
            pullListViews[i].addCMListItem(new ListviewItemPostingDuet());

            // Pulling down reloads the current tab from scratch, while pulling up asks for the
            // next page without clearing.
            pullListViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                    refreshCurrentList();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                    loadList(false);
                }
            });
        }
        // previousTab starts at 1 and currentTab at 0, so only the tab 0 list stays visible at
        // first.
        pullListViews[previousTab].setVisibility(View.GONE);
        // Created after the lists; loadList reads this loader on every load and sends its userId
        // as the duet filter of each request.
        listPresenter = new PostingListLoader(aPosting.mUserPostingUUID.mUUID, this);

    }

    /**
     * Any tab other than 0 maps to list 1. Clearing the list and re-enabling more data before
     * loadList(true) makes the fresh first page replace the old items instead of adding to them.
     */
    private void refreshCurrentList() {
        if (currentTab == 0) {
            pullListViews[0].clear();
            pullListViews[0].setHasMoreData();
        } else {
            pullListViews[1].clear();
            pullListViews[1].setHasMoreData();
        }
        loadList(true);
    }

    @Override
    public void onRefreshContents(int aResultType, Object... aParam) {
        super.onRefreshContents(aResultType, aParam);
        if (aResultType == -100) {
            refreshCurrentList();
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

    }

    /**
     * Results are added to aTab, the tab whose request they answer, even when another tab is
     * current by the time they arrive.
     */
    public void onListLoaded(int aTab, boolean aIsNeedToStopPull, boolean aIsMore, JMVector<SNUserPosting> aPostings) {
        // The pull spinner is stopped only when the caller asks for it. Items are added between
        // gettingStart and gettingEnd, and an empty page still completes the refresh.
        if (aIsNeedToStopPull) {
            pullListViews[aTab].stopLoading();
        }
        pullListViews[aTab].gettingStart();
        for (int i = 0; i < aPostings.size(); i++) {
            pullListViews[aTab].addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(aPostings.get(i)));
        }
        pullListViews[aTab].gettingEnd();
        pullListViews[aTab].onRefreshComplete();
        // A page without more data closes the list to further paging; refreshCurrentList opens it
        // again through setHasMoreData.
        if (!aIsMore) {
            pullListViews[aTab].setNoMoreData();
        }
    }

    public CommonListSortingTabView sortingTabView = null;
    public PostingListLoader listPresenter = null;
    public int currentTab = 0;
    public int previousTab = 1;
    public int tabCount = 2;

    @Override
    public void setItemChecked(int position, boolean isItemChecked) {
        // Example: from tab 0, choosing tab 1 sets previousTab to 0, hides list 0, shows list 1
        // and, if list 1 is empty, clears and loads it. Choosing the current tab again hides and
        // then reshows the same list.
        previousTab = currentTab;
        currentTab = position;
        if (pullListViews[previousTab] != null) {
            pullListViews[previousTab].setVisibility(View.GONE);
        }
        pullListViews[currentTab].setVisibility(View.VISIBLE);
        // A list that already has items is kept as it is, so switching back to it does not reload.
        if (pullListViews[currentTab].getItemCount() < 1) {
            refreshCurrentList();
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        refreshCurrentList();
    }

    private void loadList(boolean isClear) {
        // Only clearing loads call startLoading; next-page loads do not.
        if (isClear) {
            pullListViews[currentTab].startLoading();
        }
        if (currentTab == 0) {
            AnalyticsEvents.logScreenView("posting_joinduet_list_chart");
            PostingListLoader loader = listPresenter;
            // Without a network no request is sent; the loader's completeListener gets
            // NETWORK_DISABLE instead.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                loader.completeListener.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            } else {
                // a fresh request restarts paging from the first page
                if (isClear || loader.listRequest == null) {
                    if (isClear) {
                        loader.listRequest = null;
                    }
                    // The request object stays on the loader and is sent again for next pages;
                    // only a clearing load or the first load replaces it and empties tab 0's
                    // postings buffer.
                    loader.listRequest = new JMM_UserPosting_Get_List_V2();
                    loader.listRequest.initValueForList();
                    loader.postings.clear();
                }
                JMM_UserPosting_Get_List_V2 request = loader.listRequest;
                // The query flags are set on every send, so a reused request still asks for this
                // host's popular duets.
                request.Call_IsTown = true;
                request.Call_Op2_UserPostingUUID_Duet = loader.userId;
                request.Call_IsPopular = true;
                // DuetPageResult is given the loader, true for this popular tab, and the isClear
                // flag of this load.
                Tool_App.createSender(request).setResultListener(new PostingListLoader.DuetPageResult(loader, true, isClear)).start();
            }
        } else {
            AnalyticsEvents.logScreenView("posting_joinduet_list_recent");
            PostingListLoader loader = listPresenter;
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                loader.completeListener.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, null);
            } else {
                // a fresh request restarts paging from the first page
                if (isClear || loader.nextRequest == null) {
                    if (isClear) {
                        loader.nextRequest = null;
                    }
                    // Tab 1 keeps its own request in nextRequest and its own buffer in
                    // pendingPostings, so paging here leaves tab 0's state untouched.
                    loader.nextRequest = new JMM_UserPosting_Get_List_V2();
                    loader.nextRequest.initValueForList();
                    loader.pendingPostings.clear();
                }
                JMM_UserPosting_Get_List_V2 request = loader.nextRequest;
                request.Call_IsTown = true;
                request.Call_Op2_UserPostingUUID_Duet = loader.userId;
                // Call_IsPopular set to false is the only query difference from tab 0.
                request.Call_IsPopular = false;
                Tool_App.createSender(request).setResultListener(new PostingListLoader.DuetPageResult(loader, false, isClear)).start();
            }
        }
    }


    public PostingSongView songArtistView = null;


    /**
     * Does nothing here; tab changes arrive through setItemChecked.
     */
    @Override
    public void selectPage(int position) {
    }
}
