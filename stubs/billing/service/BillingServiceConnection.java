// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: the store-service connection; the store never connects, so setup reports billing unavailable.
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
        client.state = 0;
        listener.onResult(BillingConstants.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.state = 0;
        listener.onResult(BillingConstants.SERVICE_DISCONNECTED);
    }
}
