/*
 * Flips the selected state of the protector consent row on each click, so a second click restores
 * it. ProtectorCodeSubmitClick reads this state before it sends a code.
 */
package app.membership;

import android.view.View;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.MembershipJoinMain;

public class AgreeToggleClick implements View.OnClickListener {
    private final MembershipJoinMain main;

    public AgreeToggleClick(MembershipJoinMain main) {
        this.main = main;
    }

    public void onClick(View v) {
        LinearLayout llCBProtectorAgree = main.protectorStep.llCBProtectorAgree;
        llCBProtectorAgree.setSelected(!llCBProtectorAgree.isSelected());
    }
}
