// Stand-in for the Samsung in-app purchase SDK, which is not served: an error answer (code 0 means success).
package com.samsung.android.sdk.iap.lib.vo;

public class ErrorVo {
    int mErrorCode;
    String mErrorString;

    public ErrorVo(int errorCode, String errorString) {
        mErrorCode = errorCode;
        mErrorString = errorString;
    }

    public int getErrorCode() { return mErrorCode; }
    public String getErrorString() { return mErrorString; }
}
