/*
 * Carries a sign-up request with a profile image file. The constructor keeps the form values, and
 * prepare() copies them into the result message's Call_ fields. getUser() reads the user back from
 * the same message's reply.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

/**
 * KakaoTalk sign-up with a picked profile image file (the SSO picture URL is not sent).
 */
public class SignUpKakaoTalkTask extends ProfileImageTask<JMM_User_SignUp_With_KaKaoTalk> {

    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    public final String kakaoTalkId;
    public final boolean hasProtector;
    public final String protectorName;
    /**
     * The protector fields are only read when hasProtector is true.
     */
    public final String protectorEmail;

    public SignUpKakaoTalkTask(MLContent owner, JMM_User_SignUp_With_KaKaoTalk result, File imageFile, String imageUrl, OnJMMResultListener resultListener, SNDate birthDay, String email,
                               String gender, String name, String nickName, String kakaoTalkId, boolean hasProtector, String protectorName, String protectorEmail) {
        // Only the picked image file is passed to the base; the imageUrl parameter and the last
        // argument are passed as null.
        super(owner, result, imageFile, null, resultListener, null);

        this.birthDay = birthDay;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.nickName = nickName;
        this.kakaoTalkId = kakaoTalkId;
        this.hasProtector = hasProtector;
        this.protectorName = protectorName;
        this.protectorEmail = protectorEmail;
    }

    @Override
    public SNUser getUser() {
        // Returns the reply field as the message currently holds it, so it only has a user once a
        // reply has been filled in.
        return result.Reply_User;
    }

    @Override
    public void prepare() throws Exception {
        // Each call overwrites the message's request fields with the values stored at
        // construction, so calling prepare() twice gives the same message.
        result.Call_BirthDay = this.birthDay;
        result.Call_Email = this.email;
        result.Call_Gender = this.gender;
        result.Call_Name = this.name;
        result.Call_NickName = this.nickName;
        result.Call_KaKaoTalk_ID = this.kakaoTalkId;
        // When hasProtector is false, the message's protector fields are left as they were, even
        // if protectorName or protectorEmail are set.
        if (this.hasProtector) {
            result.Call_SignUp_ProtectorName = this.protectorName;
            result.Call_SignUp_ProtectorEmail = this.protectorEmail;
        }
    }
}
