/*
 * Town feed list with two sorting tabs, Today (0) and New (1), each with its own pull list and its
 * own stored JMM_Town_Get_List_V2 request. createListView builds the tab bar and both lists once
 * and loads the current tab, and the sorting tab calls setItemChecked to swap the visible list. A
 * pull down reloads the current tab from the start, and a pull up sends that tab's stored request
 * again. The result callback adds the postings to the list of the tab that started the request.
 * FeedListPresenter carries the request and the loaded postings between sending and the callback.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonListSortingTabView;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List_V2;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.club.ui.tab.ClubFeedTab;

public class TodayListLayout extends TownListParentLayout implements PositionListener {

    ////////////////////////////////////////////////////////////
    // 멤버
    ////////////////////////////////////////////////////////////

    public MLPullListView[] listViews = null;
    public CommonListSortingTabView sortingTab = null; // 정렬탭 ui

    /**
     * Shared by both tabs: it holds the request being sent and the last loaded postings, primary
     * for Today and secondary for New.
     */
    public FeedListPresenter presenter = null;

    public int currentTab = 0; // default = today
    public int previousTab = 1; // default = new
    public int tabCount = 2;
    public boolean isTodayTab = false; // true일 시 Today탭, false일때 New탭
    public JMVector<SNUserPosting> todayPostings = new JMVector<>();
    public JMVector<SNUserPosting> newPostings = new JMVector<>();
    /**
     * One request per tab, kept between calls so a pull-up reuses that tab's request; it is sized
     * from tabCount, which is initialized earlier in field order.
     */
    private JMM_Town_Get_List_V2[] townRequests = new JMM_Town_Get_List_V2[tabCount];

    public LinearLayout container = null; // 마스터 컨테이너

    ////////////////////////////////////////////////////////////
    // 초기화
    ////////////////////////////////////////////////////////////
    public TodayListLayout(MLContent_Loading content, ClubFeedTab clubFeedTab) {
        super(content, clubFeedTab);

        presenter = new FeedListPresenter(content);

        // Builds the views and starts the first load of the current tab.
        createListView();
    }

    ////////////////////////////////////////////////////////////
    //
    // 리스트 뷰 인터페이스
    //
    ////////////////////////////////////////////////////////////

    @Override
    public void setupAdapter() {

    }

    @Override
    public void selectPage(int position) {

    }

    @Override
    public void createListView() {
        if (container == null) { // 중복 실행 방지
            container = new LinearLayout(getContext());
            container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.setOrientation(LinearLayout.VERTICAL);
            addView(container);

            // 탭 설정
            String[] sortingTabNames = new String[tabCount]; // 탭 2개
            sortingTabNames[0] = LSA2.Sing.Genre1.get();
            sortingTabNames[1] = LSA2.Sing.Genre2.get();

            //정렬바
            sortingTab = new CommonListSortingTabView(this.getContext());
            sortingTab.setTitle(" ", " ");
            sortingTab.setTabItems(sortingTabNames);
            sortingTab.setTabSelectedListener(this);
            sortingTab.initTab(currentTab);
            container.addView(sortingTab); // 정렬바 추가

            // 리스트뷰
            listViews = new MLPullListView[tabCount]; // 탭 2개
            for (int i = 0; i < tabCount; i++) {
                // REFRESH_BOTH enables both pull down and pull up, which are mapped below to
                // reload and load-more.
                listViews[i] = new MLPullListView(this.content, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
                container.addView(listViews[i].getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                // These three item types match the data wrappers created in addPostingsToTab.
                listViews[i].addCMListItem(new ListviewItemPostingPart());
                listViews[i].addCMListItem(new ListviewItemPostingDuet());
                listViews[i].addCMListItem(new ListviewItemPostingSolo());

                listViews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        refreshOnPullDown(TodayListLayout.this);

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        loadMoreItems(TodayListLayout.this, false);

                    }

                });
            }
            // This leaves only list 0 visible because previousTab starts at 1 and currentTab at 0.
            listViews[previousTab].setVisibility(View.GONE); // 현재 Tab빼고 다 끕니다
            reloadCurrentTab();
        }
    }


    /**
     * Static forwarders used by the refresh listener; they only delegate to the instance methods.
     */
    public static void refreshOnPullDown(final TodayListLayout self) {
        self.reloadCurrentTab();
    }


    public static void loadMoreItems(final TodayListLayout self, final boolean isReload) {
        self.loadCurrentTab(isReload);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 다음목록 불러오기
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static void addPostings(TodayListLayout self, JMVector<SNUserPosting> list, boolean isReload) {
        addPostingsToTab(self, self.currentTab, list, isReload);
    }

    /**
     * Wraps each posting according to its duet type and adds it between gettingStart and
     * gettingEnd; postings of any other type are skipped. stopLoading pairs with startLoading,
     * which loadCurrentTab calls only for reloads.
     */
    private static void addPostingsToTab(TodayListLayout self, int tab, JMVector<SNUserPosting> list, boolean isReload) {
        self.listViews[tab].gettingStart();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).mDuetType == E_DuetType.Solo) {
                self.listViews[tab].addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(list.get(i)));
            } else if (list.get(i).mDuetType == E_DuetType.Duet) {
                self.listViews[tab].addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(list.get(i)));
            } else if (list.get(i).mDuetType == E_DuetType.Part) {
                self.listViews[tab].addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(list.get(i)));
            }
        }
        self.listViews[tab].gettingEnd();

        if (isReload) {
            self.stopLoading();
        }
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // refactory 연결
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    private void loadCurrentTab(final boolean isReload) {
        // A reload shows the loading view and starts a fresh request; a load-more reuses the tab's
        // stored request without resetting it.
        if (isReload) {
            super.startLoading();
        }
        if (currentTab == 0) {
            isTodayTab = true;
        } else {
            isTodayTab = false;
        }
        // tab and isToday are copied so that the callback fills the list that was current when the
        // request started, even if the user switches tabs before it returns.
        final int tab = currentTab;
        final boolean isToday = isTodayTab;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isHasData, MLContent_Loading content) {

                if (isToday) {
                    todayPostings = presenter.townPostingsPrimary;
                    TodayListLayout.addPostingsToTab(TodayListLayout.this, tab, todayPostings, isReload);
                } else {
                    newPostings = presenter.townPostingsSecondary;
                    TodayListLayout.addPostingsToTab(TodayListLayout.this, tab, newPostings, isReload);
                }
                // When the server reports no more data, the loaded tab's list is marked so.
                if (!isHasData) {
                    listViews[tab].setNoMoreData();
                }
            }
        };
        // When offline, the callback's failure path runs at once with the presenter's loading
        // view, and no request is sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
        } else {
            presenter.townRequest = townRequests[tab];
            // The first load of a tab, or any reload, gets a new request stored in townRequests;
            // for example, a pull-up on New after one page reuses townRequests[1].
            if (presenter.townRequest == null || isReload) {
                presenter.townRequest = new JMM_Town_Get_List_V2();
                townRequests[tab] = presenter.townRequest;
            }
            if (isReload) {
                presenter.townRequest.initValueForList();
            }
            // Set on every call; each tab keeps its own message.
            if (isToday) {
                presenter.townRequest.Call_Town_List_Type = E_Town_List_Type.Today;
            } else {
                presenter.townRequest.Call_Town_List_Type = E_Town_List_Type.New;
            }
            // The result listener gets isToday and the callback; the callback then reads
            // townPostingsPrimary for Today and townPostingsSecondary for New.
            Tool_App.newRequest(presenter.townRequest).setResultListener(new FeedListPresenter.TownListResult(presenter, isToday, callback)).start();
        }
    }


    @Override
    public void setListData(final boolean isReload) {
    }

    /**
     * Clears the current tab's rows and loads it from the start.
     */
    public final void reloadCurrentTab() {

        if (currentTab == 0) { // 0 today
            listViews[0].clear();
        } else { // 1 new
            listViews[1].clear();
        }
        loadCurrentTab(true);
    }

    //// 정렬바 연결 리스너
    @Override
    public void setItemChecked(int item, boolean isChecked) {
        // Hides the previously shown list and shows the chosen one, loading it only when it has no
        // rows, so switching back keeps earlier pages. Choosing the shown tab again sets
        // previousTab to the same index, so the list is hidden and shown in one call and stays
        // visible.
        previousTab = currentTab;
        currentTab = item;

        if (listViews[previousTab] != null) {
            listViews[previousTab].setVisibility(View.GONE);
        }
        listViews[currentTab].setVisibility(View.VISIBLE);

        if (listViews[currentTab].getItemCount() < 1) { // 리스트가 없으면 불러오도록.
            reloadCurrentTab();
        }
    }
}
