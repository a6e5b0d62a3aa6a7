/*
 * Runs AcknowledgePurchaseCallable and ConsumeCallable against a BillingClient and checks the
 * response codes they give. The default service gives 3. A client whose service field is null
 * gives SERVICE_DISCONNECTED, and only a BillingService override built in the test gives 0.
 * ResultNotifyRunnable on its own gives SERVICE_TIMEOUT.
 */
package billing.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The billing calls answer "unavailable" in the run; only a test-side store reports success.
 * (A plain Application: the billing code needs none of the app's start-up.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingUnpaidTest {

    /**
     * Keeps only the most recent BillingResult, so each test reads the code from the last
     * callback.
     */
    static class Result implements ResultListener {
        BillingResult last;

        @Override
        public void onResult(BillingResult billingResult) {
            last = billingResult;
        }
    }

    /**
     * Wraps a purchase token in a PayloadHolder, in its payload field.
     */
    static PayloadHolder token(String t) {
        PayloadHolder p = new PayloadHolder();
        p.payload = t;
        return p;
    }

    @Test
    public void acknowledgeIsRefusedAndNothingConsumed() throws Exception {
        BillingClient client = new BillingClient(RuntimeEnvironment.getApplication());
        Result result = new Result();
        new AcknowledgePurchaseCallable(client, token("token-1"), result).call();
        // The acknowledge call reports its code through the listener, while the consume call
        // returns its code directly.
        assertEquals(3, result.last.responseCode);
        assertEquals(3, new ConsumeCallable(client, "token-1", "").call());
    }

    @Test
    public void brokenServiceReportsDisconnected() {
        BillingClient client = new BillingClient(RuntimeEnvironment.getApplication());
        // With the service field cleared, the test expects the callable to report
        // SERVICE_DISCONNECTED through the listener.
        client.service = null;
        Result result = new Result();
        new AcknowledgePurchaseCallable(client, token("token-1"), result).call();
        assertEquals(BillingConstants.SERVICE_DISCONNECTED.responseCode, result.last.responseCode);
    }

    @Test
    public void paidOnlyWhenTheTestSaysSo() {
        BillingClient client = new BillingClient(RuntimeEnvironment.getApplication());
        client.service = new BillingService(RuntimeEnvironment.getApplication()) {
            @Override
            public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle params) {
                Bundle ok = new Bundle();
                // The callable reads the code from the "RESPONSE_CODE" entry of the returned
                // bundle; 0 here gives a 0 result.
                ok.putInt("RESPONSE_CODE", 0);
                return ok;
            }
        };
        Result result = new Result();
        new AcknowledgePurchaseCallable(client, token("token-1"), result).call();
        assertEquals(0, result.last.responseCode);
    }

    @Test
    public void timeoutIsReported() {
        Result result = new Result();
        // Running the runnable directly produces the result that a timeout would deliver.
        new ResultNotifyRunnable(result).run();
        assertEquals(BillingConstants.SERVICE_TIMEOUT.responseCode, result.last.responseCode);
    }
}
