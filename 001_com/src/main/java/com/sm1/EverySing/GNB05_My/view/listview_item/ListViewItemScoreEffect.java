/*
 * Shows one score-effect shop item as a list row: its image, name, coin price and a badge for the
 * top three ranks. createView wraps a ShopScoreEffectItemView in a FrameLayout, and setData fills
 * it from the row data. setData also sets a click listener bound to the row and its item.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNItem;

import app.my.widget.ShopScoreEffectItemView;
import app.my.listener2.ScoreEffectItemClickListener;

public class ListViewItemScoreEffect extends CMListItemViewParent {
    /**
     * Static, so one value is shared by every instance. Both the row's one-argument constructor
     * and the data's three-argument constructor write it, and the last write wins.
     */
    public static boolean effectEnabled;

    public ShopScoreEffectItemView scoreEffectView = null;

    /**
     * rank counts from zero: 0, 1 and 2 select the three badges, and any other value hides the
     * badge.
     */
    public static class ListViewItem_ScoreEffectItem_Data{
        public SNItem item = null;
        public int rank = 0;

        public ListViewItem_ScoreEffectItem_Data() {
        }
        public ListViewItem_ScoreEffectItem_Data(SNItem item, int rank, boolean isOwned) {
            this.item = item;
            this.rank = rank;
            effectEnabled = isOwned;
        }
    }

    public ListViewItemScoreEffect() {
    }

    public ListViewItemScoreEffect(boolean effectEnabled) {
        ListViewItemScoreEffect.effectEnabled = effectEnabled;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.scoreEffectView = new ShopScoreEffectItemView(this.getMLActivity());
        ((FrameLayout) this.getView()).addView(this.scoreEffectView);
    }

    @Override
    public Class<ListViewItem_ScoreEffectItem_Data> getDataClass() {
        return ListViewItem_ScoreEffectItem_Data.class;
    }

    @Override
    public void setData(Object _data) {
        ListViewItem_ScoreEffectItem_Data data = (ListViewItem_ScoreEffectItem_Data) _data;

        SNItem item = data.item;
        int rank = data.rank;

        //Data Setting
        if(item != null){
            scoreEffectView.setItemType(item.mItemPriceType);
            ShopScoreEffectItemView view = scoreEffectView;
            String thumbnailUrl = item.mS3Key_Thumbnail.mCloudFrontUrl;
            String itemName = item.mItemName;
            // The item's price type is set on the view first; the price shown is
            // mItemPriceCoinResult with thousands separators.
            String price = Tool_App.formatWithThousandsSeparators(item.mItemPriceCoinResult);
            if (thumbnailUrl != null) {
                // The image is requested as a square whose side is read from a dimension resource,
                // with the fraction cut off to whole pixels.
                int size = (int) view.getContext().getResources()
                        .getDimension(R.dimen.item_shop_score_effect_item_img_width_height);
                Manager_Glide.getInstance().loadUrlSized(view.itemImage, thumbnailUrl, size, size);
            }
            // A null name or price leaves the earlier text in place.
            if (itemName != null) {
                view.nameText.setText(itemName);
            }
            if (price != null) {
                view.coinText.setText(price);
            }
            // the top three ranks get a "hot" badge
            view.badgeImage.setVisibility(View.VISIBLE);
            if (rank == 0) {
                view.badgeImage.setImageResource(R.drawable.badge_hot_1);
            } else if (rank == 1) {
                view.badgeImage.setImageResource(R.drawable.badge_hot_2);
            } else if (rank == 2) {
                view.badgeImage.setImageResource(R.drawable.badge_hot_3);
            } else {
                view.badgeImage.setVisibility(View.GONE);
            }
            scoreEffectView.setOnClickListener(new ScoreEffectItemClickListener(this, item));
        }
    }
}
