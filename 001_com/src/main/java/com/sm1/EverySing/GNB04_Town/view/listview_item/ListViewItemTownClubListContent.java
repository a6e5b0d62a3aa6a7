/*
 * A list row that holds one MLListView per PopularClubMain.ClubSort value inside a single
 * FrameLayout and shows only the list for the selected tab. setMainTabContent creates a tab's list
 * the first time that tab is chosen and starts its first load through the presenter, either the
 * hot or the recent club list. loadMoreListData later appends pages to the visible list. Load
 * callbacks briefly point aCurrentMainIndex at the index captured when the request began, so
 * setListData fills the list that asked even if the tab changed meanwhile. createView must run
 * before setData or setMainTabContent because it allocates the list array, and
 * mCommunicationComplete hears of each finished load.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemClubList;
import com.sm1.EverySing.GNB00_PartnerChannel.listener.ITabAndListContainer;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.GNB04_Town.presenter.PopularClubMainPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNClub;

public class ListViewItemTownClubListContent extends CMListItemViewParent<ListViewItemTownClubListContent.ListViewItem_ClubList_Data, FrameLayout> implements ITabAndListContainer {

    public static class ListViewItem_ClubList_Data extends JMStructure {

        public int aCurrentTabIndex = 0;

        public ListViewItem_ClubList_Data() {}
        public ListViewItem_ClubList_Data(int inCurrentTabIndex) {this.aCurrentTabIndex = inCurrentTabIndex;}
    }

    /**
     * Upper bound on the positions setListData will add; clubs at position 100 or later in the
     * presenter's vector are never shown.
     */
    private static final int CLUB_COUNT_MAX = 100;

    public PopularClubMainPresenter aPopularClubMainPresenter = null;
    /**
     * Ordinal of the ClubSort tab now shown, used as the index into mClubListViews by nearly every
     * method here.
     */
    public int aCurrentMainIndex = 0;
    /**
     * The tab shown before the last switch, kept so setMainTabContent can hide its list; it starts
     * at 1, and on a first call for tab 0 that slot is still null, so nothing is hidden.
     */
    private int mPreMainIndex = 1;
    private OnConnectCompleteListener mCommunicationComplete = null;
    /**
     * One slot per ClubSort value, each null until its tab is first selected.
     */
    private MLListView[] mClubListViews = null;

    public ListViewItemTownClubListContent(){}
    public ListViewItemTownClubListContent(PopularClubMainPresenter inPopularClubMainPresenter, int inCurrentMainIndex) {
        this.aPopularClubMainPresenter = inPopularClubMainPresenter;
        this.aCurrentMainIndex = inCurrentMainIndex;
    }

    @Override
    public Class<ListViewItem_ClubList_Data> getDataClass() {
        return ListViewItem_ClubList_Data.class;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Sizing by the enum count means aCurrentMainIndex must always be a valid ClubSort
        // ordinal.
        mClubListViews = new MLListView[PopularClubMain.ClubSort.values().length];
    }

    /**
     * Builds the list for the current tab only if its slot is empty, registers the
     * ListViewItemClubList row type and adds it hidden; returns true only on creation, which tells
     * setMainTabContent to run the first load.
     */
    private boolean createListView() {
        boolean isCreateListView = false;

        if(mClubListViews[this.aCurrentMainIndex] == null) {
            this.mClubListViews[this.aCurrentMainIndex] = new MLListView(this.getMLContent());
            this.mClubListViews[this.aCurrentMainIndex].addCMListItem(new ListViewItemClubList());
            this.getView().addView(this.mClubListViews[this.aCurrentMainIndex].getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Starts hidden so that only setMainTabContent decides which tab's list is visible.
            this.mClubListViews[this.aCurrentMainIndex].setVisibility(View.GONE);
            isCreateListView = true;
        }

        return isCreateListView;
    }

    @Override
    public void setData(final ListViewItem_ClubList_Data inData) {
        // inData is not read; the tab comes from aCurrentMainIndex, and only the first call for a
        // tab creates its list and loads it.
        this.setMainTabContent(this.aCurrentMainIndex);
    }

    @Override
    public void setListCompleteListener(OnConnectCompleteListener inCommunicationComplete) {
        this.mCommunicationComplete = inCommunicationComplete;
    }

    @Override
    public void loadMoreListData() {
        // The (false, false) mode skips the spinner and asks the presenter for the next page
        // without a refresh, so results are appended.
        if(this.aCurrentMainIndex == PopularClubMain.ClubSort.HOT.ordinal()) {
            this.setHotClubData(false, false);
        } else {
            this.setRecentClubData(false,  false);
        }
    }

    @Override
    public void clear(boolean inIsClear) {
        // The current tab may never have been shown, in which case its slot is still null.
        if (this.mClubListViews[this.aCurrentMainIndex] != null) {
            this.mClubListViews[this.aCurrentMainIndex].clear();
        }
    }

    @Override
    public void setMainTabContent(int inCurrentMainIndex) {
        boolean isCreateListView = false;

        // mPreMainIndex is updated only on a real change, so calling again with the same tab
        // leaves the hide step below with nothing to do.
        if(inCurrentMainIndex != this.aCurrentMainIndex) {
            this.mPreMainIndex = this.aCurrentMainIndex;
            this.aCurrentMainIndex = inCurrentMainIndex;
        }

        isCreateListView = this.createListView();

        // Only a newly created list triggers a load here, and it is a refresh (true, false);
        // returning to a tab just shows the rows it already has.
        if(isCreateListView) {
            if(this.aCurrentMainIndex == PopularClubMain.ClubSort.HOT.ordinal()) {
                this.setHotClubData(isCreateListView, false);
            } else {
                this.setRecentClubData(isCreateListView, false);
            }
        }

        if(this.mClubListViews[this.aCurrentMainIndex] != null) {
            this.mClubListViews[this.aCurrentMainIndex].setVisibility(View.VISIBLE);
        }

        // Hides the old tab's list only if it differs from the current one, exists and is visible.
        if(this.mPreMainIndex != this.aCurrentMainIndex && this.mClubListViews[this.mPreMainIndex] != null && this.mClubListViews[this.mPreMainIndex].getView().getVisibility() == View.VISIBLE) {
            this.mClubListViews[this.mPreMainIndex].setVisibility(View.GONE);
        }

    }

    /**
     * Three modes: with pIsRefresh set it shows the spinner and reloads from the server; with only
     * pIsListViewClear set it rebuilds from the presenter's cached hot vector; with both false it
     * fetches the next page without a spinner.
     */
    private void setHotClubData(final boolean pIsRefresh, final boolean pIsListViewClear) {

        if(pIsRefresh || pIsListViewClear) {
            this.mClubListViews[this.aCurrentMainIndex].startLoading();
        }

        // 리스트뷰에 데이터 셋팅을 해주고 return 한다.
        if(pIsRefresh == false && pIsListViewClear == true) {
            if(this.aPopularClubMainPresenter.getSNClubsDataHot() != null && this.aPopularClubMainPresenter.getSNClubsDataHot().size() > 0) {
                this.setListData(true, this.aPopularClubMainPresenter.getSNClubsDataHot(), this.aPopularClubMainPresenter.getSNClubsDataHot().size());
                this.mClubListViews[this.aCurrentMainIndex].stopLoading();
            } else {
                // An empty or null cache falls back to a refresh; pIsRefresh is true on that call,
                // so it takes the server branch and cannot recurse again.
                this.setHotClubData(true, true);
            }
        } else {
            // Captured so the callback targets the list that made the request, not whichever tab
            // is visible when the reply arrives.
            final int loadIndex = this.aCurrentMainIndex;
            this.aPopularClubMainPresenter.loadClubHotList(pIsRefresh, new OnConnectCompleteListener() {
                @Override
                public void onComplete(boolean inIsSuccess, MLContent_Loading inContent_Loading) {
                    if(pIsRefresh) {
                        // On refresh the old rows are removed only once the reply arrives, so the
                        // list is not left empty while loading.
                        mClubListViews[loadIndex].clear();
                    }

                    if(mCommunicationComplete != null) {
                        mCommunicationComplete.onComplete(inIsSuccess, null);
                    }
                    // setListData always writes to aCurrentMainIndex, so the index is switched to
                    // loadIndex for the call and the visible tab is restored afterwards.
                    int shownIndex = aCurrentMainIndex;
                    aCurrentMainIndex = loadIndex;
                    setListData(pIsListViewClear, aPopularClubMainPresenter.getSNClubsDataHot(), aPopularClubMainPresenter.getGetedCurrentItemCount());
                    mClubListViews[aCurrentMainIndex].stopLoading();
                    aCurrentMainIndex = shownIndex;
                }

                @Override
                public void onFailed(E_ErrorCode inErrorCode, MLContent_Loading inContent_Loading) {
                    // The spinner is stopped on the requesting list whatever tab is shown; rows
                    // already in the list are kept.
                    super.onFailed(inErrorCode, null);
                    mClubListViews[loadIndex].stopLoading();
                }
            });
        }
    }

    /**
     * Same three modes and index handling as setHotClubData, but it uses the presenter's recent
     * vector and loadClubRecentList.
     */
    private void setRecentClubData(final boolean pIsRefresh, final boolean pIsListViewClear) {

        if(pIsRefresh || pIsListViewClear) {
            this.mClubListViews[this.aCurrentMainIndex].startLoading();
        }

        // 리스트뷰에 데이터 셋팅을 해주고 return 한다.
        if(pIsRefresh == false && pIsListViewClear == true) {
            if(this.aPopularClubMainPresenter.getSNClubsDataRecent() != null && this.aPopularClubMainPresenter.getSNClubsDataRecent().size() > 0) {
                this.setListData(true, this.aPopularClubMainPresenter.getSNClubsDataRecent(), this.aPopularClubMainPresenter.getSNClubsDataRecent().size());
                this.mClubListViews[this.aCurrentMainIndex].stopLoading();
            } else {
                this.setRecentClubData(true, true);
            }
        } else {
            final int loadIndex = this.aCurrentMainIndex;
            this.aPopularClubMainPresenter.loadClubRecentList(pIsRefresh, new OnConnectCompleteListener() {
                @Override
                public void onComplete(boolean inIsSuccess, MLContent_Loading inContent_Loading) {
                    if(pIsRefresh) {
                        mClubListViews[loadIndex].clear();
                    }

                    if(mCommunicationComplete != null) {
                        mCommunicationComplete.onComplete(inIsSuccess, null);
                    }
                    int shownIndex = aCurrentMainIndex;
                    aCurrentMainIndex = loadIndex;
                    setListData(pIsListViewClear, aPopularClubMainPresenter.getSNClubsDataRecent(), aPopularClubMainPresenter.getGetedCurrentItemCount());
                    mClubListViews[aCurrentMainIndex].stopLoading();
                    aCurrentMainIndex = shownIndex;
                }

                @Override
                public void onFailed(E_ErrorCode inErrorCode, MLContent_Loading inContent_Loading) {
                    super.onFailed(inErrorCode, null);
                    mClubListViews[loadIndex].stopLoading();
                }
            });
        }
    }

    /**
     * Adds only the tail of inSNClubs, the last inGetedCount entries, capped at CLUB_COUNT_MAX.
     * Example: 45 clubs with 15 just fetched gives start 30 and end min(45, 100) = 45, so
     * positions 30 to 44 are added; 120 clubs with 20 fetched gives start 100 and end 100, so
     * nothing is added. It writes into the list at aCurrentMainIndex, so callers must set that
     * index first.
     */
    public void setListData(boolean inDoClear, JMVector<SNClub> inSNClubs, int inGetedCount) {

        int clubCount = inSNClubs.size();

        if(inDoClear) {
            this.mClubListViews[this.aCurrentMainIndex].clear();
        }

        this.mClubListViews[this.aCurrentMainIndex].gettingStart();
        int index = 0;
        index = clubCount - inGetedCount;
        int clubListCount = Math.min(clubCount, CLUB_COUNT_MAX);

        for(int i = index; i < clubListCount; i++) {

            // The hot tab passes a 1-based rank (i + 1) with each club; the recent tab uses the
            // constructor without a rank.
            if(this.aCurrentMainIndex == PopularClubMain.ClubSort.HOT.ordinal()) {
                this.mClubListViews[this.aCurrentMainIndex].addItem(new ListViewItemClubList.ListViewItem_Club_Data(inSNClubs.get(i), true, i+1));
            } else {
                this.mClubListViews[this.aCurrentMainIndex].addItem(new ListViewItemClubList.ListViewItem_Club_Data(inSNClubs.get(i), false));
            }
        }
        this.mClubListViews[this.aCurrentMainIndex].gettingEnd();
        this.mClubListViews[this.aCurrentMainIndex].setListViewHeightBasedOnItems();
    }
}
