// Text watcher of MembershipJoinMain's sign-up form: a changed protector e-mail hides its warning and re-evaluates the confirm button.
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class ProtectorEmailTextWatcher implements TextWatcher {
    public final MembershipJoinMain main;

    public ProtectorEmailTextWatcher(MembershipJoinMain main) {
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
        main.protectorStep.tvProtectorEmailWarn.setVisibility(View.GONE);
        MembershipJoinMain.updateProtectorConfirmState(main);
    }
}
