/*
 * Forwards each audio position report to the mix studio progress and ignores the level. The float
 * position is truncated to an int, so 42.9 becomes 42.
 */
package app.contest.apply;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

import app.core.audio.AudioLevelListener;

public class PlaybackPositionListener implements AudioLevelListener {
    public final ContestApplyPresenter presenter;

    public PlaybackPositionListener(ContestApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAudioLevel(float levelInStereo, float relativePosition) {
        this.presenter.mixstudioController.updateProgress((int)relativePosition);
    }
}
