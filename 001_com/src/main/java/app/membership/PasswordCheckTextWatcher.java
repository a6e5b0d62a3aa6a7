// Text watcher of MembershipJoinMain's sign-up form: a changed password repeat hides its warning and counts as unchecked until the password validator runs again on focus loss.
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class PasswordCheckTextWatcher implements TextWatcher {
    public final MembershipJoinMain main;

    public PasswordCheckTextWatcher(MembershipJoinMain main) {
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
        main.signUpInfoStep.tvPwCheckWarn.setVisibility(View.GONE);
        main.validationState.mIsCheckOK.put(main.signUpInfoStep.etPwCheck.getId(), false);
    }
}
