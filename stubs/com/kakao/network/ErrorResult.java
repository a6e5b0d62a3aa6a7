// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: an error answer.
package com.kakao.network;

public class ErrorResult {
    final int errorCode;
    final String errorMessage;

    public ErrorResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public String toString() { return "ErrorResult{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}"; }
}
