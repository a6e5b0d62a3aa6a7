package app.core.util.validator;

import com.cyrelix.lib.android.ml.MLContent;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Password and repeat check of the sign-up form: sets both states from the typed texts, then
 * onValidationResult(false, false).
 */
public abstract class PasswordFieldValidator {
    public abstract MLContent getRootContent();
    /** The password as typed. */
    public abstract String getInputText();
    public abstract void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure);
    public abstract void setPasswordState(SignUpFormState.PasswordState state);
    public abstract void setPasswordRepeatState(SignUpFormState.PasswordRepeatState state);

    /** The repeated password as typed. */
    public String getRepeatInputText() {
        return "";
    }

    public void validate() {
        String password = getInputText();
        setPasswordState(SignUpRules.passwordState(password));
        setPasswordRepeatState(SignUpRules.passwordRepeatState(password, getRepeatInputText()));
        onValidationResult(false, false);
    }
}
