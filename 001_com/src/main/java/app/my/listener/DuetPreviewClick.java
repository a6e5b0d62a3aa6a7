/*
 * Click handler for the duet thumbnail on an item detail screen: it logs a preview event with the
 * duet section's item UUID, shows the preview view and loads the first duet score file's sprite
 * data.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNItemScore;

import app.analytics.AnalyticsEvents;

public class DuetPreviewClick implements View.OnClickListener {
    public final ItemShopItemDetail detail;
    public final SNItem item;

    public DuetPreviewClick(ItemShopItemDetail detail, SNItem item) {
        this.detail = detail;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("store_score_item_detail_preview", Long.toString(item.mItemScoreSection_Duet.mItemUUID));

        detail.previewView.setVisibility(View.VISIBLE);

        // A null or empty file list leaves the preview visible but with no sprite loaded.
        if (item.mItemScoreSection_Duet.mList_ScoreFiles != null && item.mItemScoreSection_Duet.mList_ScoreFiles.size() > 0) {
            SNItemScore score = item.mItemScoreSection_Duet.mList_ScoreFiles.get(0);
            // The count of regular sections is the index, so with three sections the duet uses
            // slot 3, after slots 0 to 2.
            detail.previewView.showSprite(item.mList_ItemScoreSections.size(), score.mS3Key_Image.mCloudFrontUrl, score.mImageWidth, score.mImageHeight, score.mFrameCount, score.mFrameColumn, score.mFrameRow);
        }
    }
}
