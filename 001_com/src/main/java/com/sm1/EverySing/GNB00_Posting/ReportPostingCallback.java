package com.sm1.EverySing.GNB00_Posting;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogReportPosting;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;

import app.network.callback.LoadingCallback;
import app.posting.view.ReportResultCallback;

/**
 * As a Manager_User.UserCallback, onComplete2 shows a DialogReportPosting. When its submit
 * listener fires, a report is sent for the presenter's current posting. With no network, the
 * ReportResultCallback fails at once with NETWORK_DISABLE and the presenter's loading screen, and
 * no request is sent. Online, PostingPresenter.ReportResult gets the reply together with that
 * callback.
 */
public class ReportPostingCallback implements Manager_User.UserCallback
{
	public final PostingParent parent;

	public ReportPostingCallback(PostingParent parent)
	{
		this.parent = parent;
	}

	@Override
	public void onComplete2()
	{
		final DialogReportPosting aDialog = new DialogReportPosting(parent.getMLContent());
		OnDialogResultListener<DialogBasic> aDialogResultListener = new OnDialogResultListener<DialogBasic>()
		{
			@Override
			public void onDialogResult(DialogBasic progenitor)
			{
				submitReport();
			}

			public void submitReport()
			{
				PostingPresenter presenter = parent.presenter;
				String reason = aDialog.selectedReason;
				String text = aDialog.getEditText();
				LoadingCallback callback = new ReportResultCallback(aDialog);

				if (!JMProject_AndroidApp.isNetworkAvailable())
				{
					callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
				}
				else
				{
					JMM_UserPosting_Report aJMM = new JMM_UserPosting_Report();
					// The report text joins the selected reason and the typed text with " - ".
					// Reason "Spam" and text "ad" give "Spam - ad", and a null in either part
					// becomes "null".
					aJMM.Call_ReportComment = reason + " - " + text;
					aJMM.Call_UserPostingUUID = presenter.posting.mUserPostingUUID.getUUID();
					Tool_App.createJMMSender(aJMM).setResultListener(new PostingPresenter.ReportResult(presenter, callback)).start();
				}
			}
		};
		aDialog.submitListener = aDialogResultListener;
		aDialog.show();
	}
}
