/*
 * A gesture listener that keeps a wrapping index over a fixed number of items and reports to
 * registered IIndicatorListener objects. The constructor scales the fling thresholds from a 160
 * dpi baseline to the device density. A horizontal fling that is fast enough and long enough steps
 * the index left or right with wraparound and sends a move event. Any fast horizontal fling then
 * reports the index through onChanged, and a single tap reports it through onClick. Every handler
 * returns false, so no gesture is marked as consumed.
 */
package com.sm1.EverySing.Common.view.slide;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;

public class IndicatorMoveEvent implements GestureDetector.OnGestureListener
{
	/**
	 * Pixel thresholds for this device, set once in the constructor.
	 */
	int REL_SWIPE_MIN_DISTANCE = 0;
	int REL_SWIPE_MAX_OFF_PATH = 0;
	int REL_SWIPE_THRESHOLD_VELOCITY = 0;

	/**
	 * Baseline thresholds in pixels at 160 dpi.
	 */
	static final int SWIPE_MIN_DISTANCE = 120;
	static final int SWIPE_MAX_OFF_PATH = 250;
	static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private ArrayList<IIndicatorListener> mListeners = null;

	/**
	 * mIndex starts at 0 and stays within 0..mCount-1 when mCount is positive.
	 */
	private int mCount = 0;
	private int mIndex = 0;

	public IndicatorMoveEvent(int count, int densitiDpi)
	{
		mCount = count;
		mListeners = new ArrayList<IIndicatorListener>();

		// Float division and then truncation. For example, at 480 dpi: 120*480/160 gives 360 px,
		// 250 gives 750 px and 200 gives 600 px.
		REL_SWIPE_MIN_DISTANCE = (int) (SWIPE_MIN_DISTANCE * densitiDpi / 160.0f);
		REL_SWIPE_MAX_OFF_PATH = (int) (SWIPE_MAX_OFF_PATH * densitiDpi / 160.0f);
		REL_SWIPE_THRESHOLD_VELOCITY = (int) (SWIPE_THRESHOLD_VELOCITY * densitiDpi / 160.0f);
	}

	public void addOnIndicatorListener(IIndicatorListener listener)
	{
		mListeners.add(listener);
	}

	/**
	 * Listeners are notified in the order they were added.
	 */
	private void sendClickIndex(int index)
	{
		int size = mListeners.size();
		for (int i = 0; i < size; i++)
		{
			mListeners.get(i).onClick(index);
		}
	}

	private void sendChangedIndex(int index)
	{
		int size = mListeners.size();
		for (int i = 0; i < size; i++)
		{
			mListeners.get(i).onChanged(index);
		}
	}

	private void sendMoveEvent(ESwipeMotionEvent motionEvent)
	{
		int size = mListeners.size();
		for (int i = 0; i < size; i++)
		{
			mListeners.get(i).onMove(motionEvent);
		}
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// A fling whose vertical travel exceeds the off-path limit counts as vertical. It reaches
		// return false without changing the index or notifying anyone.
		if (Math.abs(e1.getY() - e2.getY()) > REL_SWIPE_MAX_OFF_PATH)
		{
			if (Math.abs(e1.getX() - e2.getX()) > REL_SWIPE_MAX_OFF_PATH || Math.abs(velocityY) < REL_SWIPE_THRESHOLD_VELOCITY)
			{
				return false;
			}
			else if (e1.getY() - e2.getY() > REL_SWIPE_MIN_DISTANCE)
			{
			}
			else if (e2.getY() - e1.getY() > REL_SWIPE_MIN_DISTANCE)
			{
			}
		}
		else
		{
			// A horizontal fling slower than the threshold changes nothing and sends nothing.
			if (Math.abs(velocityX) < REL_SWIPE_THRESHOLD_VELOCITY)
			{
				return false;
			}
			else if (e1.getX() - e2.getX() > REL_SWIPE_MIN_DISTANCE)
			{
				// The finger moved left by more than the minimum distance, so the index steps back
				// and wraps. For example, with a count of 5, index 0 becomes 4 and LEFT is sent.
				mIndex--;
				if (mIndex < 0)
					mIndex = (mCount - 1);
				
				sendMoveEvent(ESwipeMotionEvent.LEFT);
			}
			else if (e2.getX() - e1.getX() > REL_SWIPE_MIN_DISTANCE)
			{
				// A rightward move steps the index forward, wrapping from the last item to 0. For
				// example, with a count of 5, index 4 becomes 0 and RIGHT is sent.
				mIndex++;
				if (mIndex >= mCount)
					mIndex = 0;

				sendMoveEvent(ESwipeMotionEvent.RIGHT);
			}
			
			// Runs for every horizontal fling that passes the velocity check, even one shorter
			// than the minimum distance. In that case it reports the unchanged index.
			sendChangedIndex(mIndex);
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		// A single tap reports the current index, not the tap position.
		sendClickIndex(mIndex);
		return false;
	}

	public int getCount()
	{
		return mCount;
	}
}
