/*
 * Fills the town club list with one top banner row followed by one row per club posting.
 * setListData sends two presenter requests at once. The banner callback puts its row at position 0
 * and the club-list callback appends posting rows, so the list comes out in the same order
 * whichever request finishes first.
 */
package com.sm1.EverySing.GNB04_Town.view;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.structure.E_TownListType;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownClub;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownClubTopBanner;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNClubUserPosting;

public class ClubListLayout extends TownListParentLayout
{
    /**
     * Holds the fetched data. Both callbacks read their results back from it through
     * getTownClubBanner and getClubUserPostings rather than from the callback arguments.
     */
    private FeedListPresenter mFeedListPresenter = null;
    /**
     * Replaced as a whole by the presenter's current postings each time the club-list request
     * completes.
     */
    private JMVector<SNClubUserPosting> mSNClubPostings = new JMVector<>();


    public ClubListLayout(MLContent_Loading pMLContentLoading, E_TownListType pE_TownListType)
    {
        super(pMLContentLoading, pE_TownListType);
        mFeedListPresenter = new FeedListPresenter(pMLContentLoading);
    }

    /**
     * Registers the two row types this list can show. Every data object added later is either a
     * banner row or a posting row.
     */
    protected void addCMLists()
    {
        mListView.addCMListItem(new ListViewItemTownClubTopBanner());
        mListView.addCMListItem(new ListViewItemTownClub());
    }

    /**
     * Adds nothing and reports 0. Rows here come from the private addItems(boolean), which the
     * club-list callback calls.
     */
    protected int addItems()
    {
        return 0;
    }

    protected void setListData(final boolean pIsRefresh)
    {
        // Only a refresh shows the loading state, and addItems(boolean) stops it only on a
        // refresh, so each start is paired with one stop.
        if(pIsRefresh)
            super.startLoading();

        mFeedListPresenter.requestTownTopClubBanner(pIsRefresh, new OnConnectCompleteListener()
        {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading pMLContentLoading)
            {
                // Runs whether or not the request succeeded, wrapping whatever banner the
                // presenter currently holds.
                addDefaultItems();
            }
        });

        mFeedListPresenter.requestClubList(pIsRefresh, new OnConnectCompleteListener()
        {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading pMLContentLoading)
            {
                mSNClubPostings = mFeedListPresenter.getClubUserPostings();

                // Posting rows are appended even when the request failed, using whatever postings
                // the presenter returns.
                addItems(pIsRefresh);

                // After a failure the list is marked as having no more data.
                if(!isSuccess)
                    mListView.setNoMoreData();
            }
        });
    }

    /**
     * Puts the banner first, in place of the banner row shown before, and keeps the posting rows
     * that the club list request may already have added.
     */
    private void addDefaultItems()
    {
        // Changes sit between gettingStart and gettingEnd, the same bracket addItems uses.
        mListView.gettingStart();

        // The count check keeps getItem(0) from being called on an empty list. Only position 0 is
        // checked, because that is the only place a banner row is ever put.
        if(mListView.getItemCount() > 0 && mListView.getItem(0) instanceof ListViewItemTownClubTopBanner.ListViewItem_TownClubTopBanner_Data)
            mListView.removeItem(mListView.getItem(0));

        mListView.addItem(0, new ListViewItemTownClubTopBanner.ListViewItem_TownClubTopBanner_Data(mFeedListPresenter.getTownClubBanner()));

        mListView.gettingEnd();
    }

    private void addItems(boolean pIsRefresh)
    {
        mListView.gettingStart();

        // Appends after the rows already present, one posting row per SNClubUserPosting in
        // presenter order.
        for(int i = 0; i < mSNClubPostings.size(); i++)
        {
            mListView.addItem(new ListViewItemTownClub.ListViewItem_ClubPosting_Data(mSNClubPostings.get(i)));
        }

        mListView.gettingEnd();

        if(pIsRefresh)
            super.stopLoading();
    }
}
