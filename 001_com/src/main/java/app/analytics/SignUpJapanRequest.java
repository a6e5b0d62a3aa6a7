/*
 * Carries a basic Japanese sign-up. The constructor stores birth date, email, gender, name and
 * protector data, prepare writes them into the Call_ fields of result, and getUser returns
 * Reply_User from that same result.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio_Japan;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

/**
 * Sends japanese user sign-up information.
 */

public class SignUpJapanRequest extends ProfileImageTask<JMM_User_SignUp_With_CyreRio_Japan> {
    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;

    /**
     * When false, prepare leaves the protector fields of result as they were.
     */
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public SignUpJapanRequest(MLContent content, JMM_User_SignUp_With_CyreRio_Japan message, File file, String key, OnJMMResultListener jmmResultListener, SNDate date, String email, String gender, String name, boolean withProtector, String protectorName, String protectorEmail) {
        // ProfileImageTask gets file and a null key, the reverse of the other two sign-up
        // requests.
        super(content, message, file, null, jmmResultListener, null);
        birthDay = date;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.hasProtector = withProtector;
        this.protectorName = protectorName;
        this.protectorEmail = protectorEmail;
    }

    @Override
    public SNUser getUser() {
        // Reads the user from the reply side of the message that prepare fills.
        return result.Reply_User;
    }

    /**
     * Fills the Japanese sign-up message. No CyreRio ID, profile URL or optional-consent flag is
     * set here. Protector fields are written only when hasProtector is true.
     */
    @Override
    public void prepare() throws Exception {
        this.result.Call_BirthDay = this.birthDay;
        this.result.Call_Email = this.email;
        this.result.Call_Gender = this.gender;
        this.result.Call_Name = this.name;
        // There is no separate nickname field, so the name is sent as the nickname as well.
        this.result.Call_NickName = this.name;
        if(this.hasProtector) {
            this.result.Call_SignUp_ProtectorName = this.protectorName;
            this.result.Call_SignUp_ProtectorEmail = this.protectorEmail;
        }
    }
}
