package com.cyrelix.lib.android.view.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cyrelix.lib.core.JMLog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Gallery item that manages a cached {@link Bitmap} and renders it, with its reflection, on the Canvas.
 *
 */
public final class JMGalleryBitmap_Cache implements Runnable
{
	public enum DrawMode
	{
		Draw,
		NonDraw,
		Cache
	}

	public enum BitmapState
	{
		Nothing,
		Downloading,
		Downloaded,
		LoadingOnMemory,
		LoadedOnMemory
	}

	//	Object.
	public JMGallery_iGallery mParent = null;

	public Bitmap		mBitmap				= null;
	public float		mX					= 0;
	public float		mY					= 0;
	public float		mWidth				= 0;
	public float		mHeight				= 0;
	public float		mDegreeByCenterY 	= 0;
	public DrawMode		mDrawMode			= DrawMode.Cache;

	public File mCacheFile = null;

	public String 		mBitmapUri = null;
	public BitmapState	mCurBitmapState = BitmapState.Nothing;
	public boolean		mIsCheckedCacheFileDate = false;

	public Paint	mPaint				= new Paint();
	public Paint	mPaintReflect		= new Paint();

	public Camera 	mCamera				= new Camera();
	public Matrix 	mMatrix				= new Matrix();
	public Matrix 	mMatrixReflect		= new Matrix();
	public Matrix 	mMatrix_Cur			= new Matrix();
	public Matrix 	mMatrixReflect_Cur	= new Matrix();

	/**
	 * Our constructor.
	 * 
	 * @param parent - A JMGallery.
	 * @param cacheFilePath - After downloading the uri, the file path used to cache
	 * @param bitmapUri - The uri to download bitmap.
	 */
	public JMGalleryBitmap_Cache(JMGallery_iGallery parent, String cacheFilePath, String bitmapUri)
	{
		mParent = parent;
		mCacheFile = new File(cacheFilePath);
		mBitmapUri = bitmapUri;
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaintReflect.setAntiAlias(true);
		mPaintReflect.setFilterBitmap(true);
		mPaintReflect.setAlpha(50);

		// A missing cache file starts at Downloading; an existing one goes to Downloaded, which
		// queues a check of its date against the server.
		if(!mCacheFile.exists())
			this.setState(BitmapState.Downloading);
		else
			this.setState(BitmapState.Downloaded);
	}

	/**
	 * Calculates mMatrix and mMatrixReflect by the given parameter.
	 */
	public synchronized void calculateDraw()
	{
		// Nothing follows recycle(), which nulls mBitmap, so no matrix is built without a bitmap.
		if(mCurBitmapState == BitmapState.Nothing) return;

		mCamera.save();
		mCamera.rotateY(mDegreeByCenterY);

		// This matrix is for draw normal Bitmap.
		mCamera.getMatrix(mMatrix);
		// Pre-steps act first: center the bitmap on the origin, scale to mWidth x mHeight, apply
		// the camera rotation, then post-translate to the parent center plus offset. E.g. width
		// 200 with mWidth 100 scales by 0.5.
		mMatrix.preScale(	mWidth/mBitmap.getWidth(),
							mHeight/mBitmap.getHeight());
		mMatrix.preTranslate(	-(float)mBitmap.getWidth()/2,
								-(float)mBitmap.getHeight()/2);
		mMatrix.postTranslate(	(mParent.getWidth()/2) + mX,
								(mParent.getHeight()/2) + mY);

		// This matrix is for draw reflect Bitmap.
		mCamera.getMatrix(mMatrixReflect);
		mMatrixReflect.preScale(	mWidth/mBitmap.getWidth(),
									mHeight/mBitmap.getHeight());
		mMatrixReflect.preTranslate(-(float)mBitmap.getWidth()/2,
									-(float)mBitmap.getHeight()/2);
		mMatrixReflect.postTranslate(	(mParent.getWidth()/2) + mX,
										(mParent.getHeight()/2) + mY);
		// Rotating 180 degrees about the bottom-center point, before all other steps, puts the
		// image upside down below its own bottom edge as the reflection.
		mMatrixReflect.preRotate(180, mBitmap.getWidth()/2, mBitmap.getHeight());

		mCamera.restore();
	}

	public void checkDrawMode()
	{
		// Draw and NonDraw both decode the cached file into memory; Cache returns to Downloaded,
		// which swaps in the loading bitmap.
		switch (mDrawMode)
		{
		case Draw:
			if(mCurBitmapState == BitmapState.Downloaded)
				this.setState(BitmapState.LoadingOnMemory);
			break;
		case NonDraw:
			if(mCurBitmapState == BitmapState.Downloaded)
				this.setState(BitmapState.LoadingOnMemory);
			break;
		default:
			if(mCurBitmapState == BitmapState.LoadedOnMemory)
				this.setState(BitmapState.Downloaded);
			break;
		}
	}

