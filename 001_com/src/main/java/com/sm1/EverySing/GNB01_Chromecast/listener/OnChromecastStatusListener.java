/*
 * Callbacks for Chromecast playback state: buffering, idle, paused, playing.
 */
package com.sm1.EverySing.GNB01_Chromecast.listener;

public interface OnChromecastStatusListener
{
    void onStatusBuffering();
    void onStatusIdle();
    void onStatusPause();
    void onStatusPlay();
}
