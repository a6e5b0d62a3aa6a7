/*
 * A horizontal carousel View that lays bitmaps out in a row, scaling and fading each by its
 * distance from the center, and lets the user drag, fling or tap to choose one. Touches go through
 * a GestureDetector: dragging shifts moveX directly, while flings and taps move mCenterViewIDX and
 * set the easing step count. On finger up, startGravity eases moveX toward the centered item on a
 * background thread, then reports the selection on the UI thread. Each setMoveX starts a one-off
 * thread that picks the center item, recomputes the geometry of nearby items and requests a
 * redraw. A setMoveX call that arrives while such a thread is running is dropped.
 */
package com.cyrelix.lib.android.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrelix.lib.core.structure.util.JMVector;

import java.util.concurrent.Semaphore;

public final class JMGallery_TranslatingFlow extends View     {
	/**
	 * Half-width, in item widths, of the window in which recalculate treats an item as centered.
	 */
	public final static float POSITION_INNER = 0.2f;
	
	/**
	 * Divisor in onSingleTapUp that turns a tap's distance from the center into a number of items
	 * to step.
	 */
	public final static float POSITION_DIFFERENCE_FOR_OUTER = 1.2f;
	
	public final static int Gravity_DefaultCount = 25;
	
	public final static float IMAGE_WIDTH_HEIGHT_RATIO = 3.0f / 2.0f;
	
	/**
	 * Index of the centered item, written both by recalculate and by the gesture handlers.
	 */
	public int mCenterViewIDX;
	
	/**
	 * Horizontal offset in pixels; item i is centered when moveX is about -i * mCenterImageWidth /
	 * 2.
	 */
	public float moveX;
	public JMGalleryBitmap_Simple[] mChildren;
	
	public Thread mCalculatingThread;
	public Semaphore mCalculatingSemaphore;
	
	public int mCenterImageWidth;
	public int mCenterImageHeight;
	
	public float mTouchMoveX;
	public float mTouchStartX;
	
	public int mGravity_Count;
	public int mGravity_Index;
	public float mGravity_StartX;
	public float mGravity_DestX;
	
	public Thread mCenteringThread;
	
	public android.widget.AdapterView.OnItemSelectedListener mItemSelectedListener;
	
