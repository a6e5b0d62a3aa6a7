/*
 * Shows the Town hall-of-fame list. setListData asks the presenter for a page of fame postings;
 * the callback copies that page into mFameList and appends one row per entry through
 * addItems(boolean). A refresh starts the loading indicator before the request and stops it after
 * the rows are added, and a failed request marks the list as having no more data.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.structure.E_TownListType;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownHallOfFame;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUserPostingFame;

public class HallOfFameListLayout extends TownListParentLayout {
    private FeedListPresenter mFeedListPresenter = null;
    private JMVector<SNUserPostingFame> mFameList = new JMVector();

    public HallOfFameListLayout(MLContent_Loading pContent, E_TownListType pType) {
        super(pContent, pType);
        this.mFeedListPresenter = new FeedListPresenter(pContent);
    }

    protected void addCMLists() {
        this.mListView.addCMListItem(new ListViewItemTownHallOfFame());
    }

    protected void setListData(final boolean pIsRefresh) {
        if (pIsRefresh) {
            super.startLoading();
        }

        // The refresh flag is passed to the presenter; this method does not clear the list itself,
        // so rows are appended.
        this.mFeedListPresenter.requestHallOfFameList(pIsRefresh, new OnConnectCompleteListener() {
            public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                HallOfFameListLayout.this.mFameList = HallOfFameListLayout.this.mFeedListPresenter.getSNUserPostingFames();
                HallOfFameListLayout.this.addItems(pIsRefresh);
                if (!pIsSuccess) {
                    HallOfFameListLayout.this.mListView.setNoMoreData();
                }

            }
        });
    }

    private void addItems(boolean pIsRefresh) {
        this.mListView.gettingStart();

        for(int i = 0; i < this.mFameList.size(); ++i) {
            this.mListView.addItem(new ListViewItemTownHallOfFame.ListViewItem_HallOfFame_Data(this.mFameList.get(i)));
        }

        this.mListView.gettingEnd();
        if (pIsRefresh) {
            super.stopLoading();
        }

    }

    /**
     * Adds nothing and returns 0; rows come only from the request callback.
     */
    protected int addItems() {
        return 0;
    }
}
