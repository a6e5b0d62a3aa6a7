/*
 * Kakao login callback: an error does nothing, while a non-null token leads to a request for the
 * user's profile, handled by a KakaoUserCallback that reads the tab-move flag through this
 * object's loginParams.
 */
package app.core;

import com.kakao.sdk.auth.model.OAuthToken;

public class KakaoTokenCallback implements kotlin.jvm.functions.Function2<OAuthToken, Throwable, kotlin.Unit> {

    public final LoginParams loginParams;

    public KakaoTokenCallback(LoginParams loginParams) {
        this.loginParams = loginParams;
    }

    @Override
    public kotlin.Unit invoke(OAuthToken token, Throwable throwable) {
        if (throwable != null) {
            // 실패
        } else if (token != null) {
            com.kakao.sdk.user.UserApiClient.getInstance().me(new KakaoUserCallback(this));
        }
        return null;
    }
}
