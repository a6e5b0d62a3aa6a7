/*
 * Kakao user-info callback. When there is no error and a user is returned, it sends a
 * JMM_User_SignUp_With_KaKaoTalk request whose result goes to
 * SettingConnectKakao.KakaoSignUpResultListener. An error or a missing user sends nothing, and
 * invoke always returns null as its Unit.
 */
package app.my.listener;

import com.kakao.sdk.user.model.User;
import com.sm1.EverySing.GNB05_My.SettingConnectKakao;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;

public class KakaoSignUpCallback implements kotlin.jvm.functions.Function2<User, Throwable, kotlin.Unit> {

	/**
	 * The token callback argument is not kept.
	 */
	public KakaoSignUpCallback(KakaoTokenCallback tokenCallback) { }

    @Override
    public kotlin.Unit invoke(User result, Throwable error) {
        User user = result;
        if (error == null) {
            if (user != null) {
                JMM_User_SignUp_With_KaKaoTalk jmm = new JMM_User_SignUp_With_KaKaoTalk();
                // The numeric user id is sent as its decimal string; for example, 12345 becomes
                // "12345".
                jmm.Call_KaKaoTalk_ID = Long.toString(user.id);
                jmm.Call_ConnectWithKaKaoTalk = true;
                Tool_App.createJMMSender(jmm)
                        .setResultListener(new SettingConnectKakao.KakaoSignUpResultListener()).start();
            }
        }
        return null;
    }

}
