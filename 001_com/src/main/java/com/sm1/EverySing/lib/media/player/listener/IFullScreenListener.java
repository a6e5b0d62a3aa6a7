/*
 * Callbacks fired when a player enters or leaves full-screen mode.
 */
package com.sm1.EverySing.lib.media.player.listener;

public interface IFullScreenListener {
    void onFullScreen();
    void onNormalScreen();
}
