/*
 * Draws an anti-aliased rectangle outline with a fixed stroke width and colour, from the canvas
 * origin to the canvas size plus optional width and height adjustments. The paint is configured
 * once in each constructor, because nothing changes it later.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.cyrelix.lib.core.JMLog;

public class RectDrawable extends Drawable {
    private Paint  paint = new Paint();
    private final int mStrokeWidth;
    private final int mColor;
    private int mWidth;
    private int mHeight;

    static void log(String pLog) {
            JMLog.e("RectDrawable] " + pLog);
    }


    public RectDrawable(int pStroke, int pColor) {
            mStrokeWidth = pStroke;
            mColor = pColor;
            // This constructor leaves both adjustments at 0, so the outline matches the canvas
            // size.
            mWidth = 0;
            mHeight = 0;
            paint.setAntiAlias( true );
            paint.setColor(mColor);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
    }
    
    
    //사각형 너비/높이 보정값
    public RectDrawable(int pStroke, int pColor, int width, int height) {
    	mStrokeWidth = pStroke;
        mColor = pColor;
        mWidth = width;
        mHeight = height;
        paint.setAntiAlias( true );
        paint.setColor(mColor);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }
    

    @Override
    public void draw(Canvas canvas) {
           // The stroke is centred on the path, so half of it falls outside the edges. For
           // example, a stroke of 4 with the right edge at 100 covers 98 to 102; an adjustment of
           // -2 moves that edge to 98, covering 96 to 100.
           canvas.drawRect(0, 0, canvas.getWidth() + mWidth, canvas.getHeight() + mHeight,
                          paint);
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
