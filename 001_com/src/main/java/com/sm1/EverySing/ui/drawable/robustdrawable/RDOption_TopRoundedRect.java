/*
 * Clips a bitmap so its top two corners are rounded with a fixed 20 px radius and its bottom
 * corners stay square, returning a new ARGB_8888 bitmap and recycling the input. It takes no
 * settings, so every instance behaves the same.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;

public class RDOption_TopRoundedRect
		extends
			RobustDrawable_FilterOption
{
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Static
	///////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Member
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////// Public
	/** Constructor */
	public RDOption_TopRoundedRect()
	{
	}
	
	@Override
	public Bitmap applyOption(RobustDrawable_ConstantState aKey, Bitmap aBitmap) throws Throwable
	{
		final Bitmap lBitmap = Bitmap.createBitmap(aBitmap.getWidth(), aBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		
		// Corner radii
		float lCircle_X = 20;
		// These radii are fixed in pixels and are not scaled by screen density.
		float lCircle_Y = 20;
		
		Canvas canvas = new Canvas(lBitmap);
		
		final int color = 0xff424242;
		final Paint paint = new Paint();
		// twice the height so that only the top corners end up rounded
		final RectF lRectF = new RectF(0, 0, aBitmap.getWidth(), aBitmap.getHeight() * 2);
		final Rect rect = new Rect(0, 0, aBitmap.getWidth(), aBitmap.getHeight());
		
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// For a 100x50 bitmap the rect spans 0..100 in height, so its lower arcs lie below y 50
		// and fall off the canvas.
		canvas.drawRoundRect(lRectF, lCircle_X, lCircle_Y, paint);
		// SRC_IN keeps image pixels only where the rounded mask is opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		
		canvas.drawBitmap(aBitmap, rect, rect, paint);
		
		// Callers must not use aBitmap after this call.
		aBitmap.recycle();
		
		return lBitmap;
	}
}
