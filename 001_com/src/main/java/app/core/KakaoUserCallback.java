/*
 * Turns the Kakao user profile into a sign-in message. On success it shows a loading dialog, fills
 * the message with the Kakao id and profile image, and starts it with a result listener given the
 * dialog, the tab-move flag reached through the token callback's loginParams, the id, nickname and
 * image. An error or a null user does nothing.
 */
package app.core;

import com.kakao.sdk.user.model.User;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_KaKaoTalk;

public class KakaoUserCallback implements kotlin.jvm.functions.Function2<User, Throwable, kotlin.Unit> {

    public final KakaoTokenCallback tokenCallback;

    public KakaoUserCallback(KakaoTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public kotlin.Unit invoke(User user, Throwable throwable) {
        if (throwable != null) {
            // 실패
        } else if (user != null) {
            // 성공
            String kakaoId = "";
            // Empty strings stay in place when the account or its profile is missing.
            String kakaoAccountNickName = "";
            String kakaoAccountProfileImage = "";
            if (user.kakaoAccount != null && user.kakaoAccount.profile != null) {
                kakaoAccountNickName = user.kakaoAccount.profile.nickname;
                kakaoAccountProfileImage = user.kakaoAccount.profile.profileImageUrl;
            }
            // The numeric user id becomes its decimal string, so 12345 is sent as "12345".
            kakaoId = Long.toString(user.id);
            boolean aLoginAfterMoveTab = tokenCallback.loginParams.aLoginAfterMoveTab;
            DialogPageLoading loading = new DialogPageLoading(Tool_App.getCurrentMLContent(), "");
            loading.show();
            // Touching outside the dialog does not close it; the dialog is handed to the result
            // listener.
            loading.getDialog().setCanceledOnTouchOutside(false);
            JMM_User_SignIn_With_KaKaoTalk jmm = new JMM_User_SignIn_With_KaKaoTalk();
            jmm.Call_KaKaoTalk_ID = kakaoId;
            jmm.Call_KaKaoTalk_PicturePath = kakaoAccountProfileImage;
            Tool_App.createJMMSender(jmm).setResultListener(new Manager_Login.KakaoSignInResultListener(loading, aLoginAfterMoveTab, null, null, null, kakaoId, null, kakaoAccountNickName, kakaoAccountProfileImage)).start();
        }
        return null;
    }

}
