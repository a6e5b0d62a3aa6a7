/*
 * Lets the user scrub the contest entry playback. Touching the seek bar pauses the player and
 * shows the paused icon, dragging seeks, and releasing resumes playback and shows the playing
 * icon.
 */
package app.contest.apply;

import android.widget.SeekBar;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestTotalResultListener;

public class ContestSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ContestTotalResultListener owner;

    public ContestSeekBarListener(ContestTotalResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set from code does not feed back into the player.
        if(fromUser) {
            this.owner.presenter.playerController.seekTo(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Either controller may be null, so each is checked before use.
        if(this.owner.presenter.mixstudioController != null) {
            this.owner.presenter.mixstudioController.setPlayPauseImage(false);
        }

        if(this.owner.presenter.playerController != null) {
            this.owner.presenter.playerController.pause();
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(this.owner.presenter.mixstudioController != null) {
            this.owner.presenter.mixstudioController.setPlayPauseImage(true);
        }

        if(this.owner.presenter.playerController != null) {
            this.owner.presenter.playerController.start();
        }

    }
}
