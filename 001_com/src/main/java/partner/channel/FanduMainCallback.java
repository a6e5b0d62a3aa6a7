/*
 * When loading completes, always calls addContentItem on a PartnerChannelFanduMain. Only when
 * constructed with refresh true does it first refresh the header and afterwards stop loading.
 */
package partner.channel;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.lib.MLContent_Loading;

public class FanduMainCallback extends LoadingCallback {
    public final PartnerChannelFanduMain main;

    public final boolean refresh;

    public FanduMainCallback(PartnerChannelFanduMain fanduMain, boolean refresh){
        super();
        this.main = fanduMain;
        this.refresh = refresh;
    }
    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        // Uses the constructor flag, not the bIsRefresh argument.
        if(this.refresh){
            this.main.refreshHeader();
        }
        this.main.addContentItem();
        if(this.refresh)
            this.main.stopLoading();
    }
}
