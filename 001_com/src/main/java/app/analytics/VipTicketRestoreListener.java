/*
 * Handles the result of a store purchase query when restoring a VIP ticket. It takes the first
 * purchase returned, relabels its text form as a subscription and sends it to the server in a
 * JMM_Vip_Ticket_Restore request recorded on the manager's VipState. When the server replies, an
 * unacknowledged purchase in state 1 is passed to consumePurchase before the caller is told.
 * Otherwise the result goes straight to the caller's callback.
 */
package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.presenter.VIPPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Restore;
import app.my.state.VipState;
import app.network.callback.LoadingCallback;
import billing.service.BillingResult;
import billing.service.Purchase;
import billing.service.PurchasesResponseListener;

import java.util.List;

public class VipTicketRestoreListener implements PurchasesResponseListener {
    public final BillingManager purchaseManager;
    public final LoadingCallback resultCallback;
    public VipTicketRestoreListener(BillingManager purchaseManager,LoadingCallback resultCallback) {
        this.purchaseManager = purchaseManager;
        this.resultCallback = resultCallback;
    }
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseDataList) {
        final int responseCode = billingResult.responseCode;
        // On a missing billing client or any nonzero response code, this returns without calling
        // resultCallback at all.
        if(purchaseManager.billingClient == null || responseCode != 0) return;
        if(purchaseDataList.isEmpty()){
            resultCallback.onFailed(LoadingCallback.ErrorType.NO_DATA, null);
            return;
        }
        // Only the first purchase is restored; any further entries in the list are ignored.
        Purchase purchaseData = purchaseDataList.get(0);
        // the purchase's text form is sent to the server labelled as a subscription
        String purchaseInfo = purchaseData.toString().replace("Purchase. Json",String.format("PurchaseInfo(type:%s)","subs"));
        VipState vipState = purchaseManager.vipState;
        LoadingCallback completeCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean is_success, MLContent_Loading loading) {
                // a purchase in state 1 that is not yet flagged goes through the manager first
                if(purchaseData.getPurchaseState() == 1 && !purchaseData.isAcknowledged()){
                    VipTicketRestoreListener.this.purchaseManager.consumePurchase(purchaseData, new LoadCompleteCallback(resultCallback, is_success, loading));
                }else{
                    resultCallback.onComplete(is_success,loading);
                }
            }
        };
        // With no network the request is skipped and the failure goes to completeCallback, not
        // straight to resultCallback.
        if(!JMProject_AndroidApp.isNetworkAvailable()){
            completeCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, vipState.loading);
        }else{
            JMM_Vip_Ticket_Restore restore = new JMM_Vip_Ticket_Restore();
            // The request is stored on the shared VipState before it starts, so that state refers
            // to the in-flight request.
            vipState.ticketRestoreRequest = restore;
            restore.Call_Data = purchaseInfo;
            Tool_App.createRequest(restore).setResultListener(new VIPPresenter.TicketReceiptResultListener(vipState, completeCallback)).start();
        }
    }
}
