/*
 * When loading completes, adds items to a PartnerChannelFanduDetail list, reading the screen's
 * public fields. With showHeader true it first adds a header item built from aUserPosting. It then
 * always adds a postings item for currentTab, and stops the loading indicator only with showHeader
 * true. Each addItem is wrapped in its own gettingStart and gettingEnd pair.
 */
package partner.channel;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduDetail;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFanduDetailPostingsLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;
import com.sm1.EverySing.lib.MLContent_Loading;

public class FanduDetailCallback extends LoadingCallback {
    public final PartnerChannelFanduDetail detail;
    public final boolean showHeader;
    public FanduDetailCallback(PartnerChannelFanduDetail partnerChannelDetail, boolean showHeader){
        super();
        this.detail = partnerChannelDetail;
        this.showHeader = showHeader;
    }
    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        // The constructor flag decides this branch; the bIsRefresh argument is ignored.
        if(this.showHeader){
            this.detail.listView.gettingStart();
            this.detail.listView.addItem(new ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data(this.detail.aUserPosting));
            this.detail.listView.gettingEnd();
        }
        this.detail.listView.gettingStart();
        this.detail.listView.addItem(new ListViewItemFanduDetailPostingsLayout.ListViewItem_FanduDetailPostings_Data(this.detail.currentTab));
        this.detail.listView.gettingEnd();
        if(this.showHeader){
            detail.stopLoading();
        }
    }
}
