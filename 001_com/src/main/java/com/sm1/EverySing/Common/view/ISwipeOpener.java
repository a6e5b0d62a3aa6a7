/*
 * A contract for views that take a SwipeLayout listener and show or hide their swipe panel when
 * asked.
 */
package com.sm1.EverySing.Common.view;

import com.daimajia.swipe.SwipeLayout;

public interface ISwipeOpener
{
	public void setSwipeListener(SwipeLayout.SwipeListener pSwipeListener);
	public void showSwipe(boolean pIsShow);
}
