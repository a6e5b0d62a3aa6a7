/*
 * Defines a SurfaceView that draws its children mirrored left to right and logs each draw pass.
 */
package com.sm1.EverySing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.SurfaceView;

import com.cyrelix.lib.core.JMLog;

public class MLReverseSurface extends SurfaceView {
	static void log(final String pLog) {
		JMLog.d("MLReverseSurface] " + pLog);
	}
	
	public MLReverseSurface(Context context) {
		super(context);
	}

	// Mirrors the drawing horizontally around the canvas center
	@Override
	protected void dispatchDraw(Canvas arg0) {
		log("dispatchDraw arg0=" + arg0);
		final Matrix matrix = arg0.getMatrix();
		// setScale replaces the whole canvas matrix, so for a 300-wide canvas x maps to 300 - x.
		matrix.setScale(-1f, 1f, arg0.getWidth() / 2, arg0.getHeight() / 2);
		arg0.setMatrix(matrix);
		super.dispatchDraw(arg0);
	}
}
