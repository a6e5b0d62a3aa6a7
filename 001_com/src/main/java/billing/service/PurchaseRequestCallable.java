/*
 * Issues one purchase request to the billing service for a given item type and SKU and returns the
 * service's result as is.
 */
package billing.service;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchaseRequestCallable implements Callable {
    public final BillingClient client;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final PurchaseListener purchaseListener;
    public final Bundle extras;

    public PurchaseRequestCallable(BillingClient client, int apiVersion, String type, String sku, PurchaseListener purchaseListener, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.purchaseListener = purchaseListener;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {

            // The API version comes from the constructor, so the caller picks which service method
            // version is used; the fourth argument is null, the extras bundle is passed through,
            // and a RemoteException propagates to the caller.
            return client.service.requestPurchase(apiVersion, client.context.getPackageName(), type, sku, null, extras);

    }
}
