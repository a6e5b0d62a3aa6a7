/*
 * Callback that is handed each block of recorded audio as a short array.
 */
package com.sm1.EverySing.lib.media;

public interface IMediaAudioRecordListener
{
	void onRecording    (short[] pData);
}
