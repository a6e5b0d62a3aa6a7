/*
 * A Glide transformation that cuts the rectangle given by a CropParams out of a bitmap. It scales
 * that rectangle into a new bitmap of the params' result size, and reuses a pooled bitmap when
 * Glide's pool has one that fits.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CustomCropTransformation extends BitmapTransformation {
    public CropParams cropParams;
    public int width, height;
    public CustomCropTransformation(Context context, CropParams params) {
        super(context);
        cropParams = params;
        width = cropParams.mResultWidth;
        height = cropParams.mResultHeight;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Returns null when either result dimension is zero. The outWidth and outHeight that Glide
        // asks for are not used.
        if (cropParams == null || width == 0 || height == 0) {
            return null;
        }
        Bitmap.Config config = (toTransform.getConfig() != null)
                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        // Params (100, 50, 400, 300, 200, 150) give a source rectangle from (100,50) to (500,350),
        // drawn into 200x150 at half scale.
        Rect rectSrc = new Rect(cropParams.mX, cropParams.mY,
                cropParams.mX + cropParams.mWidth, cropParams.mY + cropParams.mHeight);
        RectF rectDst = new RectF(0,0, width, height);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, rectSrc, rectDst, null);
        return result;
    }

    @Override
    public String getId() {
        String WHO_AM_I = "com.sm1.EverySing.lib.image.CustomCropTransformation";
        if (cropParams == null) {
            return WHO_AM_I;
        }
        // Every crop value is part of the id, so Glide caches each distinct crop separately.
        return WHO_AM_I + "(" + cropParams.mX + "," + cropParams.mY + "," + cropParams.mWidth
                + "," + cropParams.mHeight + "," + width + "," + height + ")";
    }
}
