/*
 * Draws a filled speech-bubble shape: a rounded rectangle inset by margins, plus a pie-shaped arc
 * that serves as the pointer. Every design value is given against a reference width, mScale_Width,
 * and multiplied by the clip width divided by it, so the shape keeps its proportions at any size.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CommentDrawable extends Drawable {
	private Paint paint = new Paint();
	private int mRGB;
	private float mArcLeft;
	private float mArcTop;
	private float mArcRight;
	private float mArcBot;
	private float mStartAngle;
	private float mSweepAngle;
	private float mScale_Width;
	private float mScale_Height;
	private RectF mMargin;

	public CommentDrawable(float pScale_Width, float pScale_Height, RectF pMargin, float pArcLeft, float pArcTop, float pArcRight, float pArcBot, float pStartAngle, float pSweepAngle, int pRGB) {
		mScale_Width = pScale_Width;
		mScale_Height = pScale_Height;
		mMargin = pMargin;
		mArcLeft = pArcLeft;
		mArcTop = pArcTop;
		mArcRight = pArcRight;
		mArcBot = pArcBot;
		mStartAngle = pStartAngle;
		mSweepAngle = pSweepAngle;
		mRGB = pRGB;
	}

	@Override
	public void draw(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		paint.setColor(mRGB);

		// Both axes use this width ratio, so vertical margins scale with width as well. For
		// example, a design width of 300 and a clip width of 600 give a ratio of 2: a margin of 10
		// becomes 20 pixels and the corner radius of 20 becomes 40.
		float dScaleRatio = (float) canvas.getClipBounds().width() / mScale_Width;

		int lWidth = canvas.getClipBounds().width();
		int lHeight = canvas.getClipBounds().height();
		canvas.drawRoundRect(new RectF(mMargin.left * dScaleRatio, mMargin.top * dScaleRatio, lWidth - (mMargin.right * dScaleRatio), lHeight - (mMargin.bottom * dScaleRatio)), (float) 20.0 * dScaleRatio, (float) 20.0 * dScaleRatio, paint);

		// 말풍선 noti convex
		canvas.drawArc(new RectF(mArcLeft * lWidth / mScale_Width, mArcTop * lWidth / mScale_Width, mArcRight * lWidth / mScale_Width, mArcBot * lWidth / mScale_Width), mStartAngle, mSweepAngle, true, paint);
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
