/*
 * Still-photo capture built on CommonCameraView. takePicture sets the JPEG rotation and picture
 * size, then the camera hands the bytes to mPicture. mPicture writes them to a timestamped temp
 * file, rewrites them rotated by EXIF, and reports through OnCaptureResultListener.
 * setOnCapturedImage shows that file over a stopped preview, while setOffCapturedImage or the back
 * key hides it and restarts preview. makeJpegFile re-encodes the temp file into a new timestamped
 * JPEG. mLastTempBmpFile and mLastJpegFile each track the latest file, and a successful newer
 * write deletes the older one.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.listener.OnCaptureResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@TargetApi(11)
public class CommonCaptureView extends CommonCameraView {
    /**
     * Full-size overlay that shows the last capture. It is GONE while the live preview is in use.
     */
    private ImageView mSavedImageView;
    /**
     * Latest JPEG from makeJpegFile. It is null until one succeeds and is returned unchanged
     * whenever a new one fails.
     */
    private File mLastJpegFile = null;

    /**
     * Gives the camera's supported still-picture sizes as the size list for this view.
     */
    @Override
    public List<Camera.Size> getAvableSizeList(Camera.Parameters parameters) {
        return parameters.getSupportedPictureSizes();
    }

    public CommonCaptureView(MLContent parentMLContent) {
        super(parentMLContent);
        // onCreateView uses mContext and mMatchFrameLayout from the base class, so it has to run
        // after super.
        onCreateView();
    }

    private void onCreateView() {
        mSavedImageView = new ImageView(mContext);
        // Added last, it is drawn above the earlier children of mMatchFrameLayout, so a shown
        // capture covers the preview.
        mMatchFrameLayout.addView(mSavedImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The overlay starts hidden; preview restarts only if a camera is already open.
        setOffCapturedImage();
    }

    /**
     * Requires an open mCamera and a mCameraMap entry for mCameraType; either missing throws
     * NullPointerException.
     */
    public void takePicture() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, cameraInfo);
        int nCurrentRotation = cameraInfo.orientation;
        boolean isFront = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        // The display degree is combined with the sensor orientation. For the back camera this
        // gives (orientation − degree + 360) % 360, e.g. 90 and 270 → 180.
        int nRotation = getDegree();
        // For the front camera this negation and the one below cancel, so the net value is
        // (orientation + degree) % 360, e.g. 270 + 90 → 0 and 270 + 0 → 270.
        if (isFront) {
            nCurrentRotation = ((nCurrentRotation + nRotation) % 360);
            nCurrentRotation = (360 - nCurrentRotation) % 360;
        } else {
            nCurrentRotation = (nCurrentRotation - nRotation + 360) % 360;
        }

        if (isFront) {
            nCurrentRotation = (360 - nCurrentRotation) % 360;
        }

        Camera.Parameters parameters = mCamera.getParameters();
        // The camera driver may rotate the pixels or only set the EXIF orientation. The callback's
        // EXIF-based rotation handles the second case.
        parameters.setRotation(nCurrentRotation);
        // The size comes from the entry's mVideoSize and must be one of the supported picture
        // sizes, or setParameters can throw.
        parameters.setPictureSize(mCameraMap.get(mCameraType).mVideoSize.mWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);

        mCamera.setParameters(parameters);

        // Only the JPEG callback is passed; shutter and raw are null. The result arrives
        // asynchronously in mPicture.
        mCamera.takePicture(null, null, mPicture);
    }

    /**
     * Latest captured file, read by setOnCapturedImage, makeJpegFile and deleteTempBmpFile.
     */
    private File mLastTempBmpFile = null;
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            File pictureFile = getOutputCaptureFile_bmp();
            // Null when the capture directory cannot be made or no file is returned; the listener
            // hears a failure.
            if (pictureFile == null) {
                onCallbackCaptureFailed();
                return;
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(pictureFile);
                fos.write(data);
                fos.flush();
                fos.close();
                // The old capture is deleted only after the new bytes are fully written, so a
                // failed write keeps the previous one.
                if (mLastTempBmpFile != null && mLastTempBmpFile.exists()) {
                    mLastTempBmpFile.delete();
                }

                mLastTempBmpFile = pictureFile;

            } catch (FileNotFoundException e) {
                onCallbackCaptureFailed();
                return;
            } catch (IOException e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                onCallbackCaptureFailed();
                return;
            }

            Bitmap bmp = null;
            try {
                // A decode error, including OutOfMemoryError, reports failure, but the raw bytes
                // stay on disk as the current temp file.
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Throwable t) {
                onCallbackCaptureFailed();
                return;
            }

            // Reads the EXIF of the raw JPEG just written, which still carries the camera's
            // metadata. The returned bitmap replaces bmp.
            bmp = Manager_Bitmap.rotateByEXIF(bmp, pictureFile.getPath());

            try {
                // The raw bytes' stream is closed above, so the rotated image is written anew.
                fos = new FileOutputStream(pictureFile);
                // Overwrites the same file at JPEG quality 100.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

            } catch (IOException e) {
                onCallbackCaptureFailed();
                // On a write error the bitmap is still recycled, and the file may be left partly
                // written.
                bmp.recycle();
                return;
            }

            bmp.recycle();

            // Reached only after both writes succeed.
            onCallbackCaptureSaved();
        }
    };


    /**
     * With no temp file nothing is shown, but preview still stops.
     */
    public void setOnCapturedImage() {
        if (mLastTempBmpFile != null && mLastTempBmpFile.exists()) {
            try {
                // A 270-degree EXIF reading mirrors the image horizontally, except on models that
                // Tool_App.isVEGAModel reports. Any other reading resets the scale to 1. An error
                // also resets the scale to 1 before it is rethrown.
                if (Manager_Bitmap.getDegreeByEXIF(mLastTempBmpFile.getPath()) == 270 && Tool_App.isVEGAModel() == false) {
                    mSavedImageView.setScaleX(-1);
                }else
                    mSavedImageView.setScaleX(1);

            } catch (Throwable t) {
                mSavedImageView.setScaleX(1);
                throw t;
            }

            // The load is asynchronous. The overlay becomes visible only in onResourceReady, so a
            // failed load leaves it hidden.
            Manager_Glide.getInstance().loadFileIntoTarget(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation) {
                    mSavedImageView.setImageDrawable(resource);
                    mSavedImageView.setVisibility(View.VISIBLE);
                }
            }, mLastTempBmpFile, 0, 0, true, 0);
        }

        if (mCamera != null)
            mCamera.stopPreview();
    }

    public void setOffCapturedImage() {
        // The image is replaced with black before hiding, so the old capture is not kept in the
        // view.
        mSavedImageView.setImageDrawable(new ColorDrawable(Color.BLACK));
        mSavedImageView.setVisibility(View.GONE);

        if (mCamera != null)
            mCamera.startPreview();
    }

    /**
     * Returns true when this back press dismissed a shown capture; otherwise the caller handles
     * the key.
     */
    public boolean onPressedBackkey() {
        if (mSavedImageView.getVisibility() == View.VISIBLE) {
            setOffCapturedImage();
            return true;
        }

        return false;
    }

    /**
     * True when the directory already exists or mkdirs creates it.
     */
    private static boolean makeOutputMediaDir() {
        File dir = Manager_File.getDir_CaptureImage();
        if (dir.exists() == false) {
            boolean isSuccess = dir.mkdirs();
            if (isSuccess == false)
                return false;
        }

        return true;
    }

    /**
     * The timestamp is stored in CZ_Upload_Thumnail_Last_Tag before the file is resolved, even if
     * the lookup then returns null. It returns null when the directory cannot be made.
     */
    private static File getOutputCaptureFile_jpg() {
        File captureFile = null;
        if (CommonCaptureView.makeOutputMediaDir() == true) {
            long lTag = JMDate.getCurrentTime();
            Manager_Pref.CZ_Upload_Thumnail_Last_Tag.set(lTag);
            captureFile = Manager_File.getFile_CaptureImage_jpg(Long.toString(lTag));
            if (captureFile == null)
                return null;
        }

        return captureFile;
    }

    /**
     * Names the file like the JPEG variant but stores no tag. Two calls in the same millisecond
     * produce the same tag.
     */
    private static File getOutputCaptureFile_bmp() {
        File captureFile = null;
        if (CommonCaptureView.makeOutputMediaDir() == true) {
            long lTag = JMDate.getCurrentTime();
            captureFile = Manager_File.getFile_CaptureImage_bmp(Long.toString(lTag));
            if (captureFile == null)
                return null;
        }

        return captureFile;
    }

    /**
     * Optional listener. When it is null, capture results are dropped silently.
     */
    private OnCaptureResultListener mOnCaptureResultListener;

    public void setOnCaptureResultListener(OnCaptureResultListener l) {
        mOnCaptureResultListener = l;
    }

    private void onCallbackCaptureSaved() {
        if (mOnCaptureResultListener != null)
            mOnCaptureResultListener.onCaptureSaved();
    }

    private void onCallbackCaptureFailed() {
        if (mOnCaptureResultListener != null)
            mOnCaptureResultListener.onCaptureFailed();
    }

    /**
     * Re-encodes the last temp capture into a new timestamped JPEG and returns it. With no temp
     * file, or on a decode or write failure, it returns the previous JPEG, which may be null.
     */
    public File makeJpegFile() {
        if (mLastTempBmpFile != null && mLastTempBmpFile.exists()) {
            Bitmap bmp = null;
            try {
                bmp = Manager_Bitmap.decodeFile(mLastTempBmpFile);
            } catch (Throwable t) {
                return mLastJpegFile;
            }

            if (bmp != null) {
                File file_Jpg = getOutputCaptureFile_jpg();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file_Jpg.getPath());
                } catch (FileNotFoundException e) {
                    return mLastJpegFile;
                }

                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                try {
                    fos.flush();
                    fos.close();
                    // The previous JPEG is deleted only after the new one is flushed and closed.
                    if (mLastJpegFile != null && mLastJpegFile.exists()) {
                        mLastJpegFile.delete();
                    }

                    mLastJpegFile = file_Jpg;

                } catch (FileNotFoundException e) {
                    bmp.recycle();
                    return mLastJpegFile;
                } catch (IOException e) {
                    bmp.recycle();
                    return mLastJpegFile;
                }

                bmp.recycle();
            }

            return mLastJpegFile;
        }

        return mLastJpegFile;
    }

    /**
     * The field keeps pointing at the deleted file, so later exists() checks fail and makeJpegFile
     * returns the previous JPEG.
     */
    public void deleteTempBmpFile(){
        if (mLastTempBmpFile != null && mLastTempBmpFile.exists()){
            mLastTempBmpFile.delete();
        }
    }
}
