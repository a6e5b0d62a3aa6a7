// Stand-in for the Samsung in-app purchase SDK, which is not served: one completed payment.
package com.samsung.android.sdk.iap.lib.vo;

public class PurchaseVo {
    String mPurchaseId;
    String mPurchaseDate;
    String mVerifyUrl;
    String mJsonString;

    public PurchaseVo(String purchaseId, String purchaseDate, String verifyUrl, String jsonString) {
        mPurchaseId = purchaseId;
        mPurchaseDate = purchaseDate;
        mVerifyUrl = verifyUrl;
        mJsonString = jsonString;
    }

    public String getPurchaseId() { return mPurchaseId; }
    public String getPurchaseDate() { return mPurchaseDate; }
    public String getVerifyUrl() { return mVerifyUrl; }
    public String getJsonString() { return mJsonString; }
}
