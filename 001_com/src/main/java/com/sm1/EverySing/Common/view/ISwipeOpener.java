package com.sm1.EverySing.Common.view;

import app.swipe.widget.SwipeLayout;

public interface ISwipeOpener
{
	public void setSwipeListener(SwipeLayout.SwipeListener pSwipeListener);
	public void showSwipe(boolean pIsShow);
}
