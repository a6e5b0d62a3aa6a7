/*
 * Runs the protector verification screen's name check each time the name field loses focus;
 * gaining focus does nothing.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ProtectorVerification;

/**
 * A validator for protector's name.
 */
public class ProtectorNameFocusValidator implements View.OnFocusChangeListener {
    public final ProtectorVerification verification;
    public ProtectorNameFocusValidator(ProtectorVerification verification) {
        this.verification = verification;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false) {
            verification.nameChecker.validate();
        }
    }
}
