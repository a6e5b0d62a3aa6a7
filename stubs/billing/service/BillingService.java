// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: the store service; every call answers "billing unavailable", so nothing is bought or owned.
package billing.service;

import android.os.Bundle;
import android.os.RemoteException;

public class BillingService {
    static Bundle unavailable() {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 3);
        b.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return b;
    }

    public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle params) throws RemoteException {
        return unavailable();
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken, String developerPayload, Bundle params) throws RemoteException {
        return 3;
    }

    public Bundle requestPurchase(int apiVersion, String packageName, String type, String sku, String developerPayload, Bundle extras) throws RemoteException {
        return unavailable();
    }

    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException {
        return unavailable();
    }

    public Bundle getSkuDetailsWithParams(int apiVersion, String packageName, String type, Bundle skus, Bundle params) throws RemoteException {
        return unavailable();
    }
}
