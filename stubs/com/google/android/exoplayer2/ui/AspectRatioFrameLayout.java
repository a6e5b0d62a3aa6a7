// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
	public static final int RESIZE_MODE_FIT = 0;
	public static final int RESIZE_MODE_FIXED_WIDTH = 1;
	public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
	public static final int RESIZE_MODE_FILL = 3;
	public static final int RESIZE_MODE_ZOOM = 4;

	private int resizeMode = RESIZE_MODE_FIT;
	private float videoAspectRatio;

	public AspectRatioFrameLayout(Context context) { this(context, null); }
	public AspectRatioFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

	/**
	 * Only stored: nothing here measures by ratio, so neither the ratio nor the resize mode
	 * changes the layout's size.
	 */
	public void setAspectRatio(float widthHeightRatio) {
		if (this.videoAspectRatio != widthHeightRatio) {
			this.videoAspectRatio = widthHeightRatio;
			requestLayout();
		}
	}

	public int getResizeMode() { return resizeMode; }

	public void setResizeMode(int resizeMode) {
		if (this.resizeMode != resizeMode) {
			this.resizeMode = resizeMode;
			requestLayout();
		}
	}
}
