// Bitmap helpers the screens share: decoding files within a size, EXIF rotation, mirroring and centre-crop scaling.
package com.sm1.EverySing.lib.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.cyrelix.lib.core.JMLog;

import java.io.File;

public class Manager_Bitmap {
	public enum Bitmap_KeyType { S3Key_FromCloudFront, Url, File, Resource }
	public static void setS3Bitmap(com.cyrelix.lib.android.ml.MLContent pContent, android.widget.ImageView pView, String pS3Key) { pView.setImageDrawable(new com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront(pS3Key)); }

	// The rotation the photo's EXIF orientation asks for: 0, 90, 180 or 270.
	public static int getDegreeByEXIF(String path) {
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90: return 90;
				case ExifInterface.ORIENTATION_ROTATE_180: return 180;
				case ExifInterface.ORIENTATION_ROTATE_270: return 270;
				default: return 0;
			}
		} catch (Throwable e) {
			JMLog.ex(e);
			return 0;
		}
	}

	public static Bitmap rotate(Bitmap bitmap, int degree) {
		if (bitmap == null || degree % 360 == 0) return bitmap;
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap rotateByEXIF(Bitmap bitmap, String path) {
		return path == null ? bitmap : rotate(bitmap, getDegreeByEXIF(path));
	}

	// Mirrors the bitmap left to right.
	public static Bitmap preScale(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.preScale(-1, 1);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	// Scales to cover width x height, then cuts the centre.
	public static Bitmap scaleCenterCrop(Bitmap source, int width, int height) {
		float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
		int scaledW = Math.max(width, Math.round(scale * source.getWidth()));
		int scaledH = Math.max(height, Math.round(scale * source.getHeight()));
		Bitmap scaled = Bitmap.createScaledBitmap(source, scaledW, scaledH, true);
		return Bitmap.createBitmap(scaled, (scaledW - width) / 2, (scaledH - height) / 2, width, height);
	}

	// The power-of-two sample size that keeps the image at least maxWidth x maxHeight; -1 means no limit.
	public static int calculateSampleSize(int width, int height, int maxWidth, int maxHeight) {
		int sampleSize = 1;
		if (maxWidth <= 0 || maxHeight <= 0) return sampleSize;
		while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) sampleSize *= 2;
		return sampleSize;
	}

	public static Bitmap decodeFile(File file) {
		return file == null ? null : BitmapFactory.decodeFile(file.getPath());
	}

	// Decodes the file no larger than needed for maxWidth x maxHeight (-1, -1 for full size), turned upright.
	public static Bitmap createBitmap(File file, int maxWidth, int maxHeight) {
		if (file == null || !file.exists()) return null;
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = calculateSampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
		return rotateByEXIF(BitmapFactory.decodeFile(file.getPath(), options), file.getPath());
	}
}
