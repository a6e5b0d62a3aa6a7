/*
 * Holds the values of a Google+ sign-up form and copies them onto the sign-up request message in
 * prepare, leaving the profile image handling to ProfileImageTask. getUser then reads the
 * resulting user from that same message's reply field, so both methods work on the object passed
 * in as emptyResult.
 */
package app.analytics;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_GooglePlus;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;

public class SignUpGooglePlusTask extends ProfileImageTask<JMM_User_SignUp_With_GooglePlus>
{
    public final SNDate birthDay;
    public final String email;
    public final String gender;
    public final String name;
    public final String nickName;
    public final String googlePlusId;
    public final boolean hasProtector;
    public final String protectorName;
    public final String protectorEmail;

    public SignUpGooglePlusTask(
            MLContent context,
            JMM_User_SignUp_With_GooglePlus emptyResult,
            File profileImageFile,
            String profileImageUrl,
            OnJMMResultListener resultListener,

            SNDate birthDay,
            String email,
            String gender,
            String name,
            String nickName,
            String googlePlusId,
            boolean hasProtector,
            String protectorName,
            String protectorEmail
    )
    {
        // Only the image file is passed on; the superclass gets null in the image URL slot and in
        // its last argument.
        super(context, emptyResult, profileImageFile, null, resultListener, null);

        this.birthDay = birthDay;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.nickName = nickName;
        this.googlePlusId = googlePlusId;
        this.hasProtector = hasProtector;
        this.protectorName = protectorName;
        this.protectorEmail = protectorEmail;
    }

    /**
     * Protector name and email are copied only when hasProtector is true; otherwise those request
     * fields keep whatever the message already held.
     */
    @Override
    public void prepare() throws Exception
    {
        this.result.Call_BirthDay = this.birthDay;
        this.result.Call_Email = this.email;
        this.result.Call_Gender = this.gender;
        this.result.Call_Name = this.name;
        this.result.Call_NickName = this.nickName;
        this.result.Call_GooglePlusID = this.googlePlusId;
        if (this.hasProtector)
        {
            this.result.Call_SignUp_ProtectorName = this.protectorName;
            this.result.Call_SignUp_ProtectorEmail = this.protectorEmail;
        }
    }

    /**
     * Reads Reply_User from the message object given as emptyResult, the same one prepare filled.
     */
    @Override
    public SNUser getUser()
    {
        return this.result.Reply_User;
    }
}
