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
import billing.service.a0;
import billing.service.b;
import billing.service.b0;
import billing.service.c;
import billing.service.c0;
import billing.service.d_2;
import billing.service.e0;
import billing.service.e_2;
import billing.service.f_2;
import billing.service.g0;
import billing.service.g_2;
import billing.service.h_2;
import billing.service.j0;
import billing.service.l_2;
import billing.service.m_2;
import billing.service.n_2;
import billing.service.o_2;
import billing.service.p_2;
import billing.service.u_2;
import billing.service.v;
import billing.service.x;
import billing.service.y;
import billing.service.z;
import d.h.b.d.j.o.i_2;
import d.h.b.d.j.o.s_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingManager implements n_2 {
    public static BillingManager instance;

    /**
     * Lazily created on the first call; every later call returns the same instance.
     */
    public static BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    public static final String SKU_100COIN_NEW = "coin_100";
    public static final String SKU_300COIN_NEW = "coin_300";
    public static final String SKU_500COIN_NEW = "coin_500";
    public static final String SKU_1000COIN_NEW = "coin_1000";
    public static final String SKU_3000COIN_NEW = "coin_3000";
    public static final String SKU_5000COIN_NEW = "coin_5000";

    public static final String ItemUUID_100COIN_NEW = "100000000000000016";
    public static final String ItemUUID_300COIN_NEW = "100000000000000017";
    public static final String ItemUUID_500COIN_NEW = "100000000000000018";
    public static final String ItemUUID_1000COIN_NEW = "100000000000000019";
    public static final String ItemUUID_3000COIN_NEW = "100000000000000020";
    public static final String ItemUUID_5000COIN_NEW = "100000000000000021";

    public d_2 billingClient;
    public List<o_2> mSkuDetailsList;
    public String mType;
    public String buyRequestId = null;

    public VipState vipState;
    public interface PurchaseListener {
        void onPurchaseUpdated(l_2 purchase);
        void onPurchaseFailed();
    }

    public PurchaseListener listener = null;

    public enum ConnectStatus {
        waiting,
        connected,
        fail,
        disconnected;
    }

    public ConnectStatus connectStatus = ConnectStatus.waiting;
    public MLActivity activity;
    public boolean mIsInThisDevice = false;


    // acknowledges a purchased item that is not acknowledged yet
    public void consumePurchase(l_2 data, final c listener) {
        // Only a purchase whose b() is 1 and whose d() is false is sent. Anything else returns
        // without calling the listener.
        if (data.b() == 1) {
            // Clearing this makes c ignore further purchase updates until the next
            // launchPurchaseFlow.
            mIsInThisDevice = false;
            if (!data.d()) {
                String purchaseToken = data.c();
                // A null token throws to the caller, while an empty token is reported to the
                // listener as v.i.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                b params = new b();
                params.a = purchaseToken;
                final c result = listener;
                e_2 client = (e_2)billingClient;
                if (!client.b()) {
                    result.a(v.l);
                } else if (TextUtils.isEmpty(params.a)) {
                    i_2.j("BillingClient", "Please provide a valid purchase token.");
                    result.a(v.i);
                } else if (!client.l) {
                    result.a(v.b);
                } else if (client.g(new c0(client, params, result), 30000L, new a0(result), client.c()) == null) {
                    result.a(client.e());
                }
            }
        }
    }

    public boolean purchasing = false;

    @Override
    public void c(d.b.a.a.i_2 billingResult, final List<l_2> purchases) {
        // Updates are handled only between launchPurchaseFlow, which sets this flag, and
        // consumePurchase, which clears it. Anything arriving outside that window is dropped
        // without calling the listener.
        if(mIsInThisDevice) {
            if (billingResult.a_5 == 0 && purchases != null) {
                if (buyRequestId == null || purchases.isEmpty()) {
                    return;
                }

                for (l_2 p : purchases) {
                    // A purchase is delivered only when its p.a().a equals the id set just before
                    // the billing flow started. buyRequestId is then cleared, so only the first
                    // match reaches the listener and a repeated update is ignored.
                    if (p.a() != null && buyRequestId.equals(p.a().a)) {
                        listener.onPurchaseUpdated(p);
                        buyRequestId = null;
                        break;
                    }
                }
            }
            else if (billingResult.a_5 == 7) {  // already owned: in-app 구매내역을 다시 query 한다.
                billingClient.a("inapp", new m_2() {
                    @Override
                    public void a(d.b.a.a.i_2 queryResult, List<l_2> list) {
                        c(queryResult, purchases);
                    }
                });
            }
            else {
                listener.onPurchaseFailed();
            }
        }
    }

    public void launchPurchaseFlow(String sku, String type) {
        // Returns without any callback until the connection callback has set connected. That
        // happens only after initialize and a successful bind.
        if (connectStatus != ConnectStatus.connected) {
            return;
        }
        mIsInThisDevice = true;
        mType = type;
        List<String> skuList = new ArrayList<>();
        // Known item UUIDs are mapped to store SKUs, for example "100000000000000018" becomes
        // "coin_500". Any other value is passed through unchanged as the SKU itself.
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

        // Cleared before the SKU query so a late update from an earlier flow cannot match. A new
        // id is assigned only once the query returns details.
        buyRequestId = null;
        PurchaseRequest(skuList);
    }

    private void PurchaseRequest(List<String> skuList) {

        p_2 s = new p_2() {
            @Override
            public void a(d.b.a.a.i_2 billingResult, List<o_2> list) {
                if (billingResult.a_5 == 0 && list != null &&
                            list.size() > 0) {
                    mSkuDetailsList = list;
                    // The request id is the current time in milliseconds as a decimal string, for
                    // example "1700000000000". It travels as flowParams.b and comes back on the
                    // purchase for the match in c.
                    buyRequestId = String.valueOf(System.currentTimeMillis());
                    // Only the first returned detail is bought, even when the query returns
                    // several. If the query fails or returns nothing, no listener is called and
                    // the purchase silently does not start.
                    o_2 skuDetails = mSkuDetailsList.get(0);
                    ArrayList<o_2> detailsToBuy = new ArrayList<o_2>();
                    detailsToBuy.add(skuDetails);
                    launchBillingFlow(buyRequestId, detailsToBuy);

                }
            }
        };

        e_2 client = (e_2)billingClient;
        if (!client.b()) {
            // A disconnected client or an empty mType is reported to s, which ignores non-zero
            // results, so the purchase just does not start.
            s.a(v.l, null);
        } else if (TextUtils.isEmpty(mType)) {
            i_2.j("BillingClient", "Please fix the input params. SKU type can't be empty.");
            s.a(v.f, null);
        } else {
            ArrayList<x> skuList3 = new ArrayList<>();
            Iterator<String> iterator = skuList.iterator();

            while(iterator.hasNext()) {
                String sku = iterator.next();
                // An empty SKU throws synchronously, out of launchPurchaseFlow, rather than being
                // reported to the callback.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }

                skuList3.add(new x(sku));
            }

            if (client.g(new g0(client, mType, skuList3, s), 30000L, new j0(s), client.c()) == null) {
                s.a(client.e(), null);
            }
        }

    }

    private void launchBillingFlow(String requestUUID, List<o_2> skuDetails) {
        if (skuDetails.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (skuDetails.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        if (skuDetails.size() > 1) {
            o_2 firstDetails = skuDetails.get(0);
            String firstType = firstDetails.a();
            int size = skuDetails.size();
            for (int i = 0; i < size; i++) {
                o_2 details = skuDetails.get(i);
                // Items must share type and package unless either side is "play_pass_subs". With a
                // single item these loops are skipped entirely.
                if (!firstType.equals("play_pass_subs") && !details.a().equals("play_pass_subs") && !firstType.equals(details.a())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = firstDetails.b();
            int size2 = skuDetails.size();
            for (int i = 0; i < size2; i++) {
                o_2 details = skuDetails.get(i);
                if (!firstType.equals("play_pass_subs") && !details.a().equals("play_pass_subs") && !firstPackage.equals(details.b())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        h_2 flowParams = new h_2();
        flowParams.a = !skuDetails.get(0).b().isEmpty();
        flowParams.b = requestUUID;
        flowParams.d = null;
        flowParams.c = null;
        flowParams.e = 0;
        flowParams.g = new ArrayList<>(skuDetails);
        flowParams.h = false;
        flowParams.f = s_2.l();

        e_2 client = (e_2)billingClient;
        if (!client.b()) {
            client.d(v.l);
        } else {
            ArrayList<o_2> skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(flowParams.g);
            s_2 newProductDetailsParamsList = flowParams.f;
            Iterator<o_2> skuIterator = skuDetailsList.iterator();
            o_2 firstSkuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
            Iterator productIterator = newProductDetailsParamsList.iterator();
            g_2 productDetailsParams = (g_2) (productIterator.hasNext() ? productIterator.next() : null);
            if (firstSkuDetails == null) {
                // This cannot be reached, because skuDetailsList is a copy of a list already
                // checked to be non-empty above.
                throw null;
            }

            String productId = firstSkuDetails.b.optString("productId");
            String eventType = firstSkuDetails.a();
            boolean newSubscription = eventType.equals("subs");

            // The capability checks run in this order and only the first failing one is reported
            // through client.d. Nothing is launched in any of these cases.
            if (newSubscription && !client.h) {
                i_2.j("BillingClient", "Current client doesn't support subscriptions.");
                client.d(v.n);
            } else if ((flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) && !client.k) {
                i_2.j("BillingClient", "Current client doesn't support extra params for buy intent.");
                client.d(v.h);
            } else if (skuDetailsList.size() > 1 && !client.p) {
                i_2.j("BillingClient", "Current client doesn't support multi-item purchases.");
                client.d(v.o);
            } else if (!newProductDetailsParamsList.isEmpty() && !client.q) {
                i_2.j("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                client.d(v.q);
            } else if (client.s && !client.k) {
                i_2.j("BillingClient", "Current client doesn't support alternative billing.");
                client.d(v.r);
            } else {
                boolean isAlternativeBillingFlow = client.s;
                Future response;
                if (client.k) {
                    Bundle extraParams = i_2.e(flowParams, client.l, client.r, isAlternativeBillingFlow, client.b);
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasOfferType = false;
                    boolean hasSerializedDocId = false;
                    if (!skuDetailsList.isEmpty()) {
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> offerIdTokenList2 = new ArrayList<>();
                        ArrayList<String> offerIdList = new ArrayList<>();
                        ArrayList<Integer> offerTypeList = new ArrayList<>();
                        ArrayList<String> serializedDocIdList = new ArrayList<>();
                        Iterator<o_2> detailsIterator = skuDetailsList.iterator();

                        while(detailsIterator.hasNext()) {
                            o_2 productDetails = detailsIterator.next();
                            // Every list except skuDetailsTokens gets one entry per product, empty
                            // or zero included, so index i refers to the same product in each
                            // list. skuDetailsTokens only collects non-empty tokens.
                            if (!productDetails.b.optString("skuDetailsToken").isEmpty()) {
                                offerIdTokenList.add(productDetails.b.optString("skuDetailsToken"));
                            }

                            // Falls back to the "offer_id_token" key when "offerIdToken" is absent
                            // or empty.
                            String offerIdToken = productDetails.b.optString("offerIdToken");
                            if (offerIdToken.isEmpty()) {
                                offerIdToken = productDetails.b.optString("offer_id_token");
                            }

                            String offerId = productDetails.b.optString("offer_id");
                            int offerType = productDetails.b.optInt("offer_type");
                            String serializedDocId = productDetails.b.optString("serializedDocid");
                            offerIdTokenList2.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIdList.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypeList.add(offerType);
                            hasOfferType |= offerType != 0;
                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIdList.add(serializedDocId);
                        }
                        // A list goes into the bundle only if at least one product has a non-empty
                        // value (non-zero for offer type). A list of all blanks is left out.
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

                        // The first product is the primary item; the rest are passed in their
                        // original order as additional SKUs with matching types.
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> additionalProductIds = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalProductTypes = new ArrayList<>(skuDetailsList.size() - 1);

                            for(int i = 1; i < skuDetailsList.size(); ++i) {
                                additionalProductIds.add(skuDetailsList.get(i).b.optString("productId"));
                                additionalProductTypes.add(skuDetailsList.get(i).a());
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
                            g_2 firstDetails = (g_2) newProductDetailsParamsList.get(0);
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

                    // If offer tokens were added but the client lacks n, the flow stops with v.p
                    // before anything is scheduled.
                    if (!extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") || client.n) {
                        boolean containsUserChoiceParams = false;
                        if (!TextUtils.isEmpty(firstSkuDetails.b())) {
                            extraParams.putString("skuPackageName", firstSkuDetails.b());
                            containsUserChoiceParams = true;
                        } else if (productDetailsParams != null) {
                            throw null;
                        }

                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }

                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            i_2.j("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);

                            // A missing proxy package does not abort the flow; its version is
                            // recorded as "package not found".
                            try {
                                extraParams.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // The first supported capability in this order picks the value passed to
                        // b0; later branches apply only when earlier ones do not.
                        int proration;
                        if (client.q && !newProductDetailsParamsList.isEmpty()) {
                            proration = 17;
                        } else if (client.o && containsUserChoiceParams) {
                            proration = 15;
                        } else if (client.l) {
                            proration = 9;
                        } else {
                            proration = flowParams.h ? 7 : 6;
                        }

                        response = client.g(new b0(client, proration, productId, eventType, flowParams, extraParams), 5000L, (Runnable)null, client.c);
                    } else {
                        client.d(v.p);
                        return;
                    }
                } else {
                    response = client.g(new e0(client, productId, eventType), 5000L, (Runnable)null, client.c);
                }

                try {
                    // Blocks the calling thread for up to 5000 ms waiting for the buy bundle. A
                    // timeout or cancellation is reported as v.m, and any other exception as v.l.
                    Bundle response1 = (Bundle)response.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = i_2.b(response1, "BillingClient");
                    String debugMessage = i_2.g(response1, "BillingClient");
                    // A non-zero code is passed on together with the bundle's debug message, and
                    // no activity is started.
                    if (responseCode != 0) {
                        StringBuilder sb = new StringBuilder(52);
                        sb.append("Unable to buy item, Error response code: ");
                        sb.append(responseCode);
                        i_2.j("BillingClient", sb.toString());
                        d.b.a.a.i_2 billingResult = new d.b.a.a.i_2();
                        billingResult.a_5 = responseCode;
                        billingResult.b = debugMessage;
                        client.d(billingResult);
                        return;
                    }

                    // Uses the activity stored by initialize, so initialize must have run with a
                    // non-null activity first.
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent)response1.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException e) {
                    i_2.k("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    client.d(v.m);
                    return;
                } catch (CancellationException e) {
                    i_2.k("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    client.d(v.m);
                    return;
                } catch (Exception e) {
                    i_2.k("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    client.d(v.l);
                    return;
                }

                d.b.a.a.i_2 billingResult = v.k;
                return;

            }
        }

    }

    public void initialize(MLActivity activity, VipState vipState) {
        this.activity = activity;
        this.vipState = vipState;

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        d_2 client = new e_2(true, activity, this);
        billingClient = client;
        // connectStatus stays waiting until this callback runs. Only a zero result marks the
        // client connected.
        final f_2 startConnection = new f_2() {  //in-app billing BillingClient 를 성공적으로 생성하였는지를 listening 한다
            @Override
            public void a(d.b.a.a.i_2 billingResult) {
                if (billingResult.a_5 == 0 /*OK*/) {

                    connectStatus = ConnectStatus.connected;
                    // Once connected, existing "subs" purchases are queried and handled by
                    // HasItemsCallback.
                    billingClient.a("subs", new HasItemsCallback(BillingManager.this));
                } else {
                    connectStatus = ConnectStatus.fail;
                }
            }
        };

        e_2 client2 = (e_2)client;
        if (client2.b()) {
            i_2.i("BillingClient", "Service connection is valid. No need to re-initialize.");
            startConnection.a(v.k);
        } else if (client2.a == 1) {
            i_2.j("BillingClient", "Client is already in the process of connecting to billing service.");
            startConnection.a(v.d);
        } else if (client2.a == 3) {
            i_2.j("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            startConnection.a(v.l);
        } else {
            // a stays 1 while the bind is attempted and is reset to 0 on every failure path below.
            // Per the log messages here, 1 means connecting and 3 means closed.
            client2.a = 1;

            z holder = client2.d_5;
            y receiver = holder.b;
            Context context = holder.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The flag keeps the purchases-updated receiver from being registered twice on the
            // same context.
            if (!receiver.c) {
                context.registerReceiver(receiver.d_5.b, filter);
                receiver.c = true;
            }

            i_2.i("BillingClient", "Starting in-app billing setup.");
            client2.g = new u_2(client2, startConnection);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> intentServices = client2.e.getPackageManager().queryIntentServices(intent, 0);
            if (intentServices != null && !intentServices.isEmpty()) {
                ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // Only a service resolved from exactly "com.android.vending" with a class name
                    // is bound. Anything else falls through to the unavailable result.
                    if (!"com.android.vending".equals(packageName) || className == null) {
                        i_2.j("BillingClient", "The device doesn't have valid Play Store.");
                    } else {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent billingService = new Intent(intent);
                        billingService.setComponent(component);
                        billingService.putExtra("playBillingLibraryVersion", client2.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the connection result is
                        // not reported here, because startConnection was handed to client2.g
                        // above.
                        if (client2.e.bindService(billingService, client2.g, 1)) {
                            i_2.i("BillingClient", "Service was bonded successfully.");
                            return;
                        }

                        i_2.j("BillingClient", "Connection to Billing service is blocked.");
                    }
                }
            }

            // Reached when no service resolves, the package does not match, or the bind is
            // refused; startConnection then receives v.c.
            client2.a = 0;
            i_2.i("BillingClient", "Billing service unavailable on device.");
            startConnection.a(v.c);
        }
    }
}
