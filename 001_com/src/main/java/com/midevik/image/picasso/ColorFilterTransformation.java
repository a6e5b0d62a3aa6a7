// Picasso transformation: tints a bitmap with one colour, keeping its transparency.
package com.midevik.image.picasso;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that paints the given colour over the bitmap where it is not transparent
 * (an overlay tint that keeps the shape).
 */
public class ColorFilterTransformation implements Transformation {

    private final int mColor;

    public ColorFilterTransformation(int pColor) {
        mColor = pColor;
    }

    @Override
    public String key() {
        return "ColorFilterTransformation(color=" + mColor + ")";
    }

    @Override
    public Bitmap transform(final Bitmap pBitmap) {
        Bitmap.Config config = pBitmap.getConfig() != null ? pBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        final Bitmap ret = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), config);

        final Canvas canvas = new Canvas(ret);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(pBitmap, 0, 0, paint);

        // Picasso requires the source to be recycled when a new bitmap is returned.
        pBitmap.recycle();
        return ret;
    }
}
