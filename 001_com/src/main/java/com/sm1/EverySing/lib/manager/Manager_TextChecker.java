/*
 * Holds validation state for the fields of an account form. Each enum lists the states of one
 * field, and each state's mText is the message shown for it. S0_Initial carries the INIT marker,
 * S1_Valid has an empty string, and the other states take text from LSA or LSA2 resources. An
 * instance starts every field at S0_Initial and also keeps a map of check flags. Nothing in this
 * class validates input: callers assign the states.
 */
package com.sm1.EverySing.lib.manager;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;

import java.util.HashMap;

public class Manager_TextChecker
{
    /**
     * Sentinel text for untouched fields. It lets S0_Initial be told apart from S1_Valid, whose
     * text is empty, by comparing text alone.
     */
    public static final String  INIT                                                = "INIT";

    // 2. 이메일
    public enum Field_2Email_State
    {
        /**
         * Each constant's text is resolved once, when the enum class is first initialized, by
         * calling get() on the resource. Later changes in what get() returns are not reflected in
         * mText.
         */
        S0_Initial                                                                  (INIT),
                S1_Valid                                                            (""),
                /**
                 * The too-short text comes from the LSA2 sign-in resource, while the other email
                 * errors use LSA strings.
                 */
                S2_TooShort                                                         (LSA2.Sign.Login2.get()),
                S3_NotSuitableFormat                                                (LSA.Error.EmailWrittenInNotSuitableFormat.get()),
                /**
                 * The message for this state reports an email that is already registered.
                 */
                S4_Unusable                                                         (LSA.Settings.EmailIsAlreadyRegistered.get()),
                S9_NetworkError                                                     (LSA.Error.NetworkIsNotAvailable.get());

        /**
         * Public and non-final, and enum constants are shared by every user. Reassigning mText
         * changes it for every form that uses this state.
         */
        public String                                                               mText = "";

        Field_2Email_State(String text)
        {
            mText = text;
        }
    }
    /**
     * Each instance tracks its own current email state, starting at S0_Initial.
     */
    public Field_2Email_State                                                       mState_Email = Field_2Email_State.S0_Initial;


    // 3. 비밀번호
    public enum Field_3Password_State
    {
        S0_Initial                                                                  (INIT),
                S1_Valid                                                            (""),
                S2_Password_TooShort                                                (LSA.Error.PleaseEnterPassword.get()),
                /**
                 * The 6-to-13 rule appears only in the message resource; no length is checked in
                 * this class.
                 */
                S3_Password_NotSuitableFormat                                       (LSA.Error.PasswordMustBe6to13Letters.get()),
                S9_NetworkError                                                     (LSA.Error.NetworkIsNotAvailable.get());

        public String                                                               mText                                               = "";

        Field_3Password_State(String text)
        {
            mText                                                                   = text;
        }
    }
    /**
     * The password field keeps its state apart from the repeat field, so the two can show
     * different messages.
     */
    public Field_3Password_State                                                    mState_Password = Field_3Password_State.S0_Initial;



    // 3. 비밀번호 확인
    public enum Field_3PasswordRepeat_State
    {
        S0_Initial                                                                  (INIT),
                S1_Valid                                                            (""),
                S2_PasswordRepeat_TooShort                                          (LSA.Error.PleaseEnterPassword.get()),
                S3_PasswordRepeat_NotSuitableFormat                                 (LSA.Error.PasswordMustBe6to13Letters.get()),
                /**
                 * The mismatch state exists only for the repeat field, since it needs both entries
                 * to be compared.
                 */
                S4_Passwords_DoNotMatch                                             (LSA.Error.PasswordsDoNotMatch.get()),
                S9_NetworkError                                                     (LSA.Error.NetworkIsNotAvailable.get());

        public String                                                               mText                                               = "";

        Field_3PasswordRepeat_State(String text)
        {
            mText                                                                   = text;
        }
    }
    /**
     * Starts at S0_Initial like every other field and is only changed by callers.
     */
    public Field_3PasswordRepeat_State                                              mState_PasswordRepeat = Field_3PasswordRepeat_State.S0_Initial;



    // 4. 이름
    public enum Field_4UserName_State
    {
        /**
         * The name field has just three states, with no format or network error.
         */
        S0_Initial                                                                  (INIT),
                S1_Valid                                                            (""),
                S2_TooShort                                                         (LSA.Error.TypeYourName.get());

        public String                                                               mText = "";

        Field_4UserName_State(String text)
        {
            mText = text;
        }
    }
    public Field_4UserName_State                                                    mState_UserName = Field_4UserName_State.S0_Initial;



    // 5. 생년월일
    public enum Field_5BirthDay_State
    {
        /**
         * The birthday field likewise has no format, duplicate or network state.
         */
        S0_Initial                                                                  (INIT),
                S1_Valid                                                            (""),
                S2_TooShort                                                         (LSA.Error.EnterYourBirthDate.get());

        public String                                                               mText                                               = "";

        Field_5BirthDay_State(String text)
        {
            mText                                                                   = text;
        }
    }
    public Field_5BirthDay_State                                                    mState_Birthday = Field_5BirthDay_State.S0_Initial;




    // 7. 닉네임
    public enum Field_7NickName_State
    {
        /**
         * The nickname field separates an empty entry (TypeNickname) from one that is too short,
         * too long or already registered.
         */
        S0_Initial                                                                  (INIT),
                S1_Valid                                                            (""),
                S2_NickName_TypeNickname                                            (LSA.Error.TypeNickname.get()),
                /**
                 * The too-short text is the only nickname message taken from LSA2.
                 */
                S3_NickName_TooShort                                                (LSA2.Sign.Join33.get()),
                S4_NickName_TooLong                                                 (LSA.Error.NicknameTooLong.get()),
                S5_NickName_IsAlreadyRegistered                                     (LSA.Settings.NicknameIsAlreadyRegistered.get()),
                S9_NetworkError                                                     (LSA.Error.NetworkIsNotAvailable.get());

        public String                                                               mText                                               = "";

        Field_7NickName_State(String text)
        {
            mText                                                                   = text;
        }
    }
    /**
     * Each instance tracks its own nickname state, starting at S0_Initial.
     */
    public Field_7NickName_State                                                    mState_NickName = Field_7NickName_State.S0_Initial;




    /**
     * Starts empty on each instance and is never filled in this class, so any keys come from
     * callers.
     */
    public HashMap<Integer, Boolean>                                                mIsCheckOK                                          = new HashMap<>();

}
