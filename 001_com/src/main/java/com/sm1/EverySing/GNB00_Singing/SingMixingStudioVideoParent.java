/*
 * Shared base for video mixing screens: it builds a video view, a dark overlay and a thumbnail for
 * the local recording and ties them to the player's state. onStateChanged turns Paused, Playing
 * and Prepare into pause, startVideo and resetVideo, which subclasses extend for their extra
 * views. The video plays muted from the recording's mp4, and an audio level listener seeks it back
 * into step when it drifts. Subclasses place the views in a layout and say whether the player
 * drives the video and where playback starts.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.image.VideoThumbnailCropTransformation;

import java.io.File;

public abstract class SingMixingStudioVideoParent extends SingMixingStudioParent {
    public TextureVideoView videoView = null;
    public ImageView thumbnailView = null;
    public ImageView overlayView = null;
    /**
     * Set in on0Create when the recording is rotated 270 degrees. It is also passed to the
     * thumbnail crop so the image matches the rotated video.
     */
    public boolean needsRotation = false;

    /**
     * The guest duet screens read isPlayerDrivenVideo to decide whether their guest view is
     * re-synced by seeking.
     */
    public abstract boolean isPlayerDrivenVideo();
    public abstract long getStartPosition();

    @Override
    public void loadMedia() throws Throwable {
        // With no recording, no video source is set and the inherited loading is skipped as well.
        if (getUserRecorded() == null) {
            return;
        }

        if (getUserRecorded().mRecordMode == E_RecordMode.Video) {
            if (this.videoView != null) {
                this.videoView.setDataSource(Manager_MyRecord.getMp4File(getUserRecorded().mRecordFileName).getPath());
                // Muted so the only audio comes from the player.
                this.videoView.setVolume(0f);
            }
        }

        super.loadMedia();
    }

    @Override
    public String getTitleText() {
        return LSA2.Song.Mixing_Studio14_2.get();
    }

    @Override
    public void bindViews() {
        // Uses the recording's png file, so getUserRecorded must not be null here.
        changeThumbnailView.setThumbnailImage(Manager_MyRecord.getPngFile(getUserRecorded().mRecordFileName));
    }


    @Override
    public void setupSaveLayout() {
        super.setupSaveLayout();
    }


    @Override
    public void onStateChanged(PlayerController.PlayerState playerState) {
        if (playerState == PlayerController.PlayerState.Paused) {
            if (this.videoView != null) {
                this.videoView.pause();
            }
        } else if (playerState == PlayerController.PlayerState.Playing) {
            // Dispatches virtually, so a subclass override of startVideo or resetVideo also runs
            // for these states. Other states reach only the parent handler.
            startVideo();
        } else if (playerState == PlayerController.PlayerState.Prepare) {
            resetVideo();
        }


        super.onStateChanged(playerState);
    }

    public void startVideo() {
        if (this.videoView != null) {
            this.videoView.play();
        }
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.GONE);
        }
        if (this.thumbnailView != null) {
            // The fade starts on a posted runnable. When it ends, the view is hidden and its alpha
            // reset to 1, so resetVideo shows it fully opaque.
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
                            thumbnailView.setVisibility(View.GONE);
                            thumbnailView.setAlpha(1);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    thumbnailView.startAnimation(lAnimationFadeOut);
                }
            });
        }

    }

    public void resetVideo() {
        if (this.videoView != null) {
            // Stops playback and restores the overlay and thumbnail, which startVideo later
            // removes.
            this.videoView.stop();
        }
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.VISIBLE);
        }
        if (this.thumbnailView != null) {
            this.thumbnailView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void on0Create() {
        super.on0Create();

        String videoPath = Manager_MyRecord.getMp4File(getUserRecorded().mRecordFileName).getPath();
        // Example: a 270 degree recording on a device where isVegaDevice is false gets the
        // rotating TextureVideoView. A 0 or 90 degree recording, or any recording on a device
        // where isVegaDevice is true, gets the plain one.
        int rotateDegree = getRotation(videoPath);
        // Recordings rotated by 270 degrees get a rotated texture view
        if (rotateDegree == 270 && !Tool_App.isVegaDevice()) {
            this.videoView = new TextureVideoView(getMLActivity(), true);
            needsRotation = true;
        } else {
            this.videoView = new TextureVideoView(getMLActivity());
        }
        // These views are created here but not placed; each subclass adds them to its own layout.
        this.overlayView = new ImageView(getMLActivity());
        this.overlayView.setBackgroundResource(R.color.common_controller_dark_gray);

        this.thumbnailView = new ImageView(getMLActivity());
        this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        File lThumbnailFile = Manager_MyRecord.getPngFile(getUserRecorded().mRecordFileName);

        if (this.thumbnailView != null) {
            // With no png file, Glide is not called and the thumbnail stays empty.
            if (lThumbnailFile.exists()) {
                Manager_Glide.getInstance().loadFile(thumbnailView, lThumbnailFile, new VideoThumbnailCropTransformation(getMLActivity(), lThumbnailFile.getPath(), needsRotation));
            }
        }


        player.store.add(new AudioLevelListener() {
            @Override
            public void onAudioLevel(float progress, float position) {
                // Re-sync the video when it drifts more than 500 ms from the player position
                if (videoView != null) {
                    if (Math.abs(position - videoView.getCurrentPosition()) > 500.0f) {
                        videoView.seekTo(((int)(position) - 100));
                    }
                }
            }
        });
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

        if (videoView != null) {
            videoView.release();
            // Nulled after release so the audio level listener skips the released view.
            videoView = null;
        }
    }


    @Override
    public void onPunchInStart() {

    }

    // Only a screen whose player drives the video loads the partner's track (slot 3) into the
    // player; the others play it on their own view.
    @Override
    public boolean isDuet() {
        return false;
    }

    // Video recordings have no punch-in, so no punch time is ever recorded.
    @Override
    public long getLastPunchTime() {
        return 0;
    }
}
