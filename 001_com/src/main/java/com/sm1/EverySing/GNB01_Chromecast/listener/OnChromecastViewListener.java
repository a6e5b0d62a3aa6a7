/*
 * Callbacks asking a view to play, stop, refresh, or wait.
 */
package com.sm1.EverySing.GNB01_Chromecast.listener;

public interface OnChromecastViewListener
{
    void onPlay();
    void onStop();
    void onRefreshListView();
    void onWaiting();
}
