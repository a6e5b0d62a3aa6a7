/*
 * Draws a rectangle with only its top corners rounded, filled or outlined according to the given
 * paint style. Margins and corner radii are given in a reference width unit and scaled to the real
 * clip width at each draw.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.JMLog;

public class TopRoundRectDrawable extends Drawable {
	static void log(String pLog){ JMLog.e( "RoundRectDrawable] " + pLog ); }
	
	private Paint paint;
	
	private float mScale_Width; 
	private float mScale_Height; 
	private RectF mMargin;
	private int mRGB;
	private float mRx; 
	private float mRy; 
	private Style mStyle; 
	public TopRoundRectDrawable(float pScale_Width, float pScale_Height, RectF pMargin, int pRGB, float pRx, float pRy, Style pStyle){
		paint = new Paint();
		mScale_Width=pScale_Width;
		mScale_Height=pScale_Height;
		mMargin=pMargin;
		mRGB=pRGB;
		mRx=pRx;
		mRy=pRy;
		mStyle=pStyle;
	}

	@Override public void draw(Canvas canvas) {
		paint.setStyle(mStyle);
		paint.setAntiAlias(true);
		paint.setColor(mRGB);

		int lWidth = canvas.getClipBounds().width();
		int lHeight = canvas.getClipBounds().height();
		
		// Every margin and radius uses this width ratio, vertical ones included. For example, a
		// reference width of 100 drawn at 300 pixels gives ratio 3, so a top margin of 2 becomes 6
		// pixels.
		float lRatio = (lWidth / mScale_Width);
		float lX0 = mMargin.left*lRatio;
		float lY0 = mMargin.top*lRatio;
		float lX1 = lWidth - mMargin.right*lRatio;
		float lY1 = lHeight - mMargin.bottom*lRatio;
		// Square off the lower half so only the top corners stay rounded
		canvas.drawRect(lX0,lY0+((lY1-lY0)/2),lX1,lY1,paint);
		canvas.drawRoundRect(new RectF(lX0,lY0,lX1,lY1), mRx*lRatio, mRy*lRatio, paint);
	}
	
	@Override public void setAlpha(int alpha) {  }
	
	@Override public void setColorFilter(ColorFilter cf) {	}
	
	@Override public int getOpacity() { return PixelFormat.UNKNOWN; }
	
}
