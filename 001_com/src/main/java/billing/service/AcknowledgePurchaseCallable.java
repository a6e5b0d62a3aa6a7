/*
 * Runs one acknowledge request against the billing service and reports the outcome to a
 * ResultListener, returning null in both the success and the failure path. The request passes API
 * version 9, the app's package name, the purchase payload and parameters built from that purchase
 * and the client's library version. Any exception from the call is logged and reported as
 * BillingConstants.SERVICE_DISCONNECTED instead of being thrown.
 */
package billing.service;

import android.os.Bundle;

import billing.internal.BillingHelper;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingClient client;
    public final PayloadHolder purchase;

    @Override
    public final Object call() {
        Bundle bundle;
        try {
            bundle = client.service.acknowledgePurchase(9, client.context.getPackageName(), purchase.payload, BillingHelper.createAcknowledgeParams(purchase, client.libraryVersion));
        } catch (Exception e) {
            BillingHelper.logException("BillingClient", "Error acknowledge purchase!", e);
            listener.onResult(BillingConstants.SERVICE_DISCONNECTED);
            return null;
        }
        // The response code and debug message both come from the returned bundle through
        // BillingHelper and are copied into a new BillingResult.
        int responseCode = BillingHelper.getResponseCode(bundle, "BillingClient");
        String debugMessage = BillingHelper.getDebugMessage(bundle, "BillingClient");
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        listener.onResult(result);
        return null;
    }

    public final ResultListener listener;

    public AcknowledgePurchaseCallable(BillingClient client, PayloadHolder purchase, ResultListener listener) {
        this.client = client;
        this.purchase = purchase;
        this.listener = listener;
    }
}
