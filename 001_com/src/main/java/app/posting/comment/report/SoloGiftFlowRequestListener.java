/*
 * Supplies donation images to a solo or duet header's gift flow animation and reacts to its cycle.
 * Adding and replacing items both read the presenter's donation image URL. A null or empty URL
 * puts a null bitmap with size 0×0 in the slot; otherwise Glide loads the image and its bitmap is
 * placed at itemSize×itemSize once ready. At the end of a cycle, header.isReady, which
 * SoloGiftFlowCallback sets when the popup hides during playback, chooses between a detail reload
 * and a donation count sync.
 */
package app.posting.comment.report;

import com.sm1.EverySing.Common.view.video.GiftFlowAnimationView;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class SoloGiftFlowRequestListener implements GiftFlowAnimationView.OnRequestListener {
    public final ListViewItemSoloAndDuetPostingHeader header;
    /**
     * Used as both the width and the height of each loaded bitmap.
     */
    public final int itemSize;

    public SoloGiftFlowRequestListener(ListViewItemSoloAndDuetPostingHeader header, int itemSize) {
        this.header = header;
        this.itemSize = itemSize;
    }

    @Override
    public void onAddItem(final int index) {
        String imageUrl = header.aPostingPresenter.drawDonationImageUrl();

        if (imageUrl == null || imageUrl.isEmpty()) {
            // Without an image the item at index is still added, with a null bitmap and zero width
            // and height.
            header.aManagerPlayer.getGiftAnimationView().addItem(index, null, 0, 0);
        } else {
            Manager_Glide.getInstance().loadTarget(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable loaded, GlideAnimation<? super GlideDrawable> glideTransition) {
                    // The load completes later, so the player and its view are checked again
                    // before use. The drawable is cast to GlideBitmapDrawable to get its bitmap.
                    if (header.aManagerPlayer != null && header.aManagerPlayer.getGiftAnimationView() != null) {
                        header.aManagerPlayer.getGiftAnimationView().addItem(index, ((GlideBitmapDrawable) loaded).getBitmap(), itemSize, itemSize);
                    }
                }
            }, imageUrl);
        }
    }

    @Override
    public void onCycleFinished() {
        // When isReady is true, the detail loads now with the header, and the flag is cleared so
        // the load happens once per deferral. Otherwise only the donation counts are synced.
        if (header.isReady) {
            header.aPostingPresenter.loadPostingDetail(true, header);
            header.isReady = false;
        } else {
            header.aPostingPresenter.syncDonationCounts();
        }
    }

    @Override
    public void onMoreItem(final int index) {
        String imageUrl = header.aPostingPresenter.drawDonationImageUrl();

        // Here the player and its view are checked before anything else, so a missing view makes
        // the call do nothing.
        if (header.aManagerPlayer == null || header.aManagerPlayer.getGiftAnimationView() == null) {
            return;
        } else if (imageUrl == null || imageUrl.isEmpty()) {
            header.aManagerPlayer.getGiftAnimationView().replaceItem(index, null, 0, 0);
        } else {
            Manager_Glide.getInstance().loadTarget(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable loaded, GlideAnimation<? super GlideDrawable> glideTransition) {
                    if (header.aManagerPlayer != null && header.aManagerPlayer.getGiftAnimationView() != null) {
                        // Exceptions from replaceItem are caught and printed, so they do not
                        // propagate out of the Glide callback.
                        try {
                            header.aManagerPlayer.getGiftAnimationView().replaceItem(index, ((GlideBitmapDrawable) loaded).getBitmap(), itemSize, itemSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, imageUrl);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts the gift animation through the header.
        header.startGiftAnimation();
    }
}
