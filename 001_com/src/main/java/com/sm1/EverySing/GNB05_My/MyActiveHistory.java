/*
 * Lists the user's activity history in a pull-to-refresh list that pages results from the server.
 * on0Create sets up the title bar and the list, wires pull-down to a full reload and pull-up to
 * the next page, and then creates the TownActionState that holds the request, the loading state
 * and the action list. loadHistory sends the request through a MyActiveHistoryPresenter result
 * listener, and its callback appends one row per action. When the list has no rows at all, it is
 * hidden and a separate empty-data view sits in the root until data arrives.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;
import android.widget.ListView;

import app.my.state.TownActionState;
import app.network.callback.LoadingCallback;
import app.util.text.StringUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayoutParent;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB05_My.presenter.MyActiveHistoryPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyActiveHistory;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;

import app.analytics.AnalyticsEvents;

public class MyActiveHistory extends MLContent_Loading
{
    public MLPullListView		listView	= null;
    public TownActionState		presenter	= null;
    /**
     * Non-null only while the empty-data view is attached to the root; the null checks keep at
     * most one such view attached at a time.
     */
    private CommonEmptyDataLayoutParent	emptyDataLayout	= null;

    @Override
    public void on0Create()
    {
        super.on0Create();
        AnalyticsEvents.logScreenView("my_activity");
        //------------------------------------------------------------------------------------------------------------------------------------------------------
        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB).setTitleText(LSA2.My.Main11.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));
        //------------------------------------------------------------------------------------------------------------------------------------------------------
        listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        StringUtils.addViewWithFrame(-1, -1, getRoot(), listView.getView());
        //---------------------------------------------------------------------------------------------------------
        listView.addCMListItem(new ListViewItemMyActiveHistory());
        listView.setFastScrollEnabled(false);
        // Pull-down clears the list and restarts from the first page; pull-up appends the next
        // page without the loading indicator.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                resetAndReload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loadHistory(false);
            }
        });
        //------------------------------------------------------------------------------------------------------------------------------------------------------
        presenter = new TownActionState(this);
    }

    @Override
    public void onRefreshContents(int controlFlag, Object... params)
    {
        super.onRefreshContents(controlFlag, params);
        // Only the flag value -100 causes a full reload; other flags go to the superclass alone.
        if(controlFlag == -100) resetAndReload();
    }

    /**
     * Emptying the list first also lets the empty-data branch apply when the reload returns no
     * actions.
     */
    public final void resetAndReload()
    {
        listView.clear();
        loadHistory(true);
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();
        resetAndReload();
    }


    /**
     * true marks a full reload, with the loading indicator and a new request; false reuses the
     * current request for the next page and adds its rows after the existing ones.
     */
    public final void loadHistory(final boolean showLoading)
    {
        if(showLoading) startLoading();
        LoadingCallback callback = new LoadingCallback()
        {
            @Override
            public void onComplete(boolean isMoreLoading, MLContent_Loading caller)
            {
                if(showLoading) stopLoading();
                //---------------------------------------------------------------------------------------------------------
                JMVector<SNUser_TownAction> histories = presenter.actions;
                //---------------------------------------------------------------------------------------------------------
                if(histories.size() > 0)
                {
                    // A page with data shows the list again and detaches the empty-data view, so a
                    // load with actions always leaves only the list visible.
                    listView.setVisibility(View.VISIBLE);
                    if(emptyDataLayout != null)
                    {
                        getRoot().removeView(emptyDataLayout);
                        emptyDataLayout = null;
                    }
                    listView.gettingStart();
                    for(int i = 0; i < histories.size(); i++)
                        listView.addItem(new ListViewItemMyActiveHistory.ListViewItem_ActiveHistory_Data(histories.get(i)));
                    listView.gettingEnd();
                }else if(listView.getItems().size() == 0)
                {
                    // Reached only when this page is empty and the list holds no rows; an empty
                    // later page that follows earlier rows changes nothing on screen.
                    listView.setVisibility(View.GONE);
                    if(emptyDataLayout == null)
                    {
                        CommonEmptyDataLayoutParent emptyLayout = new CommonEmptyDataLayout(getMLActivity());
                        emptyLayout.setEmptyText(LSA2.My.Feed2.get());
                        getRoot().addView(emptyLayout);
                        emptyDataLayout = emptyLayout;
                    }
                }
                // Runs for empty and non-empty pages alike and marks the list as having no more
                // data when the server reports no further pages.
                if(isMoreLoading == false) listView.setNoMoreData();
            }
        };
        // With no network no request is sent, and the failure path runs with the NETWORK_DISABLE
        // type.
        if(!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        }
        else
        {
            // a full reload starts with a new request; otherwise the existing one is reused for the next page
            if(presenter.historyRequest == null || showLoading) presenter.historyRequest = new JMM_User_TownAction_History_List();
            // The listener type comes from MyActiveHistoryPresenter but is given the
            // TownActionState, whose actions field onComplete then reads.
            Tool_App.createSender(presenter.historyRequest).setResultListener(new MyActiveHistoryPresenter.HistoryPageResultListener(presenter, callback)).start();
        }
    }

}
