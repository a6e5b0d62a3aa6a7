/*
 * When loading completes, always rebuilds the content of a PartnerChannelPromotionMain. Only when
 * constructed with refresh true does it also rebuild the header first and stop loading afterwards.
 */
package partner.channel;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.lib.MLContent_Loading;

public class PromotionRefreshCallback extends LoadingCallback {
    public final PartnerChannelPromotionMain main;

    public final boolean refresh;

    public PromotionRefreshCallback(PartnerChannelPromotionMain promotionMain, boolean refresh){
        super();
        this.main = promotionMain;
        this.refresh = refresh;
    }
    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        // Uses the constructor flag, not the bIsRefresh argument.
        if(this.refresh){
            this.main.buildHeader();
        }
        this.main.buildContent();
        if(this.refresh){
            this.main.stopLoading();
        }

    }
}
