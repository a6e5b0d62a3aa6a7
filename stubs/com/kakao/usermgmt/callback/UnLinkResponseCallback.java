// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: answer to an unlink request.
package com.kakao.usermgmt.callback;

import com.kakao.network.ErrorResult;

public abstract class UnLinkResponseCallback {
    public void onFailure(ErrorResult errorResult) {
    }
    public abstract void onSessionClosed(ErrorResult errorResult);
    public abstract void onNotSignedUp();
    public abstract void onSuccess(Long userId);
}
