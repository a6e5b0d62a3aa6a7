// The two capture views save a picture from the camera turned upright as its EXIF says, so the JPEG made from it stands upright too.
package com.sm1.EverySing.Common.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.ExifInterface;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.camera.CaptureView;
import com.sm1.EverySing.lib.Activity_Default;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CaptureViewTest {
	/** A JPEG 4 wide and 2 high whose EXIF says to turn it by 90 degrees, as a camera gives it. */
	static byte[] aTurnedPicture() throws Exception {
		File lFile = File.createTempFile("shot", ".jpg");
		try (FileOutputStream lOut = new FileOutputStream(lFile)) {
			Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, lOut);
		}
		ExifInterface lExif = new ExifInterface(lFile.getPath());
		lExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		lExif.saveAttributes();
		return Files.readAllBytes(lFile.toPath());
	}

	/** The camera hands the view of pClass the picture; returns the width and height of the JPEG made from it. */
	static int[] takeAndMakeJpeg(Object pView, Class<?> pClass) throws Exception {
		Field lPicture = pClass.getDeclaredField("mPicture");
		lPicture.setAccessible(true);
		((Camera.PictureCallback) lPicture.get(pView)).onPictureTaken(aTurnedPicture(), null);
		File lJpeg = (File) pClass.getMethod("makeJpegFile").invoke(pView);
		BitmapFactory.Options lBounds = new BitmapFactory.Options();
		lBounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(lJpeg.getPath(), lBounds);
		return new int[] {lBounds.outWidth, lBounds.outHeight};
	}

	/** A back camera that records 480p and tells its angles of view, as the camera views ask for them. */
	@Before
	public void aBackCamera() {
		Camera.CameraInfo lInfo = new Camera.CameraInfo();
		lInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, lInfo);
		Camera.Parameters lParameters = Camera.open(0).getParameters();
		lParameters.set("horizontal-view-angle", "60");
		lParameters.set("vertical-view-angle", "45");
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_480P, 2, 2, 1000000, 15, 640, 480, 3, 96000, 44100, 1));
	}

	@Test
	public void theCommonCaptureViewSavesThePictureUpright() throws Exception {
		final MLActivity lActivity = Robolectric.buildActivity(Activity_Default.class).get();
		CommonCaptureView lView = new CommonCaptureView(new MLContent() {
			public MLActivity getMLActivity() { return lActivity; }
		});
		int[] lSize = takeAndMakeJpeg(lView, CommonCaptureView.class);
		assertEquals(2, lSize[0]);
		assertEquals(4, lSize[1]);
	}

	@Test
	public void theCaptureViewSavesThePictureUpright() throws Exception {
		int[] lSize = takeAndMakeJpeg(new CaptureView(Robolectric.buildActivity(Activity_Default.class).get()), CaptureView.class);
		assertEquals(2, lSize[0]);
		assertEquals(4, lSize[1]);
	}
}
