/*
 * Declares one callback, onHasMoreListView, that passes a single boolean flag.
 */
package com.sm1.EverySing.GNB04_Town.listener;

public interface OnListViewStateChangedListener
{
	void onHasMoreListView(boolean pFlag);
}
