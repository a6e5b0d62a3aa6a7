/*
 * Runs the protector verification screen's email check each time the email field loses focus;
 * gaining focus does nothing.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ProtectorVerification;

/**
 * A validator for protector's email.
 */
public class ProtectorEmailFocusValidator implements View.OnFocusChangeListener {
    public final ProtectorVerification verification;
    public ProtectorEmailFocusValidator(ProtectorVerification verification) {
        this.verification = verification;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false) {
            // The check is triggered on leaving the field, not on each keystroke.
            verification.emailChecker.validate();
        }
    }
}
