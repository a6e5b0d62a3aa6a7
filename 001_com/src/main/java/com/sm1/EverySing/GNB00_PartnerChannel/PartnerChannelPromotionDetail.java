/*
 * Shows the detail screen for one promotion posting: a header item for the posting, then a tabbed
 * postings layout backed by the shared PromotionPresenter. reloadContents resets the presenter,
 * empties the list and asks the presenter to load the promotion again, handing a
 * PromotionDetailCallback back to this screen. The two tabs read the presenter's hasMoreA and
 * hasMoreB flags to decide whether the list may load more. The postings layout is captured when
 * its item view is bound, and getPresenter returns it from then on.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PromotionPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPromotionDetailPostingsLayout;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import partner.channel.PromotionDetailCallback;
import app.membership.apply.callback.ApplyFormListener;
import app.analytics.AnalyticsEvents;

public class PartnerChannelPromotionDetail extends PartnerChannelDetailParent {

    public PromotionPresenter aPromotionPresenter = null;
    public SNUserPosting aUserPosting = null;
    public ListViewItemPromotionDetailPostingsLayout postingsLayout = null;

    public PartnerChannelPromotionDetail() {
    }

    public PartnerChannelPromotionDetail(SNUserPosting posting, PromotionPresenter presenter) {
        aPromotionPresenter = presenter;
        aUserPosting = posting;
    }

    @Override
    public void reloadContents() {
        // The promotion UUID is read from the presenter after reset(), so this path depends on
        // reset() leaving presenter.promotion non-null.
        aPromotionPresenter.reset();
        listView.clear();
        startLoading();

        aPromotionPresenter.loadPromotion(aPromotionPresenter.promotion.mPromotionUUID,new PromotionDetailCallback(this, true));
    }

    @Override
    public void updateMoreDataState() {
        // Tab 0 follows hasMoreA and tab 1 follows hasMoreB; any other tab index leaves the list's
        // more-data state as it was.
        if(currentTab == 0) {
            if (aPromotionPresenter.hasMoreA) {
                listView.setHasMoreData();
            } else {
                listView.setNoMoreData();
            }
        }else if(currentTab == 1) {
            if (aPromotionPresenter.hasMoreB) {
                listView.setHasMoreData();
            } else {
                listView.setNoMoreData();
            }
        }
    }

    @Override
    public boolean bindTabItemView(Object data, View view) {
        if(data instanceof ListViewItemPromotionDetailPostingsLayout.ListViewItem_PromotionDetailPostings_Data) {
            // Storing the bound container is what makes getPresenter work; before an item with
            // this data type is bound, getPresenter returns null.
            postingsLayout = (ListViewItemPromotionDetailPostingsLayout) CMListItemViewParent.getContainer(view);
            return true;
        }
        return false;
    }

    @Override
    public void selectPage(int position) {
        // The position argument is ignored; every page change scrolls to the same
        // scrollTargetPosition.
        listView.scrollToItemTopPosition(scrollTargetPosition);
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("promotion_detail_"+aPromotionPresenter.promotion.mPromotionUUID);
        AnalyticsEvents.logScreenView("sing_joinduet_singwithstar_profile_sing_detail");

        // The header is added before the postings layout, which puts it above the tabs in the
        // list.
        listView.addCMListItem(
                new ListViewItemPartnerChannelDetailHeader(
                        aUserPosting
                ));

        listView.addCMListItem(
                new ListViewItemPromotionDetailPostingsLayout(
                        aUserPosting,
                        aPromotionPresenter,
                        tabCount,
                        scrollTargetPosition,
                        getTabTitles(),
                        this
                ));
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{LSA2.Town.Posting_List1.get(), LSA2.Town.Posting_List2.get()};
    }

    @Override
    public ApplyFormListener getPresenter() {
        return postingsLayout;
    }

    @Override
    public String getTitleText() {
        // Until the presenter holds a promotion, the title falls back to the posting's own title,
        // so aUserPosting must be set in that case.
        return aPromotionPresenter.promotion != null ? aPromotionPresenter.promotion.mPromotionNameText : aUserPosting.mTitle;
    }
}
