/*
 * Contract for a player list item: resume and pause hooks, its visible views and its root
 * LinearLayout.
 */
package com.sm1.EverySing.lib.media.player.listener;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public interface IEverySingPlayerListItem {
    void onResume();
    void onPause();
    List<View> getVisibleViewList();
    LinearLayout getLayoutView();
}
