/*
 * Shows the songs saved in one favorite folder in a pull-to-refresh list with a count header,
 * paging through the server with one request object kept on the repository. fetchSongs builds a
 * LoadingCallback, reuses or replaces presenter.songListRequest, and starts a message task whose
 * FolderSongsResultListener reports back to that callback; the callback then copies
 * presenter.favoriteSongs into the list. Pull-down and reloadPage clear the list and fetch a first
 * page with the loading overlay, while pull-up asks for the next page without it. on0Create must
 * run before any fetch, since the fetch path reads sortingTab, songListView and presenter.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.sing.listener3.FavoriteFolderRepository;
import app.util.text.StringUtils;

public class SingFavoriteFolderSongList extends MLContent_Loading {
    public MLPullListView songListView = null;
    public CommonListSortingTabView sortingTab = null;
    public FavoriteFolderRepository presenter = null;
    /**
     * Folder being shown; it must be set before on0Create, which reads its name and count, and
     * fetchSongs reads its UUID.
     */
    public SNUser_Song_FavoriteFolder aFolderInfo = null;
    /**
     * Local copy of the folder's song count, decremented on each FavoriteFileChanged refresh so
     * the header follows without rereading aFolderInfo.
     */
    public int favoriteCount = 0;
    public SingFavoriteFolderSongList(){

    }public SingFavoriteFolderSongList(SNUser_Song_FavoriteFolder aFolderInfor){
        aFolderInfo = aFolderInfor;
    }

    public void on0Create(){
        super.on0Create();
        setEmptyText(LSA2.Sing.My_Bookmark6.get());
        AnalyticsEvents.logScreenView("sing_mysong_favorite_detail");

        TitleBarLayout2 tTitleBarLayout2 = new TitleBarLayout2(getMLActivity());
            tTitleBarLayout2.setTitleText(aFolderInfo.mName);
            tTitleBarLayout2.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
            tTitleBarLayout2.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        setTitleBar(tTitleBarLayout2);

        //목록수
        sortingTab = new CommonListSortingTabView(getMLActivity());
        // Header text is MR10 formatted with the folder's count; the tab stays hidden until a page
        // with songs arrives.
        sortingTab.setTitle(null, LSA2.Sing.MR10.get(String.valueOf(aFolderInfo.mFavoriteCount)));
        //게시물 수 갱신을 위해 저장
        favoriteCount = aFolderInfo.mFavoriteCount;
        sortingTab.setVisibility(View.GONE);
        getRoot().addView(sortingTab);

        // REFRESH_BOTH enables pull-down for a reload and pull-up for the next page, both handled
        // by the listener below.
        songListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            StringUtils.addViewWithFrame(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT, getRoot(), songListView.getView());

            songListView.addCMListItem(new ListViewItemSongNorank());

            // The instrument item type is registered only under the CZZ_Test_Mr preference; the
            // fill loop uses the same flag to pick data types, so both must agree.
            if (Manager_Pref.CZZ_Test_Mr.getValue())
                {
                songListView.addCMListItem(new ListViewItemSongNorankInst());
                }

            songListView.setFastScrollEnabled(false);
            songListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
                @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView){
                    // Clearing first means the fresh first page replaces the current rows instead
                    // of following them.
                    songListView.clear();
                    fetchSongs(true);
                }
                @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView){
                    // No clear and no overlay: the reused request carries on to the next page.
                    fetchSongs(false);
                }
            });

        presenter = new FavoriteFolderRepository(this);
    }

    @Override
    public void on9Destroy(){
        super.on9Destroy();
    }

    public static void fetchSongsFor(final SingFavoriteFolderSongList fragment, final boolean showLoading) {
        fragment.fetchSongs(showLoading);
    }

    /**
     * Requests one page of the folder's songs; showLoading both shows the overlay and forces a
     * fresh request, so true means a first page and false means the next page of the stored
     * request.
     */
    public final void fetchSongs(final boolean showLoading) {
        if (showLoading) {
            startLoading();
        }
        FavoriteFolderRepository tPresenter = this.presenter;
        long tFolderUUID = this.aFolderInfo.mFavoriteFolderUUID;
        // Captured before the request may be replaced below. Example: a first pull-up with no
        // earlier request finds null, so this is true even without the overlay.
        final boolean tFirstPage = tPresenter.songListRequest == null || showLoading;
        LoadingCallback tCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading content) {
                if (showLoading) {
                    stopLoading();
                }
                JMVector<SNSong> tJMVector_Song = presenter.favoriteSongs;
                // A first-page completion with zero songs hides the count tab and shows the empty
                // layout; an empty later page leaves the listed songs as they are.
                if (tJMVector_Song.size() > 0) {
                    sortingTab.setVisibility(View.VISIBLE);
                    songListView.gettingStart();
                    for (int i = 0; i < tJMVector_Song.size(); i++) {

						// With the test flag on, a song whose uploader UUID is nonzero gets the
						// instrument item; every other song uses the plain song item.
						if (Manager_Pref.CZZ_Test_Mr.getValue() && tJMVector_Song.get(i).mUser_Upload.mUserUUID != 0)
							{
                            songListView.addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(tJMVector_Song.get(i), true));
							}
                        else
							{
                            songListView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(tJMVector_Song.get(i)));
							}
                    }
                    songListView.gettingEnd();
                } else if (tFirstPage) {
                    sortingTab.setVisibility(View.GONE);
                    showEmptyDataLayout();
                }

                // Ends the pull spinner on every completion, empty or not; setNoMoreData then
                // stops further pull-up paging.
                songListView.onListViewRefreshComplete();
                if (!hasMore) {
                    songListView.setNoMoreData();
                }
            }
        };
        // With no network, the callback's failure path runs at once with the repository's loading
        // content, and no request is sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            tCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, tPresenter.loading);
        } else {
            // a fresh request restarts the list from the first page
            if (tPresenter.songListRequest == null || showLoading) {
                tPresenter.songListRequest = new JMM_Song_Get_List();
            }
            JMM_Song_Get_List tRequest = tPresenter.songListRequest;
            // The folder UUID is written on each call, so a reused request still targets this
            // folder.
            tRequest.Call_FavoriteFolderUUID = tFolderUUID;
            Tool_App.createMessageTask(tRequest).setResultListener(new SingMyKaraokePresenter.FolderSongsResultListener(tPresenter, tCallback)).start();
        }
    }

    public void onRefreshContents(int aCode, Object... aArgs){
        super.onRefreshContents(aCode, aArgs);
        switch (aCode) {
            case -100: {
                reloadPage();
            }break;
            case Tool_App.RefreshContents_FavoriteFileChanged:{
                //게시물 갯수 갱신
                sortingTab.setTitle(null, LSA2.Sing.MR10.get(String.valueOf(--favoriteCount)));
                reloadPage();
            }break;
        }
    }

    /**
     * After the base reload, clears the rows and refetches the first page with the overlay.
     */
    public void reloadPage(){
        super.reloadPage();
        songListView.clear();
        fetchSongs(true);
    }
}
