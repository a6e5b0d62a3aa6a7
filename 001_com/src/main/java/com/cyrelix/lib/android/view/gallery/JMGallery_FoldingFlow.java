/*
 * A horizontally scrolling gallery view lays out child bitmaps in a folding "cover flow" around
 * one center item. Touch events go to a GestureDetector, and scrolling sets moveX, which runs
 * recalculate on a worker thread. That thread picks the center index, gives each nearby child a
 * position, size and Y-axis rotation, then posts a redraw. On finger release, startGravity runs a
 * thread that eases moveX toward the center item's offset. setBitmapSize must be called before
 * anything else, because it creates the children that setBitmap later fills.
 */
package com.cyrelix.lib.android.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyrelix.lib.core.JMLog;

import java.util.concurrent.Semaphore;

public final class JMGallery_FoldingFlow extends View
{
	/**
	 * Zone limits, in units of the center image width: inside ±0.2 a child is flat, beyond ±0.4 it
	 * is folded 60 degrees, and 0.35 compresses spacing beyond the outer limit.
	 */
	public final static float POSITION_INNER = 0.2f;
	public final static float POSITION_OUTER = 0.4f;
	public final static float POSITION_DIFFERENCE_FOR_OUTER = 0.35f;
	
	/**
	 * Pixel offset of the strip; child i sits at moveX + i*0.5*width, so item i is centered when
	 * moveX = -i*0.5*width.
	 */
	public float moveX;
	
	public int mCenterImageWidth = 250;
	public int mCenterImageHeight = 250;
	
	public int mCenterViewIDX = 0;
	public JMGalleryBitmap_Simple[] mChildren = new JMGalleryBitmap_Simple[0];
	
	public Thread mCalculatingThread = null;
	public Semaphore mCalculatingSemaphore = new Semaphore(1);
	
	public float mTouchMoveX = 0;
	public float mTouchStartX = 0;
	
	public GestureDetector mGestureDetector;
	
	//gravity index
	public final static int Gravity_DefaultCount = 25;
	public int mGravity_Count = Gravity_DefaultCount;
	public int mGravity_Index = 0;
	public float mGravity_StartX = 0;
	public float mGravity_DestX = 0;
	public Thread mCenteringThread = null;
		
