package app.my.listener;

import com.kakao.sdk.auth.model.OAuthToken;

import d.a.a.c.b;

public class KakaoTokenCallback implements n.p.b.p_2<OAuthToken, Throwable, n.l_2> {

	public KakaoTokenCallback(ActivityHolder holder) { }

    @Override
    public Object e(Object result, Object error) {
        // With a token and no error, it passes a KakaoSignUpCallback to b.a().b. An error or
        // missing token does nothing.
        OAuthToken oAuthToken = (OAuthToken) result;
        if (error == null) {
            if (oAuthToken != null) {
                b.a().b(new KakaoSignUpCallback(this));
            }
        }
        return null;
    }

}
