package app.posting.listener;

import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;

import d.c.a.e_2;
import d.c.a.g_2;

/**
 * Runnable that requests the posting's wide video thumbnail by its CloudFront URL and shows it in
 * the header.
 */
public class ThumbnailLoader implements Runnable {

    private final ListViewItemPartnerChannelDetailHeader header;
    private final ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData;

    public ThumbnailLoader(ListViewItemPartnerChannelDetailHeader header, ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData){
        this.header = header;
        this.postingData = postingData;
    }

    @Override
    public void run(){
        e_2 t = g_2.j(this.header.getMLActivity()).d(this.postingData.aUserPosting.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl);

        // Stops the loading indicator when the thumbnail fails to load
        t.m = new d.c.a.s.c<String, d.c.a.o.k.e.b>() {
            @Override
            public boolean a(Exception e, String model, d.c.a.s.g.a target, boolean isFirstResource) {
                CommonLoadingFrameLayout loadingView = header.mLoadingFrameLayout;
                if (loadingView != null) {
                    loadingView.stopLoading();
                }
                return false;
            }

            @Override
            public boolean b(d.c.a.o.k.e.b resource, String model, d.c.a.s.g.a target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        };

        t.e(new d.c.a.s.g.g_2<d.c.a.o.k.e.b>() {
            @Override
            public void onResourceReady(d.c.a.o.k.e.b resource, d.c.a.s.f.c glideAnimation) {

                // The header's views are read when the image arrives, not when the request starts.
                // Either may be null then, so each is checked before use.
                ImageView thumbnail = header.thumbnailImage;
                if(thumbnail != null) {
                    thumbnail.setImageDrawable(resource);
                }


                // The indicator stops only after the image is set, so it stays up for the whole
                // wait.
                CommonLoadingFrameLayout loadingView = header.mLoadingFrameLayout;
                if(loadingView != null) {
                    loadingView.stopLoading();
                }
            }
        });
    }
}
