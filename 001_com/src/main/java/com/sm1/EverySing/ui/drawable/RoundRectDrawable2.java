/*
 * Draws a rounded rectangle that covers the whole clip size, in the given colour and style. Its
 * corner radii are given in dp and converted to whole pixels once, at construction.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;

public class RoundRectDrawable2 extends Drawable {
	private Paint paint = new Paint();
	private int mRGB;
	private int mRx;
	private int mRy;
	private Paint.Style mStyle;


	static void log(String pLog) {
		JMLog.e("RoundRectDrawable.java] " + pLog);
	}
	
	public RoundRectDrawable2(int pRGB, float pRx_DP, float pRy_DP, Paint.Style pStyle) {
		mRGB = pRGB;
		// The conversion happens here once, so draw only reads the stored pixel radii.
		mRx = Tool_App.dp(pRx_DP);
		mRy = Tool_App.dp(pRy_DP);
		mStyle = pStyle;
	}

	@Override
	public void draw(Canvas canvas) {
		paint.setStyle(mStyle);
		paint.setAntiAlias(true);
		paint.setColor(mRGB);
		int lWidth = canvas.getClipBounds().width();
		int lHeight = canvas.getClipBounds().height();

		// There are no margins or scaling: the rectangle runs from the canvas origin across the
		// full clip width and height.
		canvas.drawRoundRect(new RectF(0, 0, lWidth, lHeight), mRx, mRy, paint);
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {}

	@Override
	public void setColorFilter(ColorFilter cf) {}
}
