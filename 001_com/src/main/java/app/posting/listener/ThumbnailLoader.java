/*
 * Loads the wide video thumbnail of a partner channel posting with Glide as a Runnable, so the
 * load starts whenever the caller executes it. A request listener and a custom target share the
 * header. On failure only the loading indicator is stopped. On success the image is placed into
 * the header's thumbnail view and then the indicator is stopped.
 */
package app.posting.listener;

import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemPartnerChannelDetailHeader;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class ThumbnailLoader implements Runnable {

    private final ListViewItemPartnerChannelDetailHeader header;
    private final ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData;

    public ThumbnailLoader(ListViewItemPartnerChannelDetailHeader header, ListViewItemPartnerChannelDetailHeader.ListViewItem_PostingHeader_Data postingData){
        this.header = header;
        this.postingData = postingData;
    }

    @Override
    public void run(){
        // Glide.with on the activity ties the request to that activity's lifecycle.
        DrawableTypeRequest<String> t = Glide.with(this.header.getMLActivity()).load(this.postingData.aUserPosting.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl);

        // Stops the loading indicator when the thumbnail fails to load
        t.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                CommonLoadingFrameLayout loadingView = header.mLoadingFrameLayout;
                if (loadingView != null) {
                    loadingView.stopLoading();
                }
                // Returning false keeps Glide's own failure handling, so the target is still told
                // about the error.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // False lets the resource continue on to the SimpleTarget below, which does the
                // display work.
                return false;
            }
        });

        t.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                ImageView thumbnail = header.thumbnailImage;
                // The header's views may be null, so each one is checked before use.
                if(thumbnail != null) {
                    thumbnail.setImageDrawable(resource);
                }


                CommonLoadingFrameLayout loadingView = header.mLoadingFrameLayout;
                if(loadingView != null) {
                    loadingView.stopLoading();
                }
            }
        });
    }
}
