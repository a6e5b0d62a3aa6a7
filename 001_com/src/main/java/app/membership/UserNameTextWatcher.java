// Text watcher of MembershipJoinMain's sign-up form: the real name has no focus-loss check, so it is validated on every change.
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class UserNameTextWatcher implements TextWatcher {
    public final MembershipJoinMain main;

    public UserNameTextWatcher(MembershipJoinMain main) {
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
        if (main.nameValidator != null) {
            main.nameValidator.validate();
        }
    }
}
