/*
 * Base callback for a data request. Subclasses must implement onComplete and may override the
 * empty onCompleteNoChanged. The inherited onFailed shows a toast and, when it is given a loading
 * view, swaps that view to an empty-data or network-disabled layout.
 */
package com.sm1.EverySing.Common.listener;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public abstract class OnConnectCompleteListener {
    public static enum E_ErrorCode {
        NO_DATA,
        NETWORK_DISABLE,
        RESULT_FAIL,
        ETC,
        RESULT_MASSAGE
    }

    public OnConnectCompleteListener() {
    }

    public abstract void onComplete(boolean bIsFirstData, MLContent_Loading mlContent_Loading);

    public void onCompleteNoChanged() {
    }

    /**
     * RESULT_FAIL and RESULT_MASSAGE match none of the branches, so this default does nothing for
     * them. Subclasses override it to react.
     */
    public void onFailed(E_ErrorCode errorCode, MLContent_Loading mlContent_Loading) {
        if (errorCode == E_ErrorCode.NO_DATA) {
            Tool_App.toast(LSA2.Common.Loading1.get());
            if (mlContent_Loading != null && mlContent_Loading instanceof MLContent_Loading) {
                MLContent_Loading loading = mlContent_Loading;
                loading.showEmptyDataLayout();
            }
        } else if (errorCode == E_ErrorCode.NETWORK_DISABLE) {
            Tool_App.toast(LSA2.Common.Loading2.get());
            if (mlContent_Loading != null && mlContent_Loading instanceof MLContent_Loading) {
                MLContent_Loading loading = mlContent_Loading;
                loading.showNetrokdisableLayout();
            }
        } else if (errorCode == E_ErrorCode.ETC) {
            // ETC only toasts; the loading view is left as it is.
            Tool_App.toast(LSA2.Common.Loading1.get());
        }
    }
}
