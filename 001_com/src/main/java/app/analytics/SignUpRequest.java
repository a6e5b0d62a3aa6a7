/*
 * Carries a standard sign-up linked to a CyreRio account: beside the personal details and consent
 * flag, it stores a CyreRio ID and profile URL. prepare copies every stored value into the Call_
 * fields of result, with protector data only when hasProtector is true. getUser reads Reply_User
 * from that same result.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

/**
 * Sends user sign-up information.
 */

public class SignUpRequest extends ProfileImageTask<JMM_User_SignUp_With_CyreRio> {
    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    /**
     * Among the three sign-up requests, only this one writes Call_CyreRioID and
     * Call_CyreRio_ProfileURL.
     */
    public final String cyrerioId;
    public final String profileUrl;
    public final boolean agreeOptional;

    /**
     * Decides whether prepare writes protectorName and protectorEmail.
     */
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public SignUpRequest(MLContent content, JMM_User_SignUp_With_CyreRio message, File file, String key, OnJMMResultListener jmmResultListener, SNDate date, String email, String gender, String name, String nickName, String cyrerioId, String profileUrl, boolean agreeOptional, boolean withProtector, String protectorName, String protectorEmail) {
        // ProfileImageTask receives key and a null file.
        super(content, message, null, key, jmmResultListener, null);
        birthDay = date;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.nickName = nickName;
        this.cyrerioId = cyrerioId;
        this.profileUrl = profileUrl;
        this.agreeOptional = agreeOptional;
        this.hasProtector = withProtector;
        this.protectorName = protectorName;
        this.protectorEmail = protectorEmail;
    }

    @Override
    public SNUser getUser() {
        // Reads the user from the reply side of the same message that prepare fills.
        return this.result.Reply_User;
    }

    @Override
    public void prepare() throws Exception {
        this.result.Call_BirthDay = this.birthDay;
        this.result.Call_Email = this.email;
        this.result.Call_Gender = this.gender;
        this.result.Call_Name = this.name;
        this.result.Call_NickName = this.nickName;
        this.result.Call_CyreRioID = this.cyrerioId;
        this.result.Call_CyreRio_ProfileURL = this.profileUrl;
        // The consent flag is copied as is, so false is sent explicitly.
        this.result.Call_IsAgree_OptionalPrivacyCollect = this.agreeOptional;

        // When hasProtector is false the protector fields of result are left untouched and keep
        // what the message already held.
        if(this.hasProtector) {
            this.result.Call_SignUp_ProtectorName = this.protectorName;
            this.result.Call_SignUp_ProtectorEmail = this.protectorEmail;
        }
    }
}
