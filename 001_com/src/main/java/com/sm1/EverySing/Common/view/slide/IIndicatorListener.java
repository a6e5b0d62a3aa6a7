/*
 * Callbacks for page changes, swipe direction and clicks by position.
 */
package com.sm1.EverySing.Common.view.slide;

public interface IIndicatorListener {
	public void onChanged(int position);
	public void onMove(ESwipeMotionEvent motionEvent);
	public void onClick(int position);
}
