// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: answer to a user request.
package com.kakao.usermgmt.callback;

import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.response.model.UserProfile;

public abstract class MeResponseCallback {
    public void onFailure(ErrorResult errorResult) {
    }
    public abstract void onSessionClosed(ErrorResult errorResult);
    public abstract void onNotSignedUp();
    public abstract void onSuccess(UserProfile userProfile);
}
