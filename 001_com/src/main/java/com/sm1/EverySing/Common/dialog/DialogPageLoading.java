/*
 * Extends the page-loading dialog in two ways. It starts the loading animation on show, and it
 * adds an optional back-press hook that is cleared on dismiss, so a listener from one showing is
 * not called after the dialog closes.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.DialogInterface;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;

public class DialogPageLoading extends DialogPageLoadingParent {

	public DialogPageLoading(MLContent inMLContent, String inLoadingMessage) {
		super(inMLContent, inLoadingMessage);
	}

	///////////////////////////////////////////////////////
	// setter / getter
	///////////////////////////////////////////////////////
	public MLActivity.OnMLPressedBackListener onBackListener = null;

	@Override
	public DialogPageLoadingParent show() {
		animationDrawable.start();
		return super.show();
	}

	@Override
	public void onDismiss(DialogInterface inDialogInterface) {
		super.onDismiss(inDialogInterface);
		onBackListener = null;
	}

	@Override
	public boolean onPressed_Back() {
		// The hook only observes the press; its result is ignored, and the parent's return value
		// decides whether the back press is consumed.
		if(onBackListener != null) {
			onBackListener.onPressed_Back();
		}
		return super.onPressed_Back();
	}
}
