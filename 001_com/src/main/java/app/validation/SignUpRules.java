package app.validation;

import android.util.Patterns;

import app.analytics.SignUpFormState;


/**
 * The sign-up form rules shared by the field validators: which SignUpFormState a typed value is in.
 */
public class SignUpRules {
    /** Passwords have at least 10 characters (as the password-change screen asks). */
    public static final int PASSWORD_MIN = 10;

    /** Empty gives S2_TooShort, a malformed address S3_NotSuitableFormat, anything else S1_Valid. */
    public static SignUpFormState.EmailState emailFormatState(String text) {
        String email = text == null ? "" : text.trim();
        if (email.length() == 0)
            return SignUpFormState.EmailState.S2_TooShort;
        if (email.length() < 3 || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return SignUpFormState.EmailState.S3_NotSuitableFormat;
        return SignUpFormState.EmailState.S1_Valid;
    }

    /** The server's duplicate-check answer: no answer is S9_NetworkError, a taken address S4_Unusable. */
    public static SignUpFormState.EmailState emailServerState(boolean answered, boolean duplicated) {
        if (!answered)
            return SignUpFormState.EmailState.S9_NetworkError;
        return duplicated ? SignUpFormState.EmailState.S4_Unusable : SignUpFormState.EmailState.S1_Valid;
    }

    /** A blank name gives S2_TooShort. */
    public static SignUpFormState.UserNameState userNameState(String text) {
        return text == null || text.trim().length() == 0 ? SignUpFormState.UserNameState.S2_TooShort : SignUpFormState.UserNameState.S1_Valid;
    }

    /** No birthday gives S2_TooShort. */
    public static SignUpFormState.BirthdayState birthdayState(String text) {
        return text == null || text.trim().length() == 0 ? SignUpFormState.BirthdayState.S2_TooShort : SignUpFormState.BirthdayState.S1_Valid;
    }

    /**
     * Empty gives S4_Password_Empty, fewer than 10 characters S2_Password_TooShort, a password
     * that hasEnoughKinds refuses S3_Password_NotSuitableFormat.
     */
    public static SignUpFormState.PasswordState passwordState(String password) {
        if (password == null || password.length() == 0)
            return SignUpFormState.PasswordState.S4_Password_Empty;
        if (password.length() < PASSWORD_MIN)
            return SignUpFormState.PasswordState.S2_Password_TooShort;
        if (!hasEnoughKinds(password))
            return SignUpFormState.PasswordState.S3_Password_NotSuitableFormat;
        return SignUpFormState.PasswordState.S1_Valid;
    }

    /**
     * Only visible ASCII characters (no spaces), mixing at least two kinds of letters, digits and
     * symbols.
     */
    public static boolean hasEnoughKinds(CharSequence password) {
        boolean letter = false, digit = false, symbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c <= ' ' || c > 0x7e) return false;
            if (Character.isLetter(c)) letter = true;
            else if (Character.isDigit(c)) digit = true;
            else symbol = true;
        }
        return (letter ? 1 : 0) + (digit ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }

    /** The repeat must be typed and equal the password. */
    public static SignUpFormState.PasswordRepeatState passwordRepeatState(String password, String repeat) {
        if (repeat == null || repeat.length() == 0)
            return SignUpFormState.PasswordRepeatState.S2_PasswordRepeat_TooShort;
        if (!repeat.equals(password))
            return SignUpFormState.PasswordRepeatState.S4_Passwords_DoNotMatch;
        return SignUpFormState.PasswordRepeatState.S1_Valid;
    }

    /**
     * Blank gives S2_NickName_TypeNickname, 1-2 characters S3_NickName_TooShort, more than 20
     * S4_NickName_TooLong (the same limits as the channel-info nickname check).
     */
    public static SignUpFormState.NickNameState nickNameState(String text) {
        String nick = text == null ? "" : text.trim();
        if (nick.length() == 0)
            return SignUpFormState.NickNameState.S2_NickName_TypeNickname;
        if (nick.length() <= 2)
            return SignUpFormState.NickNameState.S3_NickName_TooShort;
        if (nick.length() > 20)
            return SignUpFormState.NickNameState.S4_NickName_TooLong;
        return SignUpFormState.NickNameState.S1_Valid;
    }
}
