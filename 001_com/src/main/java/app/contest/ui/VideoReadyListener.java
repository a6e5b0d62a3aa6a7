/*
 * Hides the host's video popup as soon as the video view reports that its surface is ready.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.Common.view.video.TextureVideoView;

public class VideoReadyListener implements TextureVideoView.OnSurfaceReady {

    public final ContestApplyView host;

    public VideoReadyListener(ContestApplyView view) {
        host = view;
    }

    @Override
    public void onReady() {
        host.videoPopup.setVisibility(View.GONE);
    }
}
