/*
 * Shows a list of recommended songs under a back-button title bar, loaded page by page from the
 * shared NowSubDataPresenter. A pull up appends the next page, while reloadPage and refresh code
 * -100 clear the list and fetch the first page behind the loading indicator. Each response appends
 * the presenter's recommended list, ends the pull animation and marks the end of data when the
 * server reports none left. The favorite folder and file codes only redraw rows already loaded.
 */
package com.sm1.EverySing.GNB01_Now;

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
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongNorank;
import com.sm1.EverySing.GNB01_Now.presenter.NowSubDataPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNSong;

public class RecommandSongMain extends MLContent_Loading
{
    private MLPullListView         mMLPullListView      = null;
    /**
     * Title text used only when the CZZ_HighLight preference is on; the no-argument constructor
     * leaves it null, so that case sets a null title.
     */
    public String  aTitleText=null;
    private NowSubDataPresenter mNowSubDataPresenter = null;
    private int    mItemCount        = 0;

    public RecommandSongMain()
    {
    }

    public RecommandSongMain(String text) {
        aTitleText = text;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        Manager_FAnalytics.sendScreen("home_more_song_recommended");

        TitleBarLayout aTitleBar = new TitleBarLayout(getMLActivity());
        String title_name ;
        // The preference picks between the caller-supplied title and the localized default title.
        if(Manager_Pref.CZZ_HighLight.get()) title_name = aTitleText;
        else title_name =  LSA2.Home.Main4.get();

        aTitleBar.setTitleText(title_name);
        aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        setTitleBar(aTitleBar);

        // Created with bottom refresh, so paging is driven by pulling up; first-page reloads come
        // through reloadPage and onRefreshContents.
        mMLPullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(mMLPullListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mMLPullListView.addCMListItem(new ListViewItemSongNorank());
        mMLPullListView.setFastScrollEnabled(false);
        mMLPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                refreshListView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                setListData(false);
            }
        });

        mNowSubDataPresenter = NowSubDataPresenter.getInstance(this);
    }

    @Override
    public void onRefreshContents(int pTabID, Object... pValues)
    {
        super.onRefreshContents(pTabID, pValues);

        switch(pTabID)
        {

            // -100 refetches from the first page. The favorite folder and file codes only redraw
            // the rows already loaded, without a new request.
            case -100:

                refreshListView();

                break;

            case Tool_App.RefreshContents_FavoriteFolderChanged:

                mMLPullListView.notifyDataSetChanged();

                break;

            case Tool_App.RefreshContents_FavoriteFileChanged:
                mMLPullListView.notifyDataSetChanged();
                break;
        }
    }

    private void clearListItem(boolean pIsRefresh)
    {
        if(pIsRefresh)
        {
            mMLPullListView.clear();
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
        clearListItem(true);
        setListData(true);
    }

    private void setListData(final boolean pIsRefresh)
    {
        if(pIsRefresh) startLoading();

        // pIsRefresh goes to the presenter with the callback: true on the clear-and-reload path,
        // false for pull-up paging.
        mNowSubDataPresenter.requestEverysingRecommened(pIsRefresh, new OnConnectCompleteListener()
        {
            @Override
            public void onComplete(boolean pIsHasMoreData, MLContent_Loading pMLContent)
            {
                // Rows are appended, not replaced, so a refresh depends on clearListItem having
                // emptied the list first.
                addToflexibleItemToListView(mNowSubDataPresenter.getSNRecommendedList());

                mMLPullListView.onRefreshComplete();
                if(pIsRefresh) stopLoading();
                mMLPullListView.onRefreshComplete();

                // Once the server reports no more data, the list is told so after the rows of this
                // page are added.
                if(!pIsHasMoreData)
                {
                    mMLPullListView.setNoMoreData();
                }
            }

            @Override
            public void onFailed(E_ErrorCode pErrorCode, MLContent_Loading pMLContent)
            {
                super.onFailed(pErrorCode, pMLContent);

                // A failure still ends the pull animation and, for first-page loads, the loading
                // indicator, so the screen is not left blocked.
                mMLPullListView.onRefreshComplete();
                if(pIsRefresh) stopLoading();
            }
        });
    }

    private void addToflexibleItemToListView(JMVector<SNSong> pData)
    {
        mMLPullListView.gettingStart();

        for(int i = 0; i < pData.size(); i++)
        {
            // Each song becomes one row with no rank number.
            mMLPullListView.addItem(new ListViewItemSongNorank.ListViewItem_SongAlbum_Data(pData.get(i)));
        }

        mMLPullListView.gettingEnd();
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
        // Empties the list when the screen is destroyed, after the base class's own teardown.
        mMLPullListView.clear();

    }
}
