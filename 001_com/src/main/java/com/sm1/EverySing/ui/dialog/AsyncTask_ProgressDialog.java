/*
 * Runs an async task behind a progress dialog that is created and shown right away, in the
 * constructor. The dialog shows progress as a percentage and closes when the task finishes.
 * Cancelling the dialog cancels the task.
 */
package com.sm1.EverySing.ui.dialog;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;

abstract public class AsyncTask_ProgressDialog extends AsyncTask_Void {


	public Dialog_Progress mPD;

	/**
	 * Every message gets the same prefix and is logged at error level.
	 */
	static void log(String pLog) {
		JMLog.e("Dialog_WithJobProgress] " + pLog);
	}

	public AsyncTask_ProgressDialog(MLContent pMLParentContent, boolean pIndeterminate) {
		this(pMLParentContent, pIndeterminate, false);
	}

	public AsyncTask_ProgressDialog(MLContent pMLParentContent, boolean pIndeterminate, boolean pIsFavoriteLocalStorage) {
		log(pMLParentContent.toString());
		// The tip panel shows only when the task is not for favourite local storage; both flags go
		// to the dialog.
		if(pIsFavoriteLocalStorage){
			mIsShowDidYouKnow = false;
		}else{
			mIsShowDidYouKnow = true;
		}
		mPD = new Dialog_Progress(pMLParentContent,mIsShowDidYouKnow,pIsFavoriteLocalStorage);
		mPD.setSizePostFix("%");
		mPD.setOnCancelListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
			@Override
			public void onDialogResult(Dialog__Parent_Blank arg0) {
				cancelAsyncTask();
			}
		});
		// For determinate tasks the maximum is 100, so progress updates are read as a percentage,
		// shown with the "%" suffix.
		if (!pIndeterminate) {
			mPD.setMaxProgress(100);
		}
		mPD.show();
	}

	/**
	 * This initializer runs before the constructor body, so the value the constructor sets is the
	 * one that stays.
	 */
	private boolean mIsShowDidYouKnow = true;

	@Override
	public void task3_InProgressUpdate(final int pProgress) {
		super.task3_InProgressUpdate(pProgress);
		// Passes each published progress value straight to the dialog, e.g. 42 shows as 42%.
		mPD.setProgress(pProgress);
	}

	@Override
	public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
		super.task9_InPostExecute(pE, pIsCancelled);
		dismissPD();
	}

	public void dismissPD() {
		// Clearing the field after dismissing means a second call does nothing.
		if (mPD != null) {
			mPD.dismiss();
			mPD = null;
		}
	}


}
