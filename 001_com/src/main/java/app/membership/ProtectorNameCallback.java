/*
 * Receives NicknameTextWatcher results for the protector name. It hides the warning on success or
 * shows the message on failure. In both cases it then has MembershipJoinMain recompute the
 * protector confirm state.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class ProtectorNameCallback implements NicknameTextWatcher.Callback {
    private final MembershipJoinMain main;

    public ProtectorNameCallback(MembershipJoinMain main) {
        this.main = main;
    }

    public void showProtectorNameResult(boolean result, String msg) {
        if (result) {
            main.protectorStep.tvProtectorNameWarn.setVisibility(View.GONE);
        } else {
            main.protectorStep.tvProtectorNameWarn.setVisibility(View.VISIBLE);
            main.protectorStep.tvProtectorNameWarn.setText(msg);
        }

        MembershipJoinMain.updateProtectorConfirmState(main);
    }
}
