/*
 * Shows the full top-100 song chart in a pull-to-refresh list. reloadList clears the list and
 * sends a song-list request through the shared presenter, which keeps the request object and
 * replaces it on refresh. The result listener gets the presenter and a callback. On completion,
 * the callback turns each song in the presenter's allSongList into a list row. A page-loading
 * dialog covers the request and is dismissed on both success and failure; pull-down gestures
 * reload and pull-up does nothing.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankInst;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMRDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;
import app.sing.listener3.ChartListAdapter;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SingPopularChartAll extends FrameLayout {

    /**
     * Both listView and presenter start null and the constructor does not set them, so they must
     * be assigned before reloadList runs.
     */
    public MLPullListView listView = null;
    /**
     * Size of the last loaded song list, counting songs that were skipped as rows.
     */
    public int itemCount = 0;

    public ChartListAdapter presenter = null;

    public SingPopularChartAll(Context context, AttributeSet attrSet) {
        super(context, attrSet);

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void reloadList() {
        listView.clear();
        setListData(true);
    }

    /**
     * Only reloadList calls this, always with refresh true, so here the dialog is always shown and
     * the request always rebuilt and reset.
     */
    private void setListData(final boolean refresh) {
        final DialogPageLoading loadingDialog = new DialogPageLoading(Tool_App.getCurrentContent(), null);
        if (refresh) {
            loadingDialog.show();
        }
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isEnd, MLContent_Loading loadingParent) {
                if (refresh)
                    loadingDialog.dismiss();

                JMVector<SNSong> tempSongList = presenter.allSongList;
                itemCount = tempSongList.size();

                listView.gettingStart();
                // a count that is not a multiple of 10 uses the four-argument song item data
                boolean fullPages = itemCount % 10 == 0;
                // For example, 100 songs gives fullPages true and every row uses the two-argument
                // data; 95 songs gives false and every row gets the extra false, true arguments.
                for (int i = 0; i < itemCount; i++) {
                    if (Manager_Pref.CZZ_Test_Mr.get()) {
                        if(tempSongList.get(i).mUser_Upload.mUserUUID != 0) {
                            if(!tempSongList.get(i).mIsCopyrightReported)
                                listView.addItem(new ListViewItemSongRankInst.ListViewItem_SongInst_Data(tempSongList.get(i), i));

                        } else
                            listView.addItem(fullPages
                                    ? new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i)
                                    : new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i, false, true));

                    } else
                        listView.addItem(fullPages
                                ? new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i)
                                : new ListViewItemSongRank.ListViewItem_Song_Data(tempSongList.get(i), i, false, true));

                }
                listView.gettingEnd();

                listView.onListViewRefreshComplete();
                if (!isEnd)
                    listView.setNoMoreData();
            }

            // Dismisses the dialog before the base handling; the no-network path below also ends
            // up here.
            @Override
            public void onFailed(LoadingCallback.ErrorType errorType, MLContent_Loading loadingParent) {
                if (refresh)
                    loadingDialog.dismiss();
                super.onFailed(errorType, loadingParent);
            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // Reuses the request stored on the presenter unless none exists yet or a refresh asks
            // for a new one; initValueForList then resets it.
            if (presenter.allSongRequest == null || refresh) {
                presenter.allSongRequest = new JMM_Song_Get_List();
            }
            JMM_Song_Get_List request = presenter.allSongRequest;
            request.Call_Sing_Top100 = true;
            if (refresh) {
                request.initValueForList();
            }
            Tool_App.createSender(presenter.allSongRequest).setResultListener(new SingMRDataPresenter.AllChartResultListener(presenter, callback)).start();
        }
    }

    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        public final SingPopularChartAll chart;

        public RefreshListener(SingPopularChartAll chart) {
            this.chart = chart;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            chart.reloadList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { }
    }
}
