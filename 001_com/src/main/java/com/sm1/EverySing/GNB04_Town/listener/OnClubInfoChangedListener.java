/*
 * Declares one no-argument callback, onClubInfoChange, for listeners to implement.
 */
package com.sm1.EverySing.GNB04_Town.listener;

public interface OnClubInfoChangedListener
{
	abstract public void onClubInfoChange();
}
