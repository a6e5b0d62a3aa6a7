/*
 * Play/pause button handler for the contest entry. It first sets whether the MR track plays, based
 * on the Bluetooth singing flags. It then pauses if the player is playing, or starts it only once
 * ContestVideoListener has marked playback ready.
 */
package app.contest.apply;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestTotalResultListener;
import com.sm1.EverySing.lib.Tool_App;

public class PlayClickListener implements View.OnClickListener {
    public final ContestTotalResultListener owner;

    public PlayClickListener(ContestTotalResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // When the local record says it was sung on Bluetooth, MR ends up enabled only if the
        // recording was made without MR. When the app-wide Bluetooth flag is set and no song is
        // loaded, MR ends up enabled only if the recording was made with MR. In every other case,
        // the MR setting is left as it was.
        if(this.owner.presenter.getLocalJson() != null && this.owner.presenter.getLocalJson().isSingingOnBluetooth) {
            this.owner.presenter.playerController.setMrEnabled(true);
            if(this.owner.presenter.userRecorded.mRecordedWithMR) {
                this.owner.presenter.playerController.setMrEnabled(false);
            }
        } else if(Tool_App.isSingOnBluetooth && this.owner.presenter.playerListener.getSong() == null) {
            this.owner.presenter.playerController.setMrEnabled(true);
            if(!this.owner.presenter.userRecorded.mRecordedWithMR) {
                this.owner.presenter.playerController.setMrEnabled(false);
            }
        }

        if(this.owner.presenter.playerController.isPlaying()) {
            if(this.owner.presenter.mixstudioController != null) {
                this.owner.presenter.mixstudioController.setPlayPauseImage(false);
            }

            if(this.owner.presenter.playerController != null) {
                this.owner.presenter.playerController.pause();
            }
        } else if(this.owner.presenter.playbackReady) {
            if(this.owner.presenter.mixstudioController != null) {
                this.owner.presenter.mixstudioController.setPlayPauseImage(true);
            }

            if(this.owner.presenter.playerController != null) {
                this.owner.presenter.playerController.start();
            }
        }

    }
}
