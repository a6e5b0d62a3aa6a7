/*
 * Bitmap helpers that each take a file or a bitmap and return a bitmap. One decodes a file with a
 * power-of-two sample size chosen from the wanted size. Another turns a bitmap by the file's EXIF
 * orientation tag, and the third crops the centre to the wanted aspect. The two transforming
 * helpers recycle their input when they create a new bitmap, so callers must use only the returned
 * one.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

// Bitmap decoding helpers of the robustdrawable package: decode near a wanted size, turn by EXIF, crop to fill.
final class Tool_Bitmap {
	static Bitmap createBitmap(File pFile, int pDstWidth, int pDstHeight) {
		BitmapFactory.Options lOpts = new BitmapFactory.Options();
		// This first pass reads only the image size, with no pixels.
		lOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getPath(), lOpts);
		int lSample = 1;
		// The sample doubles while the next halving would still cover both wanted sides. For
		// example, 4000x3000 for 500x500 passes at 2 and 4, but at 8 the height 375 falls short,
		// so the sample is 4 and the decode is about 1000x750. A size of 0 or less keeps 1.
		if (pDstWidth > 0 && pDstHeight > 0) {
			while (lOpts.outWidth / (lSample * 2) >= pDstWidth && lOpts.outHeight / (lSample * 2) >= pDstHeight) lSample *= 2;
		}
		// New options, so inJustDecodeBounds is off for the real decode.
		lOpts = new BitmapFactory.Options();
		lOpts.inSampleSize = lSample;
		Bitmap lBitmap = BitmapFactory.decodeFile(pFile.getPath(), lOpts);
		if (lBitmap == null) throw new IllegalStateException("Can't decode " + pFile);
		return lBitmap;
	}

	static Bitmap rotateByEXIF(Bitmap pBitmap, File pFile) {
		int lDegrees = 0;
		// Any failure reading the tag, and any orientation other than the three rotations, leaves
		// 0, and the input is returned untouched.
		try {
			switch (new ExifInterface(pFile.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90: lDegrees = 90; break;
				case ExifInterface.ORIENTATION_ROTATE_180: lDegrees = 180; break;
				case ExifInterface.ORIENTATION_ROTATE_270: lDegrees = 270; break;
				default: break;
			}
		} catch (Throwable lT) { }
		if (lDegrees == 0) return pBitmap;
		Matrix lMatrix = new Matrix();
		lMatrix.postRotate(lDegrees);
		Bitmap ret = Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap.getHeight(), lMatrix, true);
		// createBitmap may return its input itself, so only a distinct input is recycled.
		if (ret != pBitmap) pBitmap.recycle();
		return ret;
	}

	static Bitmap scaleCenterCrop(Bitmap pBitmap, int pDstWidth, int pDstHeight) {
		if (pDstWidth <= 0 || pDstHeight <= 0) return pBitmap;
		// The larger ratio makes the crop region match the target aspect. For example, 400x200
		// cropped for 100x100 gives scale 0.5, so a 200x200 region is cut from x=100, y=0. It is
		// only cropped, not resized.
		float lScale = Math.max(pDstWidth / (float) pBitmap.getWidth(), pDstHeight / (float) pBitmap.getHeight());
		int lW = Math.round(pDstWidth / lScale), lH = Math.round(pDstHeight / lScale);
		lW = Math.max(1, Math.min(lW, pBitmap.getWidth()));
		lH = Math.max(1, Math.min(lH, pBitmap.getHeight()));
		Bitmap ret = Bitmap.createBitmap(pBitmap, (pBitmap.getWidth() - lW) / 2, (pBitmap.getHeight() - lH) / 2, lW, lH);
		if (ret != pBitmap) pBitmap.recycle();
		return ret;
	}
}
