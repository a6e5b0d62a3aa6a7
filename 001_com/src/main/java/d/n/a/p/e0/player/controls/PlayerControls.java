/*
 * Contract for player controls: show, hide, enable or lock them, handle open and pause events,
 * open settings, list views.
 */
package d.n.a.p.e0.player.controls;

import android.view.View;

import java.util.List;

public interface PlayerControls {

    void hideControls();

    void showControls();

    void enableControls();

    void lockControls();

    void onControlsOpened();

    void onControlsPaused();

    void showSettings();

    List<View> getControlViews();

}
