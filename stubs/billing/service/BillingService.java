// Stand-in for the Play Store's in-app billing service (the store is a host, not rebuilt): billing is supported and the asked items are listed, but its purchase screen always ends unpaid, and nothing is owned, acknowledged or consumed.
package billing.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONObject;

import java.util.ArrayList;

public class BillingService {
    final Context context;

    public BillingService(Context context) {
        this.context = context;
    }

    static Bundle unavailable() {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 3);
        b.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return b;
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle params) throws RemoteException {
        return unavailable();
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken, String developerPayload, Bundle params) throws RemoteException {
        return 3;
    }

    // The purchase screen that the app's billing screen opens (StorePurchaseActivity).
    public Bundle requestPurchase(int apiVersion, String packageName, String type, String sku, String developerPayload, Bundle extras) throws RemoteException {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(context, StorePurchaseActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    // One detail for each asked item: its id and type.
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"type\":" + JSONObject.quote(type) + "}");
        }
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    public Bundle getSkuDetailsWithParams(int apiVersion, String packageName, String type, Bundle skus, Bundle params) throws RemoteException {
        return getSkuDetails(apiVersion, packageName, type, skus);
    }

    // The user's owned items: none.
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return b;
    }
}
