/*
 * Shows a two-button dialog whose title and message come from LSA2. The constructor stores the two
 * click listeners. onCreate dims the window, inflates the layout, binds the views in setLayout,
 * and only then attaches the listeners, so the buttons exist before any handler is set. Handlers
 * are passed through unchanged, so closing the dialog is left to the caller's listeners.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

public class DialogInstUpload extends Dialog {
	private Button mLeftButton, mRightButton;
	private TextView mInstUploadTitle, mInstUploadContent;

	private View.OnClickListener mUploadLeftClickListener, mUploadRightClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the window attributes with fresh params that dim the screen behind the dialog
		// at 0.8.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.dialog_inst_upload_layout);

		setLayout();
		setClickListener(mUploadLeftClickListener, mUploadRightClickListener);
	}

	public DialogInstUpload(Context context, View.OnClickListener uploadLeftClick, View.OnClickListener uploadRightClick) {
		super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
		this.mUploadLeftClickListener = uploadLeftClick;
		this.mUploadRightClickListener = uploadRightClick;
	}

	private void setClickListener(final View.OnClickListener onLeftClick, final View.OnClickListener onRightClick) {
		// With only a left listener the right button gets no handler. With no left listener
		// neither button is wired, even if a right one is given.
		if (onLeftClick != null && onRightClick != null) {
			mLeftButton.setOnClickListener(onLeftClick);
			mRightButton.setOnClickListener(onRightClick);
		} else if (onLeftClick != null && onRightClick == null) {
			mLeftButton.setOnClickListener(onLeftClick);
		}
	}

	private void setLayout() {
		mLeftButton = (Button) findViewById(R.id.bt_upload_left);
		mRightButton = (Button) findViewById(R.id.bt_upload_right);

		mInstUploadTitle = (TextView) findViewById(R.id.inst_upload_dialog_title);
		mInstUploadContent = (TextView) findViewById(R.id.inst_upload_dialog_content);

		mInstUploadTitle.setText(LSA2.Song.Recorded7.get());
		mInstUploadContent.setText(LSA2.Song.Recorded8.get());

	}
}
