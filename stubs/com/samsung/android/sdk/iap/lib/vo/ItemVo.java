// Stand-in for the Samsung in-app purchase SDK, which is not served: one store item.
package com.samsung.android.sdk.iap.lib.vo;

public class ItemVo {
    String mItemId;

    public ItemVo(String itemId) { mItemId = itemId; }

    public String getItemId() { return mItemId; }
}
