/*
 * Gray-frame looping spinner with its own cached template; getInstance returns a new copy on every
 * call.
 */
package com.sm1.EverySing.Common.view.drawable;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;

public class PageLoadingDrawable extends LoadingDrawable {

	public static LoadingDrawable sSphereInstance = null;

	/**
	 * Stops the previous copy held in the shared LoadingDrawable.sInstance if it is running, then
	 * stores and returns a new copy built from the template's frames.
	 */
	public static synchronized AnimationDrawable getInstance() {

		if (sSphereInstance == null) {
			synchronized (PageLoadingDrawable.class) {
				if (sSphereInstance == null) {
					sSphereInstance = new PageLoadingDrawable(JMProject_AndroidApp.getContext());
				}
			}
		}

		if (sInstance != null) {
			if (sInstance.isRunning()) {
				sInstance.stop();
			}
		}
		sInstance = null;

		sInstance = new AnimationDrawable();

		return copyDrawable(sInstance, sSphereInstance);
	}

	public PageLoadingDrawable(Context context) {
		super(context);
	}

	@Override
	public int[] getDrawableIds() {
		int[] ids = { R.drawable.loading_gray_01, R.drawable.loading_gray_02, R.drawable.loading_gray_03,
				      R.drawable.loading_gray_04, R.drawable.loading_gray_05, R.drawable.loading_gray_06
		            };

		return ids;
	}
}
