/*
 * Base class for drawables laid out in a fixed design size. draw stores the canvas and then calls
 * the subclass's drawOnCanvas, which can use the scale ratios to turn design units into pixels of
 * that canvas's clip area.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.PaintDrawable;

public abstract class ScalableDrawable extends PaintDrawable {
	private float mScale_Width;
	private float mScale_Height;

	public float getScale_Width() {
		return mScale_Width;
	}

	public float getScale_Height() {
		return mScale_Height;
	}

	/**
	 * Both ratios read the canvas stored by draw, so they can only be used from the first draw
	 * onward.
	 */
	public float getScaleRatio_Width() {
		return (float) mCanvas.getClipBounds().width() / mScale_Width;
	}

	public float getScaleRatio_Height() {
		return (float) mCanvas.getClipBounds().height() / mScale_Height;
	}

	private Canvas mCanvas;

	public ScalableDrawable(float pScale_Width, float pScale_Height) {
		mScale_Width = pScale_Width;
		mScale_Height = pScale_Height;
	}

	public abstract void drawOnCanvas(Canvas pCanvas);

	@Override
	public void draw(Canvas canvas) {
		mCanvas = canvas;
		this.drawOnCanvas(canvas);
	}
}
