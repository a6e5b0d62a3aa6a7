package app.client.main.common.form.validation;

import com.cyrelix.lib.android.ml.MLContent;

import app.analytics.SignUpFormState;
import app.validation.SignUpRules;

/**
 * Birthday field check for the apply forms: no date is S2_TooShort; then validate(immediate, hideMessage).
 */
public abstract class TextFieldValidator {
    public abstract MLContent getContent();
    public abstract String getText();
    public abstract void setBirthdayState(SignUpFormState.BirthdayState state);
    public abstract void validate(boolean immediate, boolean hideMessage);

    public void refresh() {
        setBirthdayState(SignUpRules.birthdayState(getText()));
        validate(true, false);
    }
}
