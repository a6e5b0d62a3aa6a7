package app.contest.apply;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter$1;
import com.sm1.EverySing.lib.Tool_App;

/**
 * Toggles play/pause for the recording preview, after first deciding the MR setting for Bluetooth
 * cases.
 */
public class PlayClickListener implements View.OnClickListener {
    public final ContestApplyPresenter$1 owner;

    public PlayClickListener(ContestApplyPresenter$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The true-then-false pair leaves a single final value. A Bluetooth recording ends true
        // unless it was recorded with MR. With no recorded song and Bluetooth singing on, it ends
        // true only if it was recorded with MR.
        if(this.owner.a.getRecordedSong() != null && this.owner.a.getRecordedSong().isSingingOnBluetooth) {
            this.owner.a.playerController.setMrEnabled(true);
            if(this.owner.a.recordInfo.mRecordedWithMR) {
                this.owner.a.playerController.setMrEnabled(false);
            }
        } else if(Tool_App.isSingOnBluetooth && this.owner.a.getRecordedSong() == null) {
            this.owner.a.playerController.setMrEnabled(true);
            if(!this.owner.a.recordInfo.mRecordedWithMR) {
                this.owner.a.playerController.setMrEnabled(false);
            }
        }

        if(this.owner.a.playerController.isPlaying()) {
            if(this.owner.a.audioController != null) {
                this.owner.a.audioController.setPlayPauseImage(false);
            }

            if(this.owner.a.playerController != null) {
                this.owner.a.playerController.pause();
            }
        } else if(this.owner.a.videoReady) {
            if(this.owner.a.audioController != null) {
                this.owner.a.audioController.setPlayPauseImage(true);
            }

            if(this.owner.a.playerController != null) {
                this.owner.a.playerController.start();
            }
        }

    }
}