	public android.view.GestureDetector mGestureDetector;
		
	
	public int getCenterViewIDX()  {
		
		return mCenterViewIDX;
	}
	
	
	@Override
	public void onDraw(Canvas canvas)  {
		
		// Draws the left neighbours outward to inward, then the right side from far to center, so
		// the center item is painted last and on top. With center 5 and 10 items, the order is
		// 1..4, then 9..5.
		if ( mChildren.length > 0 && mCenterViewIDX >= 0 )  {
			
			for ( int i = Math.max(mCenterViewIDX - 4, 0) ; i < mCenterViewIDX ; i++ )  {
				mChildren[i].draw(canvas);
			}
		
			for ( int i = Math.min(mChildren.length-1, mCenterViewIDX+4) ; i >= mCenterViewIDX ; i-- )  {
				mChildren[i].draw(canvas);
			}
		}
		
		super.onDraw(canvas);
	}


	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)  {
		
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Derives the width from the height; for example h = 160 gives 150 by 225, the same as the
		// constructor defaults.
		mCenterImageWidth = (int) ( (mCenterImageHeight = h - 10) * IMAGE_WIDTH_HEIGHT_RATIO );
	}


	public JMGallery_TranslatingFlow( Context context, JMVector<Bitmap> bitmaps )  {
		
		super(context);
	
		mCenterViewIDX = 0;
		mChildren = null;
		mCenterImageWidth = 225;
		mCenterImageHeight = 150;
		mCalculatingThread = null;
		mCalculatingSemaphore = new Semaphore(1);
		mTouchMoveX = 0;
		mTouchStartX = 0;
		mGravity_Count = Gravity_DefaultCount;
		mGravity_Index = 0;
	    mGravity_StartX = 0;
		mGravity_DestX = 0;
		mCenteringThread = null;
		mItemSelectedListener = null;
		
		mGestureDetector = 
			new android.view.GestureDetector(getContext(), new GalleryGestureDetector());
		
		mChildren = new JMGalleryBitmap_Simple[bitmaps.size()];
		
		for ( int i = 0 ; i < mChildren.length ; i++ )  {
			mChildren[i] = new JMGalleryBitmap_Simple( JMGallery_TranslatingFlow.this, bitmaps.get(i) );
		}
		
		// Start Position?
		new Thread(){
			public void run()  {
				try  {
					Thread.sleep(500);
					setMoveX(0);
				}
				catch (InterruptedException e)  {
				}
			}
		}.start();
	}
	

	public void setOnItemSelectedListener( android.widget.AdapterView.OnItemSelectedListener listener )  {
		
		mItemSelectedListener = listener;
	}


	/**
	 * Keeps moveX unchanged while a calculation thread exists, so calls made during a calculation
	 * are lost.
	 */
	public synchronized void setMoveX( float move )  {
		
		if ( mCalculatingThread != null )
			return;		
		
		moveX = move;
		
		recalculate();
	}
	
	
	public synchronized void recalculate()  {
		
		if ( mCalculatingThread != null )
			return;		
		
		mCalculatingThread = new Thread(new Runnable()  {
			public void run()  {
				
				// Calc Cur Focus View
				for ( int i = 0 ; i < mChildren.length ; i++ )  {
					
					// Gives the item's offset from center in item widths, with items half a width
					// apart: with width 225 and moveX -450, item 4 gives 0. If no item falls
					// within ±0.2, mCenterViewIDX keeps its old value.
					float calcPosition = ( ( i * ( mCenterImageWidth * 0.5f) ) + moveX ) / (float)mCenterImageWidth;
						
					if ( calcPosition > -POSITION_INNER && calcPosition < POSITION_INNER )  {
						
						mCenterViewIDX = i;
						break;
					}
				}
				
				for ( int i = 0 ; i < mChildren.length ; i++ )  {
					
					// Only items within 4 of the center get new geometry. The rest keep their last
					// values.
					if ( i >= mCenterViewIDX - 4 && i <= mCenterViewIDX + 4 )  {
						
						float fTimes = ( ( i * mCenterImageWidth * 0.5f) + moveX ) / (float)mCenterImageWidth;
						
						// Size drops by 0.2 per unit of offset. At fTimes 1 with a 225 by 150
						// image, x is 337.5, y is -15, the size is 0.8 and the opacity is 0.512.
						float fSize = (float) (1 - ( Math.abs(fTimes) / 5.0 ));
						
						mChildren[i].setPosition(
							(float)( fTimes * (float)mCenterImageWidth * 1.5 ),
							-( ( 1 - fSize ) * mCenterImageHeight / 2f )
						);
						mChildren[i].setSize(fSize * mCenterImageWidth, fSize * mCenterImageHeight);
						mChildren[i].setOpacity( (float)Math.pow(fSize, 3) );
					}
					// Runs for every item, including those whose geometry was not updated.
					mChildren[i].calculateDraw();
				}
				
				for ( int i = 0 ; i < mChildren.length ; i++ )
					mChildren[i].invalidate();
				
				// Clears the flag under the same monitor that setMoveX and recalculate use, so the
				// next call can start a new thread.
				synchronized ( JMGallery_TranslatingFlow.this )  {
					mCalculatingThread = null;
				}
				
				// Uses postInvalidate because this code runs off the UI thread.
				postInvalidate();
			}
		});
		
		mCalculatingThread.start();	
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)  {
		
		mGestureDetector.onTouchEvent(event);		

		switch ( event.getAction() )  {
		case MotionEvent.ACTION_DOWN :
		
			stopGravity();
			// Stores the offset at touch-down as the base for onScroll's displacement.
			mTouchMoveX = moveX;
			break;
		
		case MotionEvent.ACTION_UP :
		
			startGravity();
			break;
		}
		
		return true;
	}
	
	
	public class GalleryGestureDetector extends android.view.GestureDetector.SimpleOnGestureListener  {
		
		@Override
		public boolean onFling
		(
			MotionEvent e1, 
			MotionEvent e2,
			float velocityX, 
			float velocityY
		)  {
			
			// Steps one item per 300 px/s against the fling direction: velocity -900 moves 3 items
			// right and sets 24 easing steps.
			mCenterViewIDX += (int)( -velocityX / 300 );
			
			mGravity_Count = (int)( 15 + Math.abs( velocityX / 100 ) );
			
			if ( mCenterViewIDX < 0 )
				mCenterViewIDX = 0;
			else if ( mCenterViewIDX > mChildren.length - 1 )
				mCenterViewIDX = mChildren.length - 1;
			
			return true;
		}
		@Override
		public boolean onScroll(
			MotionEvent e1, 
			MotionEvent e2,
			float distanceX, 
			float distanceY
		)  {
			
			// Adds the total finger travel since touch-down to the base offset.
			setMoveX( mTouchMoveX + e2.getX() - e1.getX() );
			
			float fMoveDirPos = e2.getX()  - getWidth() / 2;
			
			// Gives more steps the farther the finger is from the view center, with int(25 * 0.34)
			// = 8 at the center.
			mGravity_Count = (int)( Gravity_DefaultCount * ( 0.34 + ( Math.abs( fMoveDirPos / (float)mCenterImageWidth ) ) ) );
			
			return true;
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e)  {
			
			float fMoveDirPos = ( e.getX()  - getWidth() / 2 ) / (float)mCenterImageWidth;

			if ( Math.abs( fMoveDirPos ) > 0.5 )  {
				
				// A tap 0.8 widths right of center gives (0.3 / 0.5) / 1.2 = 0.5, which truncates
				// to 0, plus 1, so the view steps one item.
				int nFlickCount = (int)( 
					( ( Math.abs( fMoveDirPos ) - 0.5f ) / 0.5f ) / POSITION_DIFFERENCE_FOR_OUTER ) + 1;
				
				if ( fMoveDirPos > 0 )
					mCenterViewIDX += nFlickCount;
				else
					mCenterViewIDX -= nFlickCount;
			}
			
			if ( mCenterViewIDX < 0 )
				mCenterViewIDX = 0;
			else if ( mCenterViewIDX > mChildren.length - 1 )
				mCenterViewIDX = mChildren.length - 1;
			
			mGravity_Count = (int)( 
				Gravity_DefaultCount * ( 0.1 + ( Math.abs( fMoveDirPos / 2 ) ) ) );
			
			return true;
		}
	}
	
	// Eases moveX toward the centered item with a cubic curve
	private void startGravity()  {
		
		stopGravity();
		
		mGravity_Index = 0;
		mGravity_StartX = moveX;
		// Computes the target from the rule that item i is centered at -i * width / 2.
		mGravity_DestX = -( mCenterViewIDX * 0.5f * mCenterImageWidth );
		
		mCenteringThread = new Thread(new Runnable()  {
			@Override
			public void run()  {

				while ( true )  {
					
					++mGravity_Index;
					
					float fRatio, fTimes;
					
					// Step k uses (N - k - 1) / N cubed: for N = 25 the first step is 0.92³ ≈
					// 0.78, and the last is -1/25 cubed, which is about zero.
					fRatio = (float)( mGravity_Count - mGravity_Index - 1 ) / (float)(mGravity_Count);
					
					fTimes = ( ( fRatio * fRatio * fRatio ) );
					
					setMoveX( mGravity_DestX + ( mGravity_StartX - mGravity_DestX ) * fTimes );
					
					try  {

						Thread.sleep(30);

						// Reports the selection only after the full step count, not when the
						// easing is interrupted.
						if ( mGravity_Index >= mGravity_Count )  {

							// Clears the field only when it still holds this thread, so it does
							// not clear a newer centering thread.
							if ( mCenteringThread == Thread.currentThread() )
								mCenteringThread = null;
							
							// Handed to the UI thread, with a null parent and id 0.
							post(new Runnable()  {
								@Override
								public void run()  {
									if ( mItemSelectedListener != null )  {
										
										mItemSelectedListener.onItemSelected(
											null, JMGallery_TranslatingFlow.this, mCenterViewIDX, 0
										);
									}
								}
							});
							
							break;
						}

						// Catches interrupts that arrive outside sleep; an interrupt during sleep
						// goes to the catch block below.
						if ( Thread.interrupted() )  {
							
							if ( mCenteringThread == Thread.currentThread() )
								mCenteringThread = null;
							break;
						}
					}
					catch (InterruptedException e1)  {
						
						if ( mCenteringThread == Thread.currentThread() )
							mCenteringThread = null;
						break;
					}
				}
			}
		});
	
		mCenteringThread.start();
	}
	
	
	public void stopGravity()  {
		
		if ( mCenteringThread != null )  {
			mCenteringThread.interrupt();
			mCenteringThread = null;
		}
	}
}
