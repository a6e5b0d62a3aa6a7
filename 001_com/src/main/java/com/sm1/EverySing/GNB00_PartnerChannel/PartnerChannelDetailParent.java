/*
 * Lays out a partner-channel detail screen as a back-button title bar over a pull-to-refresh list,
 * with a sorting tab bar overlaid in the list's container. Subclasses supply the tab titles, title
 * text, reload logic, more-data state and a presenter, and they report which list row carries the
 * tabs through bindTabItemView. When that row binds, the position after it becomes
 * scrollTargetPosition and the presenter is notified with refreshCallback, which ends the refresh
 * and updates the more-data state. The overlay tab bar shows only once the list is scrolled to
 * that position. Selecting a tab forwards the index to the presenter and scrolls back to that
 * position.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLListViewParent;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.core.ContentStack;
import app.membership.apply.callback.ApplyFormListener;

public abstract class PartnerChannelDetailParent extends MLContent_Loading implements PositionListener
{
    public TitleBarLayout titleBar = null;
    public MLPullListView listView = null;
    public FrameLayout listContainer = null;
    /**
     * Holds the list position just after the subclass's tab row. It is -1 until that row has been
     * bound, which keeps the overlay tab bar hidden.
     */
    public int scrollTargetPosition = -1;
    public CommonListSortingTabView sortingTabView = null;
    public int tabCount = 2;
    public int currentTab = 0;

    public LoadingCallback refreshCallback = null;

    @Override
    public void selectPage(int position)
    {
        listView.scrollToItemTopPosition(scrollTargetPosition);
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        // getTabTitles is called before any view exists, so subclasses must be able to return
        // their titles during on0Create.
        tabCount = getTabTitles().length;

        titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ContentStack.popContent();
            }
        });

        titleBar.setTitleText(getTitleText()).setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE);
        setTitleBar(titleBar);



        listContainer = new FrameLayout(getMLActivity());
        getRoot().addView(listContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        listContainer.addView(listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        sortingTabView = new CommonListSortingTabView(this.getMLActivity());
        sortingTabView.setTabItems(getTabTitles());
        sortingTabView.setTabSelectedListener(this);
        sortingTabView.initTab(currentTab);

        // Added after the list, so it draws on top of it inside the same FrameLayout.
        listContainer.addView(sortingTabView);

        refreshCallback = new LoadingCallback()
        {
            @Override
            public void onComplete(boolean success, MLContent_Loading loadingContent)
            {
                listView.onRefreshComplete();
                updateMoreDataState();
            }
        };

        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // Example: with the tab row at position 1, scrollTargetPosition is 2. The overlay
                // appears when the first visible row is 2 or later and hides when it is 0 or 1.
                if(scrollTargetPosition >= 0 && firstVisibleItem >= scrollTargetPosition && visibleItemCount >= 1)
                    sortingTabView.setVisibility(View.VISIBLE);
                else sortingTabView.setVisibility(View.GONE);
            }
        });

        listView.setItemChangedListener(new MLListViewParent.OnListItemChangedListener()
        {
            @Override
            public void onSetedItemView(View convertView, int position)
            {
                // Fires on every binding of the recognised row, so the presenter is notified again
                // whenever that row is rebound.
                if(convertView != null && bindTabItemView(listView.getItem(position), convertView))
                {
                    scrollTargetPosition = position + 1;
                    getPresenter().onStateChanged(refreshCallback);
                }
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                reloadContents();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Pull-up resets the presenter if there is one and ends the refresh at once,
                // without calling reloadContents.
                if(getPresenter() != null) getPresenter().onReset();
                listView.onRefreshComplete();
            }
        });

    }

    @Override
    public void onRefreshContents(int actionCode, Object... data)
    {
        super.onRefreshContents(actionCode, data);

        // -100 asks for a full reload
        if (actionCode == -100)
        {
            reloadContents();
        }
    }

    @Override
    public void setItemChecked(int index, boolean bFromTab)
    {
        // Re-initialises the tab bar only when the index differs from the one shown. currentTab is
        // updated only after the presenter has been told and the list has scrolled.
        if(index != sortingTabView.getTabIndex()) sortingTabView.initTab(index);
        if(getPresenter() != null) getPresenter().onIndexSelected(index);
        listView.scrollToItemTopPosition(scrollTargetPosition);
        currentTab = index;
    }

    public abstract void reloadContents();
    /**
     * Returns true when convertView shows the row holding the tabs. That return sets
     * scrollTargetPosition and calls getPresenter().onStateChanged, so getPresenter must be
     * non-null by then.
     */
    public abstract boolean bindTabItemView(Object item, View convertView);
    public abstract ApplyFormListener getPresenter();

    public abstract String[] getTabTitles();
    public abstract void updateMoreDataState();
    public abstract String getTitleText();
}
