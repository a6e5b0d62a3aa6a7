// Stand-in for the Kakao SDK (v2), which is not served: no Kakao account is ever signed in.
package com.kakao.sdk.user;

import android.content.Context;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class UserApiClient {
    private static final UserApiClient instance = new UserApiClient();

    public static UserApiClient getInstance() {
        return instance;
    }

    /** Always answers that no user is signed in. */
    public void me(Function2<? super User, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("Kakao sign-in is not available"));
    }

    /** Always answers that there is no linked account to unlink. */
    public void unlink(Function1<? super Throwable, Unit> callback) {
        callback.invoke(new IllegalStateException("Kakao sign-in is not available"));
    }

    /** No Kakao app is ever available here. */
    public boolean isKakaoTalkLoginAvailable(Context context) {
        return false;
    }

    /** Always answers that sign-in failed. */
    public void loginWithKakaoTalk(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("Kakao sign-in is not available"));
    }

    /** Always answers that sign-in failed. */
    public void loginWithKakaoAccount(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("Kakao sign-in is not available"));
    }
}
