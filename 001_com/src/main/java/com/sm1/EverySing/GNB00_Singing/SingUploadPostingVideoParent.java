/*
 * Shared base for video posting screens: it builds a muted video view, a solid cover and a
 * thumbnail overlay, and keeps the video following the audio player. on0Create creates those
 * views, so subclasses call it before placing them in their layout. Player states drive the
 * overlays: Prepare stops the video and shows cover and thumbnail, Playing starts the video, hides
 * the cover and fades the thumbnail out, and Paused pauses the video. An audio level listener
 * seeks the video when it drifts more than 500 ms, and on9Destroy releases and nulls the view so
 * those callbacks stop touching it.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.filter.listener.FilterListener;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.image.VideoThumbnailCropTransformation;

import java.io.File;

public abstract class SingUploadPostingVideoParent extends SingUploadPostingParent {
    public TextureVideoView videoView = null;
    public ImageView thumbnailView2 = null;
    public ImageView coverView = null;

    /**
     * Set in on0Create from a 270-degree rotation; it picks the portrait video view and is passed
     * to the thumbnail crop, so it is decided before the thumbnail loads.
     */
    public boolean isPortraitVideo = false;
    public SingUploadPostingVideoParent() {
        super();
    }

// Getter / Setter

    @Override
    public boolean isTemporaryRecord() {
        // Delegates to Manager_Partner with the song's promotion value; getSong comes from the
        // subclass.
        return Manager_Partner.isPromotionAvailableDate(getSong().mPromotion);
    }
// Activity Override
    @Override
    public void loadMedia() throws Throwable {
        // Without a recorded take nothing is loaded, and the parent's loadMedia is skipped too.
        if(getUserRecorded() == null){
            return;
        }

        // Only video-mode takes attach the mp4; the view is muted because sound comes from the
        // player, and the null check skips this when the view is absent or released.
        if(getUserRecorded().mRecordMode == E_RecordMode.Video && videoView != null) {
            videoView.setDataSource(Manager_MyRecord.getMp4File(getUserRecorded().mRecordFileName).getPath());
            videoView.setVolume(0f);
        }
        super.loadMedia();
    }

    @Override
    public void onStateChanged(PlayerController.PlayerState aPlayerState) {
        // The video follows the player's state; every state, handled here or not, is also passed
        // on to the parent.
        if(aPlayerState == PlayerController.PlayerState.Paused){
            if (videoView != null) {
                videoView.pause();
            }
        }
        else if(aPlayerState == PlayerController.PlayerState.Playing){
            onPlaying();

        }
        else if(aPlayerState == PlayerController.PlayerState.Prepare){
            onPrepare();
        }

        super.onStateChanged(aPlayerState);
    }

    public void onPlaying() {
        if (videoView != null) {
            videoView.play();
        }
        if(coverView != null){
            coverView.setVisibility(View.GONE);
        }
        if(thumbnailView2 != null){
            JMProject_AndroidApp.post(new Runnable() {
                @Override
                public void run() {
                    // The fade runs on a posted runnable; when it ends the view is hidden and
                    // alpha reset to 1 so a later onPrepare shows it fully opaque.
                    Animation anim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.fade_out);
                    anim.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            thumbnailView2.setVisibility(View.GONE);
                            thumbnailView2.setAlpha(1);
                        }
                    });
                    thumbnailView2.startAnimation(anim);
                }

            });
        }
    }

    /**
     * Returns the header to its pre-playback look: video stopped, cover and thumbnail shown over
     * it.
     */
    public void onPrepare() {
        if (videoView != null) {
            videoView.stop();
        }
        if(coverView != null){
            coverView.setVisibility(View.VISIBLE);
        }
        if(thumbnailView2 != null){
            thumbnailView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // Rotation is read from the recorded mp4; 270 degrees while isVegaDevice is false gives
        // the portrait view, any other case the default view.
        int rotate = getRotation(Manager_MyRecord.getMp4File(getUserRecorded().mRecordFileName).getPath());

        if (rotate == 270 && !Tool_App.isVegaDevice()) {
            videoView = new TextureVideoView(getMLActivity(), true);
            isPortraitVideo = true;
        } else {
            videoView = new TextureVideoView(getMLActivity());
        }

        coverView = new ImageView(getMLActivity());
        // The cover is a plain dark gray layer that stays visible until playback starts.
        coverView.setBackgroundResource(R.color.common_controller_dark_gray);


        thumbnailView2 = new ImageView(getMLActivity());
        thumbnailView2.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The thumbnail loads only if the png exists, cropped according to isPortraitVideo.
        File aFile = Manager_MyRecord.getPngFile(getUserRecorded().mRecordFileName);
        if (thumbnailView2 != null && aFile.exists()) {
            Manager_Glide.getInstance().loadFile(thumbnailView2, aFile, new VideoThumbnailCropTransformation(getMLActivity(), aFile.getPath(), isPortraitVideo));
        }


        thumbnailView.setOnThumbnailChangedListener(new FilterListener() {
        });

        // The same png also feeds the parent's thumbnailView, whose change listener here overrides
        // no methods.
        thumbnailView.setThumbnailImage(Manager_MyRecord.getPngFile(getUserRecorded().mRecordFileName));

        // keeps the video in sync with the recorded audio position
        player.store.add(new AudioLevelListener() {

            @Override
            public void onAudioLevel(float currentMs, float myRecordDelayInMS) {
                if (videoView == null) {
                    return;
                }
                // Drift is the recorded-audio position minus the video position; for example
                // 10,000 against 9,300 gives 700, over the 500 ms limit, so the video seeks to
                // 9,900, while a 400 ms drift is left alone.
                float customDiff = (myRecordDelayInMS) - videoView.getCurrentPosition();
                if (Math.abs(customDiff) > 500) {
                    videoView.seekTo((int) myRecordDelayInMS - 100);
                }
            }
        });
    }


    @Override
    public void on7Pause() {
        super.on7Pause();
        // Only a video that is playing gets paused.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // Releasing and nulling the view makes later state and audio callbacks return early on
        // their null checks.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }
}
