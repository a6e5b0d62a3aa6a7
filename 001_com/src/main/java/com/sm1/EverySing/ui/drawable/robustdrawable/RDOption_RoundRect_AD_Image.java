/*
 * Rounds a bitmap's top corners by masking it against a rounded rectangle with SRC_IN. The input
 * bitmap is recycled and a new ARGB_8888 one returned.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;

public class RDOption_RoundRect_AD_Image extends RobustDrawable_FilterOption{

	@Override public Bitmap applyOption(RobustDrawable_ConstantState pRDBitmapKey, Bitmap pBitmap) throws Throwable {
		Bitmap output = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Config.ARGB_8888);
        // Both radii are half the image height, e.g. a 600x100 image gets radius 50, so each top
        // corner becomes a quarter circle reaching the middle of the side.
        final float lCircle_X = pBitmap.getHeight()/2f;
        final float lCircle_Y = pBitmap.getHeight()/2f;
        Canvas canvas = new Canvas(output);

        int color = 0xFF424242;
        Paint paint = new Paint();
        // Mask is twice as tall, so only the top corners end up rounded
        RectF maskRect = new RectF(0, 0, pBitmap.getWidth(), pBitmap.getHeight()*2);
        Rect rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Only the mask's alpha matters, because SRC_IN replaces the grey colour with source
        // pixels.
        canvas.drawRoundRect(maskRect, lCircle_X, lCircle_Y, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(pBitmap, rect, rect, paint);
        
        pBitmap.recycle();
        
		return output;
	}
	

}
