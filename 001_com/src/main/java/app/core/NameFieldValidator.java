package app.core;

import com.cyrelix.lib.android.ml.MLContent;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Name field check of the sign-up form: a blank name is S2_TooShort; then onValidationResult(false, false).
 */
public abstract class NameFieldValidator {
    public abstract MLContent getRootContent();
    public abstract String getInputText();
    public abstract void onValidationResult(boolean showToastOnFailure, boolean amendFormOnFailure);
    public abstract void setUserNameState(SignUpFormState.UserNameState state);

    public void validate() {
        setUserNameState(SignUpRules.userNameState(getInputText()));
        onValidationResult(false, false);
    }
}
