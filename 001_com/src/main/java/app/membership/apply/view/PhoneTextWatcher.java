/*
 * Rewrites the phone field's flag in the owner's shared formState map after every edit, keyed by
 * phoneEdit's view id, so the flag follows only the current text length. The other two callbacks
 * do nothing.
 */
package app.membership.apply.view;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher {
    public final ApplyInputView owner;
    public PhoneTextWatcher(ApplyInputView owner) {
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
        // Only an 11-character number counts as filled in
        if(editable.length() == 11)
            owner.formState.mIsCheckOK.put(owner.phoneEdit.getId(),Boolean.valueOf(true));
        else
            owner.formState.mIsCheckOK.put(owner.phoneEdit.getId(),Boolean.valueOf(false));
    }
}
