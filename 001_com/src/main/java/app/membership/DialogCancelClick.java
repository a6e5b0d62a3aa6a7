/*
 * Handles a join dialog's cancel button by closing the dialog and then ending the join screen with
 * a cancelled result.
 */
package app.membership;

import android.app.Activity;
import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.Common.dialog.DialogBasic;

public class DialogCancelClick implements View.OnClickListener {
    private final MembershipJoinMain main;
    private final DialogBasic dialog;

    public DialogCancelClick(MembershipJoinMain main, DialogBasic dialog) {
        this.main = main;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();

        // The result is set before finish() so that the calling screen receives RESULT_CANCELED
        // when this activity closes.
        main.getMLContent().getMLActivity().setResult(Activity.RESULT_CANCELED);
        main.getMLActivity().finish();
    }
}
