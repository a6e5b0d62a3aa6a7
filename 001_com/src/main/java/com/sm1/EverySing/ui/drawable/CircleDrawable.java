/*
 * Draws one anti-aliased circle of fixed radius, in the given colour and paint style, centred in
 * the canvas clip area on every draw.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.JMLog;

public class CircleDrawable extends Drawable {
	private Paint paint = new Paint();
	private int mRGB;
	private float mRx;
	private float mRy;
	private float mScale_Radius;
	private Paint.Style mStyle;

	static void log(String pLog) {
		JMLog.e("RoundRectDrawable] " + pLog);
	}
	

	/**
	 * The radius is used as-is in pixels and is not scaled to the clip size, so the circle keeps
	 * its size whatever its bounds.
	 */
	public CircleDrawable(float pScale_Radius, int pRGB, Paint.Style pStyle) {
		mRGB = pRGB;
		mScale_Radius = pScale_Radius;
		mStyle = pStyle;
	}

	@Override
	public void draw(Canvas canvas) {
		paint.setStyle(mStyle);
		paint.setAntiAlias(true);
		paint.setColor(mRGB);
		// A stroke width of 2 only shows with the STROKE and FILL_AND_STROKE styles; FILL ignores
		// it.
		paint.setStrokeWidth(2);
		
		
		canvas.getClipBounds().width();
		
		
		// The centre coordinates come from the clip width and height. Integer division drops the half pixel,
		// so a width of 101 gives 50.
		mRx = canvas.getClipBounds().width()/2;
		mRy = canvas.getClipBounds().height()/2;
		
		
		canvas.drawCircle(mRx, mRy, mScale_Radius , paint);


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
