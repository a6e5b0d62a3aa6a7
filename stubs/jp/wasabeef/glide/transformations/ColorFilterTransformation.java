// Stand-in for glide-transformations' ColorFilterTransformation (Glide 3 line, not served): tints the picture with one colour (SRC_ATOP).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class ColorFilterTransformation implements Transformation<Bitmap> {
    private final BitmapPool mBitmapPool;
    private final int mColor;

    public ColorFilterTransformation(Context context, int color) {
        this.mBitmapPool = Glide.get(context).getBitmapPool();
        this.mColor = color;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // A new bitmap is made on every call in this stub, unlike the library, which first tries
        // to reuse one from the Glide bitmap pool.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_ATOP));
        new Canvas(bitmap).drawBitmap(source, 0, 0, paint);
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        return "ColorFilterTransformation(color=" + mColor + ")";
    }
}
