/*
 * Builds a CyreRio sign-up request: the constructor captures the form values, prepare copies them
 * into the request message's Call fields, and getUser reads the user from that same message's
 * Reply_User field.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

/**
 * Same shape as the KakaoTalk task, but carries an CyreRio ID and no profile URL or privacy-consent
 * flag.
 */
public class SignUpWithCyreRioTask extends ProfileImageTask<JMM_User_SignUp_With_CyreRio> {

    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    public final String cyrerioId;
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public SignUpWithCyreRioTask(MLContent context, JMM_User_SignUp_With_CyreRio result, File file, String imageBase64, OnJMMResultListener listener, SNDate birthDay, String email, String gender,
                                String name, String nickName, String cyrerioId, boolean hasProtector, String protectorName, String protectorEmail) {
        // Only the file is passed up for the image; imageBase64 is accepted but goes up as null,
        // as does the final argument.
        super(context, result, file, null, listener, null);

        this.birthDay = birthDay;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.nickName = nickName;
        this.cyrerioId = cyrerioId;
        this.hasProtector = hasProtector;
        this.protectorName = protectorName;
        this.protectorEmail = protectorEmail;
    }

    @Override
    public SNUser getUser() {
        // Reads from the same message object that prepare writes to.
        return result.Reply_User;
    }

    @Override
    public void prepare() throws Exception {
        // Fields are copied as given; nulls are passed through unchanged.
        result.Call_BirthDay = this.birthDay;
        result.Call_Email = this.email;
        result.Call_Gender = this.gender;
        result.Call_Name = this.name;
        result.Call_NickName = this.nickName;
        result.Call_CyreRioID = this.cyrerioId;
        // When hasProtector is false the protector Call fields are left as the message already had
        // them, not cleared.
        if (this.hasProtector) {
            result.Call_SignUp_ProtectorName = this.protectorName;
            result.Call_SignUp_ProtectorEmail = this.protectorEmail;
        }
    }
}
