/*
 * Shows a list of bitmaps as a looping carousel in which the float offset moveX picks the one or
 * two neighbouring images to draw, each scaled, faded and shifted by its distance from the centre.
 * Dragging or flinging sets moveX through the gesture listener. On release, a GravityThread eases
 * moveX from mGravity_StartX by mGravity_VectorX to an image boundary. A Timer starts the same
 * animation every 5.5 s to move one image forward. Each change to moveX starts a one-off
 * calculation thread that lays out the images and then invalidates the parent, and
 * mCalculatingThread stays non-null while that thread runs.
 */
package com.cyrelix.lib.android.view.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.util.Timer;
import java.util.TimerTask;

public final class JMGallery_Overlapping extends View
{
	// ======================================================================
	// Variables
	// ======================================================================
	public boolean							mIsDestroied					= false;
	/**
	 * Height divided by width, used both for measuring and for the centre image height.
	 */
	public float							Ratio_Gallery					= 9.0f / 16.0f;
	public JMGalleryBitmap_Simple[]			mBitmaps						= new JMGalleryBitmap_Simple[0];
	public Timer							mPeriodicTimer					= null;
	public int								mCenterImageWidth				= 480;
	/**
	 * Scroll offset in pixels, kept in [0, getMaxX()) by setMoveX; one image spans
	 * getCenterImageWidth() pixels.
	 */
	public float							moveX							= 0.0f;
	/**
	 * Non-null only while a layout calculation runs; calculateAndDraw and setMoveX do nothing
	 * while it is set.
	 */
	public Thread							mCalculatingThread				= null;
	public float							mTouchStartX					= 0.0f;
	public Thread							mGravityThread					= null;
	public class GravityThread extends Thread
	{
		/**
		 * Step count of one animation; at 30 ms per step a snap takes about 750 ms.
		 */
		public static final int				Gravity_DefaultCount			= 25;
		public int							mGravity_ThreadCount			= Gravity_DefaultCount;
		public int							mGravity_ThreadIndex			= 0;
		public GravityThread(int gravityCount)
		{
			mGravity_ThreadIndex = 0;
			JMLog.lib("gravity " + mGravity_StartX + " -> " + mGravity_VectorX + " -> " + (mGravity_StartX + mGravity_VectorX));
		}

