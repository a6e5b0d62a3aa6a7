/*
 * Declares one callback, stateChanged, that passes an int state value.
 */
package com.sm1.EverySing.GNB04_Town.listener;

public interface OnMemberChangeListener
{
	public void stateChanged(int pState);
}
