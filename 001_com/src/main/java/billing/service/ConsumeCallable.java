/*
 * Sends a consume request for one purchase token, with its developer payload, to the billing
 * service and returns the service's result unchanged.
 */
package billing.service;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ConsumeCallable implements Callable {
    public final BillingClient client;

    public final String purchaseToken;
    public final String developerPayload;

    public ConsumeCallable(BillingClient client, String purchaseToken, String developerPayload) {
        this.client = client;
        this.purchaseToken = purchaseToken;
        this.developerPayload = developerPayload;

    }

    @Override
    public final Object call() throws RemoteException {
        // API version 3 and a null last argument are passed; a RemoteException is not caught and
        // goes to whatever runs this Callable.
        return this.client.service.consumePurchase(3, this.client.context.getPackageName(), this.purchaseToken, this.developerPayload, null);
    }
}
