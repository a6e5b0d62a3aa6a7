/*
 * Crops a bitmap to the largest circle centred in it and draws a coloured ring along the circle's
 * edge, returning a new ARGB_8888 bitmap and recycling the input. The ring width scales with the
 * radius through the factor given at construction.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;

public class RDOption_StrokeCircle
		extends
			RobustDrawable_FilterOption
{
	private float mStroke_WidthFactor;
	/////////////////////////////////////////////////////////////////////////////////////////////// private
	private Paint mPaint_Stroke = null;
	
	/////////////////////////////////////////////////////////////////////////////////////////////// Public
	/** Constructor */
	public RDOption_StrokeCircle(int aStroke_Color, float aStroke_WidthFactor)
	{
		// The ring width as a fraction of the circle radius; 0.1 on a 40 px radius gives a 4 px
		// ring.
		mStroke_WidthFactor = aStroke_WidthFactor;
		
		if (mPaint_Stroke == null)
		{
			mPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint_Stroke.setFilterBitmap(true);
			mPaint_Stroke.setAntiAlias(true);
			mPaint_Stroke.setDither(true);
			mPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
			mPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
			mPaint_Stroke.setStyle(Paint.Style.STROKE);
			mPaint_Stroke.setColor(aStroke_Color);
		}
	}
	
	@Override
	public Bitmap applyOption(RobustDrawable_ConstantState aKey, Bitmap aBitmap) throws Throwable
	{
		final Bitmap lBitmap = Bitmap.createBitmap(aBitmap.getWidth(), aBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		
		// Define the Circle Characteristics
		float lCircle_X = aBitmap.getWidth() / 2f;
		float lCircle_Y = aBitmap.getHeight() / 2f;
		// Example: a 100x80 bitmap gives centre (50,40) and radius 40. With factor 0.1 the stroke
		// is 4 and the radius shrinks to 38, so the ring's outer edge sits at 40 and is not
		// clipped.
		float lCircle_Radius = Math.min(lCircle_X, lCircle_Y);
		// Never thinner than 1 px, even for a zero factor or a tiny bitmap.
		final float lStrokeSize = Math.max(1f, mStroke_WidthFactor * lCircle_Radius);
		lCircle_Radius -= (lStrokeSize / 2f);
		
		// Prepare the Canvas
		Canvas canvas = new Canvas(lBitmap);
		
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, aBitmap.getWidth(), aBitmap.getHeight());
		
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawCircle(lCircle_X, lCircle_Y, lCircle_Radius, paint);
		// The circle drawn above is the mask; from here on, image pixels survive only inside it.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		
		canvas.drawBitmap(aBitmap, rect, rect, paint);
		// The width depends on each bitmap's size, so it is reset on every call before the ring is
		// drawn.
		mPaint_Stroke.setStrokeWidth(lStrokeSize);
		canvas.drawCircle(lCircle_X, lCircle_Y, lCircle_Radius, mPaint_Stroke);
		
		aBitmap.recycle();
		
		return lBitmap;
	}
}
