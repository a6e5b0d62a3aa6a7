// Saves one video frame as a JPEG image file.
package app.video.frame.capture.util;

import android.graphics.Bitmap;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.Frame;

import java.io.FileOutputStream;
import java.io.IOException;

public class FrameImageWriter {
    public static void saveAsImage(String path, Frame frame) throws IOException {
        // A missing frame, or one with no image data, returns before the stream opens, so no file
        // is created at path.
        if (frame == null || frame.image == null) {
            return;
        }
        Bitmap bitmap = new AndroidFrameConverter().convert(frame);
        // try-with-resources closes the stream even if compress throws; 90 is the JPEG quality on
        // a 0 to 100 scale.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
