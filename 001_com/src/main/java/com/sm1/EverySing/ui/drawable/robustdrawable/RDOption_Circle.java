/*
 * Crops a bitmap to its largest centered circle. An opaque circle is drawn on a transparent
 * ARGB_8888 bitmap, and the source is then drawn over it with SRC_IN. The input bitmap is recycled
 * and the new one returned.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;

public class RDOption_Circle extends RobustDrawable_FilterOption{

	@Override public Bitmap applyOption(RobustDrawable_ConstantState pRDBitmapKey, Bitmap pBitmap) throws Throwable {
		Bitmap output = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Config.ARGB_8888);
        final float lCircle_X = pBitmap.getWidth()/2f;
        final float lCircle_Y = pBitmap.getHeight()/2f;
        // The radius is half the shorter side, e.g. 200x100 gives radius 50 centered at (100,50),
        // leaving the sides transparent.
        final float lCircle_Radius = Math.min(lCircle_X, lCircle_Y);
        Canvas canvas = new Canvas(output);

        int color = 0xFF424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(lCircle_X, lCircle_Y, lCircle_Radius, paint);
        // SRC_IN keeps source pixels only where the circle has alpha, so the grey mask colour
        // never shows.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(pBitmap, rect, rect, paint);
        
        pBitmap.recycle();
        
		return output;
	}
	
}
