/*
 * Displays the clubs that match the holder's selected search word in a pull-to-refresh list,
 * fetching them in pages through a user/club search request kept on SearchDataHolder. A full
 * reload (reloadPage, refresh code -100, or pulling down) clears the list and runs
 * loadClubs(true), which applies the current search word, resets paging and shows a spinner.
 * Pulling up runs loadClubs(false) on the same request, so results follow on from earlier pages.
 * The callback adds a sorting header only for the first page, then appends every club in the
 * holder's clubResults. Destroying the screen clears those results and drops the request.
 */
package com.sm1.EverySing.GNB02_Search;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;

import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemClubList;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemListSorting;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;

/**
 * Shows the clubs matching the presenter's current search word, paging through
 * aPresenter.userClubRequest2.
 */
public class SearchResultClubList extends MLContent_Loading {
    public SearchDataHolder aPresenter = null;
    public MLPullListView listView = null;
    /**
     * Only ever assigned the holder's clubResults vector in onComplete; it holds no separate copy.
     */
    public JMVector<SNClub> clubs = null;


    public SearchResultClubList(){
        super();
        // The request and results live on this shared holder, so on9Destroy must reset them.
        aPresenter = SearchDataHolder.getInstance(this);
    }

    @Override
    public void on0Create(){
        super.on0Create();
        AnalyticsEvents.logScreenView("search_result_userclub_club");
        TitleBarLayout title = new TitleBarLayout(getMLActivity());
        title.setTitleText(LSA2.Search.Search_Result24.get());
        title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);

        // The title bar is added straight into the root view, above the list that is added next.
        getRoot().addView(title);

        this.listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(listView.getView(), new ViewGroup.LayoutParams(-1, -1));
        // Both row types are registered before any rows are added: the sorting header and the club
        // row.
        listView.addCMListItem(new ListViewItemListSorting());
        listView.addCMListItem(new ListViewItemClubList());
        listView.setFastScrollEnabled(false);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {pullDownRefresh(SearchResultClubList.this);}


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {pullUpLoad(SearchResultClubList.this, false);}
        });

    }

    @Override
    public void on9Destroy(){
        super.on9Destroy();
        // Clearing the results and nulling the request makes the next search start with a newly
        // configured request instead of continuing this one's paging.
        aPresenter.clubResults.clear();
        aPresenter.userClubRequest2 = null;
    }

    @Override
    public void onRefreshContents(int what, Object... args) {
        super.onRefreshContents(what, args);

        switch (what) {
            // -100 is the only handled code and forces a full reload from the first page.
            case -100: {
                reloadList();
                break;
            }
        }
    }

    @Override
    public void reloadPage(){
        super.reloadPage();
        reloadList();
    }

    public final void reloadList(){
        // The list is cleared first because onComplete only appends rows.
        this.listView.clear();

        loadClubs(true);
    }
    public static void pullDownRefresh(SearchResultClubList v){
        v.reloadList();
    }
    public static void pullUpLoad(SearchResultClubList v, boolean showProgress){
        v.loadClubs(showProgress);
    }


    public final void loadClubs(final boolean showProgress){
        // showProgress marks the first page: it shows the spinner, resets paging and adds the
        // sorting header; pull-ups pass false.
        if(showProgress){startLoading();}
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading loading) {
                // add listSorting, title list item, if only this is first page
                if (showProgress) {
                    listView.gettingStart();
                    // The header row is built from the holder's clubPage value.
                    listView.addItem(new ListViewItemListSorting.ListViewItem_ListSorting_Data(aPresenter.clubPage));
                    listView.gettingEnd();
                }

               listView.gettingStart();

                clubs = aPresenter.clubResults;

                for(int i = 0; i < clubs.size(); i++){
                    // Each club becomes a row whose second argument is always false on this
                    // screen.
                    listView.addItem(new ListViewItemClubList.ListViewItem_Club_Data(clubs.get(i), false));
                }

                listView.gettingEnd();
                // check for more data
                if (!success) {
                    // A false success still adds the rows above, then marks the list as having no
                    // further pages.
                    listView.setNoMoreData();
                }
                if (showProgress) {
                    stopLoading();
                }
                // Ends the pull indicator on both the first-page and the pull-up path.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading loading) {
                super.onFailed(errorType, loading);
                if (showProgress) {
                    stopLoading();
                }
                listView.onRefreshComplete();
            }
        };

        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Offline, no request is sent; onFailed runs directly so the spinner and pull
            // indicator are closed.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aPresenter.loading);
        } else {
            if (aPresenter.userClubRequest2 == null) {
                // The new request is set once to search only clubs, not users, and those flags
                // persist across pages until on9Destroy drops it.
                JMM_ZSearch_Get_UserClub club = new JMM_ZSearch_Get_UserClub();
                aPresenter.userClubRequest2 = club;
                club.Call_IsUser = false;
                club.Call_IsClub = true;
            }
            // first page: apply the current search word and reset paging
            if (showProgress) {
                JMM_ZSearch_Get_UserClub club = aPresenter.userClubRequest2;
                if (club != null) {
                    SNSearchWord searchWord = aPresenter.selectedWord;
                    // With no selected word the request keeps whatever Call_Search it already had.
                    if (searchWord != null) {
                        club.Call_Search = searchWord.mSearchWord;
                    }
                    aPresenter.userClubRequest2.initValueForList();
                }
            }
            // The false passed here matches the club-only setting of the request.
            Tool_App.createRequest(aPresenter.userClubRequest2).setResultListener(new SearchDataPresenter.UserClubListResultListener(aPresenter, false, callback)).start();
        }
    }
}
