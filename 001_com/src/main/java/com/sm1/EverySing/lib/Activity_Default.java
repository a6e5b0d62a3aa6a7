// The app's launcher activity: an MLActivity showing the default content; the back key first goes to the hooks screens set on it.
package com.sm1.EverySing.lib;

import com.cyrelix.lib.android.ml.MLActivity;

public class Activity_Default extends MLActivity {
	public interface OnBackPressedListener { boolean onBackPressed(); }
	public interface OnActivity_Default_BackPressed { boolean onBackPressed(); }
	public interface BackKeyListener { boolean onBackKey(); }

	public OnBackPressedListener mBackHandler = null;
	public BackKeyListener backKeyListener = null;
	private OnActivity_Default_BackPressed mOnBackPressed = null;

	public void setOnBackPressed(OnActivity_Default_BackPressed listener) {
		mOnBackPressed = listener;
	}

	@Override
	public void onBackPressed() {
		if (mOnBackPressed != null && mOnBackPressed.onBackPressed()) return;
		if (backKeyListener != null && backKeyListener.onBackKey()) return;
		if (mBackHandler != null && mBackHandler.onBackPressed()) return;
		super.onBackPressed();
	}
}
