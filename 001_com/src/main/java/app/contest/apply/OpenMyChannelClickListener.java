/*
 * Click handler for the done button of the contest apply progress dialog. It dismisses the dialog,
 * closes the current content, also closes a record list left on top, and opens the user's channel
 * in tab 4.
 */
package app.contest.apply;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB05_My.MyChannelMain;
import com.sm1.EverySing.GNB05_My.MyRecordMain;

import app.core.ContentStack;

public class OpenMyChannelClickListener implements View.OnClickListener {

    public final ContestApplyResponseHandler responseHandler;

    public OpenMyChannelClickListener(ContestApplyResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onClick(View v) {
        if(this.responseHandler.presenter.progressDialog != null) {
            this.responseHandler.presenter.progressDialog.dismiss();
            this.responseHandler.presenter.progressDialog = null;
        }

        ContentStack.popContentWith(true);
        // The stack is read after the pop so the check sees the new top. An empty stack skips the
        // second pop, and only an exact MyRecordMain class name matches.
        JMVector<MLContent> contents = ContentStack.currentContents();
        // also leave the record list if it is now on top
        if(contents.size() > 0 && contents.get(contents.size() - 1).getClass().getName().equals(MyRecordMain.class.getName())) {
            ContentStack.popContentWith(true);
        }
        ContentStack.openContentInTab(4, new MyChannelMain(1));
    }}
