/*
 * Holds the form values for a Facebook sign-up that includes the Facebook profile picture URL, and
 * copies them onto the Facebook sign-up message in prepare(). Compared with the plain Facebook
 * task, it also sends the profile URL and the optional-privacy consent flag. getUser() reads the
 * reply user from the same message.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

public class FacebookSignUpWithProfileTask extends ProfileImageTask<JMM_User_SignUp_With_Facebook>{
    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    public final String facebookId;
    public final String profileUrl;
    public final boolean needsEmailSign;
    public final boolean agreesToOptionalPrivacy;
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public FacebookSignUpWithProfileTask(MLContent content, JMM_User_SignUp_With_Facebook result, File saveFile, String imageFilePath, OnJMMResultListener callBack, SNDate pBirthDay, String pEmail, String pGender, String pName, String pNickname, String pFacbookID, String pProfileUrl, boolean pNeedsEmailToSign, boolean pIsAgree_OptionalPrivacyCollect, boolean pHasProtector, String pProtectorName, String pProtectorEmail) {
        // The opposite of the other sign-up tasks: the image path goes to the superclass and null
        // takes the save-file slot.
        super(content, result, null, imageFilePath, callBack, null);
        birthDay                            = pBirthDay;
        email                               = pEmail;
        gender                              = pGender;
        name                                = pName;
        nickName                            = pNickname;
        facebookId                            = pFacbookID;
        profileUrl                          = pProfileUrl;
        needsEmailSign                      = pNeedsEmailToSign;
        agreesToOptionalPrivacy             = pIsAgree_OptionalPrivacyCollect;
        hasProtector                        = pHasProtector;
        protectorName                       = pProtectorName;
        protectorEmail                      = pProtectorEmail;
    }

    @Override public SNUser getUser() { return result.Reply_User; }

    @Override
    public void prepare() throws Exception {
        result.Call_BirthDay                            = birthDay;
        result.Call_Email                               = email;
        result.Call_Gender                              = gender;
        result.Call_Name                                = name;
        result.Call_NickName                            = nickName;
        result.Call_FacebookID                            = facebookId;
        // The URL is sent as given, with no check on whether it is empty or null.
        result.Call_Facebook_ProfileURL                    = profileUrl;
        result.Call_Need_To_Email_Sign                  = needsEmailSign;
        result.Call_IsAgree_OptionalPrivacyCollect      = agreesToOptionalPrivacy;
        // Protector name and email reach the message only in protector mode. Otherwise the message
        // keeps its existing values for them.
        if (hasProtector) {
            result.Call_SignUp_ProtectorName            = protectorName;
            result.Call_SignUp_ProtectorEmail           = protectorEmail;
        }
    }
}