		@Override
		public void run()
		{
			do
			{
				mGravity_ThreadIndex++;
				// The fraction t runs from 1/25 up to 1 and is eased with sin(t·π/2). For example,
				// start 600 and vector -120 give 592.5 on the first step and end exactly at 480.
				float sinValue = (float)mGravity_ThreadIndex / (float)Gravity_DefaultCount;

				float setX = 0;
				setX = (float)(Math.sin(sinValue * Math.PI / 2.0) * mGravity_VectorX + mGravity_StartX);
				setMoveX(setX);
				try
				{
					Thread.sleep(30);
					if (mGravity_ThreadIndex >= mGravity_ThreadCount)
					{
						setMoveX(mGravity_StartX + mGravity_VectorX);
						// Clears the shared reference only if no newer animation has replaced this
						// thread.
						if (mGravityThread == this)
							mGravityThread = null;
						break;
					}
					if (Thread.interrupted())
					{
						if (mGravityThread == this)
							mGravityThread = null;
						break;
					}
				}
				catch (InterruptedException e)
				{
					if (mGravityThread == this)
						mGravityThread = null;
					break;
				}
			} while (true);
		}
	}
	/**
	 * Start offset and signed distance of the next snap, written by the touch handlers and the
	 * timer and read by GravityThread.
	 */
	public int								mGravity_StartX					= -1;
	public int								mGravity_VectorX				= -1;
	public AdapterView.OnItemClickListener	mOnItemClickListener			= null;
	// ======================================================================
	// Initial Process
	// ======================================================================
	//-----------------------------------------------------------------------------
	public JMGallery_Overlapping(Context context, JMVector<Bitmap> imageBitmaps)
	{
		super(context);
		mGestureDetector = new GestureDetector(getContext(), new GalleryGestureDetector());
		// Make Images
		mBitmaps = new JMGalleryBitmap_Simple[imageBitmaps.size()];
		for (int i = 0; i < mBitmaps.length; i++)
			mBitmaps[i] = new JMGalleryBitmap_Simple(this, imageBitmaps.get(i));
		// Timer's Start
		if (mBitmaps.length > 1)
			resetTimer();
	}
	// ======================================================================
	// Draw Process
	// ======================================================================
	public void onDraw(Canvas canvas)
	{
		if (mBitmaps.length > 0)
		{
			// Position inside the current image span. With width 480 and moveX 600 this gives 120,
			// which is under half, so the right image is drawn first and the nearer left image is
			// drawn over it.
			int current_X = (((int)moveX + getCenterImageWidth()) % getCenterImageWidth());
			if (current_X == 0)
				mBitmaps[getViewIDX_Center(moveX)].draw(canvas);
			else if (current_X < getCenterImageWidth() / 2)
			{
				mBitmaps[getViewIDX_Right(moveX)].draw(canvas);
				mBitmaps[getViewIDX_Left(moveX)].draw(canvas);
			}
			else
			{
				mBitmaps[getViewIDX_Left(moveX)].draw(canvas);
				mBitmaps[getViewIDX_Right(moveX)].draw(canvas);
			}
		}
		super.onDraw(canvas);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Width is taken from the spec in every mode. Height is kept when exact, capped at width
		// times Ratio_Gallery when at-most, and otherwise derived, so 1080 gives 607.
		if (widthMode == MeasureSpec.EXACTLY)
			width = width;
		else if (widthMode == MeasureSpec.AT_MOST)
			width = Math.min(width, width);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY)
			height = height;
		else if (heightMode == MeasureSpec.AT_MOST)
			height = Math.min((int)(width * Ratio_Gallery), height);
		else
			height = (int)(width * Ratio_Gallery);

