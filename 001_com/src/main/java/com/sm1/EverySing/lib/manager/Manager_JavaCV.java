/*
 * Uses the FFmpeg frame grabber from JavaCV to pull still images and audio out of a video file.
 * ThumbnailsExtractor.progress grabs up to 15 evenly spaced frames. It writes each one through
 * OpenCV to an indexed thumbnail file from Manager_File, rotates it by the rotation read from the
 * MP4 source, and reports percent done. extractThumnail writes a single frame from the middle of
 * the video. AudioExtractor copies frames that carry audio into a recorder opened with the
 * source's channel count and reports percent by frame number. The two progress methods log
 * failures instead of throwing them, and they release the grabber and recorder in finally blocks.
 */
package com.sm1.EverySing.lib.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.global.opencv_imgcodecs;
import org.bytedeco.opencv.opencv_core.IplImage;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;

public class Manager_JavaCV {


    /**
     * Receives whole percentages from 0 to 100 and is called synchronously from inside the
     * extracting method.
     */
    public static interface ProgressListener {
        public void onProgressChange(int percent);
    }

    public static class ThumbnailsExtractor {
        private ProgressListener mProgressListner;
        private int mThumbnailCount = 0;

        public ThumbnailsExtractor(ProgressListener p_ProgressListner) {
            mProgressListner = p_ProgressListner;
        }

