/*
 * Blur filter for RobustDrawable images. It shrinks the bitmap to 300 pixels wide, applies an
 * OpenCV Gaussian blur, and scales the result back to the original size. applyOption skips empty
 * bitmaps and logs a stack trace when it runs on the main thread.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.global.opencv_imgproc;
import org.bytedeco.opencv.opencv_core.IplImage;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;

public class RDOption_Blur extends RobustDrawable_FilterOption{

	@Override public boolean isHardOption(){return true;}
	@Override public Bitmap applyOption(RobustDrawable_ConstantState pRDBitmapKey, Bitmap pBitmap) throws Throwable {
		if(pBitmap.getWidth() > 0 && pBitmap.getHeight() > 0) {
			log(" IsMainThread:" + Tool_App.isMainThread());
			if(Tool_App.isMainThread())
				log(" " + JMLog.getCurrentThreadStackTrace());
			pBitmap = apply(pBitmap);
		}
		return pBitmap;
	}
	
	public static Bitmap apply(Bitmap pBitmap) throws Throwable {
		Bitmap ret = pBitmap;
		Bitmap scaled = null;
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				// Height keeps the aspect ratio with integer math, e.g. 1200x800 becomes 300x200.
				scaled = Bitmap.createScaledBitmap(pBitmap, 300, pBitmap.getHeight() * 300 / pBitmap.getWidth(), true);
			}else{
				scaled = Bitmap.createBitmap(300, pBitmap.getHeight() * 300 / pBitmap.getWidth(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(scaled);
				Paint paint = new Paint();
				canvas.drawBitmap(pBitmap, new Rect(0,0,pBitmap.getWidth(),pBitmap.getHeight()), new Rect(0,0,scaled.getWidth(),scaled.getHeight()), paint);
			}
			
			// A 4-channel, 8-bit image of the scaled size, so its byte buffer has the same layout
			// as 4-byte pixels.
			IplImage img = IplImage.create(opencv_core.cvSize(scaled.getWidth(), scaled.getHeight()), opencv_core.IPL_DEPTH_8U, 4);
			scaled.copyPixelsToBuffer(img.getByteBuffer());
			// Blurs in place with a 121-pixel kernel on the small image, so after upscaling the
			// blur covers a wider share of the full-size picture.
			opencv_imgproc.cvSmooth(img, img, opencv_imgproc.CV_GAUSSIAN, 121, 0, 0, 0);
			scaled.copyPixelsFromBuffer(img.getByteBuffer());
			
			ret = Bitmap.createScaledBitmap(scaled, pBitmap.getWidth(), pBitmap.getHeight(), true);
			if(scaled != ret)
				scaled.recycle();
		}catch(Throwable e){
			if(ret!=null && !ret.isRecycled())
				ret.recycle();
			if(scaled!=null && !scaled.isRecycled())
				scaled.recycle();
			throw e;
		}
		// The source is recycled only when a separate, live result replaces it.
		if(ret != null && ret != pBitmap && !ret.isRecycled())
			pBitmap.recycle();
		return ret;
	}
}
