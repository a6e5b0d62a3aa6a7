/*
 * Extends ViewPager with a switch that turns off user swiping, and with page turns done in code as
 * a fake drag. onSmoothNextPage or onSmoothPrevPage begins a fake drag, sets the step size, then a
 * short worker thread posts the first message to handler. Each handled message drags by mDragBy
 * and reposts itself until the summed offset reaches the view width, then ends the drag. The
 * optional OnFakeDragListener hears onDragStart, then onDragging once the loop is launched, then
 * onDragEnd when the handler ends the drag. The nested MyScroller forces every scroll to last one
 * second.
 */
package com.sm1.EverySing.Common.view.slide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

	/**
	 * onDragEnd comes from the handler, so it arrives after the page-turn method has already
	 * returned.
	 */
	public interface OnFakeDragListener {
		public void onDragStart();
		public void onDragging();
		public void onDragEnd();
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public class MyScroller extends Scroller {

		public MyScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		// Always scrolls over 1000 ms, whatever duration is requested.
		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, 1 * 1000);
		}
	}

	/**
	 * Uses reflection on ViewPager's mScroller and sInterpolator fields to swap in a MyScroller
	 * with the same interpolator, so settle animations take one second; a reflection failure is
	 * only printed and the stock scroller stays.
	 */
	private void setMyScroller() {
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);
			scrollerField.setAccessible(true);
			scrollerField.set(this, new MyScroller(getContext(), (Interpolator) interpolatorField.get(null)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When false, both touch handlers return false, so the pager neither intercepts nor consumes
	 * touches; the page-turn methods call the fake-drag API directly and do not go through these
	 * handlers.
	 */
	public boolean mIsDoSwipe = true;

	public void setSwipeEnable(final boolean isDoSwipe) {
		mIsDoSwipe = isDoSwipe;
	}

	// DragListener
	public OnFakeDragListener mFakeDragListener = null;

	public void setOnFakeDragListener(OnFakeDragListener listener) {
		this.mFakeDragListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mIsDoSwipe) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mIsDoSwipe) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

	public void onSmoothNextPage() {
		// endFakeDrag fails on an empty adapter, so no fake drag is begun without pages.
		if (getAdapter() == null || getAdapter().getCount() == 0)
			return;
		beginFakeDrag();
		if (mFakeDragListener != null)
			mFakeDragListener.onDragStart();

		// The step is the width divided by mDuration, negative to move toward the next page. For
		// example, a 700 px pager with mDuration 70 drags -10 px per message and stops after 70
		// steps, when |mCurOffset| reaches 700.
		mDragBy = -(float) getWidth() / (float) mDuration;
		mMaxOffset = getWidth();
		mCurOffset = 0;
		// The thread only sends the first message; every drag step then runs in handleMessage.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		});
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
		if (mFakeDragListener != null)
			mFakeDragListener.onDragging();
	}

	public void onSmoothPrevPage() {
		// endFakeDrag fails on an empty adapter, so no fake drag is begun without pages.
		if (getAdapter() == null || getAdapter().getCount() == 0)
			return;
		beginFakeDrag();
		if (mFakeDragListener != null)
			mFakeDragListener.onDragStart();

		// A positive step drags toward the previous page; the rest matches onSmoothNextPage.
		mDragBy = (float) getWidth() / (float) mDuration;
		mMaxOffset = getWidth();
		mCurOffset = 0;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		});
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
		if (mFakeDragListener != null)
			mFakeDragListener.onDragging();
	}

	/**
	 * Drag-loop state shared by both page-turn methods and the handler: mCurOffset sums the steps,
	 * mMaxOffset is the width to cover, mDragBy is the step and mDuration the number of steps.
	 */
	public float	mCurOffset	= 0;
	public int mMaxOffset = 0;
	public float mDragBy = 0;
	public int mDuration = 70;

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			mCurOffset += mDragBy;
			if(isFakeDragging() && (getAdapter() != null && getAdapter().getCount() > 0)){
				try {
					fakeDragBy(mDragBy); // 실제로 패딩다깅 시키는 부분.
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				// The absolute value lets one test end both negative (next) and positive
				// (previous) drags.
				if (Math.abs(mCurOffset) >= mMaxOffset) {
					// onDragEnd sits in finally, so the listener hears the end even when
					// endFakeDrag throws a NullPointerException.
					try {
						endFakeDrag();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} finally {
						if (mFakeDragListener != null)
							mFakeDragListener.onDragEnd();
					}
				} else {
					// Queued steps are removed before the next one is queued with no delay, so
					// this loop keeps a single pending step.
					handler.removeMessages(0);
					handler.sendEmptyMessageDelayed(0, 0);
				}
			} else {
				// If the fake drag ended elsewhere or the adapter is empty, the loop stops and ends
				// any fake drag that is still active.
				handler.removeMessages(0);
				if (isFakeDragging()) {
					try {
						endFakeDrag();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} finally {
						if (mFakeDragListener != null)
							mFakeDragListener.onDragEnd();
					}
				}
			}
		}
	};
}
