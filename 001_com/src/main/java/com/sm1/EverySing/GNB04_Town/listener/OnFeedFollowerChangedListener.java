/*
 * Declares one callback carrying an int user id and follow flag.
 */
package com.sm1.EverySing.GNB04_Town.listener;

public interface OnFeedFollowerChangedListener
{
	abstract public void onFollowChanged(int pUserId,boolean pFollow);
}
