/*
 * Guest duet screen in which the player's MediaPlayer plays the posting's Android video part and
 * draws it straight onto guestVideoView through a Surface, so the guest half is not re-synced by
 * seeking. Because isDuet returns true, the player takes that part from slot 3 of the S3 keys.
 * on0Create wires the video-size and surface-texture listeners after the parent has built
 * guestVideoView. The Surface made for each texture is released when that texture is destroyed.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

/**
 * Guest screen where the player drives the video. When isPlayerDrivenVideo is true, the player's
 * MediaPlayer renders onto guestVideoView and no separate guest source is set.
 */
public class SingMixingStudioVideoDuetGuestV2 extends SingMixingStudioVideoDuetGuestParent {
    public SNDuetSaveInfo aRecordedData = null;
    /**
     * Holds player.mediaPlayer once on0Create has run. The surface listener reads this field and
     * attaches no surface while it is null.
     */
    public MediaPlayer mediaPlayer = null;

    public SingMixingStudioVideoDuetGuestV2() {
    }

    public SingMixingStudioVideoDuetGuestV2(SNDuetSaveInfo pRecordedData) {
        super();
        this.aRecordedData = pRecordedData;
    }


    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordedData.mUserRecorded;
    }

    @Override
    public SNS3Key[] buildS3Keys() {
        // Slots 0 and 1 are empty and slot 3 holds the Android video part, which the player loads
        // because isDuet returns true.
        return new SNS3Key[]{
                null,
                null,
                getSong().mS3Key_Lyrics,
                this.aRecordedData.mUserPosting.mS3Key_VideoPart_Android};
    }

    @Override
    public SNUserPosting getUserPosting() {
        return this.aRecordedData.mUserPosting;
    }


    @Override
    public boolean isPlayerDrivenVideo() {
        return true;
    }

    @Override
    public boolean isDuet() {
        return true;
    }

    @Override
    public long getStartPosition() {
        return 0;
    }


    @Override
    public void prepareBluetoothOutput() {
        // Both the posting audio and the audio focus mute are set only when singing over Bluetooth
        // with no local setting.
        if (Tool_App.isSingOnBluetooth && getLocalSetting() == null) {
            player.setPostingAudio(this.aRecordedData.mUserPosting);
            player.audioFocusMute = true;
        }
    }

    @Override
    public void loadMedia() throws Throwable {

        // Runs first: in Video mode the parent sets the host source and puts guestVideoPath on
        // guestVideoView.
        super.loadMedia();

        // Runs only when isPlayerDrivenVideo returns false, and then uses the Android-specific
        // video part key instead of guestVideoPath.
        if (this.isPlayerDrivenVideo() == false) {
            String lVideoPartPath = Manager_File.getCacheFile(Manager_File.CacheSource.S3, Tool_Common.getS3Key_Recorded_User_Video_Part_Android(this.aRecordedData.mUserPosting.mUserRecorded.mUserRecordedUUID)).getPath();
            if (this.aRecordedData.mUserRecorded.mRecordMode == E_RecordMode.Video) {
                if (this.guestVideoView != null) {
                    this.guestVideoView.setDataSource(lVideoPartPath);
                }
            }
        }

    }


    @Override
    public void on0Create() {
        super.on0Create();

        if (this.isPlayerDrivenVideo() == true) {
            // The player's media player renders its video onto the guest video view
            this.mediaPlayer = this.player.mediaPlayer;
            // Resizes the texture view to the stream's width and height each time the player
            // reports a new video size.
            this.mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    guestVideoView.updateTextureViewSize(width, height);
                }
            });


            guestVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                // Surface made from the current texture, kept so it can be released when the
                // texture is destroyed.
                private Surface videoSurface = null;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if(mediaPlayer == null){
                        return;
                    }

                    // Each available texture gets a new Surface, which becomes the player's video
                    // output.
                    videoSurface = new Surface(surface);
                    mediaPlayer.setSurface(videoSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true tells the TextureView to release the SurfaceTexture
                    // itself.
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });

        }


    }


    @Override
    public void uploadRecord() {
        getMLContent().startActivity(new SingUploadPostingVideoDuetGuestV2(this.aRecordedData));
    }


}
