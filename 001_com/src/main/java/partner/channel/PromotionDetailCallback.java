/*
 * When loading completes, adds items to a PartnerChannelPromotionDetail list. With refresh true it
 * first adds a header item built from aUserPosting in its own batch. It then always adds a
 * postings item for currentTab, and stops the loading indicator only on refresh.
 */
package partner.channel;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionDetail;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPromotionDetailPostingsLayout;
import com.sm1.EverySing.lib.MLContent_Loading;

public class PromotionDetailCallback extends LoadingCallback {
    public final PartnerChannelPromotionDetail detail;
    public final boolean refresh;
    
    public PromotionDetailCallback(PartnerChannelPromotionDetail detail, boolean refresh){
        super();
        this.detail = detail;
        this.refresh = refresh;
    }
    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        // The constructor flag decides this branch; the bIsRefresh argument is ignored.
        if(this.refresh){
            this.detail.listView.gettingStart();
            this.detail.listView.addItem(new ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data(this.detail.aUserPosting));
            this.detail.listView.gettingEnd();
        }
        this.detail.listView.gettingStart();
        this.detail.listView.addItem(new ListViewItemPromotionDetailPostingsLayout.ListViewItem_PromotionDetailPostings_Data(this.detail.currentTab));
        this.detail.listView.gettingEnd();
        if(this.refresh)
            this.detail.stopLoading();
    }
}
