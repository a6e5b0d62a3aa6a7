package app.sns.kakao.login;

import android.content.Context;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Links the account with Kakao through the Kakao SDK: through the KakaoTalk app when it is
 * available (reconnect), else through a Kakao account login (connect).
 */
public class SnsLinkManager {
    private static final SnsLinkManager instance = new SnsLinkManager();

    public static SnsLinkManager getInstance() {
        return instance;
    }

    public boolean isConnected(Context context) {
        return UserApiClient.getInstance().isKakaoTalkLoginAvailable(context);
    }

    public void reconnect(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        UserApiClient.getInstance().loginWithKakaoTalk(context, callback);
    }

    public void connect(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        UserApiClient.getInstance().loginWithKakaoAccount(context, callback);
    }
}
