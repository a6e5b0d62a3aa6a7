// Stand-in for the in-app billing helper sample (IabHelper and friends), which is not served: one purchase record.
package com.android.billing.util;

public class Purchase {
    String mItemType;
    String mSku;
    String mToken;
    String mDeveloperPayload;
    String mOriginalJson;

    public Purchase(String itemType, String sku, String token, String developerPayload, String originalJson) {
        mItemType = itemType;
        mSku = sku;
        mToken = token;
        mDeveloperPayload = developerPayload;
        mOriginalJson = originalJson;
    }

    public String getItemType() { return mItemType; }
    public String getSku() { return mSku; }
    public String getToken() { return mToken; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getOriginalJson() { return mOriginalJson; }
    public String toString() { return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson; }
}