	public OnClickListener mCenterViewOnClickListener = null;
	
	
	public class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY)
		{
			JMLog.lib( "a " + Math.abs(velocityX/300) );
			
			// Each 300 px/s of fling moves one item; for velocityX = -900 the index grows by 3 and
			// the animation lengthens to 25 + 9 = 34 steps.
			mCenterViewIDX += (int) - (velocityX/300);
			mGravity_Count = (int) (Gravity_DefaultCount + (Math.abs(velocityX/100)));
						
			if (mCenterViewIDX < 0)
				mCenterViewIDX = 0;
			else if (mCenterViewIDX > mChildren.length - 1)
				mCenterViewIDX = mChildren.length - 1;
			
			return true;
		}	
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) 
		{
			// Offset is the moveX saved at ACTION_DOWN plus the finger's travel since the down
			// event.
			setMoveX( (mTouchMoveX + e2.getX()) - e1.getX());
			mGravity_Count = Gravity_DefaultCount;
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e)
		{
			// Tap distance from the view center over image width; for width 250 and a tap 200 px
			// right, ratio 0.8, ff 0.6, multiples (int)1.71 + 1 = 2.
			float ratio = ((e.getX()-(getWidth()/2)) / mCenterImageWidth);
			float absRatio = Math.abs(ratio);
			
			if (absRatio > 0.5)
			{
				float ff = (absRatio-0.5f) /  0.5f;
				int multiples = (int) (ff / POSITION_DIFFERENCE_FOR_OUTER) + 1;
				if (ratio > 0)
					mCenterViewIDX += multiples;
				else
					mCenterViewIDX -= multiples;
			}
			else
			{
				//中央であればイベントマネージャに登録されているイベントを実行する。
				if (mCenterViewOnClickListener != null)
					mCenterViewOnClickListener.onClick(JMGallery_FoldingFlow.this);
			}
			
			
			if (mCenterViewIDX < 0)
				mCenterViewIDX = 0;
			else if (mCenterViewIDX > mChildren.length - 1)
				mCenterViewIDX = mChildren.length - 1;
			
			mGravity_Count = Gravity_DefaultCount;
			
			return true;
		}
	}
	
	public JMGallery_FoldingFlow(Context context)
	{
		super(context);
		
		mGestureDetector = new GestureDetector(context, new GalleryGestureDetector());
	}
		
	
	
	public int getCenterViewIDX()
	{
		return mCenterViewIDX;
	}
	
	private void startGravity()
	{
		stopGravity();
		
		mGravity_Index = 0;
		mGravity_StartX = moveX;
		// Target offset that puts mCenterViewIDX at x = 0 in recalculate.
		mGravity_DestX = - ((mCenterViewIDX*0.5f) * mCenterImageWidth);
		mCenteringThread = new Thread(new Runnable()
		{
			
			@Override
			public void run()
			{
				while (true)
				{
					++mGravity_Index;
					
					// Cubing ff makes the early steps large and the final steps small, so the
					// motion decelerates into the target.
					float ff = (mGravity_Count-mGravity_Index-1) / (float)mGravity_Count;
					setMoveX(mGravity_DestX + (mGravity_StartX - mGravity_DestX) * (ff*ff*ff));
					
					try
					{
						Thread.sleep(30);
						if (mGravity_Index >= mGravity_Count)
						{
							clearCenteringThread();
							return;
						}
						if (Thread.interrupted())
						{
							clearCenteringThread();
							return;
						}
					}
					catch (InterruptedException e)
					{
						clearCenteringThread();
						return;
					}
				}
			}
		});
		mCenteringThread.start();
	}
	
	public synchronized void stopGravity()
	{
		if (mCenteringThread != null)
		{
			mCenteringThread.interrupt();
			mCenteringThread = null;
		}
	}
	
	private synchronized void clearCenteringThread()
	{
		// Clears the field only if this thread still owns it, because stopGravity may already have
		// nulled it before a new thread was started.
		if (mCenteringThread == Thread.currentThread())
			mCenteringThread = null;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		//現在のセンタービュー->左優先
		if (mChildren.length>0 && mCenterViewIDX>=0)
		{
			// Left-side children are drawn first, then the right side from far to near, so the
			// center child is painted last, on top; at most five are drawn on each side.
			for (int i = Math.max(mCenterViewIDX-5, 0) ; i < mCenterViewIDX ; ++i)
				mChildren[i].draw(canvas);
			for (int i = Math.min(mChildren.length-1, mCenterViewIDX+5) ; i >= mCenterViewIDX ; --i)
				mChildren[i].draw(canvas);
		}
		super.onDraw(canvas);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Children are square, sized to the view height minus 10.
		mCenterImageHeight = mCenterImageWidth = h - 10;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The detector sees every event first; DOWN then saves the scroll base and stops
		// centering, and UP starts it.
		mGestureDetector.onTouchEvent(event);
		
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				stopGravity();
				mTouchMoveX = moveX;
			}
			break;
			case MotionEvent.ACTION_UP:
			{
				startGravity();
			}
			break;
		}
		
		return true;
	}
	
	public synchronized void recalculate()
	{
		// Only one calculation runs at a time; setMoveX also drops new offsets while this is set.
		if (mCalculatingThread != null)
			return;
		
		mCalculatingThread = new Thread(new Runnable()
		{	
			@Override
			public void run()
			{
				for (int i = 0 ; i < mChildren.length ; ++i)
				{
					// x is the child's offset from the view center, in image widths.
					float x = (moveX + (i*0.5f)*mCenterImageWidth) / mCenterImageWidth;
					if (x>-POSITION_INNER && x<POSITION_INNER)
					{
						mCenterViewIDX = i;
						break;
					}
				}
				
				for (int i = 0 ; i < mChildren.length ; ++i)
				{
					// Only children within four of the center get new geometry, but every child
					// still runs calculateDraw.
					if (i > mCenterViewIDX-5   &&   i < mCenterViewIDX+5)
					{
						float x = (moveX + (i*0.5f)*mCenterImageWidth) / mCenterImageWidth;
						
						if (x>-POSITION_INNER && x<POSITION_INNER)
						{
							mChildren[i].setPosition(x*mCenterImageWidth, 0);
							mChildren[i].setDegreeByCenterY(0);
							mChildren[i].setSize(mCenterImageWidth, mCenterImageHeight);
						}
						else if (x<-POSITION_OUTER || x>POSITION_OUTER)
						{
							if (x>0)
							{
								mChildren[i].setPosition(mCenterImageWidth*(POSITION_OUTER + (x-POSITION_OUTER) * POSITION_DIFFERENCE_FOR_OUTER), 0);								
								mChildren[i].setDegreeByCenterY(-60);
							}
							else
							{
								mChildren[i].setPosition(mCenterImageWidth*((x+POSITION_OUTER) * POSITION_DIFFERENCE_FOR_OUTER - POSITION_OUTER), 0);
								mChildren[i].setDegreeByCenterY(60);
							}
							mChildren[i].setSize(mCenterImageWidth*0.8f, mCenterImageHeight*0.8f);
						}
						else
						{
							// Blends between the zones: at |x| = 0.2, ff2 ≈ -0.04 gives a scale
							// near 0.99; at |x| = 0.4, ff2 ≈ -0.99 gives a scale near 0.8 and
							// about 59 degrees, matching the outer zone.
							float ff = ((((float)Math.cos((float)(Math.PI*(Math.abs(x)-POSITION_INNER)/(POSITION_OUTER-POSITION_INNER))*0.7f + 0.3f)) -1) / 2) + 1;
							float ff2 = (ff*ff-1);
							
							mChildren[i].setPosition(mCenterImageWidth*x, 0);
							mChildren[i].setSize(mCenterImageWidth*((ff2+5)/5), mCenterImageHeight*((ff2+5)/5));
							
							if (x>0)
								mChildren[i].setDegreeByCenterY(ff2*60f);
							else
								mChildren[i].setDegreeByCenterY(ff2*-60f);
						}
					}
					
					mChildren[i].calculateDraw();
				}
				
				for (int i = 0 ; i < mChildren.length ; ++i)
				{
					mChildren[i].invalidate();
				}
				
				// Cleared before postInvalidate so the next setMoveX is accepted.
				mCalculatingThread = null;
				postInvalidate();
			}
		});
		mCalculatingThread.start();
	}
	
	public void setMoveX(float x)
	{
		if (mCalculatingThread != null)
			return;
		
		moveX = x;
		recalculate();
	}

	public void setBitmap(int idx, Bitmap bitmap)
	{
		mChildren[idx].setBitmap(bitmap);
	
		// The invalidate is posted to the view's handler, so it runs on the UI thread even when
		// setBitmap is called from another thread.
		getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				invalidate();
			}
		});
	}
	
	public void setBitmapSize(int childCount, Bitmap icon)
	{
		mCenterViewIDX = 0;
		mChildren = new JMGalleryBitmap_Simple[childCount];
		
		for (int i = 0 ; i < mChildren.length ; ++i)
			mChildren[i] = new JMGalleryBitmap_Simple(this, icon);
		
		// After a 500 ms delay, setMoveX(0) lays out the new children with item 0 centered.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
				}
				setMoveX(0);
			}
		}).start();
	}
	
	
	public void setCenterViewOnClickListener(OnClickListener listener)
	{
		mCenterViewOnClickListener = listener;
	}
}
