/*
 * Runs an async task behind a progress dialog with no fixed end. The dialog is shown after an
 * optional delay and closes when the task finishes. Cancelling the dialog cancels the task. If the
 * task ends before the delay passes, the dismissed flag stops the dialog from being created at
 * all.
 */
package com.sm1.EverySing.ui.dialog;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.lib.Tool_App;

abstract public class AsyncTask_IndeterminateDialog extends AsyncTask_Void {
	private MLContent mParentContent;
	public Dialog_Progress_Indeterminate mPD;
	private boolean mIsDismissed = false;


	public AsyncTask_IndeterminateDialog(MLContent pParentContent) {
		this(pParentContent, 0);
	}

	public AsyncTask_IndeterminateDialog(MLContent pParentContent, long pDelayMilliSec) {
		mParentContent = pParentContent;

		// With the one-argument constructor the delay is 0, but the show still runs as a posted
		// callback, not inside the constructor.
		Tool_App.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!mIsDismissed) {
					mPD = new Dialog_Progress_Indeterminate(mParentContent);
					// Reads the flags when the callback runs, so values set through the setters
					// before then still apply; later calls go straight to the dialog.
					mPD.getDialog().setCancelable(mCancelable);
					mPD.getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
					mPD.setOnCancelListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
						@Override
						public void onDialogResult(Dialog__Parent_Blank arg0) {
							cancelAsyncTask();
						}
					});
					mPD.show();
				}
			}

		}, pDelayMilliSec);

	}

	/**
	 * These initializers run before the constructor body, so both flags start true when the
	 * callback reads them.
	 */
	private boolean mCancelable = true;
	private boolean mCanceledOnTouchOutside = true;

	public AsyncTask_IndeterminateDialog setCancelable(boolean pCancelable) {
		mCancelable = pCancelable;
		if (mPD != null) mPD.getDialog().setCancelable(mCancelable);
		return this;
	}

	public AsyncTask_Void setCanceledOnTouchOutside(boolean pCanceledOnTouchOutside) {
		mCanceledOnTouchOutside = pCanceledOnTouchOutside;
		if (mPD != null) mPD.getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
		return this;
	}


	@Override
	public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
		super.task9_InPostExecute(pE, pIsCancelled);
		dismissPD();
	}

	public void dismissPD() {
		// Sets the flag before the null check, so a show still waiting on the delay sees it and
		// does nothing.
		mIsDismissed = true;
		if (mPD != null) {
			mPD.dismiss();
			mPD = null;
		}
	}
}
