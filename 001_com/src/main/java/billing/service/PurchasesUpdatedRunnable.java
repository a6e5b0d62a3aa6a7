/*
 * Delivers a BillingResult, as a Runnable, to the purchases-updated listener held by the client's
 * broadcast receiver.
 */
package billing.service;

import app.analytics.BillingManager;
import billing.internal.BillingHelper;

public final class PurchasesUpdatedRunnable implements Runnable {
    public final BillingClient client;
    public final BillingResult purchase;

    public PurchasesUpdatedRunnable(BillingClient billingClient, BillingResult purchase) {
        this.client = billingClient;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        BillingClient billingClient = this.client;
        BillingResult purchase = this.purchase;
        // The listener is cast to BillingManager, so another listener type would throw
        // ClassCastException; the purchase list argument is always null here.
        if (billingClient.listenerHolder.receiver.purchasesUpdatedListener != null) {
            ((BillingManager) billingClient.listenerHolder.receiver.purchasesUpdatedListener).onPurchasesUpdated(purchase, null);
        } else {
            ResponseHandler responseHandler = billingClient.listenerHolder.receiver.responseHandler;
            // With no listener set, the result is dropped after a warning log.
            BillingHelper.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }
}
