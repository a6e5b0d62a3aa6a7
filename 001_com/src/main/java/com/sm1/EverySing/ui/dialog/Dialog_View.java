package com.sm1.EverySing.ui.dialog;

import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;

// A dialog that shows one view of the ML framework (set with setView) filling its width.
public class Dialog_View<T extends MLCommonView<?>> extends Dialog__Parent<Dialog_View<T>> {
	private T mView;

	public Dialog_View() {
		super(new MLContent());
	}

	public void setView(T pView) {
		if (mView != null) getRoot().removeView(mView.getView());
		mView = pView;
		getRoot().addView(pView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public T getView() {
		return mView;
	}
}
