/*
 * Lists a club's management history in a pull-to-refresh list fed through ClubInfoPresenter. A
 * pull down, refresh code -100 or reloadPage clears the list and loads from the start with the
 * loading spinner, while a pull up loads more without it. loadHistory keeps one
 * JMM_Club_History_Get_List request on the presenter and sends it. It hands the reply to
 * HistoryListCallback together with the presenter and a LoadingCallback. That callback's
 * onComplete copies presenter.histories into the list and marks the end when no more pages remain.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.HistoryListCallback;
import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLListViewParent;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubManageHistory2Lines;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Club_History_Get_List;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import app.util.text.StringUtils;

public class ClubManageHistory extends MLContent_Loading {
    public ClubInfoPresenter aClubInfoPresenter = null;
    public MLPullListView historyList = null;

    public ClubManageHistory() {
    }

    public ClubManageHistory(ClubInfoPresenter clubInfoPresenter) {
        this.aClubInfoPresenter = clubInfoPresenter;
        // Makes this screen the presenter's loading target. The offline branch of loadHistory
        // reports its failure to that target.
        this.aClubInfoPresenter.loading = this;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_history");
        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);

        TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.popContent();
            }
        }).setTitleText(LSA2.Town.Club184.get());
        setTitleBar(titleBarLayout);

        // REFRESH_BOTH enables both pull directions, which the listener below maps to
        // pullDownReload and pullUpLoad.
        historyList = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);

        StringUtils.addViewWithFrame(-1, -1, getRoot(), historyList.getView());

        historyList.addCMListItem(new ListViewItemClubManageHistory2Lines());
        historyList.setFastScrollEnabled(false);
        historyList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ClubManageHistory.pullDownReload(ClubManageHistory.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passes false, so paging runs without the spinner and reuses the stored request.
                ClubManageHistory.pullUpLoad(ClubManageHistory.this, false);
            }
        });

        historyList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                historyList.isGetting();
            }
        });
        historyList.setFastScrollEnabled(false);
        historyList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        historyList.setItemChangedListener(new MLListViewParent.OnListItemChangedListener() {
            @Override
            public void onSetedItemView(View view, int position) {

            }
        });
    }

    @Override
    public void onRefreshContents(int iRefresh, Object... params) {
        super.onRefreshContents(iRefresh, params);
        if (iRefresh == -100) {
            reloadHistory();
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadHistory();
    }

    /**
     * Clears the rows first, because onComplete only appends, and a full reload must not stack on
     * old entries.
     */
    public final void reloadHistory() {
        historyList.clear();
        loadHistory(true);
    }

    public static void pullDownReload(ClubManageHistory panel) {
        panel.reloadHistory();
    }

    public static void pullUpLoad(ClubManageHistory panel, boolean isNewPickLoading) {
        panel.loadHistory(isNewPickLoading);
    }

    /**
     * showLoading also acts as the full-reload flag. True starts the spinner, creates a fresh
     * request and keeps its initial Call_LastTime. False reuses the stored request and sets
     * Call_LastTime from the saved preference to fetch the next page.
     */
    public final void loadHistory(final boolean showLoading) {
        if (showLoading) {
            startLoading();
        }

        ClubInfoPresenter presenter = this.aClubInfoPresenter;
        long clubUUID = presenter.club.mClubUUID;

        final LoadingCallback lc = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading panel) {
                if (showLoading) {
                    ClubManageHistory.this.stopLoading();
                }

                // Each entry currently in presenter.histories is wrapped in a row and appended
                // between gettingStart and gettingEnd.
                historyList.gettingStart();

                ListViewItemClubManageHistory2Lines.ListViewItem_ClubManagerHistory_Data posting;

                for (int ii = 0; ii < aClubInfoPresenter.histories.size(); ii++) {
                    posting = new ListViewItemClubManageHistory2Lines.ListViewItem_ClubManagerHistory_Data(aClubInfoPresenter.histories.get(ii));
                    historyList.addItem(posting);
                }

                historyList.gettingEnd();

                // When hasMore is false, the list is marked as having no further pages.
                if (!hasMore) {
                    historyList.setNoMoreData();
                }
            }
        };

        // Offline, nothing is sent. The callback's onFailed receives NETWORK_DISABLE and the
        // presenter's loading screen.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            lc.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            // A full reload starts a fresh request; paging reuses the previous one
            if (showLoading || presenter.historyRequest == null) {
                if (showLoading) {
                    presenter.historyRequest = null;
                }
                presenter.historyRequest = new JMM_Club_History_Get_List();
                presenter.historyRequest.initValueForList();
            }
            JMM_Club_History_Get_List request = presenter.historyRequest;
            request.Call_ClubUUID = clubUUID;
            if (!showLoading) {
                // Paging resumes from the time kept in preferences. A full reload leaves the value
                // set by initValueForList.
                request.Call_LastTime = Manager_Pref.CZZ_Club_History_Last_Call_Time.getValue();
            }
            // HistoryListCallback gets both the presenter and lc, so the reply reaches onComplete
            // above.
            Tool_App.createJMMSender(presenter.historyRequest).setResultListener(new HistoryListCallback(presenter, lc)).start();
        }
    }
}
