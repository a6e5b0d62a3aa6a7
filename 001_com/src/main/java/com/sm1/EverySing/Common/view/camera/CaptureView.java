/*
 * Shows a camera preview, takes a still picture, keeps it on disk and shows it frozen over the
 * preview until dismissed, building on the camera, preview layout and size lookup that
 * CameraViewParent supplies. takePicture sets the rotation and picture size, then the camera hands
 * JPEG bytes to mPicture, which writes them to a temporary capture file, rotates them by their
 * EXIF data, rewrites that file and notifies the listener. setOnCapturedImage shows that file and
 * stops the preview, setOffCapturedImage hides it and restarts the preview, and makeJpegFile later
 * re-encodes the file into a new JPEG named from a time tag.
 */
package com.sm1.EverySing.Common.view.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CaptureView extends CameraViewParent {
	/**
	 * Full-size overlay inside mMFL that shows the last capture; it is GONE while the live preview
	 * is in use.
	 */
	private ImageView mSavedImageView;
	
	/**
	 * Latest output of makeJpegFile; the previous one is deleted when a newer one is written.
	 */
	private File mLastJpegFile = null;
	/**
	 * Temporary file holding the latest capture; it is replaced, and the old file deleted, only
	 * after a new capture's bytes are written.
	 */
	private File mLastTempBmpFile = null;
	
	/**
	 * Returns true when the capture directory already exists or mkdirs creates it; false makes
	 * both file getters return null.
	 */
	private static boolean makeOutputMediaDir() {
		File mediaStorageDir = Manager_File.getDir_CaptureImage();

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("MyCameraApp", "failed to create directory");
				return false;
			}
		}
		return true;
	}
	
	private static File getOutputCaptureFile_jpg() {
		File outputFile = null;
		if (makeOutputMediaDir()) {

			long tag = JMDate.getCurrentTime();

			// The tag is stored in preferences before the file is named, so the saved value
			// matches the name of the JPEG being created.
			Manager_Pref.CZ_Upload_Thumnail_Last_Tag.set(tag);

			outputFile = Manager_File.getFile_CaptureImage_jpg(String.valueOf(tag));
		}
		return outputFile;
	}
	
	
	private static File getOutputCaptureFile_bmp() {
		File outputFile = null;
		if (makeOutputMediaDir()) {

			long tag = JMDate.getCurrentTime();

			outputFile = Manager_File.getFile_CaptureImage_bmp(String.valueOf(tag));
		}
		return outputFile;
	}
	
	private static void log(String log) {
	}

	public CaptureView(Context context) {
		super(context);
		
		onCreateView();
		
	}
	
	private void onCreateView() {
		mSavedImageView = new ImageView(mContext);
		mMFL.addView(mSavedImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		setOffCapturedImage();
	}
	
	/**
	 * Must be called while mCamera is open; the result arrives later in mPicture, which is passed
	 * as the JPEG callback.
	 */
	public void takePicture() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(mCameraMap.get(mCameraType).mCameraID, info);
		int rotation = info.orientation;
		
		boolean mirror = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
		int screenDegree = getDegree();
		
		// Example: a front camera with sensor orientation 270 and getDegree() 0 gives degrees =
		// (360 - 270) % 360 = 90, which the mirror step below turns into 270; a back camera with
		// orientation 90 and getDegree() 0 gives (90 - 0 + 360) % 360 = 90 unchanged.
		int degrees = -1;
		if (mirror) {
			degrees = (360 - (rotation + screenDegree) % 360) % 360;
		} else { // back-facing
			degrees = (rotation - screenDegree + 360) % 360;
		}
		
		int degree_2 = degrees;
		
		if (mirror) {
			// Front-camera images are mirrored, so the rotation is reversed before it is written
			// into the parameters.
			degree_2 = (360 - degrees) % 360;
		}
		
		Camera.Parameters params = mCamera.getParameters();
		params.setRotation(degree_2);
		
		params.setPictureSize(mCameraMap.get(mCameraType).mVideoSize.mWidth, mCameraMap.get(mCameraType).mVideoSize.mHeight);

		
		mCamera.setParameters(params);
		mCamera.takePicture(null, null, mPicture);
	}

	
	/**
	 * Each failure path reports onCaptureFailed and returns before onCaptureSaved is reached.
	 */
	private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera caCamera) {
			
			File bmpFile = getOutputCaptureFile_bmp();
			
			if (bmpFile == null) {
				onCallbackCaptureFailed();
				
				return;
			}
			
			FileOutputStream fos = null;
			
			try {
				// The raw bytes go to disk first because rotateByEXIF reads the orientation from
				// the file's path, not from the byte array.
				fos = new FileOutputStream(bmpFile);
				fos.write(data);
				fos.flush();
				fos.close();
				
				

				// The older temp file is removed only after the new one is written, so a failed
				// write keeps the previous capture in place.
				if (mLastTempBmpFile != null) {
					if (mLastTempBmpFile.exists()) {
						mLastTempBmpFile.delete();
					}
				}
				
				mLastTempBmpFile = bmpFile;
			} catch (FileNotFoundException e) {
				Tool_App.toast("Get Picture : " + e.getMessage());
				onCallbackCaptureFailed();
				return;
			} catch (IOException e) {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ignored) {
					}
				}
				Tool_App.toast("Get Picture : " + e.getMessage());
				onCallbackCaptureFailed();
				return;
			}
			
			Bitmap pictureBitmap = null;			
			
			try {
				// Catching Throwable also covers errors such as running out of memory while
				// decoding a large image.
				pictureBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);	
			} catch (Throwable e) {
				Tool_App.toast("Bitmap Decode : " + e.getMessage());
				onCallbackCaptureFailed();
				return;
			}
			
			pictureBitmap = Manager_Bitmap.rotateByEXIF(pictureBitmap, bmpFile.getPath());

			
			try {
				// The raw bytes' stream is closed above, so the rotated image is written anew.
				fos = new FileOutputStream(bmpFile);
				// Quality 100 keeps re-encoding loss small; the file is overwritten in place, so
				// mLastTempBmpFile now holds the rotated image.
				pictureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);	
				fos.flush();
				fos.close();
			} catch (IOException e) {
				Tool_App.toast("Bitmap File Close : " + e.getMessage());
				onCallbackCaptureFailed();
				pictureBitmap.recycle();
				return;
			}
			// The bitmap is recycled on both the success and the compress-failure paths because
			// later code reads the file, not this bitmap.
			pictureBitmap.recycle();
			onCallbackCaptureSaved();
			
		}
		
	};
	
	/**
	 * Shows the last capture over the preview and stops the preview so the frame stays frozen;
	 * with no temp file only the preview is stopped.
	 */
	public void setOnCapturedImage() {

		
		if (mLastTempBmpFile != null) {
			if (mLastTempBmpFile.exists()) {
				int degree = 0;
				try {
					degree = Manager_Bitmap.getDegreeByEXIF(mLastTempBmpFile.getPath());
				} catch (RuntimeException | Error e) {
					mSavedImageView.setScaleX(1f);
					throw e;
				}

				// Mirror the preview of front camera shots, except on VEGA devices
				if (degree == 270 && Tool_App.isVEGAModel() == false) {
					mSavedImageView.setScaleX(-1f);
				} else {
					mSavedImageView.setScaleX(1f);
				}

				Manager_Glide.getInstance().loadFile(mSavedImageView, mLastTempBmpFile);


				mSavedImageView.setVisibility(View.VISIBLE);
			}
		}

		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
	
	/**
	 * Clears the overlay to black, hides it and restarts the preview; the constructor also calls
	 * it so the view starts in live mode.
	 */
	public void setOffCapturedImage() {

		ColorDrawable emptyDrawable = new ColorDrawable(Color.BLACK);
		mSavedImageView.setImageDrawable(emptyDrawable);
		mSavedImageView.setVisibility(View.GONE);
		if (mCamera != null) {
			mCamera.startPreview();
		}
	}

	
	
	/**
	 * Returns true when a shown capture was dismissed, so the caller can treat the back press as
	 * handled.
	 */
	public boolean onPressedBackkey() {
		if (mSavedImageView.getVisibility() == View.VISIBLE) {
			setOffCapturedImage();
			return true;
		}
		return false;
	}
	
	private OnCaptureResultListener mOnCaptureResultListener;
	
	public void setOnCaptureResultListener(OnCaptureResultListener onCaptureResultListener) {
		mOnCaptureResultListener = onCaptureResultListener;
	}
	
	private void onCallbackCaptureSaved() {
		if (mOnCaptureResultListener != null) {
			mOnCaptureResultListener.onCaptureSaved();
		}
	}
	
	private void onCallbackCaptureFailed() {
		if (mOnCaptureResultListener != null) {
			mOnCaptureResultListener.onCaptureFailed();
		}
		
	}
	
	
	@Override
	protected List<Camera.Size> getAvableSizeList(Camera.Parameters parameters) {
		return parameters.getSupportedPictureSizes();
	}


	/**
	 * Re-encodes the temp capture into a new JPEG file and returns it; every early exit returns
	 * the previous mLastJpegFile instead, which may be null.
	 */
	public File makeJpegFile() {
		if (mLastTempBmpFile == null) {
			return mLastJpegFile;
		}

		if (mLastTempBmpFile.exists() == false) {
			return mLastJpegFile;
		}

		Bitmap bitmap = null;
		try {
			bitmap = Manager_Bitmap.decodeFile(mLastTempBmpFile);
		} catch (Throwable e) {
			Tool_App.toast("JPEG Decode : " + e.getMessage());
			return mLastJpegFile;
		}
		if (bitmap == null) {
			return mLastJpegFile;
		}
		
		
		File outputFile = CaptureView.getOutputCaptureFile_jpg();
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(outputFile.getPath());
		} catch (FileNotFoundException e) {
			Tool_App.toast("JPEG File Output Stream : " + e.getMessage());
			return mLastJpegFile;
		}
		
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		
		try {
			fos.flush();
			fos.close();
			
			// The older JPEG is deleted only after the new one is flushed and closed.
			if (mLastJpegFile != null) {
				if (mLastJpegFile.exists()) {
					mLastJpegFile.delete();
				}
			}
			
			mLastJpegFile = outputFile;
			
			
		} catch (FileNotFoundException e) {
			Tool_App.toast("JPEG File Close : " + e.getMessage());
			bitmap.recycle();
			
			return mLastJpegFile;
		} catch (IOException e) {
			Tool_App.toast("JPEG File Close : " + e.getMessage());
			bitmap.recycle();
			return mLastJpegFile;
		}
		
		bitmap.recycle();
		
		return mLastJpegFile;
	}
	
	/**
	 * Leaves mLastTempBmpFile set, so later makeJpegFile or setOnCapturedImage calls find the file
	 * missing and skip it.
	 */
	public void deleteTempBmpFile() {
		if (mLastTempBmpFile != null && mLastTempBmpFile.exists()) {
			mLastTempBmpFile.delete();
		}
	}
}
