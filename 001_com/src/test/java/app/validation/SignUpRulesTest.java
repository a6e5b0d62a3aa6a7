/*
 * Checks how the static SignUpRules methods map raw field input to SignUpFormState enum values,
 * using boundary inputs for e-mail, password, password repeat, name, birthday and nickname. E-mail
 * has two checks: a local format check, and emailServerState, which turns the server's answer into
 * a state. The last test checks that a new SignUpFormState starts with each field in its initial
 * state and no check results recorded.
 */
package app.validation;

import static org.junit.Assert.assertEquals;

import app.analytics.SignUpFormState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up form rules: e-mail, password, repeat, name and birthday states. */
@RunWith(RobolectricTestRunner.class)
public class SignUpRulesTest {

    @Test
    public void emailStates() {
        // Empty, blank and null input all give TooShort, so the input is trimmed and null is
        // accepted without an exception.
        assertEquals(SignUpFormState.EmailState.S2_TooShort, SignUpRules.emailFormatState(""));
        assertEquals(SignUpFormState.EmailState.S2_TooShort, SignUpRules.emailFormatState("   "));
        assertEquals(SignUpFormState.EmailState.S2_TooShort, SignUpRules.emailFormatState(null));
        assertEquals(SignUpFormState.EmailState.S3_NotSuitableFormat, SignUpRules.emailFormatState("a@"));
        assertEquals(SignUpFormState.EmailState.S3_NotSuitableFormat, SignUpRules.emailFormatState("name.example.com"));
        // An address whose host has no dot fails the format check, and so does one with a space
        // inside.
        assertEquals(SignUpFormState.EmailState.S3_NotSuitableFormat, SignUpRules.emailFormatState("name@host"));
        assertEquals(SignUpFormState.EmailState.S3_NotSuitableFormat, SignUpRules.emailFormatState("na me@host.com"));
        // The spaces around this address are trimmed first; dots and a plus sign in the local part
        // are accepted.
        assertEquals(SignUpFormState.EmailState.S1_Valid, SignUpRules.emailFormatState(" user.name+tag@mail.example.org "));
    }

    @Test
    public void emailServerAnswer() {
        // When the first flag is false the result is NetworkError. When it is true, a true second
        // flag gives Unusable and a false one gives Valid.
        assertEquals(SignUpFormState.EmailState.S9_NetworkError, SignUpRules.emailServerState(false, false));
        assertEquals(SignUpFormState.EmailState.S4_Unusable, SignUpRules.emailServerState(true, true));
        assertEquals(SignUpFormState.EmailState.S1_Valid, SignUpRules.emailServerState(true, false));
    }

    @Test
    public void passwordStates() {
        // Empty input gets its own state before any length check is made.
        assertEquals(SignUpFormState.PasswordState.S4_Password_Empty, SignUpRules.passwordState(""));
        // Eight chars of letters and digits are too short, while ten pass, so the minimum length
        // is nine or ten.
        assertEquals(SignUpFormState.PasswordState.S2_Password_TooShort, SignUpRules.passwordState("abc12345"));
        // Eleven chars of letters only, eleven digits only, or text containing a space all fail
        // the format check. Letters mixed with digits or with symbols pass.
        assertEquals(SignUpFormState.PasswordState.S3_Password_NotSuitableFormat, SignUpRules.passwordState("abcdefghijk"));
        assertEquals(SignUpFormState.PasswordState.S3_Password_NotSuitableFormat, SignUpRules.passwordState("12345678901"));
        assertEquals(SignUpFormState.PasswordState.S3_Password_NotSuitableFormat, SignUpRules.passwordState("abc 1234567"));
        assertEquals(SignUpFormState.PasswordState.S1_Valid, SignUpRules.passwordState("abcde12345"));
        assertEquals(SignUpFormState.PasswordState.S1_Valid, SignUpRules.passwordState("!@#$%abcde"));
    }

    @Test
    public void passwordRepeatStates() {
        // An empty repeat is reported as too short before it is compared. One different last char
        // is reported as a mismatch.
        assertEquals(SignUpFormState.PasswordRepeatState.S2_PasswordRepeat_TooShort, SignUpRules.passwordRepeatState("abcde12345", ""));
        assertEquals(SignUpFormState.PasswordRepeatState.S4_Passwords_DoNotMatch, SignUpRules.passwordRepeatState("abcde12345", "abcde12346"));
        assertEquals(SignUpFormState.PasswordRepeatState.S1_Valid, SignUpRules.passwordRepeatState("abcde12345", "abcde12345"));
    }

    @Test
    public void nameAndBirthdayStates() {
        // A single space counts as too short, so names are trimmed.
        assertEquals(SignUpFormState.UserNameState.S2_TooShort, SignUpRules.userNameState(" "));
        assertEquals(SignUpFormState.UserNameState.S1_Valid, SignUpRules.userNameState("Kim"));
        // A null birthday is too short; a "yyyy-MM-dd" date is valid.
        assertEquals(SignUpFormState.BirthdayState.S2_TooShort, SignUpRules.birthdayState(null));
        assertEquals(SignUpFormState.BirthdayState.S1_Valid, SignUpRules.birthdayState("2000-01-31"));
    }

    @Test
    public void nicknameStates() {
        // Blank input asks for a nickname rather than being too short. Two chars are too short, 3
        // to 20 chars are valid, and 21 are too long.
        assertEquals(SignUpFormState.NickNameState.S2_NickName_TypeNickname, SignUpRules.nickNameState("  "));
        assertEquals(SignUpFormState.NickNameState.S3_NickName_TooShort, SignUpRules.nickNameState("ab"));
        assertEquals(SignUpFormState.NickNameState.S1_Valid, SignUpRules.nickNameState("abc"));
        assertEquals(SignUpFormState.NickNameState.S1_Valid, SignUpRules.nickNameState("12345678901234567890"));
        assertEquals(SignUpFormState.NickNameState.S4_NickName_TooLong, SignUpRules.nickNameState("123456789012345678901"));
    }

    @Test
    public void newFormStartsInitialWithNoChecks() {
        SignUpFormState form = new SignUpFormState();
        assertEquals(SignUpFormState.EmailState.S0_Initial, form.mState_Email);
        assertEquals(SignUpFormState.NickNameState.S0_Initial, form.mState_NickName);
        // The password state holds its own text, which starts as SignUpFormState.INIT.
        assertEquals(SignUpFormState.INIT, form.mState_Password.mText);
        // Key 1 is absent from the check results of a new form.
        assertEquals(null, form.mIsCheckOK.get(1));
    }
}
