// Stand-in for the Samsung in-app purchase SDK, which is not served: called when the store is ready (never, here).
package com.samsung.android.sdk.iap.lib.listener;

public interface OnInitIapListener {
    void onSucceedInitIap();
}
