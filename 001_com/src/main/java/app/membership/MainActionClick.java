/*
 * Forwards the click, with the shared join screen, to
 * MembershipJoinMain.showInfoStepFromProtector; it holds no state of its own.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class MainActionClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public MainActionClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        MembershipJoinMain.showInfoStepFromProtector(main);
    }
}
