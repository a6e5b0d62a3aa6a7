/*
 * Runs when the Report entry is tapped. It closes the one-item menu, then, through
 * Manager_Login.doTownJob, opens PostingReportDialog when the login callback fires. It passes
 * itself so the dialog can reach the posting.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.view.View;

import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;

class ReportItemClickListener implements View.OnClickListener {

	final PostingClickListener mListener;
	final Dialog_MultipleItemView mReportDialog;

	ReportItemClickListener(PostingClickListener listener, Dialog_MultipleItemView reportDialog) {
		super();
		mListener = listener;
		mReportDialog = reportDialog;
	}

	@Override
	public void onClick(View view) {
		mReportDialog.dismiss();
		Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
			@Override
			public void onLoginUpdated() {
				new PostingReportDialog(ReportItemClickListener.this).show();
			}
		});
	}
}
