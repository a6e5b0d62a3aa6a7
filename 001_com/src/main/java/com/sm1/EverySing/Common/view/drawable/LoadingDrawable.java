/*
 * Base for the looping loading spinners. Its constructor loads the frames a subclass lists and
 * spreads a 1200 ms cycle evenly over them. copyDrawable builds a new AnimationDrawable from an
 * existing one's frames.
 */
package com.sm1.EverySing.Common.view.drawable;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.Tool_App;

public abstract class LoadingDrawable extends AnimationDrawable {

	public static final int ROTATION_ANIMATION_DURATION = 1200;

	public Context            mContext  = null;
	/**
	 * Last copy handed out by any subclass's getInstance; a single field shared by all of them.
	 */
	public static AnimationDrawable sInstance = null;

	public LoadingDrawable(Context context) {
		super();

		mContext = context;
		setOneShot(false);

		try {
			// getDrawableIds is called from this constructor, before subclass fields are
			// initialised, so overrides must return only constants.
			int[] res = getDrawableIds();
			for (int i = 0; i < res.length; i++) {
				// Integer division: six frames give 200 ms each, and frame counts that do not
				// divide 1200 lose the remainder.
				addFrame(Tool_App.getCompatDrawable(mContext, res[i]), ROTATION_ANIMATION_DURATION / res.length);
			}
		} catch (OutOfMemoryError e) {
			// If decoding runs out of memory, the frames already added remain and the error
			// message is shown as a toast.
			JMProject_AndroidApp.toast(e.getMessage());
		}
	}

	public static AnimationDrawable copyDrawable(AnimationDrawable drawable,
	                                                LoadingDrawable originDrawable) {
		// The copy holds the origin's own frame Drawable objects, not duplicates.
		int length = originDrawable.getNumberOfFrames();
		for (int i = 0; i < length; i++) {
			drawable.addFrame(originDrawable.getFrame(i), originDrawable.getDuration(i));
		}
		drawable.setOneShot(false);

		return drawable;
	}

	public abstract int[] getDrawableIds();
}
