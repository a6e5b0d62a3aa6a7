/*
 * Fetches SKU details from the billing service in batches of at most 20 items and hands the
 * combined list with a BillingResult to a listener. A start index walks the item list; each slice
 * becomes a bundle of item IDs, is sent through one of two service methods chosen by the client's
 * subscriptionsSupported flag, and each returned JSON string is parsed into SkuDetails. Any
 * failure stops all remaining batches at once and sets a response code and message; most failures
 * also set the list to null. The listener is called once after the loop and the method returns
 * null.
 */
package billing.service;

import android.os.Bundle;

import app.analytics.BillingManager;
import billing.internal.BillingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SkuDetailsCallable implements Callable {
    public final BillingClient client;
    public final String type;
    public final List skuList;
    public final SkuDetailsResponseListener listener;


    @Override
    public final Object call() {

        // Collects details across every batch; error paths that set it to null make the listener
        // receive null instead of the partial results.
        ArrayList<SkuDetails> listSkuDetails = new ArrayList<>();
        String responseMessage;
        int responseCode;

        // 20개씩 끊어서 서버요청 진행.
        int max = skuList.size();
        // Start of the current batch; an empty skuList exits at once with code 0, an empty message
        // and an empty list.
        int listStartIndex = 0;

        // Labelled so a JSON parse failure inside the inner for loop can leave this outer loop
        // directly.
        requestLoop:
        while (true) {
            if (listStartIndex >= max) {
                responseMessage = "";
                responseCode = 0;
                break;
            }

            // The end index is exclusive and clipped to the list size; with 45 items the batches
            // are 0 to 20, 20 to 40 and 40 to 45.
            int listEndIndex = listStartIndex + 20;
            if (listEndIndex > max) {
                listEndIndex = max;
            }
            // skuList is a raw List, so its elements must be SkuItem instances or reading sku
            // below throws ClassCastException.
            ArrayList<SkuItem> listSkuIdParam = new ArrayList<>(skuList.subList(listStartIndex, listEndIndex));
            ArrayList<String> skuIdList = new ArrayList<>();


            for (int i = 0; i < listSkuIdParam.size(); i++) {
                skuIdList.add(listSkuIdParam.get(i).sku);

            }

            Bundle querySkuDetailsBundle = new Bundle();
            querySkuDetailsBundle.putStringArrayList("ITEM_ID_LIST", skuIdList);
            querySkuDetailsBundle.putString("playBillingLibraryVersion", client.libraryVersion);
            Bundle skuDetailsBundle;


            try {

                // With subscriptionsSupported set, the version 10 call is used and also receives
                // parameters built from the account ID, session ID, library version and this
                // batch's items; otherwise the version 3 call gets only the ID bundle.
                if (client.subscriptionsSupported) {
                    skuDetailsBundle = client.service.getSkuDetailsWithParams(10, client.context.getPackageName(), type, querySkuDetailsBundle, BillingHelper.createSkuDetailsParams(client.accountId, client.sessionId, client.libraryVersion, null, listSkuIdParam));
                } else {
                    skuDetailsBundle = client.service.getSkuDetails(3, client.context.getPackageName(), type, querySkuDetailsBundle);
                }
            } catch (Exception e) {
                BillingHelper.logException("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
                // Code -1 marks a lost service connection.
                responseCode = -1;
                responseMessage = "Service connection is disconnected.";
                listSkuDetails = null;
                break;
            }


            // A null bundle is reported as code 4 with no details.
            if (skuDetailsBundle == null) {
                BillingHelper.logWarning("BillingClient", "querySkuDetailsAsync got null sku details list");
                responseCode = 4;
                responseMessage = "Item is unavailable for purchase.";
                listSkuDetails = null;
                break;
            }

            // A bundle without DETAILS_LIST is an error: its own response code is reported when
            // nonzero, otherwise code 6. In both cases listSkuDetails is not cleared, so the
            // listener can receive details gathered from earlier batches.
            if (!skuDetailsBundle.containsKey("DETAILS_LIST")) {
                int responseCodeByKey = BillingHelper.getResponseCode(skuDetailsBundle, "BillingClient");
                String debugMessageByKey = BillingHelper.getDebugMessage(skuDetailsBundle, "BillingClient");
                responseMessage = debugMessageByKey;
                if (responseCodeByKey != 0) {
                    BillingHelper.logWarning("BillingClient", "getSkuDetails() failed. Response code: " + responseCodeByKey);
                    responseCode = responseCodeByKey;
                    break;
                }

                BillingHelper.logWarning("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
                responseCode = 6;
                break;
            }

            // The key can be present with a null list, which is reported the same way as a null
            // bundle.
            ArrayList<String> skuDetailsJsonList = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
            if (skuDetailsJsonList == null) {
                BillingHelper.logWarning("BillingClient", "querySkuDetailsAsync got null response list");
                responseCode = 4;
                responseMessage = "Item is unavailable for purchase.";
                listSkuDetails = null;
                break;
            }

            // Entries are parsed in order; one bad entry aborts every remaining batch.
            for (int i = 0; i < skuDetailsJsonList.size(); ++i) {
                String skuDetailsJson = (String)skuDetailsJsonList.get(i);

                SkuDetails skuDetails;
                try {
                    skuDetails = new SkuDetails(skuDetailsJson);
                } catch (JSONException esJSON) {
                    BillingHelper.logException("BillingClient", "Got a JSON exception trying to decode SkuDetails.", esJSON);
                    responseCode = 6;
                    responseMessage = "Error trying to decode SkuDetails.";
                    listSkuDetails = null;
                    break requestLoop;
                }
                BillingHelper.logInfo("BillingClient", "Got sku details: " + skuDetails.toString());
                listSkuDetails.add(skuDetails);
            }

            // Moves to the next batch only after the whole slice parsed without error.
            listStartIndex = listEndIndex;
        }

        // Every exit from the loop is a break that first sets responseCode and responseMessage;
        // the listener is then cast to BillingManager.SkuDetailsListener, so another
        // implementation would throw ClassCastException.
        BillingResult _rt = new BillingResult();
        _rt.responseCode = responseCode;
        _rt.debugMessage = responseMessage;
        ((BillingManager.SkuDetailsListener)listener).onSkuDetailsResponse(_rt, listSkuDetails);
        return null;

    }

    public SkuDetailsCallable(BillingClient billingClient, String str, List list, SkuDetailsResponseListener skuDetailsResponseListener) {
        this.client = billingClient;
        this.type = str;
        this.skuList = list;
        this.listener = skuDetailsResponseListener;
    }
}
