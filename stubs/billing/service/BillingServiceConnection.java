// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: the store-service connection; once bound it asks the store what its billing API supports, as the library does.
package billing.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {
    public final BillingClient client;
    public final ResultListener listener;

    public BillingServiceConnection(BillingClient client, ResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // What the app's purchase flow asks of the store's billing API: subscriptions, extra buy-intent params (version 6), acknowledging (version 9).
        String packageName = client.context.getPackageName();
        client.subscriptionsSupported = client.service.isBillingSupported(3, packageName, "subs") == 0;
        client.extraParamsSupported = client.service.isBillingSupported(6, packageName, "inapp") == 0;
        client.acknowledgeSupported = client.service.isBillingSupported(9, packageName, "inapp") == 0;
        client.state = 2;
        listener.onResult(BillingConstants.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.state = 0;
        listener.onResult(BillingConstants.SERVICE_DISCONNECTED);
    }
}
