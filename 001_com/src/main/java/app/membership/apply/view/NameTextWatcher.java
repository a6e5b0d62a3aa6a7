package app.membership.apply.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.analytics.SignUpFormState;

/**
 * Sets the name pass flag on every edit of the apply form's name field (the e-mail field's
 * EmailTextWatcher does the same for the address), then refreshes the name check.
 */
public class NameTextWatcher implements TextWatcher {
    public final ApplyInputView owner;

    public NameTextWatcher(ApplyInputView owner) {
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
        // Clearing the field resets the name state to its initial value.
        if (editable.toString().trim().length() == 0)
            owner.formState.mState_UserName = SignUpFormState.UserNameState.S0_Initial;
        owner.formState.mIsCheckOK.put(Integer.valueOf(owner.nameEdit.getId()), Boolean.valueOf(editable.toString().trim().length() > 0));
        owner.nameValidator.refresh();
    }
}
