/*
 * Looping eight-frame animation built directly in its constructor; with no cached template, each
 * instance loads its own frames.
 */
package com.sm1.EverySing.Common.view.drawable;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PostingEncodingDrawable extends AnimationDrawable {

	public static final int 		ROTATION_ANIMATION_DURATION = 1200;

	public Context			mContext               = null;

	public PostingEncodingDrawable(Context context) {
		super();

		mContext = context;
		setOneShot(false);

		// Eight frames at 150 ms each give a 1200 ms cycle.
		int[] resArray = { R.drawable.img_encoding_01, R.drawable.img_encoding_02, R.drawable.img_encoding_03, R.drawable.img_encoding_04,
				R.drawable.img_encoding_05, R.drawable.img_encoding_06, R.drawable.img_encoding_07, R.drawable.img_encoding_08
		};

		for (int i = 0; i < resArray.length; i++) {
			// The cast requires every frame resource to load as a BitmapDrawable, for example a
			// PNG rather than a vector.
			addFrame((BitmapDrawable) Tool_App.getCompatDrawable(mContext, resArray[i]), 150);
		}
	}
	
}
