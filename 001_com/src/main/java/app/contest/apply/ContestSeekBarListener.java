package app.contest.apply;

import android.widget.SeekBar;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter$1;

/**
 * Pauses playback while the user drags the thumb and resumes it on release. The play/pause image
 * is switched to match each state.
 */
public class ContestSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ContestApplyPresenter$1 owner;

    public ContestSeekBarListener(ContestApplyPresenter$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags made by the user seek the player. Progress set from code never reaches it.
        if(fromUser) {
            this.owner.a.playerController.seekTo(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(this.owner.a.audioController != null) {
            this.owner.a.audioController.setPlayPauseImage(false);
        }

        if(this.owner.a.playerController != null) {
            this.owner.a.playerController.pause();
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(this.owner.a.audioController != null) {
            this.owner.a.audioController.setPlayPauseImage(true);
        }

        if(this.owner.a.playerController != null) {
            this.owner.a.playerController.start();
        }

    }
}
