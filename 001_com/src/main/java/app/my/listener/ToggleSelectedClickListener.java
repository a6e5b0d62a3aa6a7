/*
 * Flips the selected state of whichever view was clicked. The verification screen is held but not
 * used for the toggle.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.ProtectorVerification;

public class ToggleSelectedClickListener implements View.OnClickListener {
    public final ProtectorVerification verification;
    public ToggleSelectedClickListener(ProtectorVerification verification) {
        this.verification = verification;
    }
    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
