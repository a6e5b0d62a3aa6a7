/*
 * Swipe directions passed to IIndicatorListener.onMove.
 */
package com.sm1.EverySing.Common.view.slide;

public enum ESwipeMotionEvent {
	LEFT, RIGHT,
}
