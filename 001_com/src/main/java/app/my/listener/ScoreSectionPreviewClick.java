/*
 * Click handler for one score section thumbnail: it logs a preview event with the section's item
 * UUID, shows the preview view and loads the sprite data of the section's first score file at the
 * section's index.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.cyrerio.everysing.server.structure.SNItemScore;
import com.cyrerio.everysing.server.structure.SNItemScoreSection;

import app.analytics.AnalyticsEvents;

public class ScoreSectionPreviewClick implements View.OnClickListener {
    public final ItemShopItemDetail detail;
    public final SNItemScoreSection section;
    public final int index;

    public ScoreSectionPreviewClick(ItemShopItemDetail detail, SNItemScoreSection section, int index) {
        this.detail = detail;
        this.section = section;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("store_score_item_detail_preview", Long.toString(section.mItemUUID));

        detail.previewView.setVisibility(View.VISIBLE);

        // A null or empty file list leaves the preview shown but with no sprite loaded.
        if (section.mList_ScoreFiles != null && section.mList_ScoreFiles.size() > 0) {
            SNItemScore score = section.mList_ScoreFiles.get(0);
            // The index is the section's position in the item's list, so the second section
            // previews at 1.
            detail.previewView.showSprite(index, score.mS3Key_Image.mCloudFrontUrl, score.mImageWidth, score.mImageHeight, score.mFrameCount, score.mFrameColumn, score.mFrameRow);
        }
    }
}
