package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import app.analytics.BitmapUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Returns a bitmap the size of the input after any rotation, optionally rotated by the EXIF data of filterName and
 * flipped horizontally.
 */
public class VideoThumbnailCropTransformation extends BitmapTransformation {
    public int width;
    public int height;
    public String filterName = null;
    public boolean useFilter = false;

    public VideoThumbnailCropTransformation(Context context, String fileName, boolean use) {
        super(context);
        filterName = fileName;
        useFilter = use;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (filterName != null) {
            toTransform = BitmapUtil.rotateByExif(toTransform, filterName);
        }
        if (useFilter) {
            toTransform = BitmapUtil.flipHorizontal(toTransform);
        }
        // The size is read after rotating, so the result takes the rotated width and height. For
        // a 90° rotation, e.g. 1920x1080, the source rectangle becomes 1080x1920.
        width = toTransform.getWidth();
        height = toTransform.getHeight();
        Bitmap.Config config = (toTransform.getConfig() != null)
                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }

        // both sizes are the ones measured after rotating and flipping, so the offsets are zero
        Rect rectSrc = new Rect((width-width)/2,
                (height-height)/2,
                (width-width)/2 + width,
                (height-height)/2 + height);
        RectF rectDst = new RectF(0,0, width, height);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, rectSrc, rectDst, null);
        return result;
    }

    @Override
    public String getId() {
        String WHO_AM_I = "com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent.VideoThumbnailCropTransformation";
        return WHO_AM_I + filterName + useFilter;
    }
}
