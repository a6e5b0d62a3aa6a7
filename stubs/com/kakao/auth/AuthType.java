// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: login kinds.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK, KAKAO_STORY, KAKAO_ACCOUNT, KAKAO_TALK_EXCLUDE_NATIVE_LOGIN, KAKAO_LOGIN_ALL
}
