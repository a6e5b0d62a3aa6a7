// Stand-in for the Samsung in-app purchase SDK, which is not served: the store never initialises and every payment fails, so nothing is bought or owned.
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;

import com.samsung.android.sdk.iap.lib.listener.OnInitIapListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

public class SamsungIapHelper {
    public static final int IAP_ERROR_INITIALIZATION = -1000;

    public static SamsungIapHelper getInstance(Context context, int mode) {
        return new SamsungIapHelper();
    }

    public void setOnInitIapListener(OnInitIapListener listener) {
    }

    public void startPayment(String itemId, boolean showSuccessDialog, OnPaymentListener listener) {
        if (listener != null) listener.onPayment(new ErrorVo(IAP_ERROR_INITIALIZATION, "Samsung in-app purchase is not available."), null);
    }

    public void removeAllListener() {
    }

    public void dispose() {
    }
}
