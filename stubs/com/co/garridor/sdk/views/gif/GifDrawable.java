// Stand-in for the GarriDor ad SDK's GIF drawable, which is not served: draws nothing and never animates.
package com.co.garridor.sdk.views.gif;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class GifDrawable extends ColorDrawable {
	private final int mResId;

	public GifDrawable(Context context, int resId, int width, int height) {
		mResId = resId;
	}

	public int getResId() {
		return mResId;
	}

	public void start() {}

	public void stop() {}
}
