/*
 * Click handler for a score-effect shop item. It logs the item's UUID, then opens the item's
 * detail screen; how it opens depends on the static ListViewItemScoreEffect.effectEnabled flag,
 * which all items share.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ItemShopItemDetail;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemScoreEffect;
import com.cyrerio.everysing.server.structure.SNItem;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ScoreEffectItemClickListener implements View.OnClickListener {
    public final ListViewItemScoreEffect effect;
    public final SNItem item;

    public ScoreEffectItemClickListener(ListViewItemScoreEffect effect, SNItem item) {
        this.effect = effect;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("store_score_item", Long.toString(item.mItemUUID));
        // When the flag is set, the detail starts as an activity through the row's MLActivity with
        // its third argument true. Otherwise it opens on the content stack with false.
        if(ListViewItemScoreEffect.effectEnabled) {
            ItemShopItemDetail itemShopItemDetail = new ItemShopItemDetail(item.mItemUUID, false, ListViewItemScoreEffect.effectEnabled);
            effect.getMLActivity().startActivity(itemShopItemDetail);
        } else {
            ItemShopItemDetail itemShopItemDetail = new ItemShopItemDetail(item.mItemUUID, false, false);
            ContentStack.openContent(itemShopItemDetail);
        }
    }
}
