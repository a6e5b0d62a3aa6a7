/*
 * Declares one no-argument callback, OnTalkChanged, for listeners to implement.
 */
package com.sm1.EverySing.GNB04_Town.listener;

public interface OnClubTalkChangedListener
{
	abstract public void OnTalkChanged();
}
