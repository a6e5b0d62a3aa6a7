package com.sm1.EverySing.ui.view.listview.listitem;

import android.view.View;

import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;

/**
 * Click handler for the "Report" row of the options dialog.
 */
class CMListItem_UserPosting_Feed$14$1 implements View.OnClickListener {
    final CMListItem_UserPosting_Feed$14 mParent;
    final Dialog_MultipleItemView val$reportDialog;

    CMListItem_UserPosting_Feed$14$1(CMListItem_UserPosting_Feed$14 pParent, Dialog_MultipleItemView pReportDialog) {
        this.mParent = pParent;
        this.val$reportDialog = pReportDialog;
    }

    public void onClick(View v) {
        // Close the options dialog first so the report dialog does not open over it.
        this.val$reportDialog.dismiss();
        Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
            public void onLoginUpdated() {
                // Built inside the login callback, so the report dialog opens only once that
                // callback runs.
                new CMListItem_UserPosting_Feed$14$1$1PostingReport(CMListItem_UserPosting_Feed$14$1.this).show();
            }
        });
    }
}
