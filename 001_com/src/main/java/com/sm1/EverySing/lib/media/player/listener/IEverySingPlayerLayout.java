/*
 * Contract a player host layout implements: resume playback, switch between full-screen and normal
 * layouts, handle back presses, expose visible views and toggle list interaction.
 */
package com.sm1.EverySing.lib.media.player.listener;

import android.view.View;

import java.util.List;

public interface IEverySingPlayerLayout {

    void resumePlayer();

    void setFullScreenLayout();

    void setNormalScreenLayout();

    boolean onPlayerPressedBack();

    List<View> getVisibleViewList();

    void setDisableListItem();

    void setEnableListItem();

    void setDisableListViewTouch();

    void setEnableListViewTouch();

}
