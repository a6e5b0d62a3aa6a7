/*
 * Tracks the validation state of each sign-up field (email, password, repeated password, user
 * name, birthday, nickname) as one enum per field. Each constant carries the message text to show
 * for that state. Initial constants hold the INIT marker and valid constants hold empty text. A
 * new instance starts every field at its S0_Initial constant with an empty check map, and callers
 * then assign the public fields directly as input is validated.
 */
package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

import java.util.HashMap;

public class SignUpFormState {
    /**
     * Marker text for S0_Initial constants, so an untouched field can be told apart from a valid
     * one, whose text is empty.
     */
    public static final String INIT = "INIT";
    public enum EmailState {
        /**
         * Each message is looked up once, when the enum class is first initialised, so a later
         * change to the underlying strings is not reflected in mText.
         */
        S0_Initial(INIT), S1_Valid(""),
        S2_TooShort(LSA2.Sign.Login2.get()), S3_NotSuitableFormat(LSA.Error.EmailWrittenInNotSuitableFormat.get()),
        S4_Unusable(LSA.Settings.EmailIsAlreadyRegistered.get()),
        S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());
        public String mText;
        EmailState(String text) {
            mText = text;
        }
    }
    public enum PasswordState {
        S0_Initial(INIT), S1_Valid(""),
        /**
         * Reads the string through the application context, so that context must already exist
         * when PasswordState is first used.
         */
        S2_Password_TooShort(JMProject_AndroidApp.getApplication().getAppContext().getString(R.string.password_input_is_too_short_msg)),
        S3_Password_NotSuitableFormat(JMProject_AndroidApp.getApplication().getAppContext().getString(R.string.password_input_must_contain_more_characters_msg)),
        S4_Password_Empty(LSA2.Sign.Login3.get()),
        S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());
        public String mText;
        PasswordState(String text) {
            mText = text;
        }
    }
    public enum PasswordRepeatState {
        S0_Initial(INIT), S1_Valid(""),
        /**
         * Uses the same message as PasswordState.S4_Password_Empty.
         */
        S2_PasswordRepeat_TooShort(LSA2.Sign.Login3.get()),
        S4_Passwords_DoNotMatch(LSA2.My.Setting48.get()),
        S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get());
        public String mText;
        PasswordRepeatState(String text) {
            mText = text;
        }
    }
    public enum UserNameState {

        S0_Initial(INIT), S1_Valid(""),
        S2_TooShort(LSA.Error.TypeYourName.get());

        public String mText;
        UserNameState(String text) {
            mText = text;
        }
    }
    public enum BirthdayState {

        S0_Initial(INIT), S1_Valid(""),
        S2_TooShort(LSA.Error.EnterYourBirthDate.get());

        public String mText;
        BirthdayState(String text) {
            mText = text;
        }
    }
    public enum NickNameState {

        S0_Initial(INIT), S1_Valid(""),
        S2_NickName_TypeNickname(LSA.Error.TypeNickname.get()),
        S3_NickName_TooShort(LSA2.Sign.Join33.get()),
        S4_NickName_TooLong(LSA.Error.NicknameTooLong.get()),
        S5_NickName_IsAlreadyRegistered(LSA.Settings.NicknameIsAlreadyRegistered.get()),
        S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get())
        ;
        public String mText;
        NickNameState(String text) {
            mText = text;
        }
    }

    public EmailState mState_Email;
    public PasswordState mState_Password;
    public PasswordRepeatState mState_PasswordRepeat;
    public UserNameState mState_UserName;
    public BirthdayState mState_Birthday;
    public NickNameState mState_NickName;
    /**
     * Per-key check flags; the map is empty after construction, so a lookup for any key yields
     * null until a caller puts a value.
     */
    public HashMap<Integer, Boolean> mIsCheckOK;
    public SignUpFormState()
    {
        mState_Email = EmailState.S0_Initial;
        mState_Password = PasswordState.S0_Initial;
        mState_PasswordRepeat = PasswordRepeatState.S0_Initial;
        mState_UserName = UserNameState.S0_Initial;
        mState_Birthday = BirthdayState.S0_Initial;
        mState_NickName = NickNameState.S0_Initial;

        mIsCheckOK = new HashMap<>();
    }
}
