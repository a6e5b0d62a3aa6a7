/*
 * Draws one segment of a segmented tab bar into the canvas clip bounds, picked by Tab_Type as
 * left, center or right, with a background fill and a stroke outline. Everything is drawn inside
 * an offscreen layer whose opacity comes from setAlpha, so fill and outline fade together. Left
 * and right segments get rounded outer corners, while center segments are plain rectangles.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.structure.Tab_Type;

public class TabDrawable extends Drawable{
	private Paint mPaint;
	private Tab_Type mType;
	private int mAlpha;
	private int mColor_Stroke;
	private int mColor_Background;
	
	static void log(String pLog){ JMLog.e("TabDrawable] " + pLog); }
	
	public TabDrawable(Tab_Type pType, int pColor_Stroke, int pColor_Background){
		mPaint = new Paint();
		mAlpha = 255;
		mType = pType;
		mColor_Stroke = pColor_Stroke;
		mColor_Background = pColor_Background;
		mPaint.setAntiAlias(true);
	}
	
	@Override public void draw(Canvas canvas) {
		// The layer is composited once at restore with mAlpha, so fill and outline shapes that
		// overlap don't stack their translucency.
		canvas.saveLayerAlpha(null, mAlpha, Canvas.MATRIX_SAVE_FLAG |
		  		Canvas.CLIP_SAVE_FLAG |
		  		Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
		  		Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
		  		Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		int lWidth = canvas.getClipBounds().width();
		int lHeight = canvas.getClipBounds().height();
		// Integer division: a height under 100 gives width 0, which Android strokes as a hairline.
		mPaint.setStrokeWidth(lHeight/100);
		if(mType == Tab_Type.Left){
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mColor_Background);
			// Fills with corner radius 10, then covers the right half with a square rect so only
			// the left corners stay rounded.
			canvas.drawRoundRect(new RectF(2,2,lWidth,lHeight-2), 10, 10, mPaint);
			canvas.drawRect(new RectF(lWidth*0.5f,2,lWidth,lHeight-2), mPaint);
			
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(mColor_Stroke);
			// Arcs sit in 20-pixel boxes from 2 to 22, giving radius 10 to match the fill; the
			// straight edges start at 11, overlapping the arc ends at 12 by one pixel.
			canvas.drawArc(new RectF(2,2,22,22), 180, 90, false, mPaint);
			canvas.drawArc(new RectF(2,lHeight-22,22,lHeight-2), 90, 90, false, mPaint);
			mPaint.setStyle(Paint.Style.FILL);
			// Edges are 1-pixel filled rectangles: left side, right divider at lWidth-1, then top
			// and bottom lines.
			canvas.drawRect(2, 11, 3, lHeight-11, mPaint);
			canvas.drawRect(lWidth-1, 2, lWidth, lHeight-2, mPaint);
			canvas.drawRect(11, 2, lWidth, 3, mPaint);
			canvas.drawRect(11, lHeight-3, lWidth, lHeight-2, mPaint);
		}else if(mType == Tab_Type.Center){
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mColor_Background);
			canvas.drawRect(0, 2, lWidth, lHeight-2, mPaint);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mColor_Stroke);
			// A center segment gets a right divider and top and bottom lines, but no left edge.
			canvas.drawRect(lWidth-1, 2, lWidth, lHeight-2, mPaint);
			canvas.drawRect(0, 2, lWidth, 3, mPaint);
			canvas.drawRect(0, lHeight-3, lWidth, lHeight-2, mPaint);
		}else if(mType == Tab_Type.Right){
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mColor_Background);
			canvas.drawRoundRect(new RectF(0,2,lWidth-2,lHeight-2), 10, 10, mPaint);
			canvas.drawRect(new RectF(0,2,lWidth*0.5f,lHeight-2), mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(mColor_Stroke);
			// Mirrors the left case with top-right (270°) and bottom-right (0°) arcs; the top and
			// bottom lines stop 11 pixels short of the right side, and no left edge is drawn.
			canvas.drawArc(new RectF(lWidth-22,2,lWidth-2,22), 270, 90, false, mPaint);
			canvas.drawArc(new RectF(lWidth-22,lHeight-22,lWidth-2,lHeight-2), 0, 90, false, mPaint);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(lWidth-3, 11, lWidth-2, lHeight-11, mPaint);
			canvas.drawRect(0, 2, lWidth-11, 3, mPaint);			
			canvas.drawRect(0, lHeight-3, lWidth-11, lHeight-2, mPaint);			
		}
		canvas.restore();
	}
	@Override public void setAlpha(int alpha) {
		// Only stored here; it takes effect as the layer alpha on the redraw that invalidateSelf
		// requests.
		mAlpha = alpha;
		invalidateSelf();	 
	}
	@Override public void setColorFilter(ColorFilter cf) {	}
	@Override public int getOpacity() { return PixelFormat.UNKNOWN; }
}
