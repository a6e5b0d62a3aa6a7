// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: session open result.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();
    void onSessionOpenFailed(KakaoException exception);
}
