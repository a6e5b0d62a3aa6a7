/*
 * Runs an async task while a dimmed overlay with a large spinning progress bar covers the
 * activity's root container. The overlay is built in a callback posted after an optional delay. It
 * is skipped if the task has already finished, which the dismissed flag records. While it is
 * shown, the activity's back-press handler is replaced, and dismissPD removes the overlay and
 * clears that handler. Back press only removes the overlay; it does not cancel the task.
 */
package com.sm1.EverySing.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLFrameLayout;

abstract public class AsyncTask_IndeterminateProgress_OnMLContent extends AsyncTask_Void {
	private MLContent mMLParentContent;
	private MLFrameLayout mFL_Progress = null;
	private ProgressBar mPB_ProgressBar;
	private boolean mCancelable;
	private boolean mIsDismissed = false;

	public AsyncTask_IndeterminateProgress_OnMLContent(MLContent pMLParentContent) {
		this(pMLParentContent, 0);
	}

	public AsyncTask_IndeterminateProgress_OnMLContent(MLContent pMLParentContent, long pDelayMilliSec) {
		mMLParentContent = pMLParentContent;

		Tool_App.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!mIsDismissed) {
					// The overlay is made clickable with an empty listener, so it takes touches
					// and the views under it do not receive them.
					mFL_Progress = new MLFrameLayout(mMLParentContent);
					((FrameLayout)mFL_Progress.getView()).setClickable(true);
					((FrameLayout)mFL_Progress.getView()).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View pV) {// 고의적으로 클릭된 것 처리안함.
						}
					});


					// Alpha 120 of 255 gives black at about 47% opacity over the content.
					mFL_Progress.setBackgroundDrawable(new ColorDrawable(Color.argb(120, 0, 0, 0)));

					mPB_ProgressBar = new ProgressBar(mMLParentContent.getMLActivity(), null, android.R.attr.progressBarStyleLarge);
					mPB_ProgressBar.setIndeterminate(true);

					mFL_Progress.addView(mPB_ProgressBar, MLFrameLayout.MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);

					Activity_Default ad = (Activity_Default) mMLParentContent.getMLActivity();
					// mCancelable is false unless setCancelable(true) was called. While it is
					// false, back is not handled here and the overlay stays.
					ad.setOnBackPressed(new Activity_Default.OnActivity_Default_BackPressed() {

						@Override
						public boolean onBackPressed() {
							if (mCancelable && mFL_Progress != null) {
								dismissPD();
								return true;
							}
							return false;
						}
					});
					// Both sizes are -1, the MATCH_PARENT value, so the overlay fills the whole
					// root container.
					ad.getMLContent().getRootContainer().addView(mFL_Progress.getView(), -1, -1);
				}
			}

		}, pDelayMilliSec);
	}


	/**
	 * Only read on back press, so it can be called before or after the overlay appears.
	 */
	public AsyncTask_IndeterminateProgress_OnMLContent setCancelable(boolean pCancelable) {
		mCancelable = pCancelable;
		return this;
	}

	@Override
	public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
		super.task9_InPostExecute(pE, pIsCancelled);
		dismissPD();
	}

	public void dismissPD() {
		// Set first, so a delayed callback that has not run yet never builds the overlay.
		mIsDismissed = true;
		if (mFL_Progress != null) {
			// Removes the view through the activity's own content and also drops the back handler;
			// otherwise back presses would still reach this instance.
			mMLParentContent.getMLActivity().getMLContent().getRootContainer().removeView(mFL_Progress.getView());
			((Activity_Default) mMLParentContent.getMLActivity()).setOnBackPressed(null);
			mFL_Progress = null;
		}
	}
}
