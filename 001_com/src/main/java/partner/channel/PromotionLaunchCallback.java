/*
 * After the presenter's data loads, opens a PartnerChannelPromotionMain screen for it and
 * dismisses the page-loading dialog. With refresh true the screen opens through
 * ContentStack.openContent; otherwise the current content starts it as an activity. onFailed keeps
 * the base toast and layout handling and also dismisses the dialog, so the dialog closes on both
 * success and failure.
 */
package partner.channel;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PromotionPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public class PromotionLaunchCallback extends LoadingCallback {
    public final boolean refresh;
    public final PromotionPresenter presenter;

    public final DialogPageLoading loadingDialog;

    public PromotionLaunchCallback(boolean refresh, PromotionPresenter presenter, DialogPageLoading dialog){
        super();
        this.refresh = refresh;
        this.presenter = presenter;
        this.loadingDialog = dialog;
    }

    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        if(this.refresh){
            ContentStack.openContent(new PartnerChannelPromotionMain(this.presenter));
        }else{
            Tool_App.getCurrentMLContent().startActivity(new PartnerChannelPromotionMain(this.presenter));
        }
        this.loadingDialog.dismiss();
    }

    @Override
    public void onFailed(ErrorType error, MLContent_Loading l) {
        // The base handling runs first, and the loading view may be null because the base class
        // checks it.
        super.onFailed(error, l);
        this.loadingDialog.dismiss();
    }
}
