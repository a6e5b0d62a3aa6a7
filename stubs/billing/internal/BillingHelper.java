// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: bundle and log helpers.
package billing.internal;

import android.os.Bundle;
import android.util.Log;

import billing.service.PayloadHolder;

import java.util.List;

public class BillingHelper {
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object o = bundle.get("RESPONSE_CODE");
        if (o == null) return 0;
        if (o instanceof Integer) return (Integer) o;
        Log.w(tag, "Unexpected type for bundle response code: " + o.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object o = bundle.get("DEBUG_MESSAGE");
        return o instanceof String ? (String) o : "";
    }

    public static Bundle createAcknowledgeParams(PayloadHolder purchase, String libraryVersion) {
        Bundle b = new Bundle();
        b.putString("playBillingLibraryVersion", libraryVersion);
        return b;
    }

    public static Bundle createSkuDetailsParams(String accountId, String sessionId, String libraryVersion, Object extra, List skus) {
        Bundle b = new Bundle();
        b.putString("playBillingLibraryVersion", libraryVersion);
        if (accountId != null) b.putString("accountName", accountId);
        return b;
    }

    public static Bundle createPurchaseParams(billing.service.BillingFlowParams params, boolean obfuscatedIds, boolean extra, boolean alternativeBilling, String libraryVersion) {
        Bundle b = new Bundle();
        b.putString("playBillingLibraryVersion", libraryVersion);
        if (params.prorationMode != 0) b.putInt("prorationMode", params.prorationMode);
        if (params.obfuscatedAccountId != null) b.putString("accountId", params.obfuscatedAccountId);
        return b;
    }

    public static void logException(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
