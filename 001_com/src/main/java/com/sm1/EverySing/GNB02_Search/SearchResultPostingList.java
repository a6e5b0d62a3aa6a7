/*
 * Shows posting search results for one target type as two stacked list layouts, one ordered by
 * newest and one by popularity, switched by a sorting tab bar. Each tab position maps to a
 * SearchWordOrder by ordinal, and selectTab shows the matching layout, hides the other and
 * refreshes it unless it reports a pending refresh. Tab presses reach selectTab through
 * setItemChecked, since this screen registers itself as the tab bar's listener. The data requests
 * themselves are made inside the two SearchPostingListLayout views, which share the passed-in
 * presenter.
 */
package com.sm1.EverySing.GNB02_Search;

import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.network.callback.PositionListener;
import app.search.data.SearchDataHolder;
import app.search.listener.SearchPostingListLayout;
import app.search.model.SearchTargetType;
import app.search.model.SearchWordOrder;

public class SearchResultPostingList extends MLContent_Loading implements PositionListener {

    public SearchDataHolder aPresenter = null;

    public String aListTitle = null;
    /**
     * Result count shown both in the title bar and in the tab bar's title.
     */
    public int aCount = 0;

    public SearchTargetType aSearchType = SearchTargetType.Song;

    /**
     * Index into SearchWordOrder.values(); starts at 0 and is the tab that the tab bar is
     * initialized with.
     */
    public int selectedTabIndex = 0;

    public CommonListSortingTabView sortingTabView = null;
    public SearchPostingListLayout newResultsView = null;
    public SearchPostingListLayout popularResultsView = null;

    /**
     * Leaves the title, count and presenter unset; only the four-argument constructor supplies
     * them.
     */
    public SearchResultPostingList() {}

    public SearchResultPostingList(String listTitle, int count, SearchTargetType type, SearchDataHolder presenter) {
        super();

        aListTitle = listTitle;
        aCount = count;
        aSearchType = type;
        aPresenter = presenter;
    }

    @Override
    public void selectPage(int aPosition) {

    }


    @Override
    public void on0Create() {
        super.on0Create();

        // Screen views are logged only for target types with ordinals 3, 4 and 5; every other type
        // logs nothing.
        switch (aSearchType.ordinal()) {
            case 3:
                AnalyticsEvents.logScreenView("search_result_sing_song_joinduet");
                break;
            case 4:
                AnalyticsEvents.logScreenView("search_result_posting_contest");
                break;
            case 5:
                AnalyticsEvents.logScreenView("search_result_posting_song");
                break;
            default:
                break;
        }

        TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
        // aListTitle is used as a format string taking the count, so for example a title "Songs
        // (%d)" with a count of 12 becomes "Songs (12)".
        titleBar.setTitleText(String.format(aListTitle, aCount));
        titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
        titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        setTitleBar(titleBar);

        // The label order must follow the SearchWordOrder declaration order, because a tab index
        // is turned into an order with values()[index].
        String[] tabItems = {LSA2.Search.Search_Result19.get(), LSA2.Search.Search_Result20.get()};

        sortingTabView = new CommonListSortingTabView(getMLActivity());
        sortingTabView.setTitle(null, LSA2.Search.Search_Result8.get(String.valueOf(aCount)));
        sortingTabView.setTabItems(tabItems);
        sortingTabView.setTabSelectedListener(this);
        sortingTabView.initTab(selectedTabIndex);
        addDefaultView(sortingTabView);

        // Both layouts fill the same FrameLayout, so only visibility decides which one is seen.
        FrameLayout listContainer = new FrameLayout(getMLActivity());
        getRoot().addView(listContainer, new FrameLayout.LayoutParams(-1, -1));

        newResultsView = new SearchPostingListLayout(this, aSearchType, SearchWordOrder.New, aPresenter);
        listContainer.addView(newResultsView, new FrameLayout.LayoutParams(-1, -1));
        popularResultsView = new SearchPostingListLayout(this, aSearchType, SearchWordOrder.Popular, aPresenter);
        listContainer.addView(popularResultsView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

    }
    @Override
    public void onRefreshContents(int aWhat, Object... aArrayObjects) {
        super.onRefreshContents(aWhat, aArrayObjects);

        switch (aWhat) {
            case -100:
                // -100 re-runs selectTab for the current tab, refreshing it unless it already has
                // a refresh pending.
                selectTab(selectedTabIndex);
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();

        reloadSelectedView();
    }

    @Override
    public void setItemChecked(int aPosition, boolean aChecked) {
        // Tab presses arrive here, with aPosition being the tab index.
        selectTab(aPosition);
    }

    public final void reloadSelectedView() {
        // Only the layout for the current tab is refreshed; the hidden one keeps its data.
        SearchWordOrder selectedWordOrder = SearchWordOrder.values()[selectedTabIndex];

        if (selectedWordOrder == SearchWordOrder.New) {
            newResultsView.refresh();
        } else {
            popularResultsView.refresh();
        }
    }

    public final void selectTab(int tabIndex) {
        selectedTabIndex = tabIndex;

        SearchWordOrder wordOrder = SearchWordOrder.values()[selectedTabIndex];

        if (wordOrder == SearchWordOrder.New) {
            // A layout that already has a refresh pending is not asked to refresh again; it is
            // only made visible.
            if (!newResultsView.pendingRefresh) {
                reloadSelectedView();
            }

            newResultsView.setVisibility(View.VISIBLE);
            popularResultsView.setVisibility(View.GONE);
        } else {
            if (!popularResultsView.pendingRefresh) {
                reloadSelectedView();
            }

            popularResultsView.setVisibility(View.VISIBLE);
            newResultsView.setVisibility(View.GONE);
        }
    }
}
