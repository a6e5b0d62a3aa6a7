/*
 * Fills an item detail screen once its presenter has loaded the item, and stops the screen's
 * loading state on both success and failure. onComplete copies the presenter's item to the screen,
 * loads the thumbnail, texts, price and coin balance, sets the purchase views for non-VIP items
 * and attaches the purchase listener. It then rebuilds the thumbnail grid with one entry per score
 * section, plus one for a duet section. Those entries carry ScoreSectionPreviewClick and
 * DuetPreviewClick listeners, which later draw into the screen's preview view.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemDetailThumbnail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPeriodType;
import com.cyrerio.everysing.server.structure.SNItemScoreSection;

import app.network.callback.LoadingCallback;

public class ItemDetailLoadCallback extends LoadingCallback {
    public final ItemShopItemDetail detail;

    public ItemDetailLoadCallback(ItemShopItemDetail detail) {
        super();
        this.detail = detail;
    }

    @Override
    public void onComplete(boolean result, MLContent_Loading loadingContent) {
        // Copied first because every later step reads detail.item, not the presenter.
        detail.item = detail.presenter.item;

        // The dimension is a float in pixels. The cast truncates it, and the same value serves as
        // width and height, giving a square thumbnail request.
        int width_height = (int) detail.getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_thumbnail_imageview_width_height);
        Manager_Glide.getInstance().loadUrlSized(detail.thumbnailImageView, detail.item.mS3Key_Thumbnail.mCloudFrontUrl, width_height, width_height);

        // An empty description hides the text view instead of showing a blank line.
        if(detail.item.mDescription.length() > 0) {
            detail.infoContentTextView.setVisibility(View.VISIBLE);
            detail.infoContentTextView.setText(detail.item.mDescription);
        } else {
            detail.infoContentTextView.setVisibility(View.GONE);
        }

        detail.nameTextView.setText(detail.item.mItemName);

        detail.infoContent2TextView.setText(LSA2.My.Vip14.get());

        // Unlimited items show a fixed label after the subtitle; any other period type shows the
        // server's display text instead.
        if (detail.item.mItemPeriodType == E_ItemPeriodType.Unlimited) {
            detail.infoSubtitleTextView.setText(LSA2.My.Item_Shop48.get() + " : " + LSA2.My.Item_Shop48_5.get());
        } else {
            detail.infoSubtitleTextView.setText(LSA2.My.Item_Shop48.get() + " : " + detail.item.mItemPeriodDisplay);
        }

        detail.priceTextView.setText(Tool_App.formatWithThousandsSeparators(detail.item.mItemPriceCoinResult));

        // The balance comes from the presenter, not the item, and is wrapped as "(label amount)".
        detail.myCoinTextView.setText(
                new StringBuilder("(")
                        .append(LSA2.My.Item_Shop15.get())
                        .append(" ")
                        .append(Tool_App.formatWithThousandsSeparators(detail.presenter.myCoin))
                        .append(")")
                        .toString()
        );


        // For VIP items the purchase views are left as they are; otherwise exactly one of the buy
        // and purchased views is visible.
        if (!detail.aIsVIP) {
            if (detail.presenter.alreadyPurchased) {
                detail.purchaseTextView.setVisibility(View.GONE);
                detail.completePurchaseTextView.setVisibility(View.VISIBLE);
            } else {
                detail.purchaseTextView.setVisibility(View.VISIBLE);
                detail.completePurchaseTextView.setVisibility(View.GONE);
            }
        }


        // Set on every load, replacing any earlier listener, and bound to the item just copied.
        detail.purchaseTextView.setOnClickListener(new ItemPurchaseClick(detail, detail.item));

        // The grid is rebuilt only when score sections exist; a duet section alone adds no entry.
        if (detail.item.mList_ItemScoreSections != null && detail.item.mList_ItemScoreSections.size() > 0) {
            // Old entries are cleared before adding, so a repeated load does not duplicate
            // thumbnails.
            detail.thumbnailGridList.clear();
            detail.thumbnailGridList.gettingStart();

            for (int i = 0; i < detail.item.mList_ItemScoreSections.size(); i++) {
                SNItemScoreSection itemScoreSection = detail.item.mList_ItemScoreSections.get(i);

                // The loop index goes to each listener, so section i previews at slot i.
                detail.thumbnailGridList.addItem(new ListViewItemDetailThumbnail.ListViewItem_itemThumbnail_Data(itemScoreSection.mS3Key_Thumbnail.mCloudFrontUrl , new ScoreSectionPreviewClick(detail , itemScoreSection , i)));
            }

            if (detail.item.mItemScoreSection_Duet != null) {
                // The duet entry goes last, matching the index DuetPreviewClick passes, which
                // equals the section count.
                detail.thumbnailGridList.addItem(new ListViewItemDetailThumbnail.ListViewItem_itemThumbnail_Data(detail.item.mItemScoreSection_Duet.mS3Key_Thumbnail.mCloudFrontUrl , new DuetPreviewClick(detail, detail.item)));
            }

            detail.thumbnailGridList.gettingEnd();

            // Runs after gettingEnd, once all entries have been added.
            detail.thumbnailGridList.setListViewHeightBasedOnItems();
        }

        detail.stopLoading();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loadingContent) {
        // Base failure handling runs before the loading state stops.
        super.onFailed(errorType, loadingContent);

        detail.stopLoading();
    }
}
