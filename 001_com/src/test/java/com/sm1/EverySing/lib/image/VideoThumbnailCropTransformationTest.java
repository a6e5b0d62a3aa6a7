/*
 * Writes a 4×2 JPEG with ImageIO and gives it EXIF orientation ROTATE_90. It then runs
 * VideoThumbnailCropTransformation on a blank 4×2 bitmap and expects a 2×4 result. The bitmap
 * passed to transform carries no EXIF, so the quarter turn can only come from the file path given
 * to the constructor. That means the file and the bitmap are made the same size.
 */
package com.sm1.EverySing.lib.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

// A video thumbnail drawn upright from a file whose EXIF says it is turned.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoThumbnailCropTransformationTest {

    @Test
    public void aThumbnailTurnedAQuarterTakesTheTurnedSize() throws Exception {
        File file = File.createTempFile("thumb", ".jpg");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Without saveAttributes the orientation would stay in memory only and the file would not
        // be turned.
        exif.saveAttributes();

        // BitmapPoolAdapter keeps no bitmaps, so the transformation gets no reused bitmap from the
        // pool. The 4×2 target asked for still yields a 2-wide, 4-tall result.
        Bitmap thumbnail = new VideoThumbnailCropTransformation(RuntimeEnvironment.getApplication(), file.getPath(), false)
                .transform(new BitmapPoolAdapter(), Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888), 4, 2);

        assertEquals(2, thumbnail.getWidth());
        assertEquals(4, thumbnail.getHeight());
    }
}
