/*
 * Grabs evenly spaced frames from a video file into numbered PNG thumbnails and reports progress
 * as each one is written. extractThumbnails reads the rotation, sizes the count from the caller's
 * duration, and seeks through the file with an FFmpeg grabber. For each index it writes the frame,
 * rotates it in place with rotateImage and appends the path. thumbnailCount is left set for
 * callers to read.
 */
package app.analytics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FrameGrabber;

public class ThumbnailExtractor {

    public int thumbnailCount = 0;
    public ProgressCallback listener;

    public  ThumbnailExtractor(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the file at path with its contents rotated by the given degrees; a file that
     * cannot be decoded is left untouched.
     */
    public static void rotateImage(String path, int rotate) throws IOException{
        Bitmap origin = BitmapFactory.decodeFile(path);
        if(origin == null) return;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);

        Bitmap rotatedBitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);

        FileOutputStream fos = new FileOutputStream(path);
        try {
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
        } finally {
            fos.close();
        }
        rotatedBitmap.recycle();
        origin.recycle();
    }

    public void extractThumbnails(File file, ArrayList<String> paths, int duration){
        FFmpegFrameGrabber demuxer = null;
        try {
            int rotationDegrees = CMCodecFDKAAC.Mp4Source.readRotation(file.getPath());

            // Integer division gives one thumbnail per 2000 of duration plus one, capped at 15: a
            // duration of 10000 gives 6, and 40000 gives 21, cut to 15.
            thumbnailCount = Math.min(15, (duration / 2000) + 1);
            demuxer = new FFmpegFrameGrabber(file.getPath());
            demuxer.start();

            // Example: with getLengthInTime() at 30000, sectionLen is 28. With 15 thumbnails, i = 14 gives pos
            // 26 and a seek to 27000.
            int sectionLen = (int) (demuxer.getLengthInTime() / 1000) - 2;

            for (int i = 0; i < thumbnailCount; i++) {
                // An existing file at index i is moved to the file for index -i and deleted before
                // a new frame is written at index i.
                if (Manager_File.getThumbnailFile(i).exists()){
                    Manager_File.getThumbnailFile(i).renameTo(Manager_File.getThumbnailFile(-i));
                    Manager_File.getThumbnailFile(-i).delete();
                }

                int pos = sectionLen * i / thumbnailCount;
                demuxer.setTimestamp(1000 * (pos + 1), true);

                Bitmap frameBitmap = new AndroidFrameConverter().convert(demuxer.grabImage());
                FileOutputStream frameOut = new FileOutputStream(Manager_File.getThumbnailFile(i).getPath());
                try {
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, frameOut);
                } finally {
                    frameOut.close();
                }

                rotateImage(Manager_File.getThumbnailFile(i).getPath(), rotationDegrees);

                paths.add(Manager_File.getThumbnailFile(i).getPath());
                // Progress is the percent of thumbnails done, truncated: with 6 thumbnails the
                // first call reports 16 and the last reports 100.
                listener.onProgress((int) ((float)(i + 1) / (float)thumbnailCount * 100f));
            }
            demuxer.stop();
        } catch (Throwable tr) {
            JMLog.ex(tr);
        } finally {
            if (demuxer != null) {
                try {
                    demuxer.release();
                } catch (FrameGrabber.Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
