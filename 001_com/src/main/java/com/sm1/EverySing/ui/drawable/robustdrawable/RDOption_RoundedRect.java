/*
 * Clips a bitmap to a rounded rectangle and outlines it in a stroke colour, white by default. The
 * first constructor call builds a 400x400 rounded-rect mask and a fill paint in static fields, and
 * every instance reuses them. applyOption masks the source inside a saved layer, strokes the
 * border on top, recycles the input and returns a new bitmap.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;
import com.sm1.EverySing.lib.Tool_App;

public class RDOption_RoundedRect extends RobustDrawable_FilterOption{

	private Paint mPaint_Stroke = null;
	
	private static Bitmap sBitmap_Clip = null;
	private static Rect sRect = null;
	private static Paint sPaint_Fill = null;
	/**
	 * Pixel sizes from 5dp and 1dp, computed on first construction; -1 means not yet computed.
	 */
	private static int Size_Round = -1;
	private static int Size_Stroke = -1;
	public RDOption_RoundedRect(int pStrokeColor){
		if(Size_Round < 0)
			Size_Round = Tool_App.dp(5);
		if(Size_Stroke < 0)
			Size_Stroke = Tool_App.dp(1);
		
		mPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_Stroke.setFilterBitmap(true);
		mPaint_Stroke.setAntiAlias(true);
		mPaint_Stroke.setDither(true);
		mPaint_Stroke.setColor(pStrokeColor);
		mPaint_Stroke.setStrokeWidth(Size_Stroke);
		mPaint_Stroke.setStrokeCap(Cap.ROUND);
		mPaint_Stroke.setStrokeJoin(Join.ROUND);
		mPaint_Stroke.setStyle(Style.STROKE);
		
		final int size = 400;
		
		// Shared clip mask, built once and scaled onto each bitmap
		if(sBitmap_Clip == null){
			// Only the mask's alpha is used by DST_IN, so ARGB_4444 is enough.
			sBitmap_Clip = Bitmap.createBitmap(size, size, Config.ARGB_4444);
			Canvas c = new Canvas(sBitmap_Clip);
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setAntiAlias(true);
			p.setColor(0xFFFF0000);
			// Inset by half the stroke width so the shape sits inside the 400-pixel square.
			c.drawRoundRect(new RectF(Size_Stroke/2, Size_Stroke/2, size-Size_Stroke/2, size-Size_Stroke/2), Size_Round, Size_Round, p);
			
			sRect = new Rect(0, 0, size, size);
			
			Paint lPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
			lPaint_Stroke.setFilterBitmap(true);
			lPaint_Stroke.setAntiAlias(true);
			lPaint_Stroke.setDither(true);
			lPaint_Stroke.setColor(0xFFFFFFFF);
			lPaint_Stroke.setStrokeWidth(Size_Stroke);
			lPaint_Stroke.setStrokeCap(Cap.ROUND);
			lPaint_Stroke.setStrokeJoin(Join.ROUND);
			lPaint_Stroke.setStyle(Style.STROKE);
			
			sPaint_Fill = new Paint(Paint.ANTI_ALIAS_FLAG);
			sPaint_Fill.setFilterBitmap(true);
			sPaint_Fill.setAntiAlias(true);
			sPaint_Fill.setDither(true);			
		}
	}
	public RDOption_RoundedRect(){
		this(0xFFFFFFFF);
	}
	@Override public Bitmap applyOption(RobustDrawable_ConstantState pRDBitmapKey, Bitmap pBitmap) throws Throwable {
		Bitmap ret = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Config.ARGB_8888);
		
		Rect lRect_Full = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

		Rect lRect_Rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());
		Canvas canvas = new Canvas(ret);
		canvas.drawColor(0x00000000);
		// The layer confines DST_IN to the source drawn into it, keeping the mask's effect off the
		// rest of ret.
		int mSaveCount = canvas.saveLayer(0,0,canvas.getWidth(),canvas.getHeight(),null,Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawBitmap(pBitmap, lRect_Full, lRect_Full, sPaint_Fill);
		// DST_IN keeps source pixels only where the mask is opaque. The mask is stretched from
		// 400x400 to the bitmap size, so its corners stretch too. The Xfermode is cleared
		// afterwards because every instance shares sPaint_Fill.
		sPaint_Fill.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
		canvas.drawBitmap(sBitmap_Clip, sRect, lRect_Rect, sPaint_Fill);
  		sPaint_Fill.setXfermode(null);
  		canvas.restoreToCount(mSaveCount);

		// Radii are scaled like the stretched mask so the outline follows the clipped edge. For
		// example, Size_Round 10 on an 800x400 bitmap gives 10*800/400=20 by 10*400/400=10.
		canvas.drawRoundRect(new RectF(lRect_Rect.left+Size_Stroke/2, lRect_Rect.top+Size_Stroke/2, lRect_Rect.right-Size_Stroke/2, lRect_Rect.bottom-Size_Stroke/2), Size_Round*lRect_Rect.width()/400, Size_Round*lRect_Rect.height()/400, mPaint_Stroke);
		pBitmap.recycle();
		
		return ret;
	}
	
}
