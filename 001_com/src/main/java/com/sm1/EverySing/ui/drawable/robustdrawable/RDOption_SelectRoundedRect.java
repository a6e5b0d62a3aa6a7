/*
 * Turns a source bitmap into an ARGB_8888 copy clipped so its right-hand corners are rounded and
 * its left-hand corners are square. The constructors fill static sizes and a shared 400x400
 * rounded clip bitmap on first use, so the first instance fixes them for every later one, and also
 * build a per-instance stroke paint. applyOption copies the input, masks it through
 * getRoundedCornerBitmap, recycles the input and returns the new bitmap.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;
import com.sm1.EverySing.lib.Tool_App;

public class RDOption_SelectRoundedRect
		extends
			RobustDrawable_FilterOption
{
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Static
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private static Bitmap sBitmap_Clip = null;
	private static Rect sRect = null;
	private static Paint sPaint_Fill = null;
	/**
	 * Negative means not yet computed. The value is set once, in pixels from a dp size, on first
	 * construction, and every instance shares it.
	 */
	private static int Size_Round = -1;
	private static int Size_Stroke = -1;
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Member
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private Paint mPaint_Stroke = null;
	
	/////////////////////////////////////////////////////////////////////////////////////////////// Public
	/** Constructor */
	public RDOption_SelectRoundedRect(int aColor_Stroke)
	{
		if (Size_Round < 0)
		{
			// 5 dp converted to pixels, used as both corner radii of the clip bitmap.
			Size_Round = Tool_App.dp(5f);
		}
		if (Size_Stroke < 0)
		{
			Size_Stroke = Tool_App.dp(1f);
		}
		
		mPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_Stroke.setFilterBitmap(true);
		mPaint_Stroke.setAntiAlias(true);
		mPaint_Stroke.setDither(true);
		mPaint_Stroke.setColor(aColor_Stroke);
		mPaint_Stroke.setStrokeWidth(Size_Stroke);
		mPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
		mPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
		mPaint_Stroke.setStyle(Paint.Style.STROKE);
		
		// Built once per process; later instances reuse the same bitmap, rect and fill paint.
		if (sBitmap_Clip == null)
		{
			sBitmap_Clip = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_4444);
			
			Canvas lCanvas = new Canvas(sBitmap_Clip);
			
			Paint lPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			lPaint.setAntiAlias(true);
			lPaint.setColor(0xFFFF0000);
			
			// Inset by half the stroke width so a stroke drawn along the edge stays inside the
			// 400x400 bitmap; integer division means a 3 px stroke insets 1 px.
			lCanvas.drawRoundRect(new RectF(Size_Stroke / 2, Size_Stroke / 2, 400 - Size_Stroke / 2, 400
					- Size_Stroke / 2), Size_Round, Size_Round, lPaint);
			
			sRect = new Rect(0, 0, 400, 400);
			
			Paint lPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
			lPaint_Stroke.setFilterBitmap(true);
			lPaint_Stroke.setAntiAlias(true);
			lPaint_Stroke.setDither(true);
			lPaint_Stroke.setColor(0xFFFFFFFF);
			lPaint_Stroke.setStrokeWidth(Size_Stroke);
			lPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
			lPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
			lPaint_Stroke.setStyle(Paint.Style.STROKE);
			
			sPaint_Fill = new Paint(Paint.ANTI_ALIAS_FLAG);
			sPaint_Fill.setFilterBitmap(true);
			sPaint_Fill.setAntiAlias(true);
			sPaint_Fill.setDither(true);
		}
	}
	
	/** Constructor */
	public RDOption_SelectRoundedRect()
	{
		this(0xFFFFFFFF);
	}
	
	@Override
	public Bitmap applyOption(RobustDrawable_ConstantState aKey, Bitmap aBitmap) throws Throwable
	{
		// Redrawing into a fresh ARGB_8888 bitmap normalises whatever config the input had before
		// it is composited.
		Bitmap lBitmap = Bitmap.createBitmap(aBitmap.getWidth(), aBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		new Canvas(lBitmap).drawBitmap(aBitmap, 0, 0, null);
		
		Bitmap mutableBitmap = lBitmap.copy(Bitmap.Config.ARGB_8888, true);
		// The flags square the top-left and bottom-left corners, so only the right-hand corners
		// stay rounded, with a radius of 2 scaled by screen density.
		Bitmap lBitmap2 = getRoundedCornerBitmap(mutableBitmap, 2, mutableBitmap.getWidth(),
				mutableBitmap.getHeight(), true, false, true, false);
		
		Canvas lCanvas = new Canvas(lBitmap2);
		lCanvas.drawColor(Color.TRANSPARENT);
		lCanvas.drawBitmap(lBitmap2, 0, 0, null);
		
		// The input is recycled here, so callers must not touch aBitmap after this returns.
		aBitmap.recycle();
		
		return lBitmap2;
	}
	
	/**
	 * Draws an opaque w-by-h mask with every corner rounded, covers each flagged corner with a
	 * quarter-size rectangle to square it, then draws bitmap through the mask with SRC_IN.
	 */
	public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels, int w, int h, boolean squareTL,
			boolean squareTR, boolean squareBL, boolean squareBR)
	{
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		
		final float densityMultiplier = Tool_App.getContext().getResources().getDisplayMetrics().density;
		
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);
		
		// make sure that our rounded corner is scaled appropriately
		final float roundPx = pixels * densityMultiplier;
		
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// For example, density 2 and pixels 2 give a 4 px radius.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		
		// draw rectangles over the corners we want to be square
		if (squareTL)
		{
			// For w 100 and h 60 this fills (0,0)-(50,30) and hides the top-left arc; odd sizes
			// are split by integer division.
			canvas.drawRect(0, 0, w / 2, h / 2, paint);
		}
		if (squareTR)
		{
			canvas.drawRect(w / 2, 0, w, h / 2, paint);
		}
		if (squareBL)
		{
			canvas.drawRect(0, h / 2, w / 2, h, paint);
		}
		if (squareBR)
		{
			canvas.drawRect(w / 2, h / 2, w, h, paint);
		}
		
		// SRC_IN keeps source pixels only where the mask is opaque, taking the mask's alpha, so
		// the cut-away corners become transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		
		return output;
	}
}
