/*
 * Displays the albums that match the holder's selected search word in a pull-to-refresh list,
 * fetching them in pages through an album-list request kept on SearchDataHolder. A full reload
 * (reloadPage, refresh code -100, or pulling down) clears the list and runs loadAlbums(true),
 * which sets the search word, resets paging and shows a spinner. Pulling up runs loadAlbums(false)
 * on the same request, so later pages are appended. The callback adds a sorting header only on the
 * first page, then appends every album in the holder's collectionMoreResults. Destroying the
 * screen clears those results and drops the request.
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
import com.sm1.EverySing.Common.view.listview_item.ListViewItemAlbum;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemAlbumInst;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemListSorting;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Collection_Get_List;
import com.cyrerio.everysing.server.structure.SNCollection;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;

import java.util.Locale;

/**
 * Shows the albums matching the presenter's current search word, paging through
 * aPresenter.collectionListRequest.
 */
public class SearchResultSongAlbumList extends MLContent_Loading {
    public SearchDataHolder aPresenter = null;
    /**
     * Only ever assigned the holder's collectionMoreResults vector in onComplete; it holds no
     * separate copy.
     */
    public JMVector<SNCollection> albums = null;
    public MLPullListView listView = null;



    public SearchResultSongAlbumList(){
        super();
        // The request and results live on this shared holder, which is why on9Destroy resets them.
        aPresenter = SearchDataHolder.getInstance(this);
    }
    @Override
    public void on0Create(){
        super.on0Create();
        AnalyticsEvents.logScreenView("search_result_sing_album");
        TitleBarLayout title = new TitleBarLayout(getMLActivity());
        title.setTitleText(LSA2.Search.Search_Result13.get());
        title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        setTitleBar(title);

        // REFRESH_BOTH enables both gestures: pull-down reloads from the first page and pull-up
        // loads the next page.
        this.listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(listView.getView(), new ViewGroup.LayoutParams(-1, -1));

        listView.addCMListItem(new ListViewItemListSorting());
        listView.addCMListItem(new ListViewItemAlbum());

        // The instrument album row type is registered only when the pref is on and the device
        // country is not Japan's code from Locale.JAPAN.
        if(Manager_Pref.CZZ_Test_Mr.get() && !Locale.JAPAN.getCountry().equals(Tool_App.getCountryIso())) {
            listView.addCMListItem(new ListViewItemAlbumInst());
        }

        listView.setFastScrollEnabled(false);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {pullDownRefresh(SearchResultSongAlbumList.this);}


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {pullUpLoad(SearchResultSongAlbumList.this, false);}
        });

    }

    @Override
    public void on9Destroy(){
        super.on9Destroy();
        // Clearing the results and nulling the request makes the next opening build a fresh
        // request rather than continuing this search's paging.
        aPresenter.collectionMoreResults.clear();
        aPresenter.collectionListRequest = null;
    }

    @Override
    public void onRefreshContents(int aWhat, Object... aArrayObjects) {
        super.onRefreshContents(aWhat, aArrayObjects);

        switch (aWhat) {
            // -100 is the only handled code and forces a reload from the first page.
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

        loadAlbums(true);
    }
    public static void pullDownRefresh(SearchResultSongAlbumList v){
        v.reloadList();
    }
    public static void pullUpLoad(SearchResultSongAlbumList v, boolean showProgress){
        v.loadAlbums(showProgress);
    }

    public final void loadAlbums(final boolean showProgress){
        // showProgress marks the first page: it shows the spinner, resets paging and adds the
        // sorting header; pull-ups pass false.
        if(showProgress){startLoading();}

        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading loading) {
                // add listSorting, title list item, if only this is first page
                if (showProgress) {
                    listView.gettingStart();
                    // The header row is built from the holder's collectionPage value.
                    listView.addItem(new ListViewItemListSorting.ListViewItem_ListSorting_Data(aPresenter.collectionPage));
                    listView.gettingEnd();
                }


                listView.gettingStart();

                albums = aPresenter.collectionMoreResults;

                // Every album becomes a row whose data is built with true as its first argument.
                for(int i = 0; i < albums.size(); i++){

                    if(Manager_Pref.CZZ_Test_Mr.get() && !Locale.JAPAN.getCountry().equals(Tool_App.getCountryIso())){
                        listView.addItem(new ListViewItemAlbum.ListViewItem_Album_Data(true, albums.get(i)));
                    }else{
                        listView.addItem(new ListViewItemAlbum.ListViewItem_Album_Data(true, albums.get(i)));
                    }
                }

                listView.gettingEnd();

                // check for more data
                if (!success) {
                    // A false success still adds the rows above, then marks the list as having no
                    // further pages.
                    listView.setNoMoreData();
                }
                // On the first page the spinner is stopped; on a pull-up the pull indicator is
                // ended instead.
                if (showProgress) {
                    stopLoading();
                }else {
                    listView.onRefreshComplete();
                }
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
            if (aPresenter.collectionListRequest == null) {
                // Created only once and reused, so the paging state it carries survives between
                // pull-ups.
                aPresenter.collectionListRequest = new JMM_Collection_Get_List();
            }
            // first page: apply the current search word and reset paging
            if (showProgress) {
                JMM_Collection_Get_List call = aPresenter.collectionListRequest;
                // The word is read from the holder's selectedWord each time a first page is
                // requested, so a changed selection takes effect on the next full reload.
                call.Call_Search = aPresenter.selectedWord.mSearchWord;
                call.initValueForList();
            }
            // The callback runs once the listener finishes, and it reads the albums from the
            // holder's collectionMoreResults.
            Tool_App.createRequest(aPresenter.collectionListRequest).setResultListener(new SearchDataPresenter.AlbumListResultListener(aPresenter, callback)).start();
        }
    }

}
