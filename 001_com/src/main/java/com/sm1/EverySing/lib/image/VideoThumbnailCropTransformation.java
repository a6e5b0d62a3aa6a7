/*
 * Glide transformation whose behaviour is chosen at construction: a non-null file path enables
 * EXIF-based rotation, and isReverse enables Manager_Bitmap.preScale. mWidth and mHeight are
 * rewritten on every transform call from the prepared bitmap. The outWidth and outHeight that
 * Glide passes are ignored.
 */
package com.sm1.EverySing.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;

/**
 * Copies the source, after optional EXIF rotation and preScale, into a new bitmap of the rotated size.
 */
public class VideoThumbnailCropTransformation extends BitmapTransformation {

    public VideoThumbnailCropTransformation(Context context, String filePath, boolean isReverse) {
        super(context);

        mFilePath = filePath;
        mIsReverse = isReverse;
    }
    private String mFilePath = null;
    private int mWidth = 0;
    private int mHeight = 0;

    private boolean mIsReverse = false;

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rotation and preScale replace toTransform first, so the sizes and the crop rectangle are
        // the rotated ones.
        toTransform =  mFilePath != null? Manager_Bitmap.rotateByEXIF(toTransform,mFilePath) : toTransform;
        toTransform = mIsReverse? Manager_Bitmap.preScale(toTransform) : toTransform;
        mWidth = toTransform.getWidth();
        mHeight = toTransform.getHeight();

        // width and height are swapped from the source, and the bitmap is then requested as
        // (height, width), so its size equals the source's again.
        int width = mHeight;
        int height = mWidth;

        Bitmap.Config config = (toTransform.getConfig() != null) ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(height, width, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(height, width, config);
        }

        // With the swapped names both offsets work out to zero. For a 1280x720 source, height is
        // 1280 and width is 720, so the rectangle is (0, 0)-(1280, 720) and the whole image is
        // copied one to one.
        Rect srcRect = new Rect((mWidth - height) / 2, (mHeight - width) / 2, (mWidth - height) / 2 + height, (mHeight - width) / 2 + width);
        RectF dstRectF = new RectF(0, 0, height, width);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(toTransform, srcRect, dstRectF, null/*paint*/);
        return bitmap;
    }

    @Override public String getId() {
        return "com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent.VideoThumbnailCropTransformation";
    }
}
