/*
 * Runs a background task and, once delaymsec has passed, shows a DialogPageLoading, unless
 * task9_InPostExecute has already set finished. The delayed Runnable and task9_InPostExecute share
 * finished and mPD, so whichever runs second sees what the other left. Cancelling the dialog
 * cancels the task, and the end of the task dismisses the dialog and clears mPD.
 */
package com.sm1.EverySing.Common.asynctask;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.dialog.DialogPageLoadingParent;

public abstract class AsyncTaskIndeterminateDialog extends AsyncTask_Void
{
	public MLContent content;
	public boolean cancelable=true;
	public boolean canceledOnTouchOutside=true;
	public DialogPageLoading mPD;
	public boolean finished=false;			// task9_InPostExecute()가 되었는지 여부
	
	public AsyncTaskIndeterminateDialog(MLContent content)
	{
		this(content,0);
	}
	/**
	 * Stores the flag for a dialog not yet created and applies it at once to one already shown;
	 * setCanceledOnTouchOutside2 follows the same pattern.
	 */
	public AsyncTaskIndeterminateDialog setCancelable2(boolean cancelable)
	{
		this.cancelable=cancelable;
		if (mPD!=null)
			mPD.getDialog().setCancelable(this.cancelable);
		return this;
	}
	public AsyncTask_Void setCanceledOnTouchOutside2(boolean canceledOnTouchOutside)
	{
		this.canceledOnTouchOutside=canceledOnTouchOutside;
		if (mPD!=null)
			mPD.getDialog().setCanceledOnTouchOutside(this.canceledOnTouchOutside);
		return this;
	}
	@Override
	public void task9_InPostExecute(Throwable error, boolean is_cancelled)
	{
		super.task9_InPostExecute(error, is_cancelled);
		finished=true;
		if (mPD!=null)
		{
			mPD.dismiss();
			mPD=null;
		}
	}


    /**
     * Even with delaymsec 0, the dialog is created inside the posted Runnable and not here, so mPD
     * is still null right after construction.
     */
    public AsyncTaskIndeterminateDialog(MLContent content, long delaymsec)
	{
		this.content=content;
		JMProject_AndroidApp.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (finished) return;					// 이미 다 끝났음
				mPD=new DialogPageLoading(AsyncTaskIndeterminateDialog.this.content, null);
				mPD.getDialog().setCancelable(cancelable);
				mPD.getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
				mPD.setOnCancelListener(new OnDialogResultListener()
				{
					public void onCancel()
					{
						cancelAsyncTask();
					}
					@Override
					public void onDialogResult(Dialog__Progenitor m)
					{
						DialogPageLoadingParent dl=(DialogPageLoadingParent)m;
						onCancel();
					}
				});
				mPD.show();
			}
		}, delaymsec);
		
	}
}
