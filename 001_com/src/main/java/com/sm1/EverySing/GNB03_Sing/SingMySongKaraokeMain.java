/*
 * Builds a screen with a title bar, a sorting header, a KaraokePlayButton and a pull-to-refresh
 * song list, and fills the list with a fixed number of rows that carry no song data. loadSongs,
 * reached through reloadPage or refresh purpose -100, clears the list, sets songCount to 20, shows
 * that count in the sorting header and adds that many rows. Pull gestures load nothing and only
 * end the refresh animation after a delay.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLListViewParent;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemMySongKaraokeSong;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.sing.mykaraoke.KaraokePlayButton;
import app.util.text.StringUtils;

public class SingMySongKaraokeMain extends MLContent_Loading {
    public KaraokePlayButton karaokeHeader = null;
    public CommonListSortingView sortingView = null;
    public MLPullListView songList = null;

    /**
     * Number of rows added by the last loadSongs call; stays 0 until the first load.
     */
    public int songCount = 0;

    @Override
    public void on0Create() {
        super.on0Create();
        TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
        titleBar.setTitleText(LSA2.Sing.My2.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        titleBar.addPlusButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The title bar is added to the root as an ordinary child, ahead of the sorting view, the
        // play button and the list.
        this.getRoot().addView(titleBar);

        this.sortingView = new CommonListSortingView(this.getMLActivity());
        this.getRoot().addView(this.sortingView);

        this.karaokeHeader = new KaraokePlayButton(this.getMLActivity());
        this.getRoot().addView(this.karaokeHeader);

        this.songList = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        StringUtils.addViewWithLinear(-1, -1, this.getRoot(), this.songList.getView());
        this.songList.addCMListItem(new ListViewItemMySongKaraokeSong());
        this.songList.setFastScrollEnabled(false);
        this.songList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down fetches no data; the refresh indicator is simply hidden after 5000 ms.
                JMProject_AndroidApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SingMySongKaraokeMain.this.songList.onRefreshComplete();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up likewise only hides the indicator, after 4000 ms.
                JMProject_AndroidApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SingMySongKaraokeMain.this.songList.onRefreshComplete();
                    }
                }, 4000);
            }
        });
        this.songList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if(songList.isGetting())
                    return;
            }
        });
        this.songList.setFastScrollEnabled(false);
        this.songList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        this.songList.setItemChangedListener(new MLListViewParent.OnListItemChangedListener() {
            @Override
            public void onSetedItemView(View resultView, int position) {
            }
        });
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        this.loadSongs();
    }

    @Override
    public void onRefreshContents(int purposeType, Object... datas) {
        super.onRefreshContents(purposeType, datas);
        switch(purposeType) {
            case -100:
                this.loadSongs();
                break;
        }
    }

    /**
     * Clears first so that repeated reloads do not stack another batch of rows onto the list.
     */
    public final void loadSongs(){
        this.songList.clear();
        this.songCount = 20;
        // The header shows the count as text, here "20", with the given string as its second part.
        this.sortingView.setTitle(String.valueOf(this.songCount), "\uace1");
        this.songList.gettingStart();
        for(int i=0; i<this.songCount; i++){
            // Each row gets a newly built data object, with no song passed to it.
            this.songList.addItem(new ListViewItemMySongKaraokeSong.ListViewItem_KaraokeSong_Data());
        }
        this.songList.gettingEnd();
    }
}
