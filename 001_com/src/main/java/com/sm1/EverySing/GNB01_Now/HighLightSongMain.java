/*
 * Shows highlighted songs in a list that reloads on pull-down and loads more on pull-up. on0Create
 * builds the title bar and list and takes the shared NowMainDataCache from its static slot,
 * creating it there if the slot is empty. loadSongs sends the presenter's JMM_Song_Get_List with
 * Call_Sing_Highlight set, and NowMainDataCache.SongPageResult calls back onComplete, which turns
 * every song in presenter.songs into a row. A reload clears the list and shows the loading state;
 * a pull-up keeps existing rows. on9Destroy empties the static slot only under the condition it
 * checks.
 */
package com.sm1.EverySing.GNB01_Now;

import com.sm1.EverySing.Common.LSA2;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.now.data.NowMainDataCache;

/**
 * Highlight Sub page. only can see songs.
 */
public class HighLightSongMain extends MLContent_Loading
{
    /**
     * Rows are ListViewItemSongNorank items, each built from a ListViewItem_SongAlbum_Data
     * wrapping one song.
     */
    public MLPullListView		songList			= null;
    /**
     * Shared with other pages through NowMainDataCache.sInstance; it holds the request message
     * between calls and the songs that onComplete reads.
     */
    public NowMainDataCache    presenter           = null;


    @Override
    public void on0Create()
    {
        super.on0Create();

        AnalyticsEvents.logScreenView("home_more_song_recommended");
        // MLPullListView setup.
        // title
        TitleBarLayout titleView = new TitleBarLayout(getMLActivity());

        String title = LSA2.Sign.Highlight8.get();
        titleView.setTitleText(title);
        titleView.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        this.setTitleBar(titleView);

        this.songList = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT);
        this.getRoot().addView(this.songList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.songList.addCMListItem(new ListViewItemSongNorank());

        this.songList.setFastScrollEnabled(false);
        this.songList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshFromPullDown(HighLightSongMain.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreFromPullUp(HighLightSongMain.this, false);
            }
        });

        // shared presenter instance
        NowMainDataCache instance;
        // The instance is created at most once under the class lock, with this page passed to its
        // constructor; pages created while it exists reuse it. The inner block locks the same
        // monitor, so it is reentered without blocking.
        synchronized (NowMainDataCache.class)
        {
            if (NowMainDataCache.sInstance == null)
            {
                synchronized (NowMainDataCache.class)
                {
                    if (NowMainDataCache.sInstance == null)
                    {
                        NowMainDataCache.sInstance = new NowMainDataCache(this);
                    }
                }
            }
            instance = NowMainDataCache.sInstance;
        }
        this.presenter = instance;

    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
        // Clears the list rows. The shared presenter is dropped from the static slot if this page created it.
        this.songList.clear();
        synchronized (NowMainDataCache.class)
        {
            // The slot is emptied only when it still holds this page's presenter and that
            // presenter's loading field is this page; a presenter whose loading field points at
            // another page stays in place.
            if (NowMainDataCache.sInstance == this.presenter && this.presenter != null && this.presenter.loading == this)
            {
                NowMainDataCache.sInstance = null;
            }
        }
    }

    @Override
    public void onRefreshContents(int refreshType, Object... parameters)
    {
        super.onRefreshContents(refreshType, parameters);

        switch (refreshType)
        {
            // -100 reloads the whole list, while the two favorite cases only redraw existing rows
            // without sending a request.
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

    @Override
    public void reloadPage()
    {
        super.reloadPage();
        this.reloadSongs();
    }
    public final void reloadSongs()			{ this.songList.clear(); this.loadSongs(true); }
    /**
     * reload true shows and later stops the loading state and starts a fresh request; reloadSongs
     * clears the rows first. false continues with the stored request and leaves the loading state
     * alone.
     */
    public final void loadSongs(final boolean reload)
    {
        if (reload) this.startLoading();
        NowMainDataCache dataPresneter = this.presenter;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public  void onComplete(boolean hasNextpage, MLContent_Loading loading) {

                JMVector<SNSong> mNowSongsList = HighLightSongMain.this.presenter.songs;

                // Every song currently in presenter.songs is appended between gettingStart and
                // gettingEnd, and the list is marked as having no more data when hasNextpage is
                // false.
                HighLightSongMain.this.songList.gettingStart();
                {
                    for (int i = 0; i < mNowSongsList.size(); i++)
                    {
                        HighLightSongMain.this.songList.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(mNowSongsList.get(i)));
                    }
                }
                HighLightSongMain.this.songList.gettingEnd();
                HighLightSongMain.this.songList.onRefreshComplete();

                if (reload) HighLightSongMain.this.stopLoading();
                HighLightSongMain.this.songList.onRefreshComplete();
                if(!hasNextpage) HighLightSongMain.this.songList.setNoMoreData();

            }
        };

        // Without a network, onFailed runs at once with this page and no request is sent.
        if (!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, this);
        }
        else
        {
            // A new message is made only when none exists or on reload, and initValueForList also
            // runs only on reload; a pull-up resends the message left by the previous call.
            // Call_Sing_Highlight is set on every call.
            if (dataPresneter.songListMessage == null || reload)
            {
                dataPresneter.songListMessage = new JMM_Song_Get_List();
            }
            JMM_Song_Get_List request = dataPresneter.songListMessage;
            request.Call_Sing_Highlight = true;
            if (reload)
            {
                request.initValueForList();
            }
            Tool_App.createSender(dataPresneter.songListMessage).setResultListener(new NowMainDataCache.SongPageResult(dataPresneter, callback)).start();
        }
    }

    /**
     * Pull-down goes through reloadSongs. Pull-up passes its boolean straight to loadSongs as
     * reload, and the listener passes false, so rows stay and no loading state is shown.
     */
    public static void refreshFromPullDown(HighLightSongMain page){ page.reloadSongs(); }
    public static void loadMoreFromPullUp(HighLightSongMain page, boolean mUserSelectedGender)	{ page.loadSongs(mUserSelectedGender); }
}
