// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: there is no session, so every request answers with a closed session.
package com.kakao.usermgmt;

import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;

public class UserManagement {
    static final UserManagement instance = new UserManagement();
    static final int SESSION_CLOSED = -401;

    public static UserManagement getInstance() {
        return instance;
    }

    public void requestMe(MeResponseCallback callback) {
        if (callback != null) callback.onSessionClosed(new ErrorResult(SESSION_CLOSED, "Kakao sign-in is not available."));
    }

    public void requestUnlink(UnLinkResponseCallback callback) {
        if (callback != null) callback.onSessionClosed(new ErrorResult(SESSION_CLOSED, "Kakao sign-in is not available."));
    }
}
