/*
 * Rewrites the email field's flag in the owner's shared formState after every edit, keyed by
 * emailEdit's view id, then refreshes the owner's email validator.
 */
package app.membership.apply.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.analytics.SignUpFormState;

public class EmailTextWatcher implements TextWatcher {
    public final ApplyInputView owner;

    public EmailTextWatcher(ApplyInputView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Empty text also resets the email state to S0_Initial; one character stores false and two
        // or more store true, so "a" gives false and "ab" gives true.
        if (text.length() == 0)
        {
            owner.formState.mState_Email = SignUpFormState.EmailState.S0_Initial;
            owner.formState.mIsCheckOK.put(Integer.valueOf(owner.emailEdit.getId()),Boolean.valueOf(false));
        }
        else if (text.length() == 1)
            owner.formState.mIsCheckOK.put(Integer.valueOf(owner.emailEdit.getId()),Boolean.valueOf(false));
        else
            owner.formState.mIsCheckOK.put(Integer.valueOf(owner.emailEdit.getId()),Boolean.valueOf(true));

        owner.emailValidator.refresh();
    }

}
