/*
 * When loading completes, fills a PartnerChannelFujiTVDetail list from its presenter's data. With
 * refresh true it rebuilds the top section in one batch: a banner item, which is also stored on
 * the screen as bannerData, then a video header. It then always sets the title bar text and adds a
 * postings item for currentTab, and stops loading only on refresh.
 */
package partner.channel;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFujiTVDetail;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiBanner;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiDetailPostingsLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiVideoHeader;
import com.sm1.EverySing.lib.MLContent_Loading;

public class FujiDetailCallback extends LoadingCallback {
    public final PartnerChannelFujiTVDetail detail;
    public final boolean refresh;
    public FujiDetailCallback(PartnerChannelFujiTVDetail detail, boolean bIsRefresh){
        super();
        this.detail = detail;
        this.refresh = bIsRefresh;
    }
    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        if(this.refresh){
            this.detail.listView.gettingStart();
            this.detail.bannerData = new ListViewItemFujiBanner.ListViewItem_Banner_Data(this.detail.mFujiPresenter.banner);
            this.detail.listView.addItem(this.detail.bannerData);
            // 동영상이 1개 이상일때만 헤더 붙여지도록.
            if(this.detail.mFujiPresenter.videos != null && this.detail.mFujiPresenter.videos.size() > 0) {
                this.detail.listView.addItem(new ListViewItemFujiVideoHeader.ListViewItem_PostingHeader_Data(this.detail.mFujiPresenter.videos));
            }
            this.detail.listView.gettingEnd();
        }
        // Runs on every completion, so the title follows the presenter even without a refresh.
        this.detail.titleBar.setTitleText(this.detail.mFujiPresenter.title);

        this.detail.listView.gettingStart();
        this.detail.listView.addItem(new ListViewItemFujiDetailPostingsLayout.ListViewItem_FujiDetailPostings_Data(this.detail.currentTab));
        this.detail.listView.gettingEnd();
        if(this.refresh)
            detail.stopLoading();
    }
}
