/*
 * Glide transformation that hands each bitmap to Manager_Bitmap.rotateByEXIF together with the
 * file path given at construction; the requested output size is not used.
 */
package com.sm1.EverySing.lib.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;

public class RotationTransformation extends BitmapTransformation {
    /**
     * File whose EXIF data rotateByEXIF reads to decide the rotation.
     */
    private String mFilePath = null;

    public RotationTransformation(Context context, String filePath) {
        super(context);

        mFilePath = filePath;
    }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return Manager_Bitmap.rotateByEXIF(toTransform, mFilePath);
    }

    @Override public String getId() {
        return "com.sm1.EverySing.lib.image.RotationTransformation";
    }
}
