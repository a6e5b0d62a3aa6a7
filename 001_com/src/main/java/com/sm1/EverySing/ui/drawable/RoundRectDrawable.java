/*
 * Draws a rounded rectangle in the given colour and paint style, inset from the clip bounds by
 * margins. The margins and corner radii are in design units and are scaled by the clip width
 * divided by mScale_Width. A non-zero alpha overrides the colour's own alpha.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.JMLog;

public class RoundRectDrawable extends Drawable {
	private Paint paint = new Paint();
	private int mRGB;
	private float mRx;
	private float mRy;
	private float mScale_Width;
	private float mScale_Height;
	private RectF mMargin;
	private Paint.Style mStyle;
	private int mAlpha;

	static void log(String pLog) {
		JMLog.e("RoundRectDrawable] " + pLog);
	}
	

	public RoundRectDrawable(float pScale_Width, float pScale_Height, RectF pMargin, int pRGB, float pRx, float pRy, Paint.Style pStyle) {
		// Passes alpha 0, which draw treats as "keep the alpha already in pRGB".
		this(pScale_Width, pScale_Height, pMargin, pRGB, pRx, pRy, pStyle, 0);
	}
	
	public RoundRectDrawable(float pScale_Width, float pScale_Height, RectF pMargin, int pRGB, float pRx, float pRy, Paint.Style pStyle, int pAlpha) {
		mScale_Width = pScale_Width;
		mScale_Height = pScale_Height;
		mMargin = pMargin;
		mRGB = pRGB;
		mRx = pRx;
		mRy = pRy;
		mStyle = pStyle;
		mAlpha = pAlpha;
	}

	@Override
	public void draw(Canvas canvas) {
		paint.setStyle(mStyle);
		paint.setAntiAlias(true);
		paint.setColor(mRGB);
		// Zero is the no-override marker. Any other value replaces the alpha of the colour set
		// just above, which is why setColor must come first.
		if (mAlpha != 0) {
			paint.setAlpha(mAlpha);
		}
		int lWidth = canvas.getClipBounds().width();
		int lHeight = canvas.getClipBounds().height();
		// Both axes use this width ratio. Example: a design width of 200 and a clip width of 400
		// give a ratio of 2, so a left margin of 5 becomes 10 pixels, a radius of 8 becomes 16,
		// and the right edge is 400 minus twice the right margin.
		float dScaleRatio = (float) canvas.getClipBounds().width() / mScale_Width;
		canvas.drawRoundRect(new RectF(mMargin.left * dScaleRatio, mMargin.top * dScaleRatio, lWidth - (mMargin.right * dScaleRatio), lHeight - (mMargin.bottom * dScaleRatio)), mRx * dScaleRatio, mRy * dScaleRatio, paint);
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
