// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: the client, bound to a service that always answers unavailable.
package billing.service;

import android.content.Context;

public class BillingClient {
    public final Context context;
    public BillingService service = new BillingService();
    public String libraryVersion = "";
    public boolean subscriptionsSupported = false;
    public String accountId = null;
    public String sessionId = null;
    public final ListenerHolder listenerHolder = new ListenerHolder();

    public BillingClient(Context context) {
        this.context = context;
    }

    public static class ListenerHolder {
        public final Receiver receiver = new Receiver();
    }

    public static class Receiver {
        public Object purchasesUpdatedListener = null;
        public ResponseHandler responseHandler = null;
    }
}
