/*
 * Shows a full-screen dialog whose content is an MLContent_Loading. The window is stretched to
 * match its parent and its own dim is set to zero, so only the root view's background color shades
 * the screen. The constructor hands the loading content to the parent and then runs _init to size
 * the window and views. showLoading and hideLoading cast that same content back to
 * MLContent_Loading, so they rely on the constructor having passed that type.
 */
package com.sm1.EverySing.Common.dialog;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public class DialogBlankWithLoading extends Dialog__Parent<DialogBlankWithLoading> {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Constructor
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	public DialogBlankWithLoading(MLContent inMLContent) {
		super(inMLContent, new MLContent_Loading());
		_init();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Init
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	private void _init() {
		getRoot().setBackgroundColor(0x00000000);
		WindowManager.LayoutParams sLayoutParams1 =  getDialog().getWindow().getAttributes();
		// Assigning flags replaces every flag already on the window with FLAG_DIM_BEHIND alone;
		// with dimAmount 0 below, the window itself darkens nothing.
		sLayoutParams1.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		sLayoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
		sLayoutParams1.height = WindowManager.LayoutParams.MATCH_PARENT;
		sLayoutParams1.dimAmount = 0.0f;
		getDialog().getWindow().setAttributes(sLayoutParams1);

		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setBackgroundColor(Tool_App.getCompatColor(getMLActivity(), R.color.dialog_bg_dim_color));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setGravity(Gravity.CENTER);
	}

	public void showLoading() {
		((MLContent_Loading)getMLContent()).startLoadingDialog(null);
	}

	public void hideLoading() {
		((MLContent_Loading)getMLContent()).stopLoading();
	}

	@Override
	public boolean onPressed_Back() {
		// Logs at error level with the runtime class name, so a subclass logs its own name, then
		// keeps the parent's back handling and return value.
		JMLog.e("onPressed_Back "+ this.getClass().getSimpleName());
		return super.onPressed_Back();
	}
}