	/**
	 * Draw a Bitmap.
	 * 
	 * @param canvas - The canvas to draw.
	 */
	public synchronized void draw(final Canvas canvas)
	{
		this.checkDrawMode();

		if(mDrawMode != DrawMode.Draw) return;

		canvas.drawBitmap(mBitmap, mMatrix_Cur, mPaint);
		canvas.drawBitmap(mBitmap, mMatrixReflect_Cur, mPaintReflect);
	}

	/**
	 * Initialize Bitmap to loading.
	 */
	public void initBitmapToLoading()
	{
		// The loading bitmap is shared through the parent, so it is never recycled here.
		if (mBitmap != mParent.getLoadingBitmap())
		{
			if (mBitmap != null)
				mBitmap.recycle();
			setBitmap(mParent.getLoadingBitmap());
		}
	}

	/**
	 * Apply generated drawing matrix to update the Bitmap position and size.
	 * It should be called after call the calculateDraw() method.
	 */
	public void invalidate()
	{
		if(mCurBitmapState == BitmapState.Nothing) return;

		// This shares the matrix objects, so after the first call later calculateDraw() results
		// reach draw() directly.
		mMatrix_Cur = mMatrix;
		mMatrixReflect_Cur = mMatrixReflect;

		this.checkDrawMode();
	}

	/**
	 * Recycle a bitmap.
	 * It recycles only if it is not the loading bitmap of mParent.
	 */
	public void recycle()
	{
		// The state resets to Nothing only when a decoded bitmap is freed.
		if(mBitmap!=null && mBitmap != mParent.getLoadingBitmap())
		{
			mBitmap.recycle();
			mBitmap = null;
			mCurBitmapState = BitmapState.Nothing;
		}
	}

	/**
	 * Runs the background work for the current state.
	 */
	public void run()
	{
		// Acts on the state when it executes on the pool, not when it was queued.
		if(mCurBitmapState == BitmapState.Downloading)
		{
			if(mCacheFile.exists()) mCacheFile.delete();
		}
		else if(mCurBitmapState == BitmapState.Downloaded)
		{
			URLConnection conn = null;
			try
			{
				URL url = new URL(mBitmapUri);
				conn = url.openConnection();
				conn.connect();
				// A missing Last-Modified header gives 0, which keeps the cached file.
				if(mCacheFile.lastModified() < conn.getLastModified())
				{
					mCacheFile.delete();
					this.setState(BitmapState.Downloading);
				}
				// Not reached after an IOException, so the next Downloaded transition queues the
				// check again.
				mIsCheckedCacheFileDate = true;
			}
			catch(IOException ex)
			{
				JMLog.ex(ex);
			}
			finally
			{
				if(conn instanceof HttpURLConnection)
					((HttpURLConnection)conn).disconnect();
			}
		}
		else if(mCurBitmapState == BitmapState.LoadingOnMemory)
		{
			Bitmap decoded = BitmapFactory.decodeFile(mCacheFile.getAbsolutePath());
			if(decoded == null)
			{
				this.setState(BitmapState.Downloading);
				return;
			}
			this.setBitmap(decoded);
			this.setState(BitmapState.LoadedOnMemory);
		}
	}

	/**
	 * Set the bitmap.
	 * 
	 * @param bitmap - The bitmap to set.
	 */
	public synchronized void setBitmap(Bitmap bitmap)
	{
		// run() calls this from the load pool, so a redraw is requested with postInvalidate().
		mBitmap = bitmap;
		calculateDraw();
		mParent.postInvalidate();
	}

	public void setDegreeByCenterY(float degreeByCenterY)
	{
		mDegreeByCenterY = degreeByCenterY;
	}

	/**
	 * Set a draw mode. DrawMode class value.
	 */
	public void setDrawMode(DrawMode drawMode)
	{
		mDrawMode = drawMode;
	}

	/**
	 * Set a x and y center position.
	 * 
	 * @param x - The center x position.
	 * @param y - The center y position.
	 */
	public void setPosition(float x, float y)
	{
		mX = x;
		mY = y;
	}

	/**
	 * Set a width and height of drawing.
	 * 
	 * @param width - The width of drawing.
	 * @param height - The height of drawing.
	 */
	public void setSize(float width, float height)
	{
		mWidth = width;
		mHeight = height;
	}

	public void setState(BitmapState newBitmapState)
	{
		mCurBitmapState = newBitmapState;
		switch(mCurBitmapState)
		{
		case Nothing:
			break;
		// This case does not call setState again, which ends the fallback recursion.
		case Downloading:
			initBitmapToLoading();
			mParent.mThreadPool_BitmapLoad.execute(this);
			break;
		case Downloaded:
			initBitmapToLoading();
			if(!mCacheFile.exists())
				setState(BitmapState.Downloading);
			else
			{
				if(!mIsCheckedCacheFileDate)
					mParent.mThreadPool_BitmapLoad.execute(this);
			}
			break;
		case LoadingOnMemory:
			if(!mCacheFile.exists())
				setState(BitmapState.Downloading);
			else
				mParent.mThreadPool_BitmapLoad.execute(this);
			break;
		case LoadedOnMemory:
			break;
		default:
			throw new IllegalArgumentException("Invalid state -> " + newBitmapState);
		}
	}
}
