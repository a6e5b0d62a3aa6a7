package app.main.core.util.support.validator;

import com.cyrelix.lib.android.ml.MLContent;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Name field check: a blank name is S2_TooShort, anything else valid; reports through onCheckResult.
 */
public abstract class NameFieldValidator {
    public abstract MLContent getRootContent();
    public abstract String getInputText();
    public abstract void onCheckResult(boolean showToast, boolean forced);
    public abstract void setUserNameState(SignUpFormState.UserNameState state);

    public void validate() {
        setUserNameState(SignUpRules.userNameState(getInputText()));
        onCheckResult(false, false);
    }
}
