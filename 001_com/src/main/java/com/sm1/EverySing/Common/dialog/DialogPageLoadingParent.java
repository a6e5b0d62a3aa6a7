/*
 * Builds a full-screen loading dialog. The constructor stretches the window with a 0.88 dim,
 * inflates a layout holding an animated image and an optional message, and registers its own
 * dismiss listener with the parent. That listener stops the animation, unbinds the loading view,
 * and then forwards to dismissListener. setOnDismissListener fills dismissListener rather than
 * replacing the cleanup listener. show() re-lays-out the views and turns off cancel on outside
 * touch.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.view.drawable.DialogLoadingDrawable;
import com.sm1.EverySing.R;

import com.sm1.EverySing.lib.ViewUnbindHelper;

public class DialogPageLoadingParent extends Dialog__Parent {

	public DialogPageLoadingParent(MLContent inMLContent, String inLoadingMessage) {
		super(inMLContent, new MLContent());

		// The window and its attributes are null-checked, so a dialog without a window keeps its
		// defaults and only the view setup below runs.
		if(getDialog() != null &&
				getDialog().getWindow() != null
				) {
			WindowManager.LayoutParams sLayoutParams = getDialog().getWindow().getAttributes();
			if(sLayoutParams != null) {
				// Assigning flags drops all other window flags except FLAG_DIM_BEHIND; dimAmount
				// 0.88 on the 0 to 1 scale darkens most of what is behind the window.
				sLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				sLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				sLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
				sLayoutParams.dimAmount = 0.88f;
				getDialog().getWindow().setAttributes(sLayoutParams);
			}
		}

		if(getMLContent().getRootContainer() != null) {
			getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}

		getRoot().setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
		getRoot().setBackgroundColor(0x00000000);

		// create layout
		LayoutInflater sLayoutInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.loadingView = sLayoutInflater.inflate(R.layout.common_page_loading_layout, getRoot(), false);

		// Kept in animationDrawable so that both the dismiss listener and the subclass's show()
		// can start and stop the same drawable.
		animationDrawable = DialogLoadingDrawable.getInstance();

		this.loadingImage = (ImageView)loadingView.findViewById(R.id.common_page_loading_layout_imageview);
		this.loadingImage.setImageDrawable(animationDrawable);

		this.messageText = (TextView)loadingView.findViewById(R.id.common_page_loading_layout_textview);
		// A null or empty message hides the text view with GONE so the image is laid out alone;
		// whitespace-only text is still shown.
		if(inLoadingMessage == null || inLoadingMessage.length() == 0) {
			this.messageText.setVisibility(View.GONE);
		} else {
			messageText.setText(inLoadingMessage);
		}

		getRoot().addView(loadingView);


		// super is required here: this class overrides setOnDismissListener to only store its
		// argument, so an unqualified call would put the cleanup listener into dismissListener
		// instead of registering it.
		super.setOnDismissListener(new OnDialogResultListener<DialogPageLoadingParent>() {
			@Override
			public void onDialogResult(DialogPageLoadingParent inDialog) {
				if(animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}

				// Runs before the caller's listener, so by the time dismissListener is called the
				// loading view is already unbound.
				ViewUnbindHelper.unbindReferences(loadingView);

				if(dismissListener != null) {
					dismissListener.onDialogResult(inDialog);
				}
			}
		});
	}

	///////////////////////////////////////////////////////
	// setter / getter
	///////////////////////////////////////////////////////
	public View loadingView = null;
	public ImageView loadingImage = null;
	public TextView messageText = null;
	public AnimationDrawable animationDrawable = null;
	public OnDialogResultListener<DialogPageLoadingParent> dismissListener = null;

	@Override
	public DialogPageLoadingParent show() {
		DialogPageLoadingParent sDialogPageLoading = (DialogPageLoadingParent)super.show();
		sDialogPageLoading.getRoot().requestLayout();
		sDialogPageLoading.getRoot().forceLayout();

		sDialogPageLoading.getDialogRoot().requestLayout();
		sDialogPageLoading.getDialogRoot().forceLayout();

		// Set after super.show(), so a touch outside does not cancel the loading dialog.
		sDialogPageLoading.getDialog().setCanceledOnTouchOutside(false);

		return sDialogPageLoading;
	}

	/**
	 * The listener is only stored in dismissListener and not passed to the parent. The cleanup
	 * listener registered in the constructor calls it after the cleanup.
	 */
	@Override
	public Dialog__Progenitor setOnDismissListener(final OnDialogResultListener inListener) {
		this.dismissListener = inListener;
		return this;
	}
}
