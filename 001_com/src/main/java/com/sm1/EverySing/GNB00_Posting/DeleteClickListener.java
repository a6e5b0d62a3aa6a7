/*
 * Handles the submit button of the dialog built by PostingParent.showDeleteDialog. With no
 * network, the DeleteCallback fails at once with NETWORK_DISABLE and the presenter's loading
 * screen, and no request is sent. Otherwise it sends a delete request for the presenter's posting
 * UUID, and PostingPresenter.DeleteResult gets the reply along with the callback.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Delete;

import app.network.callback.LoadingCallback;

public class DeleteClickListener implements View.OnClickListener
{
	public final PostingParent parent;
	public final DialogBasic dialog;

	public DeleteClickListener(PostingParent parent, DialogBasic dialog)
	{
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		PostingPresenter presenter = parent.presenter;
		LoadingCallback callback = new DeleteCallback(this);

		if (!JMProject_AndroidApp.isNetworkAvailable())
		{
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
		}
		else
		{
			JMM_UserPosting_Delete aJMM = new JMM_UserPosting_Delete();
			aJMM.Call_UserPostingUUID = presenter.posting.mUserPostingUUID.getUUID();
			Tool_App.createJMMSender(aJMM).setResultListener(new PostingPresenter.DeleteResult(presenter, callback)).start();
		}
	}
}
