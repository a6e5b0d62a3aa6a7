/*
 * Lists new songs in a pull-to-refresh list, fetched through a ChartListAdapter that holds the
 * request message, the songs received and a loading object. reloadSongs clears the rows and calls
 * loadNewSongs(true), which makes a fresh message and shows the spinner; pull-up calls
 * loadNewSongs(false), which reuses the current message. Every request sets Call_Theme_New and is
 * sent with a SingMRDataPresenter.SongListResultListener. On completion, the LoadingCallback
 * appends a row for every song in presenter.songs and records how many there were in songCount.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSong;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.sing.listener3.ChartListAdapter;
import app.util.text.StringUtils;

public class SingNewSongMain extends MLContent_Loading {
    public MLPullListView songList = null;
    public ChartListAdapter presenter = null;

    /**
     * Size of presenter.songs at the last completion, which may differ from the number of rows
     * added in that pass.
     */
    public int songCount = 0;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_accompaniment_new");
        TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
        titleBar.setTitleText(LSA2.Sing.MR3.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        this.setTitleBar(titleBar);

        this.songList = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        StringUtils.addViewWithFrame(-1, -1, this.getRoot(), this.songList.getView());
        this.songList.addCMListItem(new ListViewItemSong());
        // The Inst row type is registered under the same preference that onComplete checks before
        // adding Inst data rows.
        if(Manager_Pref.CZZ_Test_Mr.getValue()) {
            this.songList.addCMListItem(new ListViewItemSongNorankInst());
        }
        this.songList.setFastScrollEnabled(false);
        this.songList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                pullDownRefresh(SingNewSongMain.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUpLoad(SingNewSongMain.this,false);
            }
        });

        // Created last: every load path reads this.presenter, so it must exist before any refresh
        // or reload runs.
        this.presenter = new ChartListAdapter(this);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    public static void pullDownRefresh(SingNewSongMain activity) {
        activity.reloadSongs();
    }

    public static void pullUpLoad(SingNewSongMain activity, boolean more) {
        activity.loadNewSongs(more);
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        this.reloadSongs();
    }

    @Override
    public void onRefreshContents(int purposeType, Object... datas) {
        super.onRefreshContents(purposeType, datas);
        switch(purposeType) {
            case -100:
                this.reloadSongs();
                break;
            case Tool_App.RefreshContents_FavoriteFolderChanged:
                this.songList.notifyDataSetChanged();
                break;
            case Tool_App.RefreshContents_FavoriteFileChanged:
                this.songList.notifyDataSetChanged();
                break;
        }
    }

    public final void reloadSongs() {
        this.songList.clear();
        loadNewSongs(true);
    }

    /**
     * showLoading true shows the spinner, makes a new message and reinitialises it; false keeps
     * the current message with the values it already holds.
     */
    public final void loadNewSongs(final boolean showLoading){
        if(showLoading){
            this.startLoading();
        }
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMoreData, MLContent_Loading loading) {
                if(showLoading)
                    stopLoading();

                // Every song in presenter.songs is appended to the existing rows; reloadSongs
                // clears the rows before this happens.
                JMVector<SNSong> aSongs = SingNewSongMain.this.presenter.songs;
                SingNewSongMain.this.songCount = aSongs.size();
                SingNewSongMain.this.songList.gettingStart();
                for(int i=0; i< SingNewSongMain.this.songCount; i++){
                    // Inst rows need both the preference and a non-zero uploader mUserUUID; for
                    // example, with the preference off every song becomes a ListViewItemSong row.
                    if(Manager_Pref.CZZ_Test_Mr.getValue() && aSongs.get(i).mUser_Upload.mUserUUID != 0L){
                        SingNewSongMain.this.songList.addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(aSongs.get(i)));
                    } else {
                        SingNewSongMain.this.songList.addItem(new ListViewItemSong.ListViewItem_SongAlbum_Data(aSongs.get(i)));
                    }
                }
                SingNewSongMain.this.songList.gettingEnd();
                songList.onListViewRefreshComplete();
                // When the server reports no further data, the list stops offering pull-up loads.
                if(!hasMoreData)
                    SingNewSongMain.this.songList.setNoMoreData();

            }
        };
        // Offline: nothing is sent and the callback's onFailed gets NETWORK_DISABLE together with
        // the presenter's loading object.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.presenter.loading);
        } else {
            // a full reload starts the list request over from the beginning
            if(this.presenter.message == null || showLoading) {
                this.presenter.message = new JMM_Song_Get_List();
            }
            // Only a full reload calls initValueForList; a pull-up sends the message with its list
            // values unchanged.
            if(showLoading) {
                this.presenter.message.initValueForList();
            }
            JMM_Song_Get_List message = this.presenter.message;
            // Set on every call, including on a reused message.
            message.Call_Theme_New = true;
            // showLoading is also passed to the listener, together with the presenter and the
            // callback.
            Tool_App.createSender(message).setResultListener(new SingMRDataPresenter.SongListResultListener(this.presenter, showLoading, callback)).start();
        }
    }
}
