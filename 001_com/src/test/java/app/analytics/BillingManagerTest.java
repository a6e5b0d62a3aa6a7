// Tests of BillingManager's purchase rules over the billing stand-in on a device without the store, where it never connects and never sells.
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import billing.service.BillingClient;
import billing.service.BillingConstants;
import billing.service.BillingResult;
import billing.service.Purchase;
import billing.service.ResultListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {

    /**
     * Recorder keeps delivered purchases in arrival order, counts onPurchaseFailed calls, and
     * holds only the latest BillingResult, because each onResult call overwrites the one before.
     */
    static class Recorder implements BillingManager.PurchaseListener, ResultListener {
        final List<Purchase> purchased = new ArrayList<>();
        int failed = 0;
        /**
         * Stays null until onResult runs, so a test can assert that no result was reported at all.
         */
        BillingResult result;

        @Override
        public void onPurchaseUpdated(Purchase purchase) {
            purchased.add(purchase);
        }

        @Override
        public void onPurchaseFailed() {
            failed++;
        }

        @Override
        public void onResult(BillingResult billingResult) {
            result = billingResult;
        }
    }

    BillingManager manager;
    Recorder recorder;

    @Before
    public void setUp() {
        manager = new BillingManager();
        // The client is built on the Robolectric application, and the tests below show it
        // unconnected: consume answers SERVICE_DISCONNECTED and a purchase flow leaves
        // connectStatus at waiting.
        manager.billingClient = new BillingClient(RuntimeEnvironment.getApplication());
        recorder = new Recorder();
        // The same recorder also serves as the ResultListener handed to consumePurchase, so one
        // object sees both kinds of callback.
        manager.listener = recorder;
    }

    @Test
    public void consumingWithoutStoreConnectionIsRefused() {
        // An unacknowledged purchase is passed on, so the disconnected client answers through the
        // listener with SERVICE_DISCONNECTED.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t-1\",\"acknowledged\":false}", "");
        manager.consumePurchase(purchase, recorder);
        assertEquals(BillingConstants.SERVICE_DISCONNECTED.responseCode, recorder.result.responseCode);
    }

    @Test
    public void acknowledgedPurchaseIsNotSentAgain() {
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t-1\",\"acknowledged\":true}", "");
        manager.consumePurchase(purchase, recorder);
        // With "acknowledged" true, consumePurchase returns without reporting any result, so the
        // listener's field stays null.
        assertNull(recorder.result);
    }

    @Test
    public void onlyThePurchaseOfThisRequestIsDelivered() {
        // These two fields together mark a purchase flow as open on this device.
        manager.mIsInThisDevice = true;
        manager.buyRequestId = "1700000000000";
        Purchase other = new Purchase("{\"obfuscatedAccountId\":\"99\"}", "");
        Purchase mine = new Purchase("{\"obfuscatedAccountId\":\"1700000000000\"}", "");
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(other);
        purchases.add(mine);
        // With OK and two purchases, only the one whose account id in its JSON equals buyRequestId
        // is passed on, not the one with "99". buyRequestId is then cleared, which is why the
        // repeated update below delivers nothing.
        manager.onPurchasesUpdated(BillingConstants.OK, purchases);
        assertEquals(1, recorder.purchased.size());
        assertSame(mine, recorder.purchased.get(0));
        assertNull(manager.buyRequestId);
        // A repeated update finds no open request and is ignored.
        manager.onPurchasesUpdated(BillingConstants.OK, purchases);
        assertEquals(1, recorder.purchased.size());
    }

    @Test
    public void updatesOutsideAPurchaseFlowAreDropped() {
        manager.mIsInThisDevice = false;
        // With mIsInThisDevice false, even BILLING_UNAVAILABLE causes no onPurchaseFailed. With it
        // true, the same code with a null list counts exactly one failure, so a null list is
        // accepted.
        manager.onPurchasesUpdated(BillingConstants.BILLING_UNAVAILABLE, Collections.<Purchase>emptyList());
        assertEquals(0, recorder.failed);
        manager.mIsInThisDevice = true;
        manager.onPurchasesUpdated(BillingConstants.BILLING_UNAVAILABLE, null);
        assertEquals(1, recorder.failed);
    }

    @Test
    public void purchaseFlowNeedsAConnectedStore() {
        // On an unconnected client, launching delivers nothing, records no buyRequestId and leaves
        // connectStatus waiting.
        manager.launchPurchaseFlow(BillingManager.ItemUUID_500COIN_NEW, "inapp");
        assertTrue(recorder.purchased.isEmpty());
        assertNull(manager.buyRequestId);
        assertEquals(BillingManager.ConnectStatus.waiting, manager.connectStatus);
    }
}
