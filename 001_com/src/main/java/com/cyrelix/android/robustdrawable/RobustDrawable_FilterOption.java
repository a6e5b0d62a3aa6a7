package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;

import com.cyrelix.lib.core.JMLog;

// One image filter (circle, rounded corners, blur...) that a RobustDrawable applies to its loaded bitmap.
public abstract class RobustDrawable_FilterOption {
	public abstract Bitmap applyOption(RobustDrawable_ConstantState pRDCS, Bitmap pBitmap) throws Throwable;

	/** A hard option is costly (e.g. blur); its result is kept in the result cache file. */
	public boolean isHardOption() {
		return false;
	}

	protected void log(String pLog) {
		JMLog.d(getClass().getSimpleName() + "] " + pLog);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
