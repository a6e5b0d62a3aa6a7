/*
 * Hosts a paged view: a FrameLayout with a custom-drawn flip view, per-page helper views and a
 * loading spinner, fed by a page composer T. Touches on the flip view go to a GestureDetector and
 * to the composer with mPage_Current; scrolling, flinging, sizing, release and drawing are left to
 * subclasses. Each onComputePage_End adds one PageBitmap slot and sets mInitialized, which
 * unblocks drawing and two threads started when the window turns visible. One thread calls
 * calculateCurrentX and posts invalidates; the other keeps bitmaps only near the current page,
 * rendering missing or dirty ones one at a time on the app handler.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

public abstract class JMPageViewer__Parent<T extends JMPageComposer__Parent<?>> extends MLCommonView<FrameLayout> {
	public enum Direction {
		Stop, Left, Right, LeftEnd, RightEnd
	}
	public T						mPageComposer;
	public View 					mFlipView;
	
	/**
	 * Index used for composer pages and mPageBitmaps; in this class only movePage_Forward (minus
	 * one) and movePage_Backward (plus one) change it, without bounds checks.
	 */
	public int						mPage_Current			= 0;
	/**
	 * Non-null from construction until onComputeEnd; while set, the touch listener swallows every
	 * touch.
	 */
	public ProgressBar 				mPB_Loading 			= null;
	/**
	 * Set by onComputePage_End; gates drawing and both background threads.
	 */
	public boolean						mInitialized 			= false;
	/**
	 * Built in a field initializer, so it runs after super(content) and can use the activity.
	 * Scroll and fling go to the subclass hooks; taps and long presses go to the composer with the
	 * current page.
	 */
	public GestureDetector 			mGestureDetector 		= new GestureDetector(getMLActivity(), new GestureDetector.SimpleOnGestureListener() {
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			JMPageViewer__Parent.this.onScroll(distanceX, distanceY);
			
			return true;
		}
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			JMPageViewer__Parent.this.onFling(velocityX, velocityY);
			
			return true;
		}
		public void onLongPress(MotionEvent e) {
			mPageComposer.onLongClick(mPage_Current, e);
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// A composer that handles the click returns true, which consumes the tap; otherwise
			// the default result is returned.
			if (mPageComposer.onClick(mPage_Current, e)) {
				return true;
			}
			return super.onSingleTapUp(e);
		}
  	});
	/**
	 * One slot per finished page, appended in onComputePage_End; the bitmap thread pairs slot i
	 * with composer page i.
	 */
	public JMVector<PageBitmap>			mPageBitmaps 			= new JMVector<PageBitmap>();
	public Paint 						mWhitePaint 			= new Paint();
	public Paint 						mPaint 					= new Paint();
	
	/**
	 * Both are created by surfaceCreated and interrupted and cleared by surfaceDestroyed.
	 */
	public Thread						mThread_Calculate 		= null;
	public Thread						mThread_PageBitmap 		= null;
	
	public JMPageViewer__Parent(MLContent content, T pageComposer) {
		super(content);
		setView(new FrameLayout(getMLActivity()) {
			@Override
			public void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);

				// The subclass hook runs first; then each size change starts a new thread that
				// hands this viewer to the composer, so load runs off the UI thread.
				JMPageViewer__Parent.this.onSizeChanged(w, h, oldw, oldh);
				new Thread() {
					public void run() {
						mPageComposer.load(JMPageViewer__Parent.this);
					};
				}.start();
			}
	  	});
		
		mWhitePaint.setColor(Color.WHITE);

		mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
		mPageComposer = pageComposer;
		
		mFlipView = new View(getMLActivity()) {
			@Override
			public void onDraw(Canvas canvas) {
				super.onDraw(canvas);
				// Until the first page is computed, nothing is drawn and the view stays
				// transparent.
				if (mInitialized) {
					doDraw(canvas);
				} else {
					canvas.drawColor(Color.TRANSPARENT);
				}
			}
			@Override
			public void onWindowVisibilityChanged(int visibility) {
				super.onWindowVisibilityChanged(visibility);
				
				JMLog.e("FlipView onWindowVisibilityChanged " + visibility + ", " + getWidth() + ", " + getHeight());
				// Becoming visible starts the calculate and bitmap threads; any other visibility
				// stops them.
				if (visibility == View.VISIBLE) {
					surfaceCreated();
				} else {
					surfaceDestroyed();
				}
			}
		};
		mFlipView.setWillNotCacheDrawing(false);
		mFlipView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				// While the loading spinner exists, touches are consumed without reaching the
				// detector or composer.
				if (mPB_Loading != null) {
					return true;
				}
				// getAction is not masked, so actions of a second pointer match neither case
				// below.
				if (me.getAction() != MotionEvent.ACTION_CANCEL) {
					mGestureDetector.onTouchEvent(me);
				}
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mPageComposer.onPressed(mPage_Current, me);
					break;
				case MotionEvent.ACTION_UP:
					mPageComposer.onTouchUp(mPage_Current, me);
					// The composer sees the release before the subclass's onTouchUp.
					onTouchUp();
					break;
				}
				return true;
			}
		});
		((FrameLayout)getView()).addView(mFlipView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Added after the flip view, so it draws on top of it, in the bottom-right corner.
		mPB_Loading = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleInverse);
		mPB_Loading.setIndeterminate(true);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		((FrameLayout)getView()).addView(mPB_Loading, lp);
	}
	public void destroy() {
		// Threads are stopped before the composer is destroyed; nulling the field keeps a second
		// destroy from reaching the composer again.
		surfaceDestroyed();
		
		if (mPageComposer != null) {
			mPageComposer.destroy();
			mPageComposer = null;
		}
	}
	
	/**
	 * Size of the frame; zero until it has been laid out.
	 */
	public int getHeight() {
		return ((FrameLayout)getView()).getHeight();
	}
	
	public int getWidth() {
		return ((FrameLayout)getView()).getWidth();
	}

	public int getPage_Count() {
		return mPageComposer.getPage_Count();
	}
	public int getPage_Current() {
		return mPage_Current;
	}
	public View getFlipView() {
		return mFlipView;
	}

	public T getPageComposer() {
		return mPageComposer;
	}

	/**
	 * mOnDrawForBitmap is true only inside doDraw_Bitmap; refreshBitmap and the recycling pass
	 * both check it before touching mBitmap.
	 */
	public class PageBitmap {
		public Bitmap				mBitmap 		= null;
		public boolean				mOnDrawForBitmap	= false;
	}
	
	/**
	 * Marks the slot as drawing for the length of the draw, so the bitmap thread neither replaces
	 * nor drops its bitmap meanwhile. An index past the list end, an empty slot or a recycled
	 * bitmap draws a white rectangle over dst instead.
	 */
	public void doDraw_Bitmap(Canvas canvas, int pageIndex, Rect src, Rect dst) {
		if (pageIndex < mPageBitmaps.size()) {
			mPageBitmaps.get(pageIndex).mOnDrawForBitmap = true;
		}
		
		Bitmap bitmap = null;
		if (pageIndex < mPageBitmaps.size()) {
			bitmap = mPageBitmaps.get(pageIndex).mBitmap;
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, src, dst, mPaint);
		} else {
			canvas.drawRect(dst, mWhitePaint);
		}
		
		if (pageIndex < mPageBitmaps.size()) {
			mPageBitmaps.get(pageIndex).mOnDrawForBitmap = false;
		}
	}

	public abstract void onFling(float velocityX, float velocityY);
	public abstract void onScroll(float dx,float dy);
	public abstract void onSizeChanged(int w, int h, int oldw, int oldh);
	public abstract void onTouchUp();
	public abstract void doDraw(Canvas canvas);
	public abstract void calculateCurrentX();

	/**
	 * The unit's view is inserted at index 0, behind the flip view, at the viewer's current size.
	 * After 2 ms the frame's layout height is set to the height of the composer's viewer; the null
	 * checks cover a viewer destroyed in between.
	 */
	public void onComputePage_Start(final MLCommonView<?> flipUnit) {
		((FrameLayout)getView()).addView(flipUnit.getView(), 0,
				new FrameLayout.LayoutParams(getWidth(), getHeight()));
		JMProject_AndroidApp.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getView() != null && ((FrameLayout)getView()).getLayoutParams() != null && mPageComposer != null && 
					mPageComposer.getPageViewer() != null)
				{
					((FrameLayout)getView()).getLayoutParams().height = mPageComposer.getPageViewer().getHeight();
					((FrameLayout)getView()).requestLayout();
				}
			}
		}, 2);
	}
	
	public void onComputePage_End(final MLCommonView<?> flipUnit) {
		JMLog.d("onComputePage_End " + getWidth() + ", " + getHeight());
		// If each unit was added by onComputePage_Start, the flip view, spinner and first unit
		// make 3 children, so that unit stays visible; a second unit makes 4 and is hidden.
		if (((FrameLayout)getView()).getChildCount() >= 4) {
			flipUnit.getView().setVisibility(View.INVISIBLE);
		}
		// Starts empty; the bitmap thread fills it later.
		PageBitmap pb = new PageBitmap();
		mPageBitmaps.add(pb);
		mInitialized = true;
	}
	
	public void onComputeEnd() {
		// Removing and nulling the spinner re-enables touch; a second call does nothing.
		if (mPB_Loading != null) {
			((FrameLayout)getView()).removeView(mPB_Loading);
			mPB_Loading = null;
		}
	}
	
	public void movePage_Forward() {
		mPage_Current --;
	}
	public void movePage_Backward() {
		mPage_Current ++;
	}
	
	public void surfaceCreated() {
		mThread_Calculate = new Thread() {
			// Non-null while an invalidate is posted but not yet run, so at most one is queued at
			// a time.
			Runnable	mPoster			= null;

			public void run() {
				try {
					while (!this.isInterrupted()) {
						try {
						// Polls every 200 ms until the first page is computed.
						if (!mInitialized) {
							Thread.sleep(200);
							continue;
						}
						if (mPoster == null) {
							// calculateCurrentX runs on this background thread; only the
							// invalidate goes to the handler.
							calculateCurrentX();
							mPoster = new Runnable() {
								public void run() {
									mFlipView.invalidate();
									mPoster = null;
								}
							};
							JMProject_AndroidApp.getHandler().post(mPoster);
						}
						} catch (InterruptedException e) {
							// Rethrown so an interrupt ends the loop; any other error is logged
							// and the loop goes on.
							throw e;
						} catch (Throwable t) {
							JMLog.ex(t);
						} finally {
							// Waits 15 ms after every pass, even on error; an interrupt during
							// this sleep also ends the loop.
							Thread.sleep(15);
						}
					}
				} catch (InterruptedException e) {
				} catch (Throwable t) {
					JMLog.ex(t);
				} finally {
					// Clears the field only if no newer thread has replaced it.
					if (mThread_Calculate == this) {
						mThread_Calculate = null;
					}
				}
			}
		};
		mThread_Calculate.start();

		mThread_PageBitmap = new Thread() {
			JMVector<Bitmap> 	mToRecycle 		= new JMVector<Bitmap>();
			Runnable			mPoster 		= null;
			// Renders only for an in-range index whose slot is empty or whose page is dirty, and
			// not while the slot is being drawn. On success the page is marked clean, the new
			// bitmap takes the slot, and the old one is queued in mToRecycle for the loop's next
			// pass; an OutOfMemoryError leaves the slot as it was and returns false.
			private boolean refreshBitmap(int pageIndex) {
				if (pageIndex >= 0 && pageIndex < mPageBitmaps.size() && 
					(mPageBitmaps.get(pageIndex).mBitmap == null || getPageComposer().getPage(pageIndex).isDirty())) {
					Bitmap recycleBitmap = null;
					Bitmap targetBitmap = null;
					
					if (!mPageBitmaps.get(pageIndex).mOnDrawForBitmap) {
						try {
							targetBitmap = mPageComposer.createPageBitmap(pageIndex);
							getPageComposer().getPage(pageIndex).flushDirty();
						} catch (OutOfMemoryError e) {
						} catch (Throwable e) {
							JMLog.ex(e);
							if (targetBitmap != null) {
								if (!targetBitmap.isRecycled()) {
									targetBitmap.recycle();
								}
								targetBitmap = null;
							}
						}
					}

					if (targetBitmap != null) {
						recycleBitmap = mPageBitmaps.get(pageIndex).mBitmap;
						mPageBitmaps.get(pageIndex).mBitmap = targetBitmap;
					}
					if (recycleBitmap != null && !recycleBitmap.isRecycled()) {
						mToRecycle.add(recycleBitmap);
					}
					return targetBitmap != null;
				}
				return false;
			}
			
			public void run() {
				try {
					while (!this.isInterrupted()) {
						try {
							if (!mInitialized) {
								Thread.sleep(100);
								continue;
							}
							// While a refresh is still queued, the pass skips this work and only
							// requests garbage collection.
							if (mPoster == null) {
								//Recycle the bitmap
								for (int index = 0 ; index < mPageBitmaps.size() ; index ++) {
									if (getPage_Current() - 2 <= index && index <= getPage_Current() + 2) {
										//restart erased page
										getPageComposer().getPage(index).restore();
									}
									if ((getPage_Current() - 1 > index || index > getPage_Current() + 1) &&
										mPageBitmaps.get(index).mBitmap != null && !mPageBitmaps.get(index).mOnDrawForBitmap) {
										getPageComposer().getPage(index).flushDirty();
										final Bitmap recycleBitmap = mPageBitmaps.get(index).mBitmap;
										mPageBitmaps.get(index).mBitmap = null;

										// Recycled on the UI thread, after any draw in progress.
										JMProject_AndroidApp.getHandler().post(new Runnable() {
											public void run() {
												if (!recycleBitmap.isRecycled()) {
													recycleBitmap.recycle();
												}
											}
										});
									}
									if (getPage_Current() - 2 > index || index > getPage_Current() + 2) {
										//Destroy unreacheable page
										getPageComposer().getPage(index).destroy();
									}
								}
								
								// Drains bitmaps that refreshBitmap swapped out during earlier
								// posted refreshes.
								while (mToRecycle.size() > 0) {
									Bitmap arc = mToRecycle.get(0);
									if (arc != null && !arc.isRecycled()) {
										arc.recycle();
									}
									mToRecycle.remove(0);
								}

								// Refresh at most one bitmap per pass: current page first, then its neighbours
								mPoster = new Runnable() {
									public void run() {
										try {
											// Each neighbour is checked against 0 and the page
											// count; with current page 0 of 3 the order is 0, then
											// 1, then 2.
											if (refreshBitmap(getPage_Current())) {
												return;
											}
											if (getPage_Current() < getPage_Count() - 1) {
												if (refreshBitmap(getPage_Current() + 1)) {
													return;
												}
											}
											if (getPage_Current() > 0) {
												if (refreshBitmap(getPage_Current() - 1)) {
													return;
												}
											}
											if (getPage_Current() < getPage_Count() - 2) {
												if (refreshBitmap(getPage_Current() + 2)) {
													return;
												}
											}
											if (getPage_Current() > 1) {
												if (refreshBitmap(getPage_Current() - 2)) {
													return;
												}
											}
										} catch (OutOfMemoryError e) {
										} catch (Throwable t) {
											JMLog.ex(t);
										} finally {
											// Cleared in finally so the next pass can post again
											// even after an error.
											mPoster = null;
										}
									}
								};
								JMProject_AndroidApp.getHandler().post(mPoster);
							} else {
								System.gc();
							}
						} catch (InterruptedException e) {
							throw e;
						} catch (OutOfMemoryError e) {
							// Errors end only the pass, not the loop; each also requests garbage
							// collection.
							System.gc();
						} catch (Throwable t) {
							System.gc();
							JMLog.ex(t);
						} finally {
							// Passes are 200 ms apart, and about one in five also calls System.gc.
							Thread.sleep(200);
							if (Math.random() < 0.2) {
								System.gc();
							}
						}
					}
				} catch (InterruptedException e) {
				} catch (Throwable t) {
					JMLog.ex(t);
				} finally {
					if (mThread_PageBitmap == this) {
						mThread_PageBitmap = null;
					}
				}
			}
		};
		mThread_PageBitmap.setPriority(Thread.MIN_PRIORITY);
		mThread_PageBitmap.start();
	}

	/**
	 * Each thread leaves its loop at its next sleep or interrupt check. Each thread also clears
	 * its own field when it exits, unless a newer thread has taken it.
	 */
	public void surfaceDestroyed() {
		// Nulling the fields right away lets a later surfaceCreated store new threads while the
		// old ones are still finishing.
		if (mThread_Calculate != null) {
			mThread_Calculate.interrupt();
			mThread_Calculate = null;
		}
		if (mThread_PageBitmap != null) {
			mThread_PageBitmap.interrupt();
			mThread_PageBitmap = null;
		}
	}
}
