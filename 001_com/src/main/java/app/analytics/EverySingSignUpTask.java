/*
 * Holds the form values for an email-based sign-up and copies them onto the sign-up request
 * message in prepare(). The superclass gets the content, the message, the save file and the
 * callback. getUser() reads the user from that same message object. The password is kept as given
 * and passed through Tool_JMM.encyrpt only when the message is filled.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

public class EverySingSignUpTask extends ProfileImageTask<JMM_User_SignUp_With_EverySing>{

    public EverySingSignUpTask(MLContent content, JMM_User_SignUp_With_EverySing result, File saveFile, String imageFilePath, OnJMMResultListener callBack, String pEmail, byte[] pSHA256Ecode, String pName, String pNickName, SNDate pBirthDay, String pGender, boolean pIsAgree_OptionalPrivacyCollect, boolean pisProtectorMode, String pProtectorName, String pProtectorEmail) {
        // The save file is passed on, with null in the image-path slot, unlike the profile-URL
        // Facebook task, which does the reverse.
        super(content, result, saveFile, null, callBack, null);
        email                                 = pEmail;
        password                              = pSHA256Ecode;
        name                                  = pName;
        nickName                              = pNickName;
        birthDay                              = pBirthDay;
        gender                                = pGender;
        agreesToOptionalPrivacy               = pIsAgree_OptionalPrivacyCollect;
        hasProtector                          = pisProtectorMode;
        protectorName                         = pProtectorName;
        protectorEmail                        = pProtectorEmail;
    }

    public final String email;
    public final byte[] password;
    public final String name;
    public final String nickName;
    public final SNDate birthDay;
    public final String gender;
    public final boolean agreesToOptionalPrivacy;
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    /**
     * Reads Reply_User from the same message object that prepare() fills with the Call_ fields.
     */
    @Override public SNUser getUser(){ return result.Reply_User; }

    @Override
    public void prepare() throws Exception {
        result.Call_Email                               = email;
        // The raw password bytes are never set on the message. Only the output of Tool_JMM.encyrpt
        // is.
        result.Call_Password                            = Tool_JMM.encyrpt(password);
        result.Call_Name                                = name;
        result.Call_NickName                            = nickName;
        result.Call_BirthDay                            = birthDay;
        result.Call_Gender                              = gender;
        result.Call_IsAgree_OptionalPrivacyCollect      = agreesToOptionalPrivacy;
        // Without protector mode, the protector name and email stay unset on the message, whatever
        // values were passed in.
        if (hasProtector) {
            result.Call_SignUp_ProtectorName            = protectorName;
            result.Call_SignUp_ProtectorEmail           = protectorEmail;
        }
    }
}
