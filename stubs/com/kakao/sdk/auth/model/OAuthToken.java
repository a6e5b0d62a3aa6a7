// Stand-in for the Kakao SDK (v2), which is not served: no Kakao account is ever signed in.
package com.kakao.sdk.auth.model;

public class OAuthToken {
    public String accessToken;
}
