/*
 * Click handler that closes a contest-apply dialog, pops the current content off the content
 * stack, then tells the apply view's listener, if it has one, that it finished.
 */
package app.contest.dialog;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;

import app.core.ContentStack;

public class ContestApplyDismissListener implements View.OnClickListener {
    public final Contest_apply_v contestApply;
    public final DialogBasic dialog;

    public ContestApplyDismissListener(Contest_apply_v contestApply, DialogBasic dialog) {
        this.contestApply = contestApply;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ContentStack.popContentWith(true);
        // The listener is optional; when it is null the finish notice is simply skipped.
        if (contestApply.aListener != null) {
            contestApply.aListener.onFinish();
        }
    }
}
