package app.core;

import com.kakao.sdk.auth.model.OAuthToken;

/**
 * First step of the Kakao login: the token result.
 */
public class KakaoTokenCallback implements n.p.b.p_2<OAuthToken, Throwable, n.l_2> {

    public final LoginParams loginParams;

    public KakaoTokenCallback(LoginParams loginParams) {
        this.loginParams = loginParams;
    }

    @Override
    public n.l_2 e(OAuthToken token, Throwable throwable) {
        if (throwable != null) {
            // 실패
        } else if (token != null) {
            // The user is looked up only after a token arrives. Passing this lets the next step
            // read loginParams.
            d.a.a.c.b.a().b(new KakaoUserCallback(this));
        }
        return null;
    }
}
