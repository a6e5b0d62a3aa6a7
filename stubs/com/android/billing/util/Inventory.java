// Stand-in for the in-app billing helper sample (IabHelper and friends), which is not served: what the user owns (nothing here).
package com.android.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    public Purchase getPurchase(String sku) { return mPurchaseMap.get(sku); }
    public boolean hasPurchase(String sku) { return mPurchaseMap.containsKey(sku); }
}
