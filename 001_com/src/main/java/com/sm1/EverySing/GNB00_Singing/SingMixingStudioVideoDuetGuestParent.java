/*
 * Shows a duet guest's recording beside the host video. The inherited video, overlay and thumbnail
 * views are moved into a host frame, and a second set of views plays the posting's video part in a
 * guest frame. Each lifecycle and player-state hook first runs the inherited version for the host
 * views, then repeats the same step on the guest views, so both halves pause, start, stop and
 * release together. on0Create must run before loadMedia, because it builds the guest views and
 * resolves guestVideoPath. Subclasses supply the posting and decide, through isPlayerDrivenVideo,
 * whether the guest view is kept in step by seeking.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_VideoPartDisplay;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.duet.VideoSizeRatio;

public abstract class SingMixingStudioVideoDuetGuestParent extends SingMixingStudioVideoParent {
    /**
     * Frame that receives the inherited videoView, overlayView and thumbnailView; built in
     * on0Create.
     */
    public FrameLayout hostContainer = null;
    public FrameLayout guestContainer = null;

    /**
     * Guest views stack in guestContainer in this order: the video at the bottom, the dark overlay
     * over it and the thumbnail on top, the same as in the host frame.
     */
    public TextureVideoView guestVideoView = null;
    public ImageView guestThumbnailView = null;
    public ImageView guestOverlayView = null;

    /**
     * Cache file path of the posting's recorded user video part; set in on0Create and used as the
     * guest source in loadMedia.
     */
    public String guestVideoPath = null;

    public abstract SNUserPosting getUserPosting();


    @Override
    public void loadMedia() throws Throwable {
        // Returns without calling super.loadMedia, so the inherited videoView also gets no
        // source when there is no recorded data.
        if (getUserRecorded() == null) {
            return;
        }

        // The guest source is set before super.loadMedia, so both views have a source once the
        // parent prepares. guestVideoPath is null until on0Create has run.
        if (getUserRecorded().mRecordMode == E_RecordMode.Video) {
            if (this.guestVideoView != null) {
                this.guestVideoView.setDataSource(this.guestVideoPath);
            }
        }

        super.loadMedia();
    }


    @Override
    public void onStateChanged(PlayerController.PlayerState playerState) {
        // Only Paused is handled here. Playing and Prepare reach the guest through the parent,
        // which calls the overridden startVideo and resetVideo.
        if (playerState == PlayerController.PlayerState.Paused) {
            if (this.guestVideoView != null) {
                this.guestVideoView.pause();
            }
        }

        super.onStateChanged(playerState);
    }


    @Override
    public void startVideo() {
        // The host views start first; the guest then plays, loses its overlay and fades out its
        // thumbnail the same way.
        super.startVideo();

        if (this.guestVideoView != null) {
            this.guestVideoView.play();
        }
        if (this.guestOverlayView != null) {
            this.guestOverlayView.setVisibility(View.GONE);
        }
        if (this.guestThumbnailView != null) {
            JMProject_AndroidApp.post(new Runnable() {
                @Override
                public void run() {
                    Animation lAnimationFadeOut = AnimationUtils.loadAnimation(getMLActivity(), R.anim.fade_out);
                    lAnimationFadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            guestThumbnailView.setVisibility(View.GONE);
                            // Resets alpha to 1 so that resetVideo, which only sets the view
                            // VISIBLE, shows a fully opaque thumbnail again.
                            guestThumbnailView.setAlpha(1);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    guestThumbnailView.startAnimation(lAnimationFadeOut);
                }
            });
        }

    }

    @Override
    public void resetVideo() {
        // Stops the guest after the host and brings back its overlay and thumbnail, so a later
        // startVideo fades them out again.
        super.resetVideo();

        if (this.guestVideoView != null) {
            this.guestVideoView.stop();
        }
        if (this.guestOverlayView != null) {
            this.guestOverlayView.setVisibility(View.VISIBLE);
        }
        if (this.guestThumbnailView != null) {
            this.guestThumbnailView.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public boolean isPaidContent() {
        // Guest duet screens report paid content, while the solo and host screens return false.
        return true;
    }





    @Override
    public void on0Create() {
        super.on0Create();

        // Horizontal row that holds the two halves side by side under backgroundLayout.
        LinearLayout lMainLayout = new LinearLayout(getMLActivity());
        lMainLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lMainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lMainParams.gravity = Gravity.CENTER_HORIZONTAL;
        backgroundLayout.addView(lMainLayout, lMainParams);

        {
            guestContainer = new FrameLayout(getMLActivity());
            guestVideoPath = Manager_File.getCacheFile(Manager_File.CacheSource.S3, Tool_Common.getS3Key_Recorded_User_Video_Part(getUserPosting().mUserRecorded.mUserRecordedUUID)).getPath();

            // Height of each half, scaled from the display width with a fixed version 1, where the
            // host screen passes the recording's mDuetVersion.
            int lMainSize = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(Tool_App.getDisplayWidth(), 1);

            {
                guestVideoView = new TextureVideoView(getMLActivity());
                FrameLayout.LayoutParams videoViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.singing_mixing_video_height));
                guestContainer.addView(guestVideoView, videoViewLayoutParams);

            }

            {
                guestOverlayView = new ImageView(getMLActivity());
                guestOverlayView.setBackgroundResource(R.color.common_controller_dark_gray);
                guestContainer.addView(guestOverlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            {
                guestThumbnailView = new ImageView(getMLActivity());
                guestThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                guestContainer.addView(guestThumbnailView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }

            {
                hostContainer = new FrameLayout(getMLActivity());

                {
                    FrameLayout.LayoutParams videoViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.singing_mixing_video_height));
                    // These views were created by the inherited on0Create and get their parent
                    // here. A view can have only one parent, so they cannot also be added to
                    // backgroundLayout.
                    hostContainer.addView(videoView, videoViewLayoutParams);

                }
                {
                    hostContainer.addView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                {
                    hostContainer.addView(thumbnailView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                }
            }
            // Left puts the guest first. Any other value, including null, puts the host first.
            // Both halves get weight 1 and the same height lMainSize.
            if (getUserPosting().mVideoPartDisplay == E_VideoPartDisplay.Left) {
                lMainLayout.addView(guestContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize, 1));
                lMainLayout.addView(hostContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize, 1));
            } else {
                lMainLayout.addView(hostContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize, 1));
                lMainLayout.addView(guestContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize, 1));
            }


        }

        if (this.guestThumbnailView != null) {
            // The guest thumbnail comes from the posting's portrait video thumbnail URL, not from
            // a local file as the host's does.
            Manager_Glide.getInstance().loadUrl(this.guestThumbnailView, getUserPosting().mS3Key_VideoThumbnail_Portrait.mCloudFrontUrl);
        }

        player.store.add(new AudioLevelListener() {
            @Override
            public void onAudioLevel(float progress, float position) {
                // Re-sync the video when it drifts more than 500 ms from the player position
                if (isPlayerDrivenVideo() == false) {
                    if (guestVideoView != null) {
                        if (Math.abs(position - guestVideoView.getCurrentPosition()) > 500.0f) {
                            guestVideoView.seekTo(((int)(position) - 100));
                        }
                    }
                }
            }
        });

    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        // Pauses the guest only if it is playing; the parent has already paused the host view.
        if(guestVideoView != null && guestVideoView.isPlaying()) {
            guestVideoView.pause();
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

        if (guestVideoView != null) {
            // Nulled after release so the audio level listener and the other null checks skip the
            // released view.
            guestVideoView.release();
            guestVideoView = null;
        }
    }
}
