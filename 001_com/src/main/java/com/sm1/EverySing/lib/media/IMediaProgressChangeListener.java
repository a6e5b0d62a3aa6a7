/*
 * Callback that receives the current position in milliseconds and a progress value.
 */
package com.sm1.EverySing.lib.media;

public interface IMediaProgressChangeListener 
{
	public void onProgressChange(float pCurrentMSec, float pProgress);
}
