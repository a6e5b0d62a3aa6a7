/*
 * Callbacks for Chromecast connection progress, connecting or connected.
 */
package com.sm1.EverySing.GNB01_Chromecast.listener;

public interface OnChromecastConnectStatusListener
{
    void onConnected();
    void onConnecting();
}