        public void progress(File src, ArrayList<String> p_Out_ThumbnailFilePaths, int durationMs) {
            FFmpegFrameGrabber srcFrameGrabber = null;
            try {
                long start = System.currentTimeMillis();
                int rotate = CMCodecFDKAAC.Mp4Source.readRotation(src.getPath());
                // One thumbnail per 2 seconds plus one, capped at 15: 9000 ms gives 9000/2000+1 =
                // 5, and 60000 ms gives 31, which is capped to 15.
                mThumbnailCount = Math.min(15, durationMs / 2000 + 1);
                srcFrameGrabber = new FFmpegFrameGrabber(src.getPath());
                srcFrameGrabber.start();
                long mid = System.currentTimeMillis();
                long mid2 = System.currentTimeMillis();
                // getLengthInTime is in microseconds, so this value is in milliseconds despite its
                // name. For example, 10,000,000 µs gives 9998.
                int sec = (int) (srcFrameGrabber.getLengthInTime() / 1000) - 2;
                OpenCVFrameConverter.ToIplImage converter = new OpenCVFrameConverter.ToIplImage();
                for (int i = 0; i < mThumbnailCount; i++) {
                    // Removes any file left at this index by an earlier run before writing the new
                    // frame.
                    if (Manager_File.getFile_ExtractedThumbnail(i).exists())
                        Manager_File.getFile_ExtractedThumbnail(i).delete();
                    mid = System.currentTimeMillis();
                    // Converts the millisecond offset back to microseconds. With sec 9998, 5
                    // thumbnails and i = 2, the offset is 9998*2/5+1 = 4000, so the seek is
                    // 4,000,000 µs.
                    srcFrameGrabber.setTimestamp((sec * i / mThumbnailCount + 1) * 1000);

                    Frame captured_frame = srcFrameGrabber.grab();
                    IplImage image = converter.convert(captured_frame);
                    opencv_imgcodecs.imwrite(Manager_File.getFile_ExtractedThumbnail(i)
                            .getPath(), opencv_core.cvarrToMat(image));

                    // Re-encodes the written image in place as a rotated PNG.
                    rotate(Manager_File.getFile_ExtractedThumbnail(i)
                            .getPath(), rotate);

                    // Paths are appended in index order. If an exception stops the loop, the list
                    // holds only the thumbnails finished so far.
                    p_Out_ThumbnailFilePaths.add(Manager_File.getFile_ExtractedThumbnail(i)
                            .getPath());

                    // With 5 thumbnails, i = 2 reports (3/5)*100 = 60.
                    mProgressListner.onProgressChange((int) ((i + 1f) / mThumbnailCount * 100f));
                }
                srcFrameGrabber.stop();
            } catch (Throwable t) {
                JMLog.ex(t);
            } finally {
                if (srcFrameGrabber != null) {
                    try {
                        srcFrameGrabber.release();
                    } catch (FrameGrabber.Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * Falls back to 90 degrees when the rotation cannot be read.
         */
        private static int getRotate(String path) {
            int rotate = 90;
            try {
                rotate = CMCodecFDKAAC.Mp4Source.readRotation(path);
            } catch (Exception e) {
                JMLog.ex(e);
            }
            return rotate;
        }

        /**
         * Unlike progress, this method lets failures reach the caller. Rotation is applied only
         * after the grabber has been released.
         */
        public static void extractThumnail(File src, File dest) throws Throwable {
            final int THUMBNAIL_COUNT = 1;
            FFmpegFrameGrabber srcFrameGrabber = new FFmpegFrameGrabber(src);
            try {
            srcFrameGrabber.start();
            OpenCVFrameConverter.ToIplImage converter = new OpenCVFrameConverter.ToIplImage();
            // For 10,000,000 µs, sec is 9998, so the seek below goes to 9998/2*1000 = 4,999,000
            // µs.
            int sec = (int) (srcFrameGrabber.getLengthInTime() / 1000) - 2;
            for (int i = 0; i < THUMBNAIL_COUNT; i++) {
                // grab the frame from the middle of the video
                srcFrameGrabber.setTimestamp(sec / 2 * 1000);
                Frame captured_frame = srcFrameGrabber.grab();
                IplImage image = converter.convert(captured_frame);
                opencv_imgcodecs.imwrite(dest.getPath(), opencv_core.cvarrToMat(image));
                srcFrameGrabber.stop();
            }
            } finally {
            srcFrameGrabber.release();
            }

            rotate(dest.getPath(), getRotate(src.getPath()));

        }

        /**
         * Does nothing if the file cannot be decoded as a bitmap. Otherwise it overwrites the same
         * path with a PNG at quality 100, whatever the file's extension, and then recycles both
         * bitmaps.
         */
        public static void rotate(String cachedImgPath, int angle) throws IOException {
            Bitmap myImg = BitmapFactory.decodeFile(cachedImgPath);
            if (myImg == null)
                return;
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            Bitmap rotated = Bitmap.createBitmap(myImg, 0, 0, myImg.getWidth(), myImg.getHeight(), matrix, true);
            FileOutputStream fos = new FileOutputStream(cachedImgPath);
            rotated.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            rotated.recycle();
            myImg.recycle();
        }
    }

    public static class AudioExtractor {
        private ProgressListener mProgressListner;

        public AudioExtractor(ProgressListener p_ProgressListner) {
            mProgressListner = p_ProgressListner;
        }

        public void progress(File src, File audioFile) {
            FFmpegFrameGrabber grabber = null;
            FFmpegFrameRecorder recorder = null;
            try {
                long startMs;
                grabber = new FFmpegFrameGrabber(src);
                grabber.setBitsPerPixel(1);
                grabber.setFrameNumber(0);
                int grabbingProgress = 0;
                // A failed start is only logged, and the code goes on to open the recorder.
                try {
                    grabber.start();
                } catch (Exception e) {
                    JMLog.ex(e);
                }
                long time;
                {
                    // The recorder takes its channel count from the grabber, so the output keeps
                    // the source's channel layout.
                    recorder = new FFmpegFrameRecorder(audioFile.getPath(), grabber.getAudioChannels());
                    try {
                        recorder.start();
                    } catch (Exception e) {
                        JMLog.ex(e);
                    }
                    Frame frame = null;
                    // Held as a float so the percentage division below is not truncated to zero.
                    float length = grabber.getLengthInFrames();
                    while (true) {
                        startMs = JMDate.getCurrentTime();
                        try {
                            frame = grabber.grabFrame();
                        } catch (Exception e) {
                            JMLog.ex(e);
                            frame = null;
                        }
                        // A null frame, whether from end of stream or a grab error, ends the loop.
                        // The recorder is stopped before the grabber.
                        if (frame == null) {
                            recorder.stop();
                            grabber.stop();
                            break;
                        }
                        startMs = JMDate.getCurrentTime();
                        {
                            time = JMDate.getCurrentTime();
                            // Frames without audio channels, such as video frames, are skipped.
                            if (frame.audioChannels > 0) {
                                try {
                                    recorder.record(frame);
                                } catch (Exception e) {
                                    JMLog.ex(e);
                                }
                            }
                            startMs = JMDate.getCurrentTime();
                        }
                        // For example, frame 250 of 1000 gives 25. The listener is called only
                        // when the whole percentage changes.
                        int progress = (int) (grabber.getFrameNumber() / length * 100f);
                        if (progress != grabbingProgress) {
                            grabbingProgress = progress;
                            mProgressListner.onProgressChange(progress);
                        }
                    }
                }
            } catch (Throwable t) {
                JMLog.ex(t);
            } finally {
                if (grabber != null) {
                    try {
                        grabber.release();
                    } catch (FrameGrabber.Exception e) {
                        e.printStackTrace();
                    }
                }
                if (recorder != null) {
                    try {
                        recorder.release();
                    } catch (FrameRecorder.Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
