/*
 * Holds the item shop so an instance can be registered as its score effect listener; it declares
 * no methods of its own.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.view.ItemShopScoreEffect;

public class ItemShopScoreEffectCallback implements ItemShopScoreEffect.OnItemShopScoreEffectListener {
    public final ItemShop shop;
    public ItemShopScoreEffectCallback(ItemShop shop) {
        this.shop = shop;
    }
}
