/*
 * Static bitmap helpers for camera and profile images: decoding at a reduced size, cropping,
 * flipping, EXIF rotation, saving, and naming capture files. loadScaledBitmap reads the file
 * twice. The first pass gets only the bounds and picks a power-of-two sample size. The second pass
 * hands a fresh stream to decodeScaledStream, which decodes and then downscales so the bitmap just
 * covers the requested box. flipHorizontal, rotateByExif and decodeScaledStream recycle their
 * input whenever they produce a new bitmap, so callers must use only the returned bitmap
 * afterwards.
 */
package app.analytics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Semaphore;

public final class BitmapUtil {
    ///////////////////////////////////////////////////////////////////////
    //
    // Basic Methods
    //
    ///////////////////////////////////////////////////////////////////////

    private final static Semaphore m_CreateCaptureImageSemaphore = new Semaphore(1);
    /**
     * Scales the source so it covers the whole target and centres it, cutting off whatever
     * overflows. For example, 200x100 into 100x100 gives ratios 0.5 and 1.0. The larger, 1.0,
     * keeps 200x100, and x = (100-200)/2 = -50, so 50 px are cut from each side. The source bitmap
     * is left untouched.
     */
    public static Bitmap centerCrop(Bitmap pBitmap, int pWidth, int pHeight) {
        int srcWidth = pBitmap.getWidth();
        int srcHeight = pBitmap.getHeight();

        float widthRatio = pWidth / (float) srcWidth;
        float heightRatio = pHeight / (float) srcHeight;

        float ratio = Math.max(widthRatio, heightRatio);

        float destWidth = srcWidth * ratio;
        float destHeight = srcHeight * ratio;

        float x = (pWidth - destWidth) / 2;
        float y = (pHeight - destHeight) / 2;

        RectF rectF = new RectF(x, y, x + destWidth, y + destHeight);
        Bitmap result = Bitmap.createBitmap(pWidth, pHeight, pBitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(pBitmap, null, rectF, null);

        return result;
    }

    /**
     * Creates the file if missing and returns false when that fails. The result is true once
     * compress returned without throwing. Stream errors are printed and leave the result as it was
     * at that point.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file){
        boolean saved = false;

        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        if(file.exists()){

            OutputStream out = null;

            try{
                out = new FileOutputStream(file);
                // The suffix test is case-sensitive and ignores the dot, so a ".PNG" path is
                // written as JPEG. All formats use quality 100.
                if(file.getPath().endsWith("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                saved = true;
                out.flush();
            }
            catch(Exception e){
                e.printStackTrace();
            }
            finally {
                if(out != null){
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return saved;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    // Client API Methods
    //
    ///////////////////////////////////////////////////////////////////////

    public static Bitmap flipHorizontal(Bitmap oldBitmap) {
        Bitmap resultBitmap = oldBitmap;

        try {
            if (resultBitmap != null) {
                Matrix matrix = new Matrix();
                // A scale of -1 on x about the centre mirrors left-right in place. On any error
                // the log gets the throwable and the input comes back unchanged.
                matrix.preScale(-1, 1, resultBitmap.getWidth() / 2f, resultBitmap.getHeight() / 2f);

                Bitmap newBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);

                if (oldBitmap != newBitmap) {
                    oldBitmap.recycle();

                    resultBitmap = newBitmap;
                }
            }
        } catch (Throwable th) {
            JMLog.ex(th);
        }

        return resultBitmap;
    }

    public static Bitmap rotateByExif(Bitmap oldBitmap, String filePath) {
        Bitmap resultBitmap = oldBitmap;

        try {
            int rotate = 0;
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotation tags change the angle. Normal, flipped, transposed or
            // missing orientation leave rotate at 0, and then the input is returned as is.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
            if ((rotate != 0) && (oldBitmap != null)) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotate, ((float) oldBitmap.getWidth()) / 2, ((float) oldBitmap.getHeight()) / 2);

                try {
                    // createBitmap sizes the output to the rotated bounds, so 90 and 270 swap
                    // width and height. If this step throws, the original bitmap is still
                    // returned.
                    Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);

                    if (oldBitmap != newBitmap) {
                        oldBitmap.recycle();

                        resultBitmap = newBitmap;
                    }
                } catch (Throwable th) {
                    JMLog.ex(th);
                }
            }
        } catch (Throwable th) {
            JMLog.ex(th);
            // Failure to read the EXIF data, for example an unreadable path, yields null rather
            // than the input bitmap.
            return null;
        }

        return resultBitmap;
    }
    public static Bitmap loadScaledBitmap(File pFile, int pWidth, int pHeight) throws Throwable {
        // 1: Create Base Bitmap

        int inSampleSize = 1;
        Bitmap bm = null;
        InputStream input = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            input = new FileInputStream(pFile);

            // The first pass fills only outWidth and outHeight. If that fails, or either target is
            // 1 or less, the guard below keeps inSampleSize at 1.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, opt);

            int w = opt.outWidth;
            int h = opt.outHeight;

            if (w > 1 && h > 1 && pWidth > 1 && pHeight > 1) {
                // Doubles the sample while both sampled sides stay at least twice the target. For
                // 4000x3000 into 500x500 the steps are: 1 gives 4000/3000, which passes; 2 gives
                // 2000/1500, which passes; 4 gives 1000/750, and 750 < 1000 stops it. The decode
                // is therefore about 1000x750.
                while (w / inSampleSize >= pWidth * 2.0f && h / inSampleSize >= pHeight * 2.0f) {
                    inSampleSize *= 2;
                }

                // Only for targets larger than 80% of the display width in both sides. This loop
                // may double further while the sampled width alone stays at least 1.8 times each
                // target side.
                if (pWidth > Tool_App.getDisplayWidth() * 0.8f && pHeight > Tool_App.getDisplayWidth() * 0.8f) {
                    while (w / inSampleSize >= pWidth * 1.8f && w / inSampleSize >= pHeight * 1.8f) {
                        inSampleSize *= 2;
                    }
                }

                // Caps the sample at 16 so a tiny target never decodes to a near-empty image.
                inSampleSize = Math.min(inSampleSize, 16);
            }

            logMessage("createBitmap1 width:" + opt.outWidth + " height:" + opt.outHeight + " pMaxWidth:" + pWidth);

            input.close();

            // The bounds pass consumed the first stream, so a fresh one is opened for the real
            // decode.
            input = new FileInputStream(pFile);

            bm = decodeScaledStream(input, inSampleSize, pWidth, pHeight);

            logMessage("createBitmap1 bm.isRecycled:"+bm.isRecycled());

            input.close();
        } catch (Throwable th) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    JMLog.ex(e);
                }
            }
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }

            throw th;
        }

        return bm;
    }

    public static File createCaptureFile() {
        File pResultFile = null;
        {
            File captureFileDirectory = Manager_File.ensureDirectory(Manager_File.getEverysingDir().getPath() + "/CaptureImage");
            boolean captureFileDirectoryExists = captureFileDirectory.exists() || captureFileDirectory.mkdirs();

            if (captureFileDirectoryExists)
            {
                // The same timestamp is stored in the preference and used as the file name, so a
                // later reader can match the two. The leading dot hides the file in ordinary
                // listings. Only the File object is built here, not the file itself, and null
                // comes back when the directory can't be made.
                long curTime = JMDate.getCurrentTime();

                Manager_Pref.CZ_Upload_Thumnail_Last_Tag.set(curTime);

                String captureFileName = String.valueOf(curTime);

                pResultFile = new File(Manager_File.getEverysingDir().getPath() + "/" + "CaptureImage" + "/" + ".capture" + captureFileName + ".jpg");
            }
        }
        return pResultFile;
    }

    public static Bitmap decodeScaledStream(InputStream pStream, int pInSampleSize, int pMaxWidth, int pMaxHeight) throws Throwable {
        Bitmap pResult = null;

        try {
            logMessage("createBitmap2 inSampleSize:" + pInSampleSize + " pMaxWidth:" + pMaxWidth + " pMaxHeight:" + pMaxHeight);

            BitmapFactory.Options opt = new BitmapFactory.Options();

            opt.inSampleSize = pInSampleSize;
            pResult = BitmapFactory.decodeStream(pStream, null, opt);

            if (pResult != null) {
                Bitmap newBm = null;

                if (pMaxWidth > 1 && pMaxHeight > 1) {
                    // Aspect ratios are compared as integer percentages, and the side that ends up
                    // equal to its maximum is the one where the image is relatively shorter, so
                    // the result covers the box. For example, box 500x500 (100) against image
                    // 1000x750 (133) takes the else branch and gives (500*1000/750, 500) =
                    // 666x500. The image is only shrunk: a side already within its maximum leaves
                    // it as is.
                    if ((pMaxWidth * 100) / pMaxHeight > (pResult.getWidth() * 100) / pResult.getHeight()) {
                        if (pMaxWidth < pResult.getWidth()) {
                            logMessage("createBitmap2 세로 resizeTo:(" + pMaxWidth + "," + ((pMaxWidth * pResult.getHeight()) / pResult.getWidth()) + ")  bm(" + pResult.getWidth() + ", " + pResult.getHeight() + ") " + pMaxHeight);

                            newBm = Bitmap.createScaledBitmap(pResult, pMaxWidth, (pMaxWidth * pResult.getHeight()) / pResult.getWidth(), true);
                        }
                    } else if (pMaxHeight < pResult.getHeight()) {
                        logMessage("createBitmap2 가로 resizeTo:(" + ((pMaxHeight * pResult.getWidth()) / pResult.getHeight()) + "," + pMaxHeight + ")  bm(" + pResult.getWidth() + ", " + pResult.getHeight() + ") " + pMaxWidth);

                        newBm = Bitmap.createScaledBitmap(pResult, (pMaxHeight * pResult.getWidth()) / pResult.getHeight(), pMaxHeight, true);
                    }
                }

                // The decoded original is recycled only when scaling produced a distinct bitmap. A
                // null decode skips all scaling and returns null.
                if (newBm != null && newBm != pResult) {
                    pResult.recycle();

                    pResult = newBm;
                }
            }

            logMessage("createBitmap2 bm.isRecycled:" + (pResult != null ? pResult.isRecycled() : "null"));
        } catch (Throwable th) {
            if (pResult != null && !pResult.isRecycled()) {
                pResult.recycle();
            }
            throw th;
        }

        return pResult;
    }

    public static void logMessage(String pLog) {
        // Every message goes out at error level with a fixed prefix, so the decode traces are easy
        // to filter.
        JMLog.e("Manager_Bitmap] " + pLog);
    }
}
