package app.client.main.common.form.validation;

import com.cyrelix.lib.android.ml.MLContent;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Name field check for the apply forms: a blank name is S2_TooShort; then validate(immediate, hideMessage).
 */
public abstract class NameFieldValidator {
    public abstract MLContent getContent();
    public abstract String getText();
    public abstract void setUserNameState(SignUpFormState.UserNameState state);
    public abstract void validate(boolean immediate, boolean hideMessage);

    public void refresh() {
        setUserNameState(SignUpRules.userNameState(getText()));
        validate(true, false);
    }
}
