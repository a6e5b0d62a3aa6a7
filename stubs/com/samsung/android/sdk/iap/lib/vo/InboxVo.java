// Stand-in for the Samsung in-app purchase SDK, which is not served: one owned item.
package com.samsung.android.sdk.iap.lib.vo;

public class InboxVo {
    String mPurchaseId;

    public InboxVo(String purchaseId) { mPurchaseId = purchaseId; }

    public String getPurchaseId() { return mPurchaseId; }
}
