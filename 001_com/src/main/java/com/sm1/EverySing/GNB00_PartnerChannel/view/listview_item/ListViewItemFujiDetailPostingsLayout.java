/*
 * Shows a sorting tab bar above one content panel per tab and fills the visible panel with
 * postings fetched through FujiPresenter. createView builds the tab bar, the hidden panels and an
 * empty list array, so it must run before any other call. setData and onIndexSelected switch the
 * visible panel and create a panel's list on its first visit. loadPostings and onReset then ask
 * the presenter for data, and their callbacks refill the list through resetItems and setPostings.
 * aCurrentMainIndex is shared state that picks which list every helper acts on, and
 * externalListener is told when a load completes.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FujiPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemChannelPostingEmptyContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.membership.apply.callback.ApplyFormListener;
import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.util.text.StringUtils;

public class ListViewItemFujiDetailPostingsLayout extends CMListItemViewParent implements ApplyFormListener
{
    public SNUserPosting aUserPosting = null;

    public CommonListSortingTabView sortingTabView = null;
    public LinearLayout[] tabLayouts = null;
    public MLListView[] listViews = null;

    public FujiPresenter aFujiPresenter = null;

    /**
     * Sets the length of tabLayouts and listViews, so every index passed to onIndexSelected must
     * be below it.
     */
    public int aTabCount = 0;

    public String[] aSortTabStrings = null;
    public PositionListener aTabSelectedListener = null;

    /**
     * Index of the tab whose list resetItems, setPostings and loadPostings act on; only 0 (popular
     * postings) and 1 (latest postings) lead to a server request.
     */
    public int aCurrentMainIndex = 0;
    public int postingCount = 0;
    /**
     * Starts at 1, so a first selection of tab 0 while the current index is already 0 still
     * compares against tab 1 when hiding the previous panel.
     */
    public int previousMainIndex = 1;

    public ListViewItemFujiDetailPostingsLayout() {}

    public ListViewItemFujiDetailPostingsLayout(SNUserPosting aUserPosting, FujiPresenter aFujiPresenter, int aTabCount, int aCurrentIndex, String[] aSortTabStrings, PositionListener aTabSelectedListener) {
        this.aUserPosting = aUserPosting;
        this.aTabCount = aTabCount;
        this.aCurrentMainIndex = aCurrentIndex;
        this.aSortTabStrings = aSortTabStrings;
        this.aTabSelectedListener = aTabSelectedListener;
        this.aFujiPresenter = aFujiPresenter;
    }

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);

        // 탭 구현.

        // Tab
        sortingTabView = new CommonListSortingTabView(getMLActivity());
        sortingTabView.setTabItems(aSortTabStrings);
        sortingTabView.setTabSelectedListener(aTabSelectedListener);
        ((LinearLayout) getView()).addView(sortingTabView);

        // Content

        // 탭별 컨텐츠 레이아웃 생성.
        tabLayouts = new LinearLayout[aTabCount];
        // Every panel starts GONE; onIndexSelected makes only the selected one visible.
        for(int i = 0; i < aTabCount; i++) {
            tabLayouts[i] = new LinearLayout(getMLActivity());
            tabLayouts[i].setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) getView()).addView(tabLayouts[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            tabLayouts[i].setVisibility(View.GONE);
        }

        // 리스트 뷰 어레이 선언.
        listViews = new MLListView[aTabCount];
    }

    /**
     * Stored by onStateChanged and notified after each successful load, before the rows are
     * filled; it stays null until a caller registers it.
     */
    public LoadingCallback externalListener = null;

    @Override
    public void onStateChanged(LoadingCallback callback) {
        externalListener = callback;
    }

    @Override
    public void onIndexSelected(int index) {
        // Reselecting the current tab leaves previousMainIndex unchanged, so the hide step below
        // compares against the older value.
        if(index != aCurrentMainIndex)
        {
            previousMainIndex = aCurrentMainIndex;
            aCurrentMainIndex = index;
        }

        boolean loadable = false;

        // TODO: 해당 레이아웃 다시 그림.
        if(listViews[aCurrentMainIndex] == null) {
            loadable = true;

            listViews[aCurrentMainIndex] = new MLListView(getMLContent());
            listViews[aCurrentMainIndex].addCMListItem(new ListViewItemChannelPostingEmptyContent());
            listViews[aCurrentMainIndex].addCMListItem(new ListviewItemPostingSolo());
            StringUtils.addViewWithLinear(-1, -1, tabLayouts[aCurrentMainIndex], listViews[aCurrentMainIndex].getView());
        }

        if(loadable) {
            loadPostings(true, false);
        }

        if(tabLayouts[aCurrentMainIndex] != null) {
            tabLayouts[aCurrentMainIndex].setVisibility(View.VISIBLE);
        }

        if(previousMainIndex != aCurrentMainIndex) {
            if(tabLayouts[previousMainIndex] != null) {
                if(tabLayouts[previousMainIndex].getVisibility() == View.VISIBLE)
                    tabLayouts[previousMainIndex].setVisibility(View.GONE);
            }
        }

        // Keeps the tab bar in step when the index was changed by code rather than by a tab tap.
        if(aCurrentMainIndex != sortingTabView.getTabIndex()) {
            sortingTabView.initTab(aCurrentMainIndex);
        }
    }

    /*
    DATA
     */
    public static class ListViewItem_FujiDetailPostings_Data extends JMStructure
    {
        public int aCurrentIndex = 0;

        public ListViewItem_FujiDetailPostings_Data() {}
        public ListViewItem_FujiDetailPostings_Data(int _currentIndex) {
            aCurrentIndex = _currentIndex;
        }
    }

    @Override
    public Class<ListViewItem_FujiDetailPostings_Data> getDataClass()
    {
        return ListViewItem_FujiDetailPostings_Data.class;
    }

    @Override
    public void onReset() {

        // Reloads the current tab from the server without a refresh flag; both branches clear the
        // whole list before filling it again.
        if(aCurrentMainIndex == 0) {
            // 서버에서 인기곡 불러오기.
            aFujiPresenter.loadPopularPostings(false, new LoadingCallback() {
                @Override
                public void onComplete(boolean withRefresh, MLContent_Loading content) {
                    resetItems(true);

                    if(externalListener != null)
                        externalListener.onComplete(withRefresh, null);

                    setPostings(false, aFujiPresenter.popularPostings);
                    listViews[aCurrentMainIndex].stopLoading();
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content) {
                    super.onFailed(errorType, null);
                    listViews[aCurrentMainIndex].stopLoading();
                }
            });
        } else if(aCurrentMainIndex == 1) {
            // 서버에서 최신곡 불러오기.
            aFujiPresenter.loadPostings(false, new LoadingCallback() {
                @Override
                public void onComplete(boolean withRefresh, MLContent_Loading content) {
                    resetItems(true);

                    if(externalListener != null)
                        externalListener.onComplete(withRefresh, null);

                    setPostings(false, aFujiPresenter.postings);
                    listViews[aCurrentMainIndex].stopLoading();
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content) {
                    super.onFailed(errorType, null);
                    listViews[aCurrentMainIndex].stopLoading();
                }
            });
        }
    }

    /**
     * With true the whole list is cleared, including the empty-content row. With false only
     * posting rows are removed, walking from the end so that a removal never shifts an index still
     * to be visited.
     */
    public void resetItems(boolean isResetAll)
    {
        if(isResetAll)
        {
            listViews[aCurrentMainIndex].clear();
        }
        else
        {
            int count = listViews[aCurrentMainIndex].getItemCount();
            for (int i = count - 1; i >= 0; i--)
            {
                if (listViews[aCurrentMainIndex].getItem(i) instanceof ListviewItemPostingSolo.ListViewItem_Posting_Data)
                {
                    listViews[aCurrentMainIndex].removeItem(listViews[aCurrentMainIndex].getItem(i));
                }
            }
        }
    }

    /**
     * Adds one posting row per element and, when the vector is empty, one empty-content row
     * instead. It then resizes the list to its rows and asks the outer layout to lay out again,
     * since the outer view wraps its content height.
     */
    public void setPostings(boolean isResetAll, JMVector<SNUserPosting> postings) {

        if(isResetAll)
            listViews[aCurrentMainIndex].clear();

        postingCount = postings.size();

        listViews[aCurrentMainIndex].gettingStart();

        // TODO : 포스팅 셋팅

        if(aCurrentMainIndex == 0) {
            for (int i = 0; i < postingCount; i++) {
                listViews[aCurrentMainIndex].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(postings.get(i)));
            }
        } else {
            for (int i = 0; i < postingCount; i++) {
                listViews[aCurrentMainIndex].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(postings.get(i)));
            }
        }

        if(postingCount == 0) {
            listViews[aCurrentMainIndex].addItem(new ListViewItemChannelPostingEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Channel52.get(), R.drawable.ic_empty_02));
        }

        listViews[aCurrentMainIndex].gettingEnd();

        listViews[aCurrentMainIndex].setListViewHeightBasedOnItems();
        ((LinearLayout) getView()).requestLayout();
    }

    public final void loadPostings(boolean needRefresh, final boolean isResetAll)
    {
        listViews[aCurrentMainIndex].startLoading();

        // When neither a refresh nor a full reset is asked for, the presenter's cached vector is
        // reused if it has entries. An empty or null cache calls this method again with
        // needRefresh true, which goes to the server path below.
        if(!needRefresh && isResetAll)
        {
            if(aCurrentMainIndex == 0)
            {
                if(aFujiPresenter.popularPostings == null || aFujiPresenter.popularPostings.size() <= 0)
                {
                    loadPostings(true, isResetAll);
                }
                else
                {
                    setPostings(true, aFujiPresenter.popularPostings);

                    if(needRefresh || isResetAll)
                        listViews[aCurrentMainIndex].stopLoading();
                }
            }
            else if(aCurrentMainIndex == 1)
            {
                if(aFujiPresenter.postings == null || aFujiPresenter.postings.size() <= 0)
                {
                    loadPostings(true, isResetAll);
                }
                else
                {
                    setPostings(true, aFujiPresenter.postings);

                    if(needRefresh || isResetAll)
                        listViews[aCurrentMainIndex].stopLoading();
                }
            }

            return;
        }

        if (aCurrentMainIndex == 0) {
            // The tab index is captured because the user may switch tabs before the callback runs.
            final int index = aCurrentMainIndex;
            // 서버에서 인기곡 불러오기.
            aFujiPresenter.loadPopularPostings(needRefresh, new LoadingCallback() {
                @Override
                public void onComplete(boolean withRefresh, MLContent_Loading content) {
                    // resetItems and setPostings act on aCurrentMainIndex, so the index is
                    // switched to the tab that started the load and then restored to the tab now
                    // selected.
                    int current = aCurrentMainIndex;
                    aCurrentMainIndex = index;
                    resetItems(true);

                    if(externalListener != null)
                        externalListener.onComplete(withRefresh, null);

                    setPostings(isResetAll, aFujiPresenter.popularPostings);
                    listViews[index].stopLoading();
                    aCurrentMainIndex = current;
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content) {
                    super.onFailed(errorType, null);
                    listViews[index].stopLoading();
                }
            });
        } else if(aCurrentMainIndex == 1) {
            // 서버에서 최신곡 불러오기.
            aFujiPresenter.loadPostings(needRefresh, new LoadingCallback() {
                @Override
                public void onComplete(boolean withRefresh, MLContent_Loading content) {
                    resetItems(true);

                    if(externalListener != null)
                        externalListener.onComplete(withRefresh, null);

                    setPostings(isResetAll, aFujiPresenter.postings);
                    listViews[aCurrentMainIndex].stopLoading();
                }

                @Override
                public void onFailed(ErrorType errorType, MLContent_Loading content) {
                    super.onFailed(errorType, null);
                    listViews[aCurrentMainIndex].stopLoading();
                }
            });
        }
    }

    @Override
    public void setData(Object structure) {
        // onIndexSelected updates previousMainIndex, so the tab shown before is hidden and only
        // the new tab is shown.
        ListViewItem_FujiDetailPostings_Data data = (ListViewItem_FujiDetailPostings_Data) structure;

        onIndexSelected(data.aCurrentIndex);
        if(aCurrentMainIndex != sortingTabView.getTabIndex()) {
            sortingTabView.initTab(aCurrentMainIndex);
        }
    }
}
