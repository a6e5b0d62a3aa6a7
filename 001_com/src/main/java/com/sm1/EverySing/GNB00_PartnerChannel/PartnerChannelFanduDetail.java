/*
 * Shows a posting's detail as a header row followed by one postings row that carries three tabs,
 * with a FanDuPresenter supplying the data. The postings row, captured when it binds, serves as
 * the presenter the parent class talks to. The per-tab more-data flags are read from
 * FanDuPresenter.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FanDuPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFanduDetailPostingsLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;
import partner.channel.FanduDetailCallback;
import app.membership.apply.callback.ApplyFormListener;

public class PartnerChannelFanduDetail extends PartnerChannelDetailParent
{
    public FanDuPresenter aFanduPresenter = null;
    public SNUserPosting aUserPosting = null;
    public ListViewItemFanduDetailPostingsLayout postingsItemView = null;

    public PartnerChannelFanduDetail()
    {
    }

    public PartnerChannelFanduDetail(SNUserPosting userPosting, FanDuPresenter presenter)
    {
        super();
        aFanduPresenter = presenter;
        aUserPosting = userPosting;
    }

    @Override
    public void reloadContents()
    {
        // Clears the presenter's postings and the list rows before loading. It then asks the
        // presenter to load channel info with a FanduDetailCallback built on this screen.
        aFanduPresenter.clearUserPostings();
        listView.clear();
        startLoading();
        aFanduPresenter.loadChannelInfo(new FanduDetailCallback(this, true));
    }

    @Override
    public void updateMoreDataState()
    {
        // Picks the more-data flag for the shown tab, e.g. currentTab 1 with
        // hasMoreSecondUserPostings false calls setNoMoreData. Any other tab index leaves the list
        // unchanged.
        if(currentTab == 0)
        {
            if (aFanduPresenter.hasMoreFirstUserPostings) listView.setHasMoreData();
            else listView.setNoMoreData();
        }
        else if(currentTab == 1)
        {
            if (aFanduPresenter.hasMoreSecondUserPostings) listView.setHasMoreData();
            else listView.setNoMoreData();
        }
        else if(currentTab == 2)
        {
            if (aFanduPresenter.hasMoreThirdUserPostings) listView.setHasMoreData();
            else listView.setNoMoreData();
        }
    }

    @Override
    public boolean bindTabItemView(Object item, View convertView)
    {
        // Only the postings data row counts as the tab row. Its container view is kept as
        // postingsItemView, and returning true makes the parent set scrollTargetPosition.
        if(item instanceof ListViewItemFanduDetailPostingsLayout.ListViewItem_FanduDetailPostings_Data)
        {
            postingsItemView = (ListViewItemFanduDetailPostingsLayout) CMListItemViewParent.getContainer(convertView);
            return true;
        }
        return false;
    }

    @Override
    public void selectPage(int position)
    {
        listView.scrollToItemTopPosition(scrollTargetPosition);
    }

    @Override
    public String[] getTabTitles()
    {
        return new String[]{LSA2.Town.Posting_List1.get(), LSA2.Town.Posting_List2.get(), LSA2.Detail.PartnerChannel55.get()};
    }

    @Override
    public String getTitleText()
    {
        return LSA2.Detail.PartnerChannel8.get();
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        // aUserPosting must be set here, so this screen needs the two-argument constructor. The
        // screen name joins "fantasticduo_detail" with the posting's UUID, e.g.
        // "fantasticduo_detail_42" for UUID 42.
        AnalyticsEvents.logScreenView("fantasticduo_detail" + "_" + String.valueOf(aUserPosting.mUserPostingUUID.mUUID));

        // The header goes first, so the postings row sits at position 1 and scrollTargetPosition
        // becomes 2 once it binds. The postings row starts on currentTab.
        listView.addCMListItem(new ListViewItemPartnerChannelDetailHeader(aUserPosting));
        listView.addCMListItem(new ListViewItemFanduDetailPostingsLayout(aUserPosting, aFanduPresenter, tabCount, currentTab, getTabTitles(), this));
    }

    @Override
    public ApplyFormListener getPresenter()
    {
        // Returns null until the postings row has been bound; the parent checks for null on
        // pull-up and tab selection.
        return postingsItemView;
    }
}
