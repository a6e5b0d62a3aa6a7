/*
 * Maps drawing calls made in the lyric view's coordinate space onto the real Canvas, which may
 * differ in width. getScale divides the view width by the canvas width and caches the result per
 * canvas width. Each draw and clip method divides its coordinates by that factor before
 * delegating. Every method does nothing until setCanvas has supplied a canvas.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class ASSCanvas {

	private Canvas mCanvas = null;
	private int mLastWidth = -1;
	private float mScale = -1f;

	private CMMedia_ASSView_Parent mASSView;

	public ASSCanvas(CMMedia_ASSView_Parent pASSView) {
		mASSView = pASSView;
	}

	/**
	 * Returns -1 while there is no canvas. Example: a view width of 1080 over a canvas width of
	 * 540 gives 2, so a caller's x of 1000 lands at 500.
	 */
	public float getScale() {
		if (mCanvas == null) {
			return -1f;
		}
		int pCurrentWidth = mCanvas.getWidth();
		if (mLastWidth != pCurrentWidth) {
			mLastWidth = pCurrentWidth;
			mScale = (float) mASSView.getWidth() / pCurrentWidth;
		}
		return mScale;
	}

	public void drawBitmap(Bitmap pBitmap, Rect pSrc, RectF pDest, Paint pPaint) {
		float pScale = getScale();
		if (pScale <= 0f) {
			return;
		}
		// The caller's RectF is scaled in place and multiplied back after drawing, so the caller
		// gets its own coordinates again.
		pDest.left = pDest.left / pScale;
		pDest.top = pDest.top / pScale;
		pDest.right = pDest.right / pScale;
		pDest.bottom = pDest.bottom / pScale;
		if (pBitmap != null && !pBitmap.isRecycled()) {
			mCanvas.drawBitmap(pBitmap, pSrc, pDest, pPaint);
		}
		pDest.left = pDest.left * pScale;
		pDest.top = pDest.top * pScale;
		pDest.right = pDest.right * pScale;
		pDest.bottom = pDest.bottom * pScale;
	}

	public void drawText(String pText, float pX, float pY, Paint pPaint) {
		float pScale = getScale();
		if (pScale <= 0f) {
			return;
		}
		mCanvas.drawText(pText, pX / pScale, pY / pScale, pPaint);
	}

	public void save() {
		if (getScale() <= 0f) {
			return;
		}
		mCanvas.save();
	}

	public void clipRect(float left, float top, float right, float bottom) {
		float pScale = getScale();
		if (pScale <= 0f) {
			return;
		}
		mCanvas.clipRect(left / pScale, top / pScale, right / pScale, bottom / pScale);
	}

	public void restore() {
		if (getScale() <= 0f) {
			return;
		}
		mCanvas.restore();
	}

	public int getWidth() {
		if (mCanvas == null) {
			return -1;
		}
		return mCanvas.getWidth();
	}

	public int getHeight() {
		if (mCanvas == null) {
			return -1;
		}
		return mCanvas.getHeight();
	}

	public Canvas getCanvas() {
		return mCanvas;
	}

	public void setCanvas(Canvas pCanvas) {
		mCanvas = pCanvas;
	}
}
