/*
 * Looping seven-frame equalizer animation that follows the LoadingDrawable pattern without
 * extending it: a template built once plus a getInstance that hands out new copies. Its sInstance
 * field is separate from LoadingDrawable.sInstance, so requesting an equalizer copy stops only the
 * previous equalizer copy.
 */
package com.sm1.EverySing.Common.view.drawable;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SingingEqualizerDrawable extends AnimationDrawable {

	public static final int ROTATION_ANIMATION_DURATION = 1200;

	public Context                  mContext = null;
	/**
	 * Most recent copy returned by getInstance; the next call stops it if it is still running.
	 */
	public static AnimationDrawable sInstance = null;

	public static SingingEqualizerDrawable sSphereInstance = null;

	public static synchronized AnimationDrawable getInstance() {

		if (sSphereInstance == null) {
			synchronized (SingingEqualizerDrawable.class) {
				if (sSphereInstance == null) {
					sSphereInstance = new SingingEqualizerDrawable(JMProject_AndroidApp.getContext());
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

	public SingingEqualizerDrawable(Context context) {
		super();

		// Looping is set on the copies by copyDrawable, not on this template.
		mContext = context;

		int[] resArray = {
				R.drawable.equalizer_01, R.drawable.equalizer_02, R.drawable
						.equalizer_03, R.drawable.equalizer_04, R.drawable
						.equalizer_05, R.drawable.equalizer_06, R.drawable
						.equalizer_07
		};

		for (int i = 0; i < resArray.length; i++) {

			// 1200 / 7 truncates to 171 ms per frame, a 1197 ms cycle; the cast requires each
			// frame to be a BitmapDrawable.
			addFrame((BitmapDrawable) Tool_App.getCompatDrawable(mContext, resArray[i]), 1200 / 7);
		}
	}

	/**
	 * Works like LoadingDrawable.copyDrawable but is typed for this class; copies share the
	 * template's frame Drawable objects and are set to loop.
	 */
	public static AnimationDrawable copyDrawable(AnimationDrawable drawable,
	                                              SingingEqualizerDrawable originDrawable) {
		int length = originDrawable.getNumberOfFrames();
		for (int i = 0; i < length; i++) {
			drawable.addFrame(originDrawable.getFrame(i), originDrawable.getDuration(i));
		}
		drawable.setOneShot(false);

		return drawable;
	}
}
