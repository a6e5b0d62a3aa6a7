/*
 * Click handler that toggles playback on the multitasking bar's player, pausing it when it is
 * playing and resuming it otherwise.
 */
package app.root.multitasking;

import android.view.View;

import com.sm1.EverySing.GNB00_Root.view.MultitaskingBar;
import com.sm1.EverySing.lib.manager.Manager_Player;

public class MultitaskingPlayerClickListener implements View.OnClickListener {
    public final MultitaskingBar multitaskingBar;

    public MultitaskingPlayerClickListener(MultitaskingBar multitaskingBar) {
        this.multitaskingBar = multitaskingBar;
    }

    @Override
    public void onClick(View view) {
        Manager_Player managerPlayer = multitaskingBar.managerPlayer;
        // If no player is attached, the click does nothing.
        if (managerPlayer != null) {
            if (managerPlayer.isPlaying()) {
                multitaskingBar.managerPlayer.pause();
            } else {
                multitaskingBar.managerPlayer.resume();
            }
        }
    }

}
