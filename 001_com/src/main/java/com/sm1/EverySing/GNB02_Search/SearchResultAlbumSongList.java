/*
 * Displays the songs of one album in a pull-to-refresh list and fetches them in pages through a
 * song-list request kept on the shared SearchDataHolder. A full reload (reloadPage, refresh code
 * -100, or pulling down) clears the list and calls loadSongs(true), which points the request at
 * the album, resets its paging and shows the loading indicator. Pulling up calls loadSongs(false),
 * which reuses the same request, so the next page follows on. When a request finishes, the
 * callback appends every song then held in the holder's songDetailResults. Destroying the screen
 * clears those results and drops the request.
 */
package com.sm1.EverySing.GNB02_Search;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;

import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;

/**
 * Shows the songs of one album (aAlbumUUID) and pages through them with the request object held in
 * aPresenter.songListRequest2.
 */
public class SearchResultAlbumSongList extends MLContent_Loading {
    public String aTitleText = null;
    public long aAlbumUUID = 0;


    public SearchDataHolder aPresenter = null;
    public MLPullListView listView = null;
    public JMVector<SNSong> songs = null;


    /**
     * Passed unchanged into every row's data object; it stays 0 unless the three-argument
     * constructor is used.
     */
    public long rank = 0;


    /**
     * Leaves the title, album and presenter unset; only the other two constructors bind a
     * SearchDataHolder.
     */
    public SearchResultAlbumSongList() {}

    public SearchResultAlbumSongList(String title , long uuid){
        super();

        // The request object and the result vector live on this holder, not on the screen, which
        // is why on9Destroy must reset them.
        aPresenter = SearchDataHolder.getInstance(this);
        aTitleText = title;
        aAlbumUUID = uuid;

    }

    public SearchResultAlbumSongList(String title , long uuid , long rnk){
        super();

        aPresenter = SearchDataHolder.getInstance(this);
        aTitleText = title;
        aAlbumUUID = uuid;
        rank = rnk;
    }

    @Override
    public void on0Create(){
        super.on0Create();
        AnalyticsEvents.logScreenView("search_result_sing_album_song");

        TitleBarLayout2 title = new TitleBarLayout2(getMLActivity());
        title.setTitleText(aTitleText);
        title.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
        title.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);

        setTitleBar(title);;

        // REFRESH_BOTH enables both gestures: pull-down becomes a full reload and pull-up loads
        // the next page.
        this.listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(listView.getView(), new ViewGroup.LayoutParams(-1, -1));
        listView.addCMListItem(new ListViewItemSongNorank());

        // The instrument row type is registered under the same pref that onComplete checks before
        // creating instrument rows, so the two checks must change together.
        if(Manager_Pref.CZZ_Test_Mr.get()){
            listView.addCMListItem(new ListViewItemSongNorankInst());
        }
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {pullDownRefresh(SearchResultAlbumSongList.this);}

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {pullUpLoad(SearchResultAlbumSongList.this, false);}
        });

        listView.setFastScrollEnabled(false);

    }

    @Override
    public void on9Destroy(){
        super.on9Destroy();
        // Clearing the shared results and nulling the request makes the next opening of this
        // screen build a fresh request instead of continuing an old album's paging.
        aPresenter.songDetailResults.clear();
        aPresenter.songListRequest2 = null;
    }

    @Override
    public void onRefreshContents(int aWhat, Object... aArrayObjects) {
        super.onRefreshContents(aWhat, aArrayObjects);

        switch (aWhat) {
            // -100 forces a refetch from the first page; the favorite codes only redraw the rows
            // already shown, with no request.
            case -100:
                reloadList();
                break;
            case Tool_App.RefreshContents_FavoriteFolderChanged:
            case Tool_App.RefreshContents_FavoriteFileChanged:
                listView.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void reloadPage(){
        super.reloadPage();
        reloadList();
    }

    public final void reloadList(){
        // The list must be emptied before loadSongs(true), because onComplete only appends and
        // would otherwise place the new first page after the old rows.
        this.listView.clear();

        loadSongs(true);
    }
    public static void pullDownRefresh(SearchResultAlbumSongList v){
        v.reloadList();
    }
    public static void pullUpLoad(SearchResultAlbumSongList v, boolean showProgress){
        v.loadSongs(showProgress);
    }

    public final void loadSongs(final boolean showProgress){
        // showProgress doubles as the first-page flag: true shows the spinner and resets the
        // request's paging, while false (pull-up) does neither.
        if(showProgress){startLoading();}

        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean success, MLContent_Loading other) {

                // gettingStart and gettingEnd bracket the batch of adds.
                listView.gettingStart();

                songs = aPresenter.songDetailResults;

                for(int i = 0; i < songs.size(); i++){
                    if(Manager_Pref.CZZ_Test_Mr.get()){
                        // With the pref on, a song whose uploader UUID is 0 gets a normal album
                        // row and any other song gets an instrument row; with the pref off, every
                        // song gets a normal row.
                        if(songs.get(i).mUser_Upload.mUserUUID == 0) {
                            listView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(songs.get(i), rank));
                        }else{
                            listView.addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(songs.get(i), rank));
                        }
                    }else{
                        listView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(songs.get(i), rank));
                    }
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
                // Ends the pull gesture's indicator on both the first-page and the pull-up path.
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
            // Offline, no request is sent; the failure path runs at once, so the spinner and pull
            // indicator are still closed.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aPresenter.loading);
        } else {
            // Created only once and then reused, so the paging state it carries survives between
            // pull-ups.
            if (aPresenter.songListRequest2 == null) {
                aPresenter.songListRequest2 = new JMM_Song_Get_List();
            }
            // first page: point the request at this album and reset paging
            if (showProgress) {
                JMM_Song_Get_List call = aPresenter.songListRequest2;
                call.Call_CollectionUUID = aAlbumUUID;
                call.initValueForList();
            }
            // The listener gets both the holder and the callback; the callback later reads the
            // songs from the holder's songDetailResults.
            Tool_App.createRequest(aPresenter.songListRequest2).setResultListener(new SearchDataPresenter.SongListResultListener(aPresenter, callback)).start();
        }
    }



}
