// Text watcher of MembershipJoinMain's sign-up form: a changed e-mail hides its warning and counts as unchecked until its validator runs again on focus loss.
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class EmailTextWatcher implements TextWatcher {
    public final MembershipJoinMain main;

    public EmailTextWatcher(MembershipJoinMain main) {
        this.main = main;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        main.signUpInfoStep.tvEmailWarn.setVisibility(View.GONE);
        main.validationState.mIsCheckOK.put(main.signUpInfoStep.etEmail.getId(), false);
    }
}
