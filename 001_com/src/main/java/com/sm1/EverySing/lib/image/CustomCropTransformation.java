/*
 * Cuts one fixed rectangle out of each bitmap Glide loads and scales it to a fixed output size,
 * both taken from a CropInfo at construction. The outWidth and outHeight that Glide passes are
 * ignored.
 */
package com.sm1.EverySing.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CustomCropTransformation extends BitmapTransformation {
    private CropInfo mCropInfo = null;

    private int mWidth          = 0;
    private int mHeight         = 0;
    public CustomCropTransformation(Context context, CropInfo cropInfo) {
        super(context);

        mCropInfo   = cropInfo;

        mWidth      = cropInfo.mResultWidth;
        mHeight     = cropInfo.mResultHeight;
    }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // With no crop info, or with a zero result dimension, no bitmap is produced.
        if ( mCropInfo == null || mWidth == 0 || mHeight == 0) {
            return null;
        }

        Bitmap.Config config = (toTransform.getConfig() != null) ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(mWidth, mHeight, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(mWidth, mHeight, config);
        }

        // For CropInfo(100, 50, 200, 200, 100, 100) the source rectangle is (100, 50)-(300, 250),
        // and it is drawn scaled into a 100x100 bitmap.
        Rect srcRect = new Rect(mCropInfo.mX, mCropInfo.mY, mCropInfo.mX + mCropInfo.mWidth, mCropInfo.mY + mCropInfo.mHeight);
        RectF dstRectF = new RectF(0, 0, mWidth, mHeight);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(toTransform, srcRect, dstRectF, null/*paint*/);

        return bitmap;
    }

    /**
     * Every crop value goes into the id, so crops that differ do not share a Glide cache entry.
     */
    @Override public String getId() {
        return "com.sm1.EverySing.lib.image.CustomCropTransformation"
                + "(" + mCropInfo.mX + "," + mCropInfo.mY + "," + mCropInfo.mWidth + "," + mCropInfo.mHeight
                + "," + mWidth + "," + mHeight + ")";
    }
}
