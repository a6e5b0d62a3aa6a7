/*
 * Handles the server reply to an item purchase request and reports it to a loading callback. The
 * message is cast to the purchase-insert reply, and its result code chooses whether to complete or
 * fail. All three branches hand over the parent's content cast to MLContent_Loading.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.util.Log;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_Insert;
import com.cyrerio.everysing.server.structure.SNItem;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import app.util.text.StringUtils;

public class ItemPurchaseResultListener implements OnJMMResultListener {
    public final LoadingCallback callback;
    public final SingRecordParent parent;
    public final SNItem item;

    public ItemPurchaseResultListener(SingRecordParent parent, SNItem item, LoadingCallback callback) {
        this.parent = parent;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onResult(final JMM message) {
        // Any other message type throws ClassCastException here, so this listener must only be
        // attached to a purchase-insert task.
        final JMM_Item_Purchase_Insert casted = (JMM_Item_Purchase_Insert) message;

        switch (casted.Reply_ZZ_ResultCode) {
            case 0:
                Log.d("woo", StringUtils.newBuilderWithString("Call_ItemUUID : ").append(item.mItemUUID).toString());
                Log.d("woo", "Call_CurrencyType : " + E_CurrencyType.Coin);
                StringUtils.logDebugAppendInt(new StringBuilder().append("Call_Price : "), item.mItemPriceCoinResult, "woo");
                callback.onComplete(false, (MLContent_Loading) parent.getMLContent());
                break;
            // Code -10 shows the server's own message and pops the top content before failing with
            // RESULT_FAIL; every other non-zero code fails as NO_DATA without a toast.
            case -10:
                JMProject_AndroidApp.toast(casted.Reply_ZZ_ResultMessage);
                ContentStack.popContent();
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, (MLContent_Loading) parent.getMLContent());
                break;
            default:
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, (MLContent_Loading) parent.getMLContent());
                break;
        }
    }
}
