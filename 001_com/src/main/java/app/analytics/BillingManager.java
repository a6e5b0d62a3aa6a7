/*
 * Connects to the device's billing service, looks up one coin product, launches its purchase
 * screen and acknowledges the purchase that comes back. initialize must run first: it builds the
 * BillingClient, makes this object the client's purchase-update receiver and binds the service,
 * and connectStatus becomes connected only when the connection result is OK. launchPurchaseFlow
 * maps an item id to a product id, PurchaseRequest queries that product's details, and
 * launchBillingFlow asks for a buy bundle and starts ProxyBillingActivity with its pending intent.
 * Updates return through onPurchasesUpdated, which passes only the purchase tagged with the
 * current buyRequestId to listener, and consumePurchase is the step that acknowledges it. The
 * steps share state only through instance fields, chiefly mIsInThisDevice, buyRequestId, mType and
 * mSkuDetailsList.
 */
package app.analytics;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.cyrelix.lib.android.ml.MLActivity;

import app.my.state.VipState;
import billing.internal.BillingHelper;
import billing.service.AcknowledgePurchaseCallable;
import billing.service.BillingClient;
import billing.service.BillingConstants;
import billing.service.BillingFlowParams;
import billing.service.BillingResult;
import billing.service.BillingServiceConnection;
import billing.service.PayloadHolder;
import billing.service.Purchase;
import billing.service.PurchaseRequestCallable;
import billing.service.PurchasesResponseListener;
import billing.service.ResultListener;
import billing.service.ResultNotifyRunnable;
import billing.service.SkuDetails;
import billing.service.SkuDetailsCallable;
import billing.service.SkuDetailsResponseListener;
import billing.service.SkuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingManager {
    public static BillingManager instance;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    /**
     * Product ids sent to the billing service; each pairs with the ItemUUID constant that has the
     * same coin amount in its name.
     */
    public static final String SKU_100COIN_NEW = "coin_100";
    public static final String SKU_300COIN_NEW = "coin_300";
    public static final String SKU_500COIN_NEW = "coin_500";
    public static final String SKU_1000COIN_NEW = "coin_1000";
    public static final String SKU_3000COIN_NEW = "coin_3000";
    public static final String SKU_5000COIN_NEW = "coin_5000";

    /**
     * Item ids that callers pass to launchPurchaseFlow, where each is swapped for the product id
     * with the same coin amount, so ItemUUID_300COIN_NEW is sent as "coin_300".
     */
    public static final String ItemUUID_100COIN_NEW = "100000000000000016";
    public static final String ItemUUID_300COIN_NEW = "100000000000000017";
    public static final String ItemUUID_500COIN_NEW = "100000000000000018";
    public static final String ItemUUID_1000COIN_NEW = "100000000000000019";
    public static final String ItemUUID_3000COIN_NEW = "100000000000000020";
    public static final String ItemUUID_5000COIN_NEW = "100000000000000021";

    /**
     * Assigned only in initialize. consumePurchase and PurchaseRequest use it without a null
     * check, so calling them before initialize throws NullPointerException.
     */
    public BillingClient billingClient;
    /**
     * Holds the last non-empty details list from a product query. Only its first element is ever
     * bought.
     */
    public List<SkuDetails> mSkuDetailsList;
    /**
     * Product type set by launchPurchaseFlow and sent with the details query. An empty value makes
     * the query report DEVELOPER_ERROR instead of running.
     */
    public String mType;
    /**
     * Id of the purchase flow in progress. While it is null, onPurchasesUpdated delivers no
     * purchase even when the result code is 0.
     */
    public String buyRequestId = null;

    public VipState vipState;
    /**
     * onPurchasesUpdated calls onPurchaseUpdated with the one matched purchase and calls
     * onPurchaseFailed for any result that is neither a usable code 0 nor code 7.
     */
    public interface PurchaseListener {
        void onPurchaseUpdated(Purchase purchase);
        void onPurchaseFailed();
    }

    /**
     * Must be set before a purchase flow reports back, because onPurchasesUpdated calls it without
     * a null check.
     */
    public PurchaseListener listener = null;

    public interface SkuDetailsListener extends SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list);
    }

    /**
     * The code here moves it from waiting to connected when the connection result is OK and to
     * fail on any other result.
     */
    public enum ConnectStatus {
        waiting,
        connected,
        fail,
        disconnected;
    }

    /**
     * launchPurchaseFlow does nothing unless this is connected, so every purchase depends on a
     * successful initialize.
     */
    public ConnectStatus connectStatus = ConnectStatus.waiting;
    /**
     * Serves as the Context for the BillingClient, supplies the intent that launchBillingFlow
     * reads for PROXY_PACKAGE, and starts ProxyBillingActivity.
     */
    public MLActivity activity;
    /**
     * Set by launchPurchaseFlow and cleared by consumePurchase on a purchased item. While it is
     * false, onPurchasesUpdated ignores every update it receives.
     */
    public boolean mIsInThisDevice = false;


    // acknowledges a purchased item that is not acknowledged yet
    public void consumePurchase(Purchase data, final ResultListener listener) {
        // Only a purchased (state 1), not yet acknowledged purchase is sent. Anything else returns
        // without calling the listener.
        if (data.getPurchaseState() == 1) {
            // Clearing this makes onPurchasesUpdated ignore further purchase updates until the next
            // launchPurchaseFlow.
            mIsInThisDevice = false;
            // An already acknowledged purchase is skipped without calling the listener, so a
            // caller waiting on it gets no result.
            if (!data.isAcknowledged()) {
                String purchaseToken = data.getPurchaseToken();
                // A null token throws to the caller, while an empty token is reported to the
                // listener as DEVELOPER_ERROR.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The token travels to AcknowledgePurchaseCallable in the payload field of this
                // holder.
                PayloadHolder params = new PayloadHolder();
                params.payload = purchaseToken;
                final ResultListener result = listener;
                BillingClient client = billingClient;
                // The checks run in this order (client not ready, empty token, acknowledgement not
                // supported), and only the first one that fails is reported to the listener.
                if (!client.isReady()) {
                    result.onResult(BillingConstants.SERVICE_DISCONNECTED);
                } else if (TextUtils.isEmpty(params.payload)) {
                    BillingHelper.logWarning("BillingClient", "Please provide a valid purchase token.");
                    result.onResult(BillingConstants.DEVELOPER_ERROR);
                } else if (!client.acknowledgeSupported) {
                    result.onResult(BillingConstants.FEATURE_NOT_SUPPORTED);
                } else if (client.execute(new AcknowledgePurchaseCallable(client, params, result), 30000L, new ResultNotifyRunnable(result), client.getUiHandler()) == null) {
                    result.onResult(client.getConnectionStateResult());
                }
            }
        }
    }

    public boolean purchasing = false;

    /**
     * Receives purchase updates from the BillingClient, which initialize points at this object.
     * Code 0 with a list means a purchase is matched against buyRequestId, code 7 means purchases
     * are queried again, and anything else counts as a failure.
     */
    public void onPurchasesUpdated(BillingResult billingResult, final List<Purchase> purchases) {
        if(mIsInThisDevice) {
            if (billingResult.responseCode == 0 && purchases != null) {
                // A null id means either no details query succeeded for this flow or a matching
                // purchase was already delivered. An empty list has nothing to match.
                if (buyRequestId == null || purchases.isEmpty()) {
                    return;
                }

                for (Purchase p : purchases) {
                    // A purchase is delivered only when its obfuscated account id equals the id set just before
                    // the billing flow started. buyRequestId is then cleared, so only the first
                    // match reaches the listener and a repeated update is ignored.
                    if (p.getObfuscatedAccountId() != null && buyRequestId.equals(p.getObfuscatedAccountId())) {
                        listener.onPurchaseUpdated(p);
                        buyRequestId = null;
                        break;
                    }
                }
            }
            else if (billingResult.responseCode == 7) {  // already owned: in-app 구매내역을 다시 query 한다.
                // When the query answers, this method runs again with the query's result, so that
                // result's code decides which branch runs next.
                billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> list) {
                        onPurchasesUpdated(queryResult, purchases);
                    }
                });
            }
            else {
                // This also covers code 0 with a null purchase list, because the first branch
                // needs both a 0 code and a non-null list.
                listener.onPurchaseFailed();
            }
        }
    }

    /**
     * Returns without effect unless connectStatus is connected. It sets mIsInThisDevice and mType
     * before the query, so the later purchase update is accepted and the details query has a type.
     */
    public void launchPurchaseFlow(String sku, String type) {
        if (connectStatus != ConnectStatus.connected) {
            return;
        }
        mIsInThisDevice = true;
        mType = type;
        List<String> skuList = new ArrayList<>();
        // Each known item id becomes its product id. Any other string is used unchanged as the
        // product id, so passing "coin_300" directly also works.
        if (sku.equals(ItemUUID_100COIN_NEW))
            skuList.add(SKU_100COIN_NEW);
        else if (sku.equals(ItemUUID_300COIN_NEW))
            skuList.add(SKU_300COIN_NEW);
        else if (sku.equals(ItemUUID_500COIN_NEW))
            skuList.add(SKU_500COIN_NEW);
        else if (sku.equals(ItemUUID_1000COIN_NEW))
            skuList.add(SKU_1000COIN_NEW);
        else if (sku.equals(ItemUUID_3000COIN_NEW))
            skuList.add(SKU_3000COIN_NEW);
        else if (sku.equals(ItemUUID_5000COIN_NEW))
            skuList.add(SKU_5000COIN_NEW);

        else
            skuList.add(sku);

        // Clears any id left from an earlier flow, so a late purchase from that flow cannot match
        // before the details query sets a fresh id.
        buyRequestId = null;
        PurchaseRequest(skuList);
    }

    /**
     * Queries details for the given product ids with type mType. On an OK, non-empty answer the
     * callback creates a new request id and starts the billing flow for the first entry.
     */
    private void PurchaseRequest(List<String> skuList) {

        final SkuDetailsListener s = new SkuDetailsListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // An error or empty answer returns without calling listener and leaves
                // buyRequestId null, so the caller sees no callback for this attempt.
                if (billingResult.responseCode == 0 && list != null &&
                            list.size() > 0) {
                    mSkuDetailsList = list;
                    // The request id is the current time in milliseconds as a decimal string, for
                    // example "1700000000000". It travels as the obfuscated account id and comes
                    // back on the purchase for the match in onPurchasesUpdated.
                    buyRequestId = String.valueOf(System.currentTimeMillis());
                    // Only the first entry is bought, even when the query returns several, so
                    // launchBillingFlow always gets a one-element list from here.
                    SkuDetails skuDetails = mSkuDetailsList.get(0);
                    ArrayList<SkuDetails> detailsToBuy = new ArrayList<SkuDetails>();
                    detailsToBuy.add(skuDetails);
                    launchBillingFlow(buyRequestId, detailsToBuy);

                }
            }
        };

        BillingClient client = billingClient;
        // These failures go straight to the callback with a null list, which the callback's first
        // check drops.
        if (!client.isReady()) {
            s.onSkuDetailsResponse(BillingConstants.SERVICE_DISCONNECTED, null);
        } else if (TextUtils.isEmpty(mType)) {
            BillingHelper.logWarning("BillingClient", "Please fix the input params. SKU type can't be empty.");
            s.onSkuDetailsResponse(BillingConstants.DEVELOPER_ERROR, null);
        } else {
            ArrayList<SkuItem> skuList3 = new ArrayList<>();
            Iterator<String> iterator = skuList.iterator();

            // Every product id must be non-empty. An empty one throws before any query is sent, so
            // the callback is not called.
            while(iterator.hasNext()) {
                String sku = iterator.next();
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }

                skuList3.add(new SkuItem(sku));
            }

            // The query runs with a 30000 ms limit, and a timeout reports SERVICE_TIMEOUT to the
            // callback on the UI handler. A null return means nothing was scheduled, so the
            // connection state result is reported instead.
            if (client.execute(new SkuDetailsCallable(client, mType, skuList3, s), 30000L, () -> s.onSkuDetailsResponse(BillingConstants.SERVICE_TIMEOUT, null), client.getUiHandler()) == null) {
                s.onSkuDetailsResponse(client.getConnectionStateResult(), null);
            }
        }

    }

    private void launchBillingFlow(String requestUUID, List<SkuDetails> skuDetails) {
        if (skuDetails.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (skuDetails.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // With more than one item, all must share one type and one package name unless either
        // compared item is play_pass_subs. PurchaseRequest always passes exactly one item, so from
        // there both loops are skipped.
        if (skuDetails.size() > 1) {
            SkuDetails firstDetails = skuDetails.get(0);
            String firstType = firstDetails.getType();
            int size = skuDetails.size();
            for (int i = 0; i < size; i++) {
                SkuDetails details = skuDetails.get(i);
                if (!firstType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !firstType.equals(details.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = firstDetails.getPackageName();
            int size2 = skuDetails.size();
            for (int i = 0; i < size2; i++) {
                SkuDetails details = skuDetails.get(i);
                if (!firstType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !firstPackage.equals(details.getPackageName())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        BillingFlowParams flowParams = new BillingFlowParams();
        flowParams.hasPackageName = !skuDetails.get(0).getPackageName().isEmpty();
        flowParams.obfuscatedAccountId = requestUUID;
        flowParams.obfuscatedProfileId = null;
        flowParams.oldSkuPurchaseToken = null;
        flowParams.prorationMode = 0;
        flowParams.skuDetailsList = new ArrayList<>(skuDetails);
        flowParams.vrPurchaseFlow = false;
        // This list is always empty here, so the product-details checks, branches and the value 17
        // below are never reached from this method.
        flowParams.productDetailsParamsList = new ArrayList();

        BillingClient client = billingClient;
        if (!client.isReady()) {
            client.notifyPurchasesUpdated(BillingConstants.SERVICE_DISCONNECTED);
        } else {
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(flowParams.skuDetailsList);
            List newProductDetailsParamsList = flowParams.productDetailsParamsList;
            Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
            SkuDetails firstSkuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
            Iterator productIterator = newProductDetailsParamsList.iterator();
            Object productDetailsParams = (Object) (productIterator.hasNext() ? productIterator.next() : null);
            if (firstSkuDetails == null) {
                throw null;
            }

            // optString returns an empty string when the JSON has no productId, and that empty
            // value is still sent with the request.
            String productId = firstSkuDetails.parsed.optString("productId");
            String eventType = firstSkuDetails.getType();
            // Only the type "subs" is treated as a subscription. Any other type, such as "inapp",
            // skips the subscription capability check.
            boolean newSubscription = eventType.equals("subs");

            // The capability checks run in this order and only the first failing one is reported
            // through client.notifyPurchasesUpdated. Nothing is launched in any of these cases.
            if (newSubscription && !client.subscriptionsSupported) {
                BillingHelper.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                client.notifyPurchasesUpdated(BillingConstants.FEATURE_NOT_SUPPORTED);
            } else if ((flowParams.vrPurchaseFlow || flowParams.obfuscatedAccountId != null || flowParams.obfuscatedProfileId != null || flowParams.prorationMode != 0 || flowParams.hasPackageName) && !client.extraParamsSupported) {
                BillingHelper.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                client.notifyPurchasesUpdated(BillingConstants.FEATURE_NOT_SUPPORTED);
            } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                BillingHelper.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                client.notifyPurchasesUpdated(BillingConstants.FEATURE_NOT_SUPPORTED);
            } else if (!newProductDetailsParamsList.isEmpty() && !client.productDetailsSupported) {
                BillingHelper.logWarning("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                client.notifyPurchasesUpdated(BillingConstants.FEATURE_NOT_SUPPORTED);
            } else if (client.alternativeBilling && !client.extraParamsSupported) {
                BillingHelper.logWarning("BillingClient", "Current client doesn't support alternative billing.");
                client.notifyPurchasesUpdated(BillingConstants.FEATURE_NOT_SUPPORTED);
            } else {
                boolean isAlternativeBillingFlow = client.alternativeBilling;
                Future response;
                // When the client supports extra params, a bundle of offer and package fields goes
                // with the request. Otherwise only the type, the product id and the value 3 are
                // sent.
                if (client.extraParamsSupported) {
                    Bundle extraParams = BillingHelper.createPurchaseParams(flowParams, client.acknowledgeSupported, client.obfuscatedIdsSupported, isAlternativeBillingFlow, client.libraryVersion);
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasOfferType = false;
                    boolean hasSerializedDocId = false;
                    // Each per-item list gets one entry per item, so positions line up across
                    // lists. skuDetailsTokens is the exception, because it keeps only non-empty
                    // tokens.
                    if (!skuDetailsList.isEmpty()) {
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> offerIdTokenList2 = new ArrayList<>();
                        ArrayList<String> offerIdList = new ArrayList<>();
                        ArrayList<Integer> offerTypeList = new ArrayList<>();
                        ArrayList<String> serializedDocIdList = new ArrayList<>();
                        Iterator<SkuDetails> detailsIterator = skuDetailsList.iterator();

                        while(detailsIterator.hasNext()) {
                            SkuDetails productDetails = detailsIterator.next();
                            if (!productDetails.parsed.optString("skuDetailsToken").isEmpty()) {
                                offerIdTokenList.add(productDetails.parsed.optString("skuDetailsToken"));
                            }

                            // Reads the camel-case key first and falls back to the snake-case key
                            // only when the first one is empty.
                            String offerIdToken = productDetails.parsed.optString("offerIdToken");
                            if (offerIdToken.isEmpty()) {
                                offerIdToken = productDetails.parsed.optString("offer_id_token");
                            }

                            String offerId = productDetails.parsed.optString("offer_id");
                            int offerType = productDetails.parsed.optInt("offer_type");
                            String serializedDocId = productDetails.parsed.optString("serializedDocid");
                            offerIdTokenList2.add(offerIdToken);
                            // Each has-flag becomes true once any item has a non-empty value, or a
                            // non-zero offer type, and only then is that list attached. For
                            // example, a single item with offer_type 0 leaves SKU_OFFER_TYPE_LIST
                            // out.
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIdList.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypeList.add(offerType);
                            hasOfferType |= offerType != 0;
                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIdList.add(serializedDocId);
                        }
                        if (!offerIdTokenList.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", offerIdTokenList);
                        }

                        if (hasOfferIdToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList2);
                        }

                        if (hasOfferId) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                        }

                        if (hasOfferType) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                        }

                        if (hasSerializedDocId) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIdList);
                        }

                        // The first item is sent separately as productId, and the rest go in
                        // additionalSkus and additionalSkuTypes, so three items give two entries
                        // in each.
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> additionalProductIds = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalProductTypes = new ArrayList<>(skuDetailsList.size() - 1);

                            for(int i = 1; i < skuDetailsList.size(); ++i) {
                                additionalProductIds.add(skuDetailsList.get(i).parsed.optString("productId"));
                                additionalProductTypes.add(skuDetailsList.get(i).getType());
                            }

                            extraParams.putStringArrayList("additionalSkus", additionalProductIds);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalProductTypes);
                        }
                    } else {
                        ArrayList<String> additionalProductIds = new ArrayList<>(newProductDetailsParamsList.size() - 1);
                        ArrayList<String> additionalProductTypes = new ArrayList<>(newProductDetailsParamsList.size() - 1);
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> offerIdTokenList2 = new ArrayList<>();
                        if (newProductDetailsParamsList.size() > 0) {
                            Object firstDetails = (Object) newProductDetailsParamsList.get(0);
                            throw null;
                        }

                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList2);
                        if (!offerIdTokenList.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", offerIdTokenList);
                        }

                        if (!additionalProductIds.isEmpty()) {
                            extraParams.putStringArrayList("additionalSkus", additionalProductIds);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalProductTypes);
                        }
                    }

                    // If offer tokens were added but the client lacks offer-token support, the flow stops with BillingConstants.FEATURE_NOT_SUPPORTED
                    // before anything is scheduled.
                    if (!extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") || client.offerTokenSupported) {
                        boolean containsUserChoiceParams = false;
                        // A non-empty package name is sent as skuPackageName and also marks the
                        // request as carrying user-choice params, which affects the value chosen
                        // below.
                        if (!TextUtils.isEmpty(firstSkuDetails.getPackageName())) {
                            extraParams.putString("skuPackageName", firstSkuDetails.getPackageName());
                            containsUserChoiceParams = true;
                        } else if (productDetailsParams != null) {
                            throw null;
                        }

                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }

                        // When the activity was started with a PROXY_PACKAGE extra, that package
                        // name is forwarded with its installed version name, or with "package not
                        // found" when the package manager cannot find it.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            BillingHelper.logWarning("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);

                            try {
                                extraParams.putString("proxyPackageVersion", client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // The first supported capability in this order picks the value passed to
                        // PurchaseRequestCallable; later branches apply only when earlier ones do not.
                        int proration;
                        if (client.productDetailsSupported && !newProductDetailsParamsList.isEmpty()) {
                            proration = 17;
                        } else if (client.userChoiceSupported && containsUserChoiceParams) {
                            proration = 15;
                        } else if (client.acknowledgeSupported) {
                            proration = 9;
                        } else {
                            proration = flowParams.vrPurchaseFlow ? 7 : 6;
                        }

                        // No timeout runnable is passed here. Timeouts are handled by the bounded
                        // get below, which reports them through notifyPurchasesUpdated.
                        response = client.execute(new PurchaseRequestCallable(client, proration, eventType, productId, null, extraParams), 5000L, (Runnable)null, client.getUiHandler());
                    } else {
                        client.notifyPurchasesUpdated(BillingConstants.FEATURE_NOT_SUPPORTED);
                        return;
                    }
                } else {
                    // Without extra params the request carries no bundle, so offers, package name
                    // and proxy details are not sent.
                    response = client.execute(new PurchaseRequestCallable(client, 3, eventType, productId, null, null), 5000L, (Runnable)null, client.getUiHandler());
                }

                try {
                    // Blocks the calling thread for up to 5000 ms waiting for the buy bundle. A
                    // timeout or cancellation is reported as BillingConstants.SERVICE_TIMEOUT, and any other exception as BillingConstants.SERVICE_DISCONNECTED.
                    Bundle response1 = (Bundle)response.get(5000L, TimeUnit.MILLISECONDS);
                    // The response code and debug message are read from the returned bundle by
                    // BillingHelper.
                    int responseCode = BillingHelper.getResponseCode(response1, "BillingClient");
                    String debugMessage = BillingHelper.getDebugMessage(response1, "BillingClient");
                    // A non-zero code is sent on unchanged, together with the bundle's debug
                    // message, and the buy intent is not launched.
                    if (responseCode != 0) {
                        StringBuilder sb = new StringBuilder(52);
                        sb.append("Unable to buy item, Error response code: ");
                        sb.append(responseCode);
                        BillingHelper.logWarning("BillingClient", sb.toString());
                        BillingResult billingResult = new BillingResult();
                        billingResult.responseCode = responseCode;
                        billingResult.debugMessage = debugMessage;
                        client.notifyPurchasesUpdated(billingResult);
                        return;
                    }

                    // The BUY_INTENT pending intent from the bundle is handed to
                    // ProxyBillingActivity, which is started from the stored activity.
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent)response1.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException e) {
                    BillingHelper.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    client.notifyPurchasesUpdated(BillingConstants.SERVICE_TIMEOUT);
                    return;
                } catch (CancellationException e) {
                    BillingHelper.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    client.notifyPurchasesUpdated(BillingConstants.SERVICE_TIMEOUT);
                    return;
                } catch (Exception e) {
                    BillingHelper.logException("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    client.notifyPurchasesUpdated(BillingConstants.SERVICE_DISCONNECTED);
                    return;
                }

                BillingResult billingResult = BillingConstants.OK;
                return;

            }
        }

    }

    /**
     * Stores activity and vipState before the null check, so a null activity is still stored when
     * the exception is thrown. It then builds the client, makes this object its purchase listener
     * and starts the connection.
     */
    public void initialize(MLActivity activity, VipState vipState) {
        this.activity = activity;
        this.vipState = vipState;

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient client = new BillingClient(activity);
        client.listenerHolder.receiver.purchasesUpdatedListener = this;
        billingClient = client;
        // An OK result marks the manager connected and queries "subs" purchases with
        // HasItemsCallback. Any other result marks it fail, which makes launchPurchaseFlow a
        // no-op.
        final ResultListener startConnection = new ResultListener() {  //in-app billing BillingClient 를 성공적으로 생성하였는지를 listening 한다
            @Override
            public void onResult(BillingResult billingResult) {
                if (billingResult.responseCode == 0 /*OK*/) {

                    connectStatus = ConnectStatus.connected;
                    billingClient.queryPurchasesAsync("subs", new HasItemsCallback(BillingManager.this));
                } else {
                    connectStatus = ConnectStatus.fail;
                }
            }
        };

        BillingClient client2 = client;
        // Each of these first three branches answers startConnection right away on the calling
        // thread, so connectStatus is set before initialize returns.
        if (client2.isReady()) {
            BillingHelper.logInfo("BillingClient", "Service connection is valid. No need to re-initialize.");
            startConnection.onResult(BillingConstants.OK);
        } else if (client2.state == 1) {
            BillingHelper.logWarning("BillingClient", "Client is already in the process of connecting to billing service.");
            startConnection.onResult(BillingConstants.DEVELOPER_ERROR);
        } else if (client2.state == 3) {
            BillingHelper.logWarning("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            startConnection.onResult(BillingConstants.SERVICE_DISCONNECTED);
        } else {
            // state stays 1 while the bind is attempted and is reset to 0 on every failure path below.
            // Per the log messages here, 1 means connecting and 3 means closed.
            client2.state = 1;

            BillingClient.ListenerHolder holder = client2.listenerHolder;
            BillingClient.Receiver receiver = holder.receiver;
            Context context = client2.context;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag stops the PURCHASES_UPDATED receiver from being registered twice
            // when this path runs again.
            if (!receiver.registered) {
                context.registerReceiver(receiver.broadcastReceiver, filter);
                receiver.registered = true;
            }

            BillingHelper.logInfo("BillingClient", "Starting in-app billing setup.");
            // Handing startConnection to the service connection is what lets a successful bind
            // report its result later, after initialize has returned.
            client2.serviceConnection = new BillingServiceConnection(client2, startConnection);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Looks for services that handle the bind action inside com.android.vending. Only the
            // first match is used.
            List<ResolveInfo> intentServices = client2.context.getPackageManager().queryIntentServices(intent, 0);
            if (intentServices != null && !intentServices.isEmpty()) {
                ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // The bind goes ahead only when the resolved service belongs to
                    // com.android.vending and has a class name. Otherwise it falls through to the
                    // unavailable result below.
                    if (!"com.android.vending".equals(packageName) || className == null) {
                        BillingHelper.logWarning("BillingClient", "The device doesn't have valid Play Store.");
                    } else {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent billingService = new Intent(intent);
                        billingService.setComponent(component);
                        // The client's library version is sent to the service as the
                        // playBillingLibraryVersion extra.
                        billingService.putExtra("playBillingLibraryVersion", client2.libraryVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the connection result is
                        // not reported here, because startConnection was handed to client2.serviceConnection
                        // above.
                        if (client2.context.bindService(billingService, client2.serviceConnection, 1)) {
                            BillingHelper.logInfo("BillingClient", "Service was bonded successfully.");
                            return;
                        }

                        BillingHelper.logWarning("BillingClient", "Connection to Billing service is blocked.");
                    }
                }
            }

            // Reached when no service resolves, the package does not match, or the bind is
            // refused; startConnection then receives BillingConstants.BILLING_UNAVAILABLE.
            client2.state = 0;
            BillingHelper.logInfo("BillingClient", "Billing service unavailable on device.");
            startConnection.onResult(BillingConstants.BILLING_UNAVAILABLE);
        }
    }
}
