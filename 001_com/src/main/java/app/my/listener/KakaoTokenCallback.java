package app.my.listener;

import com.kakao.sdk.auth.model.OAuthToken;


public class KakaoTokenCallback implements kotlin.jvm.functions.Function2<OAuthToken, Throwable, kotlin.Unit> {

	public KakaoTokenCallback(ActivityHolder holder) { }

    @Override
    public kotlin.Unit invoke(OAuthToken result, Throwable error) {
        // With a token and no error, it asks the SDK for the user with a KakaoSignUpCallback. An error or
        // missing token does nothing.
        OAuthToken oAuthToken = result;
        if (error == null) {
            if (oAuthToken != null) {
                com.kakao.sdk.user.UserApiClient.getInstance().me(new KakaoSignUpCallback(this));
            }
        }
        return null;
    }

}
