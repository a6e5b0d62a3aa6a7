// Text watcher of MembershipJoinMain's sign-up form: a changed nickname drops the ban-word mark, hides its warning and counts as unchecked until it is checked again.
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class NicknameFieldTextWatcher implements TextWatcher {
    public final MembershipJoinMain main;

    public NicknameFieldTextWatcher(MembershipJoinMain main) {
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
        main.signUpInfoStep.isNickNameHasSpan = false;
        main.signUpInfoStep.tvNickNameWarn.setVisibility(View.GONE);
        main.validationState.mIsCheckOK.put(main.signUpInfoStep.etNickName.getId(), false);
    }
}
