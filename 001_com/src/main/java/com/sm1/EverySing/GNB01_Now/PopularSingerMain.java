/*
 * Shows a full-screen, pull-to-refresh list of popular singers, fetched page by page through the
 * shared NowSubDataPresenter. on0Create builds the back-button title bar and the list, then
 * registers the pull listener. A pull down, reloadPage or refresh code -100 clears the list and
 * refetches from the first page behind the loading indicator, while a pull up appends the next
 * page without it. Each response appends the presenter's current singer list, marks the end of
 * data when the server reports no more, and ends any pull animation through completeRefresh.
 */
package com.sm1.EverySing.GNB01_Now;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemPopularSingerDetail;
import com.sm1.EverySing.GNB01_Now.presenter.NowSubDataPresenter;
import app.core.ContentStack;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNUser;

public class PopularSingerMain extends MLContent_Loading
{
    private MLPullListView      mMLPullListView = null;
    private NowSubDataPresenter mNowSubDataPresenter = null;
    private boolean             pullDownList = true;
    /**
     * Pull view that started the current request, kept so the callback can end its animation; it
     * stays null when the request came from reloadPage or a refresh code.
     */
    private PullToRefreshBase<ListView> mRefreshView = null;

    @Override
    public void on0Create()
    {
        super.on0Create();
        Manager_FAnalytics.sendScreen("home_more_staruser");

        TitleBarLayout aTitleBar = new TitleBarLayout(getMLActivity());
        aTitleBar.setTitleText(LSA2.Home.Main7.get());
        aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ContentStack.popContent();
            }
        });
        setTitleBar(aTitleBar);

        mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mMLPullListView.addCMListItem(new ListViewItemPopularSingerDetail());
        mMLPullListView.setFastScrollEnabled(false);

        // pullDownList starts true, so the listener is registered on the first create; the flag is
        // cleared here and set back to true by setListData once a request has been sent.
        if(pullDownList) {
            pullDownList = false;
            mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
            {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    mRefreshView = refreshView;
                    refreshListView();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    mRefreshView = refreshView;
                    setListData(false);
                }
            });
        }
        mNowSubDataPresenter = NowSubDataPresenter.getInstance(this);
    }

    @Override
    public void onRefreshContents(int pTabID, Object... pValues)
    {
        super.onRefreshContents(pTabID, pValues);

        switch(pTabID)
        {
            case -100:

                refreshListView();

                break;
        }
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();

        refreshListView();
    }

    private void refreshListView()
    {
        // Clearing before a first-page request keeps rows from an earlier load from staying above
        // the fresh results.
        clearListItem(true);
        setListData(true);
    }

    private void clearListItem(boolean pIsRefresh)
    {
        if(pIsRefresh)
        {
            mMLPullListView.clear();
        }
    }

    private void setListData(final boolean pIsRefresh)
    {
        // Only first-page loads show the full-screen loading indicator; page appends rely on the
        // pull footer instead.
        if(pIsRefresh) startLoading();

        mNowSubDataPresenter.requestEversingPopularStarList(pIsRefresh, new OnConnectCompleteListener()
        {
            @Override
            public void onComplete(boolean pIsHasMoreData, MLContent_Loading pMLContent)
            {
                // Rows are appended, never replaced, so a first-page refresh depends on
                // clearListItem having emptied the list first.
                addToflexibleItemToListView(mNowSubDataPresenter.getSNPopularStarList());

                if(!pIsHasMoreData)
                {
                    mMLPullListView.setNoMoreData();
                }

                // Runs on both success and failure so a pull gesture does not stay in its
                // refreshing state; stopLoading is only paired with the startLoading of first-page
                // loads.
                completeRefresh();
                if(pIsRefresh) stopLoading();
            }

            @Override
            public void onFailed(E_ErrorCode pErrorCode, MLContent_Loading pMLContent)
            {
                super.onFailed(pErrorCode, pMLContent);

                completeRefresh();
                if(pIsRefresh) stopLoading();
            }
        });

        // Set as soon as the request is handed to the presenter, not when its callback runs.
        pullDownList = true;
    }

    private void completeRefresh()
    {
        // A second call is a no-op because the field is reset to null after the first one.
        if(mRefreshView != null)
        {
            mRefreshView.onRefreshComplete();
            mRefreshView = null;
        }
    }

    private void addToflexibleItemToListView(JMVector<SNUser> pData)
    {
        mMLPullListView.gettingStart();

        for(int i = 0; i < pData.size(); i++)
        {
            // The number passed to each row is one more than the list's count when that row is
            // added, e.g. with 20 rows already shown the next singer is passed 21.
            mMLPullListView.addItem(new ListViewItemPopularSingerDetail.ListViewItem_PopularSingerDetail_Data(pData.get(i) , mMLPullListView.getItemCount() + 1));
        }

        mMLPullListView.gettingEnd();
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
    }
}