		super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
		setMeasuredDimension(width, height);
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// The centre image always fills the view width, so every index and offset calculation
		// rescales with the view.
		mCenterImageWidth = w;
		calculateAndDraw();
	}

	private int	getCenterImageHeight()
	{
		return (int)(mCenterImageWidth * Ratio_Gallery);
	}

	private int	getCenterImageWidth()
	{
		return mCenterImageWidth;
	}

	/**
	 * Full loop length. With 3 images of width 480 this is 1440.
	 */
	private float getMaxX()
	{
		return mBitmaps.length * getCenterImageWidth();
	}

	private int getViewIDX_Center(float viewX)
	{
		if (mBitmaps.length == 0)
			return 0;
		// getMaxX() is added so that the offset stays positive before the modulo. With 3 images of
		// width 480 and moveX 600, (600+1440)/480 = 4.25, so round gives centre 1, floor gives
		// left 1 and ceil gives right 2.
		return Math.round((viewX + getMaxX()) / getCenterImageWidth()) % mBitmaps.length;
	}

	private int getViewIDX_Left(float viewX)
	{
		if (mBitmaps.length == 0)
			return 0;
		return (int)Math.floor((viewX + getMaxX()) / getCenterImageWidth()) % mBitmaps.length;
	}

	private int getViewIDX_Right(float viewX)
	{
		if (mBitmaps.length == 0)
			return 0;
		return (int)Math.ceil((viewX + getMaxX()) / getCenterImageWidth()) % mBitmaps.length;
	}

	private void setMoveX(final float newMoveX)
	{
		if (getMaxX() <= 0)
			return;
		if (mCalculatingThread != null)
			return;
		// Wraps the offset into the loop, so -100 becomes 1340 with maxX 1440. Updates that arrive
		// while a calculation runs are dropped.
		moveX = (newMoveX + getMaxX()) % getMaxX();
		calculateAndDraw();
	}

	private void calculateAndDraw()
	{
		if (mCalculatingThread == null && mBitmaps.length > 0)
		{
			mCalculatingThread = new Thread(new Runnable()
			{
				public void run()
				{
					// Exactly on a boundary, only one image is laid out at full size.
					if ((int)moveX % getCenterImageWidth() == 0) // Full
					{
						int mainView = getViewIDX_Center(moveX);
						JMLog.lib("calculate " + mainView + ", " + mBitmaps.length);
						mBitmaps[mainView].setSize(getCenterImageWidth(), getCenterImageHeight());
						mBitmaps[mainView].setPosition(0, 0);
						mBitmaps[mainView].calculateDraw();
						mBitmaps[mainView].invalidate();
					}
					else
					{
						int centerViewL = getViewIDX_Left(moveX);
						int centerViewR = getViewIDX_Right(moveX);
						// Signed offsets of the two images from the centre. With moveX 600 and
						// width 480, left is -120 and right is 360. That gives scales
						// cos(0.25)≈0.97 and cos(0.75)≈0.73, opacities of their squares, and x
						// positions of 480·sin(∓π/4)/2 ≈ ∓170.
						int viewL_MoveX = (int)((getMaxX() + -moveX + getCenterImageWidth()) % getCenterImageWidth() - getCenterImageWidth());
						double viewX_L = Math.PI * (double)viewL_MoveX / getCenterImageWidth();
						int viewR_MoveX = (int)((getMaxX() + -moveX + getCenterImageWidth()) % getCenterImageWidth());
						double viewX_R = Math.PI * (double)viewR_MoveX / getCenterImageWidth();
						// ------------------------------------------------------------------------- Left
						// Size
						float scaleL = (float)Math.cos(Math.abs(viewL_MoveX) / (double)getCenterImageWidth());
						mBitmaps[centerViewL].setSize(getCenterImageWidth() * scaleL, getCenterImageHeight() * scaleL);
						// Opacity
						mBitmaps[centerViewL].setOpacity(scaleL * scaleL);
						// Position
						mBitmaps[centerViewL].setPosition(
								(float)(getCenterImageWidth() * Math.sin(viewX_L) / 2.0f),
								(float)(0));
						mBitmaps[centerViewL].calculateDraw();
						// ------------------------------------------------------------------------- Right
						// Size
						float scaleR = (float)Math.cos(Math.abs(viewR_MoveX) / (double)getCenterImageWidth());
						mBitmaps[centerViewR].setSize(getCenterImageWidth() * scaleR, getCenterImageHeight() * scaleR);
						// Opacity
						mBitmaps[centerViewR].setOpacity(scaleR * scaleR);
						// Position
						mBitmaps[centerViewR].setPosition(
								(float)(getCenterImageWidth() * Math.sin(viewX_R) / 2.0f),
								(float)(0));
						mBitmaps[centerViewR].calculateDraw();
						// ------------------------------------------------------------------------- AutoInvalidate
						mBitmaps[centerViewL].invalidate();
						mBitmaps[centerViewR].invalidate();
					}
					
					// The guard is cleared before the redraw request so the next setMoveX can
					// start a new calculation. postInvalidate is used because this runs off the UI
					// thread.
					mCalculatingThread = null;
					if (getParent() != null)
						((View)getParent()).postInvalidate();
				}
			});
			mCalculatingThread.start();
		}
	}
	// ======================================================================
	// Event Process
	// ======================================================================
	public GestureDetector					mGestureDetector				= null;

	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(final MotionEvent event)
	{
		try
		{
			if (mGestureDetector != null && event != null)
			{
				mGestureDetector.onTouchEvent(event);
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					// A new touch stops any running snap. It also precomputes a snap back to the
					// nearest boundary (600 gives -120) and pauses auto-advance.
					stopGravity();
					mTouchStartX = moveX;
					mGravity_StartX = (int)moveX;
					mGravity_VectorX = Math.round((float)mGravity_StartX / (float)getCenterImageWidth()) * getCenterImageWidth() - mGravity_StartX;
					stopTimer();
					break;
				}
				case MotionEvent.ACTION_CANCEL:
				{
					// Cancel and release both snap using the last computed vector and restart the
					// auto-advance delay.
					startGravity();
					resetTimer();
					break;
				}
				case MotionEvent.ACTION_UP:
				{
					startGravity();
					resetTimer();
					break;
				}
				default:
				{
					break;
				}
				}
				return true;
			}
		}
		catch (Exception e)
		{
			JMLog.ex(e);
		}
		// Reached after destroy nulls the detector, or when handling threw.
		return super.onTouchEvent(event);
	}

	public class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			if (mBitmaps.length <= 1)
				return false;
			// The drag is applied inverted and amplified by 1.2 from the offset at touch-down. The
			// unwrapped value is kept so the snap vector points to the nearest boundary.
			mGravity_StartX = (int)(mTouchStartX - (e2.getX() - e1.getX()) * 1.2f);
			setMoveX(mGravity_StartX);
			mGravity_VectorX = Math.round((float)mGravity_StartX / (float)getCenterImageWidth()) * getCenterImageWidth() - mGravity_StartX;
			return true;
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e)
		{
			if (mOnItemClickListener != null)
			{
				// Reports the centre image index with no parent adapter view and id 0.
				mOnItemClickListener.onItemClick(null, JMGallery_Overlapping.this, getViewIDX_Center(moveX), 0);
			}
			return true;
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			if (mBitmaps.length <= 1)
				return false;
			mGravity_StartX = (int)(mTouchStartX - (e2.getX() - e1.getX()) * 1.2f);
			setMoveX(mGravity_StartX);
			// The snap target is biased by half the fling velocity. With start 600 and velocityX
			// -1000, (600+500)/480 rounds to 2, so the vector is 960-600 = 360.
			mGravity_VectorX = Math.round((mGravity_StartX - velocityX / 2.0f) / (float)getCenterImageWidth()) * getCenterImageWidth() - mGravity_StartX;
			return true;
		}
	}

	private void startGravity()
	{
		// Only one animation runs at a time. The old one is interrupted before the new thread
		// takes over mGravityThread.
		stopGravity();
		mGravityThread = new GravityThread(mGravity_VectorX);
		mGravityThread.start();
	}

	private void stopGravity()
	{
		if (mGravityThread != null)
		{
			mGravityThread.interrupt();
			mGravityThread = null;
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener)
	{
		mOnItemClickListener = onItemClickListener;
	}
	// ======================================================================
	// etc
	// ======================================================================
	private void resetTimer()
	{
		stopTimer();
		if (mPeriodicTimer == null && !mIsDestroied)
		{
			mPeriodicTimer = new Timer();
			// A one-shot 5.5 s task that reschedules itself. It animates to the next boundary, so
			// moveX 600 gives vector 360 and moveX 480 gives vector 480, both ending at 960.
			mPeriodicTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					if (mIsDestroied)
						return;
					mGravity_StartX = (int)moveX;
					mGravity_VectorX = getCenterImageWidth() - Math.round(moveX % (float)getCenterImageWidth());
					startGravity();
					resetTimer();
				}
			}, 5500L);
		}
	}

	private void stopTimer()
	{
		if (mPeriodicTimer != null)
		{
			mPeriodicTimer.cancel();
			mPeriodicTimer = null;
		}
	}

	public void destroy()
	{
		stopTimer();
		mGestureDetector = null;
		// Also makes onTouchEvent skip gesture handling and blocks any further timer scheduling.
		mIsDestroied = true;
	}

	public void close()
	{
		// Unlike destroy, this leaves mIsDestroied false, so a later touch release or cancel
		// starts the timer again.
		stopTimer();
	}
}
