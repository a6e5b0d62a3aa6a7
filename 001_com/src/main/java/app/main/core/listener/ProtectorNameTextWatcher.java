package app.main.core.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.GNB05_My.ProtectorVerification;

/**
 * Guardian-name watcher of ProtectorVerification: an edit hides the old warning and forgets the
 * last check; the name is checked again when the field loses focus.
 */
public class ProtectorNameTextWatcher implements TextWatcher {
    public final ProtectorVerification verification;

    public ProtectorNameTextWatcher(ProtectorVerification verification) {
        this.verification = verification;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        verification.tvProtectorNameWarn.setVisibility(View.GONE);
        verification.verificationState.mIsCheckOK.remove(verification.etProtectorName.getId());
    }
}
