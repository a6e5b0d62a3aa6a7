/*
 * Builds a KakaoTalk sign-up request: the constructor captures the form values, prepare copies
 * them into the message's Call fields, including the profile URL and optional-privacy consent
 * flag, and getUser reads the signed-up user from the same message's Reply_User field.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

public class SignUpWithKakaoTalkTask extends ProfileImageTask<JMM_User_SignUp_With_KaKaoTalk> {

    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    public final String kakaoTalkId;
    public final String kakaoProfileUrl;
    public final boolean agreeOptionalPrivacy;
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public SignUpWithKakaoTalkTask(MLContent owner, JMM_User_SignUp_With_KaKaoTalk result, File imageFile, String imageBase64, OnJMMResultListener resultListener, SNDate birthDay, String email,
                                   String gender, String name, String nickName, String kakaoTalkId, String kakaoProfileUrl, boolean agreeOptionalPrivacy, boolean hasProtector, String protectorName, String protectorEmail) {
        // The image goes up only as imageBase64; the imageFile parameter is not passed on, and the
        // superclass receives null for the file and for the last argument.
        super(owner, result, null, imageBase64, resultListener, null);

        this.birthDay = birthDay;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.nickName = nickName;
        this.kakaoTalkId = kakaoTalkId;
        this.kakaoProfileUrl = kakaoProfileUrl;
        this.agreeOptionalPrivacy = agreeOptionalPrivacy;
        this.hasProtector = hasProtector;
        this.protectorName = protectorName;
        this.protectorEmail = protectorEmail;
    }

    @Override
    public SNUser getUser() {
        return result.Reply_User;
    }

    @Override
    public void prepare() throws Exception {
        // Values are copied as given, nulls included, onto the message object that getUser also
        // reads.
        result.Call_BirthDay = this.birthDay;
        result.Call_Email = this.email;
        result.Call_Gender = this.gender;
        result.Call_Name = this.name;
        result.Call_NickName = this.nickName;
        result.Call_KaKaoTalk_ID = this.kakaoTalkId;
        result.Call_KaKaoTalk_ProfileURL = this.kakaoProfileUrl;
        // The consent flag is always written, so false overwrites any earlier value.
        result.Call_IsAgree_OptionalPrivacyCollect = this.agreeOptionalPrivacy;
        // Without a protector the protector Call fields keep whatever the message already held.
        if(this.hasProtector){
            result.Call_SignUp_ProtectorName = this.protectorName;
            result.Call_SignUp_ProtectorEmail = this.protectorEmail;
        }
    }
}
