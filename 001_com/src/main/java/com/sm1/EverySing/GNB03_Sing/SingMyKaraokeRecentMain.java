/*
 * Shows the signed-in user's recent songs in a pull-to-refresh list, with the song count in a
 * sorting tab above it. Pull-down, reloadPage and refresh purpose -100 all go through reloadSongs,
 * which clears the rows and calls loadRecentSongs(true); pull-up calls loadRecentSongs(false)
 * without clearing. loadRecentSongs sends a JMM_Song_Get_List for the current user and hands the
 * reply to a SingMyKaraokePresenter.RecentSongsResultListener built from the presenter and a
 * LoadingCallback. That callback then reads presenter.recentSongs to set the count and append the
 * rows. The presenter is created only at the end of on0Create, so no load may run before that.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.sing.listener3.FavoriteFolderRepository;
import app.util.text.StringUtils;

/**
 * Screen listing the current user's recent songs. The rows come from presenter.recentSongs in the
 * FavoriteFolderRepository, and the song count is shown in the sorting tab.
 */
public class SingMyKaraokeRecentMain extends MLContent_Loading {
    public MLPullListView pullListView = null;
    public CommonListSortingTabView sortingTabView = null;
    public FavoriteFolderRepository presenter = null;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_mysong_recent");
        TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
        titleBar.setTitleText(LSA2.Sing.My3.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        this.setTitleBar(titleBar);

        this.sortingTabView = new CommonListSortingTabView(this.getMLActivity());
        this.getRoot().addView(this.sortingTabView);

        this.pullListView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        StringUtils.addViewWithFrame(-1, -1, this.getRoot(), this.pullListView.getView());
        this.pullListView.addCMListItem(new ListViewItemSongNorank());
        // The Inst row type is registered under the same preference that onComplete checks before
        // adding Inst data rows, so both checks must stay in step.
        if(Manager_Pref.CZZ_Test_Mr.getValue()) {
            this.pullListView.addCMListItem(new ListViewItemSongNorankInst());
        }
        this.pullListView.setFastScrollEnabled(false);
        // Pull-down clears the rows and shows the loading spinner; pull-up keeps the rows, shows
        // no spinner and reuses the existing request object.
        this.pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                pullDownRefresh(SingMyKaraokeRecentMain.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUpLoad(SingMyKaraokeRecentMain.this,false);
            }
        });

        // Created last: every load path reads this.presenter, so a load started before this line
        // would hit a null presenter.
        this.presenter = new FavoriteFolderRepository(this);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    /**
     * Static entry points for the pull handlers; each just forwards to the instance method.
     */
    public static void pullDownRefresh(SingMyKaraokeRecentMain activity) {
        activity.reloadSongs();
    }

    public static void pullUpLoad(SingMyKaraokeRecentMain activity, boolean more) {
        activity.loadRecentSongs(more);
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        this.reloadSongs();
    }

    @Override
    public void onRefreshContents(int purposeType, Object... datas) {
        super.onRefreshContents(purposeType, datas);
        // -100 refetches everything, while favourite folder or file changes only redraw the rows
        // already in the list, since their song data has not changed.
        switch(purposeType) {
            case -100:
                this.reloadSongs();
                break;
            case Tool_App.RefreshContents_FavoriteFolderChanged:
                this.pullListView.notifyDataSetChanged();
                break;
            case Tool_App.RefreshContents_FavoriteFileChanged:
                this.pullListView.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The rows are cleared first because onComplete appends every song held by presenter.recentSongs
     * rather than replacing rows.
     */
    public final void reloadSongs() {
        this.pullListView.clear();
        loadRecentSongs(true);
    }

    /**
     * showLoading true means a full reload: the spinner is shown and a new request object is made;
     * false keeps the existing request object and its settings.
     */
    public final void loadRecentSongs(final boolean showLoading){
        if(showLoading){
            this.startLoading();
        }
        // Built before the network check so the offline branch can report its failure through the
        // same callback.
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMoreData, MLContent_Loading loading) {
                // The spinner is stopped only when this call started it.
                if(showLoading)
                    stopLoading();
                {
                    // The count is the size of presenter.recentSongs as a whole, not the number of rows
                    // added in this pass.
                    SingMyKaraokeRecentMain.this.sortingTabView.setTitle(null, LSA2.Sing.MR10.get(new Object[]{String.valueOf(presenter.recentSongs.size())}));
                    SingMyKaraokeRecentMain activity = SingMyKaraokeRecentMain.this;
                    JMVector<SNSong> aSong = activity.presenter.recentSongs;
                    // Rows are added between gettingStart and gettingEnd, which bracket one batch
                    // of additions.
                    activity.pullListView.gettingStart();
                    for (int i=0; i< aSong.size(); i++) {
                        // A song becomes an Inst row only when the preference is on and its
                        // uploader's mUserUUID is non-zero; for example, a song with mUserUUID 0
                        // stays a plain row even with the preference on.
                        if(Manager_Pref.CZZ_Test_Mr.getValue() && aSong.get(i).mUser_Upload.mUserUUID != 0L){
                            SingMyKaraokeRecentMain.this.pullListView.addItem(new ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data(aSong.get(i)));
                        } else {
                            SingMyKaraokeRecentMain.this.pullListView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(aSong.get(i)));
                        }
                    }
                    activity.pullListView.gettingEnd();
                    pullListView.onListViewRefreshComplete();
                    // When the server reports no further data, the list is told to stop offering
                    // pull-up loads.
                    if(!hasMoreData) {
                        SingMyKaraokeRecentMain.this.pullListView.setNoMoreData();
                    }
                }
            }
        };
        // Offline: no request is sent and the callback's onFailed gets NETWORK_DISABLE together
        // with the presenter's loading object.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this.presenter.loading);
        } else {
            // a fresh request is made on first load and on every full reload
            if(this.presenter.songListRequest == null || showLoading) {
                this.presenter.songListRequest = new JMM_Song_Get_List();
            }
            // Both user fields are set on every call, so a reused request also carries the current
            // user.
            this.presenter.songListRequest.Call_ZZ_UserUUID = Manager_User.getUserUUID();
            this.presenter.songListRequest.Call_UserUUID_Sing = Manager_User.getUserUUID();
            // The listener receives both the presenter and the callback, and the callback reads
            // its results back from presenter.recentSongs.
            Tool_App.createSender(this.presenter.songListRequest).setResultListener(new SingMyKaraokePresenter.RecentSongsResultListener(this.presenter, callback)).start();
        }
    }


}
