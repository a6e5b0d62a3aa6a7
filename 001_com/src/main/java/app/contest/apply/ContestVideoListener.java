/*
 * Reacts to the entry video being prepared. It marks playback ready, which PlayClickListener needs
 * before it starts playback, passes the player's duration to the mix studio controller, and
 * prepares the player. The video's end is ignored.
 */
package app.contest.apply;

import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

public class ContestVideoListener implements TextureVideoView.MediaPlayerListener {
    public final ContestApplyPresenter presenter;

    public ContestVideoListener(ContestApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onVideoPrepared() {
        this.presenter.playbackReady = true;
        this.presenter.mixstudioController.setDurationTime(this.presenter.playerController.getDuration());
        this.presenter.playerController.prepare();
    }
}
