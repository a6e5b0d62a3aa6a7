/*
 * Runs once the record save finishes for a contest entry. It clears the shared save listener and
 * closes the loading dialog. It then passes the recording to the contest apply screen through the
 * studio activity's intent and opens that screen. Finally it finishes the studio activity and
 * closes any option dialog that is still open.
 */
package app.sing.callback;

import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;
import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;

import app.core.ContentStack;

public class ContestApplyListener implements Manager_MyRecord.Listener {
    public final SingMixingStudioParent studio;
    public final DialogPageLoading loadingDialog;

    public ContestApplyListener(SingMixingStudioParent studio, DialogPageLoading loadingDialog) {
        this.studio = studio;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFinished() {
        // Clearing the static listener first keeps a later save from calling this handler again.
        Manager_MyRecord.mListener = null;
        loadingDialog.dismiss();
        // The recording is put on the studio activity's intent, under the contest list key, before
        // that activity is finished.
        studio.getMLActivity().getIntent().putExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA, studio.getUserRecorded());
        Contest_apply_v applyView = new Contest_apply_v();
        applyView.aListener = new Contest_apply_v.ContestApplyListener() {
            @Override
            public void onFinish() {
                // When the apply screen reports that it is done, it is popped off the content
                // stack.
                ContentStack.popContent();
            }
        };
        ContentStack.openContent(applyView);
        studio.getMLActivity().finish();
        SingOptionMain optionDialog = ContentStack.optionDialog;
        // The option dialog may be absent, so it is dismissed only when ContentStack holds one.
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
    }
}
