/*
 * Holds the form values for a Facebook sign-up that carries no profile URL, and copies them onto
 * the Facebook sign-up message in prepare(). Unlike the email task, it sends the Facebook ID and
 * the need-to-sign-by-email flag. It sends no password and no optional-privacy consent.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

public class FacebookSignUpTask extends ProfileImageTask<JMM_User_SignUp_With_Facebook>{
    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    public final String facebookId;
    public final boolean needsEmailSign;
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public FacebookSignUpTask(MLContent content, JMM_User_SignUp_With_Facebook result, File saveFile, String imageFilePath, OnJMMResultListener callBack, SNDate pBirthDay, String pEmail, String pGender, String pName, String pNickname, String pFacebookID, boolean pNeedsEmailSign, boolean pHasProtector, String pProtectorName, String pProtectorEmail) {
        // Like the email task, this passes the save file and null for the image path to the
        // superclass.
        super(content, result, saveFile, null, callBack, null);
        birthDay = pBirthDay;
        email = pEmail;
        gender = pGender;
        name = pName;
        nickName = pNickname;
        facebookId = pFacebookID;
        needsEmailSign = pNeedsEmailSign;
        hasProtector = pHasProtector;
        protectorName = pProtectorName;
        protectorEmail = pProtectorEmail;
    }

    @Override public SNUser getUser() { return result.Reply_User; }

    @Override
    public void prepare() throws Exception {
        result.Call_BirthDay = birthDay;
        result.Call_Email = email;
        result.Call_Gender = gender;
        result.Call_Name = name;
        result.Call_NickName = nickName;
        result.Call_FacebookID = facebookId;
        result.Call_Need_To_Email_Sign = needsEmailSign;
        // The protector fields are copied only in protector mode. Otherwise the message keeps its
        // existing values for them.
        if(hasProtector) {
            result.Call_SignUp_ProtectorName = protectorName;
            result.Call_SignUp_ProtectorEmail = protectorEmail;
        }
    }
}
