/*
 * Turns each Glide bitmap into a square whose side is the shorter source dimension. The whole
 * source is drawn scaled into that square rather than cut down to part of it.
 */
package com.sm1.EverySing.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RectangleCropTransformation extends BitmapTransformation {

    public RectangleCropTransformation(Context context) {
        super(context);
    }

    private int mWidth = 0;
    private int mHeight = 0;

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The size is taken from the first bitmap and kept in the fields for later calls on the
        // same instance.
        mWidth = (mWidth == 0) ? toTransform.getWidth() : mWidth;
        mHeight = (mHeight == 0) ? toTransform.getHeight() : mHeight;

        int size = (mWidth < mHeight) ? mWidth : mHeight;

        int width = size;
        int height = size;

        Bitmap.Config config = (toTransform.getConfig() != null) ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }

        RectF dstRectF = new RectF(0, 0, width, height);
        Canvas canvas = new Canvas(bitmap);

        // A null source rectangle draws the full image, so an 800x600 source becomes 600x600 and
        // is squeezed horizontally.
        canvas.drawBitmap(toTransform, null, dstRectF, null/*paint*/);
        return bitmap;
    }

    @Override public String getId() {
        return "com.sm1.EverySing.lib.image.RectangleCropTransformation";
    }
}
