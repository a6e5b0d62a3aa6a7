// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: the client of the store's billing service (BillingService, bound when the device has the store).
package billing.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.analytics.BillingManager;
import billing.internal.BillingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClient {
    public final Context context;
    public BillingService service;
    public String libraryVersion = "";
    public boolean subscriptionsSupported = false;
    public String accountId = null;
    public String sessionId = null;
    public final ListenerHolder listenerHolder = new ListenerHolder();

    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int state = 0;
    public ServiceConnection serviceConnection = null;
    public boolean acknowledgeSupported = false;
    public boolean extraParamsSupported = false;
    public boolean offerTokenSupported = false;
    public boolean userChoiceSupported = false;
    public boolean multiItemSupported = false;
    public boolean productDetailsSupported = false;
    public boolean obfuscatedIdsSupported = false;
    public boolean alternativeBilling = false;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public ExecutorService executor = null;

    public BillingClient(Context context) {
        this.context = context;
        this.service = new BillingService(context);
    }

    public boolean isReady() {
        return state == 2 && service != null && serviceConnection != null;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public BillingResult getConnectionStateResult() {
        return (state == 0 || state == 3) ? BillingConstants.SERVICE_DISCONNECTED : BillingConstants.OK;
    }

    public void notifyPurchasesUpdated(BillingResult result) {
        uiHandler.post(new PurchasesUpdatedRunnable(this, result));
    }

    public Future execute(Callable task, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (executor == null) executor = Executors.newCachedThreadPool();
        try {
            final Future future = executor.submit(task);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        if (onTimeout != null) onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * In this stub the query and the callback run on the caller's thread, as one request with a
     * null continuation token. The library's queryPurchasesAsync queries on a background thread,
     * follows continuation tokens and answers on the main thread.
     */
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (!isReady()) {
            listener.onQueryPurchasesResponse(BillingConstants.SERVICE_DISCONNECTED, purchases);
            return;
        }
        Bundle owned = service.getPurchases(3, context.getPackageName(), type, null);
        List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        for (int i = 0; i < data.size(); i++) purchases.add(new Purchase(data.get(i), signatures.get(i)));
        listener.onQueryPurchasesResponse(new BillingResult(BillingHelper.getResponseCode(owned, "BillingClient"), BillingHelper.getDebugMessage(owned, "BillingClient")), purchases);
    }

    public static class ListenerHolder {
        public final Receiver receiver = new Receiver();
    }

    public static class Receiver {
        public Object purchasesUpdatedListener = null;
        public ResponseHandler responseHandler = null;
        public boolean registered = false;
        public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The purchase flow's result as the billing screen broadcasts it, handed to the purchases-updated listener.
                String data = intent.getStringExtra("INAPP_PURCHASE_DATA");
                List<Purchase> purchases = data == null ? null : Collections.singletonList(new Purchase(data, intent.getStringExtra("INAPP_DATA_SIGNATURE")));
                BillingResult result = new BillingResult(BillingHelper.getResponseCode(intent.getExtras(), "BillingBroadcastManager"), BillingHelper.getDebugMessage(intent.getExtras(), "BillingBroadcastManager"));
                ((BillingManager) purchasesUpdatedListener).onPurchasesUpdated(result, purchases);
            }
        };
    }
}
