/*
 * Holds one bitmap and draws it on a parent view's canvas, scaled to a set size and turned about
 * its vertical axis by a camera. Callers set size, position and angle, then call calculateDraw()
 * to build the matrix and invalidate() to publish it. draw() uses only the published copy and
 * draws nothing before the first invalidate().
 */
package com.cyrelix.lib.android.view.gallery;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

/**
 * Gallery item that renders a given {@link Bitmap} on the Canvas.
 *
 */
public final class JMGalleryBitmap_Simple
{
	//	Object.
	public View		mParent		= null;
	public Bitmap	mBitmap				= null;
	public float		mX					= 0;
	public float		mY					= 0;
	public float		mWidth				= 0;
	public float		mHeight				= 0;
	public float		mDegreeByCenterY 	= 0;

	public boolean	mFirstInvalidated	= false;

	public Paint mPaint = new Paint();
	public Camera 	mCamera				= new Camera();
	public Matrix 	mMatrix				= new Matrix();
	public Matrix 	mMatrix_Cur			= new Matrix();

	public JMGalleryBitmap_Simple(View parent, Bitmap bitmap)
	{
		mParent = parent;
		setBitmap(bitmap);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
	}

	/**
	 * Points are shifted so the bitmap center sits at the origin, scaled to mWidth by mHeight,
	 * rotated by the camera, then moved to the parent's center plus mX, mY; a 200-pixel-wide
	 * bitmap with mWidth 100 gets scale 0.5.
	 */
	public void calculateDraw()
	{
		if(mBitmap==null) return;

		mCamera.save();
		mCamera.rotateY(mDegreeByCenterY);
		
		// This matrix is for draw normal Bitmap.
		mCamera.getMatrix(mMatrix);
		mMatrix.preScale(	mWidth/mBitmap.getWidth(), 
							mHeight/mBitmap.getHeight());
		mMatrix.preTranslate(	-(float)mBitmap.getWidth()/2, 
								-(float)mBitmap.getHeight()/2);
		mMatrix.postTranslate(	(mParent.getWidth()/2) + mX,
								(mParent.getHeight()/2) + mY);

		mCamera.restore();
	}

	public void draw(Canvas canvas)
	{
		if(mFirstInvalidated)
		{
			if(mBitmap!=null)
			{
				canvas.drawBitmap(mBitmap, mMatrix_Cur, mPaint);
			}
		}
	}

	public void invalidate()
	{
		if(!mFirstInvalidated) mFirstInvalidated = true;
		// This copies the matrix, so later calculateDraw() changes are drawn only after
		// another invalidate().
		mMatrix_Cur.set(mMatrix);
	}

	public void setBitmap(Bitmap bitmap)
	{
		mBitmap = bitmap;
	}

	public void setDegreeByCenterY(float degreeByCenterY)
	{
		mDegreeByCenterY = degreeByCenterY;
	}

	public void setOpacity(float value)
	{
		// Expects 0 to 1; 0.5 gives alpha 127 after truncation.
		mPaint.setAlpha((int) (255 * value));
	}

	public void setPosition(float x, float y)
	{
		mX = x;
		mY = y;
	}

	public void setSize(float width, float height)
	{
		mWidth = width;
		mHeight = height;
	}
}
