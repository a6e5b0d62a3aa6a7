/*
 * Gray looping loading spinner whose getInstance returns a new AnimationDrawable built from the
 * frames of one cached template.
 */
package com.sm1.EverySing.Common.view.drawable;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;

public class ContentLoadingDrawable extends LoadingDrawable {

	public static LoadingDrawable sSphereInstance = null;

	/**
	 * The template is built once, from the application context. Each call then stops the
	 * previously returned copy if it is running and returns a new one. That copy is held in the
	 * sInstance field shared by every LoadingDrawable subclass.
	 */
	public static synchronized AnimationDrawable getInstance() {

		if (sSphereInstance == null) {
			synchronized (ContentLoadingDrawable.class) {
				if (sSphereInstance == null) {
					sSphereInstance = new ContentLoadingDrawable(JMProject_AndroidApp.getContext());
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

	public ContentLoadingDrawable(Context context) {
		super(context);
	}

	@Override
	public void stop() {
		// Clears the shared sInstance, so the next getInstance call has no earlier copy to stop.
		super.stop();
		sInstance = null;
	}

	@Override
	public int[] getDrawableIds() {
		int[] ids = { R.drawable.loading_gray_01, R.drawable.loading_gray_02, R.drawable.loading_gray_03,
				      R.drawable.loading_gray_04, R.drawable.loading_gray_05, R.drawable.loading_gray_06
		            };

		return ids;
	}
}
