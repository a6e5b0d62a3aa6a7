// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: a sign-in failure.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) { super(message); }
}
