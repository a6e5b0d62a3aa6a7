/*
 * Callbacks telling a listener that the player controls were hidden or shown.
 */
package com.sm1.EverySing.lib.media.player.listener;

public interface IControllerShowAndHideListner {
    void onHide();
    void onShow(boolean isControllerShowClick);
}
