package app.sing.callback;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent;
import com.sm1.EverySing.GNB00_Singing.ItemPurchaseResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_Insert;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;
import app.singing.eval.SongDownloadBase;

/**
 * Handles the end of a song download for the record screen. On success it opens nextScreen with a
 * slide-in animation. When reserving with an item, it first pays for that item in coins. A failure
 * with no error shows a toast for product type 557 and is otherwise silent.
 */
public class SingRecordSongDownload extends SongDownloadBase {
    public final SingRecordParent recordParent;
    /**
     * The screen opened once the download, and any purchase, succeed. It also supplies the item to
     * buy.
     */
    public final SingRecordParent nextScreen;
    /**
     * Its activity starts nextScreen and plays the transition.
     */
    public final MLContent loadingContent;

    public SingRecordSongDownload(SingRecordParent recordParent, MLContent content, SNSong song, SNS3Key[] keys, SingRecordParent nextScreen, MLContent loadingContent) {
        super(content, song, keys);
        this.recordParent = recordParent;
        this.nextScreen = nextScreen;
        this.loadingContent = loadingContent;
    }

    @Override
    public void onResult(boolean success, Throwable error) {
        if (success) {
            SingRecordParent recordParent = this.recordParent;
            SNItem item = nextScreen.getItem();
            // Its onComplete ignores the success flag and always opens nextScreen. Failures go to
            // the base onFailed, which is not overridden here.
            LoadingCallback loadingCallback = new LoadingCallback() {
                @Override
                public void onComplete(boolean success, MLContent_Loading loading) {
                    loadingContent.getMLActivity().setStartActivityAnimation(R.anim.bottom_slide_in, R.anim.fade_out);
                    loadingContent.getMLActivity().startActivity(nextScreen);
                }
            };
            // Pays for the item in coins before the record screen opens
            if (item != null && Manager_Singing.isReserving) {
                // With no network, the purchase is not attempted and the failure goes to the
                // callback as NETWORK_DISABLE. The cast requires the record screen's content to be
                // an MLContent_Loading.
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    loadingCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, (MLContent_Loading)recordParent.getMLContent());
                } else {
                    JMM_Item_Purchase_Insert call = new JMM_Item_Purchase_Insert();
                    call.Call_ItemUUID = item.mItemUUID;
                    call.Call_CurrencyType = E_CurrencyType.Coin;
                    call.Call_Price = item.mItemPriceCoinResult;
                    // The purchase result goes to ItemPurchaseResultListener, which is given
                    // loadingCallback.
                    Tool_App.createJMMSender(call).setResultListener(new ItemPurchaseResultListener(recordParent, item, loadingCallback)).start();
                }
            } else {
                // Passing false still opens nextScreen, because onComplete does not read the flag.
                // With no item or no reservation, the screen opens without a purchase.
                loadingCallback.onComplete(false, (MLContent_Loading)recordParent.getMLContent());
            }
        } else if (error == null && this.recordParent.getSongProductType() == 557) {
            JMProject_AndroidApp.toastL(LSA.Sing.OtherKeysWouldBeAlsoAvailableSoon.get());
        }
    }
}
