/*
 * Continues a tambourine item purchase from the item shop after a first loading step completes. It
 * sends an age-state request, and the inner callback runs once that request's result listener
 * reports back. By then the shop's presenter holds the isOver19 flag. An adult goes straight to
 * the purchase; anyone else is sent to protector verification first. In that case a
 * ProtectorResultListener resumes the purchase with the returned protector history id.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_AgeState_Get;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;
import app.network.callback.LoadingCallback;

import java.util.HashMap;

public class AgeStateCheckCallback extends LoadingCallback {
    public final ItemShop shop;
    public final SNTambourineItemInfo info;
    public AgeStateCheckCallback(ItemShop shop, SNTambourineItemInfo info) {
        this.shop = shop;
        this.info = info;
    }
    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
        ItemShopPresenter presenter = shop.presenter;
        LoadingCallback ageStateCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
                shop.stopLoading();
                if (shop.presenter.isOver19) {
                    // No verification took place on this branch, so the purchase starts with a
                    // protector history id of 0L.
                    ItemShop.startTambourinePurchase(shop, info, 0L);
                } else {
                    // a protector has to verify before the purchase
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mode", 2);
                    // Request code 8002 must match the code ProtectorResultListener tests, or the
                    // purchase is never resumed after verification.
                    shop.getMLActivity().startActivityForResult(new ProtectorVerification(params), 8002);
                    shop.getMLActivity().addOnActivityResultListener(new ProtectorResultListener(shop, info));
                }
            }
        };
        Tool_App.createRequest(new JMM_User_AgeState_Get()).setResultListener(new ItemShopPresenter.AgeStateResultListener(presenter, ageStateCallback)).start();
    }
    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loadingContent) {
        // On failure no age-state request is sent, and only the shop's loading state is cleared
        // after the base error handling.
        super.onFailed(errorType, loadingContent);
        shop.stopLoading();
    }
}
