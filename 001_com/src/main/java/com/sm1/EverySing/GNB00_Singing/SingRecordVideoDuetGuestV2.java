/*
 * Guest video duet screen that renders the host's video through the audio player's own MediaPlayer
 * instead of loading a file into videoView. startPlaybackUi borrows that MediaPlayer and resizes
 * the texture view whenever the decoded video size changes. Once the view's SurfaceTexture exists,
 * it hands the player a Surface wrapped around it, and it releases that Surface when the texture
 * is destroyed. The constructor fills the song, item and host fields and a guest SNDuet, and
 * onStop stops the shared MediaPlayer.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.Role;
import app.core.duet.SingPart;

public class SingRecordVideoDuetGuestV2 extends SingRecordVideoDuetGuestParent {

    public SNSong aSong = new SNSong();
    public SNItem aItem = new SNItem();
    public JMLanguage aLanguageFromCountryTag = null;
    public int aSongProductType = 0;
    public SNDuet aDuet = null;
    public SNUserPosting aHostUserPosting = null;
    public SNUserRecorded aHostRecordData = null;
    public SNUser aHostUser = null;

    @Override
    public SNSong getSong() {
        return aSong;
    }

    @Override
    public SNItem getItem() {
        return aItem;
    }

    @Override
    public JMLanguage getLanguage() {
        return aLanguageFromCountryTag;
    }

    @Override
    public int getSongProductType() {
        return aSongProductType;
    }

    @Override
    public SNDuet getDuet() {
        return aDuet;
    }

    @Override
    public SNUser getHostUser() {
        return aHostUser;
    }

    @Override
    public SNUserPosting getHostUserPosting() {
        return aHostUserPosting;
    }

    @Override
    public SNS3Key[] fetchS3Keys() {
        // Same slot layout as the V1 guest, except that slot 3 carries the Android variant of the
        // host video key.
        return new SNS3Key[]{aHostUserPosting.mS3Key_AudioPart, null, aSong.mS3Key_Lyrics, aHostUserPosting.mS3Key_VideoPart_Android};
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        super.onStop();
    }

    @Override
    public boolean isDuet() {
        return true;
    }

    @Override
    public boolean isPlayerReady() {
        // Readiness follows the audio player's pending auto-play flag, not any state of the video.
        return player.autoPlayPending;
    }

    @Override
    public void startPlaybackUi() {
        // super creates videoView, so the listeners below attach to a view that already exists.
        super.startPlaybackUi();

        // Assigned before the texture listener is set, so onSurfaceTextureAvailable finds it
        // non-null; this screen shares the player's instance rather than creating one.
        mediaPlayer = player.mediaPlayer;

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int playerWidth, int playerHeight) {
                videoView.updateTextureViewSize(playerWidth, playerHeight);
            }
        });

        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // With no player there is nothing to draw into the texture, so it is left unused.
                if (mediaPlayer == null)
                    return;

                videoSurface = new Surface(surface);
                mediaPlayer.setSurface(videoSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The Surface built in onSurfaceTextureAvailable is released and cleared here, so
                // the next availability builds a fresh one.
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Borrowed from player in startPlaybackUi; onStop stops it only when it is set.
     */
    public MediaPlayer mediaPlayer = null;

    /**
     * Wraps the current SurfaceTexture; it is non-null only between texture availability and
     * texture destruction.
     */
    private Surface videoSurface = null;

    public SingRecordVideoDuetGuestV2() {
        super();
    }

    public SingRecordVideoDuetGuestV2(SNSong aSong, int aSongProductType, JMLanguage aLanguageFromCountryTag, SingPart aPart, SNUserPosting aHostUserPosting, SNItem aItem) {
        super();

        this.aSong = aSong;
        this.aSongProductType = aSongProductType;
        this.aLanguageFromCountryTag = aLanguageFromCountryTag;

        this.aHostUserPosting = aHostUserPosting;
        this.aHostRecordData = aHostUserPosting.mUserRecorded;
        this.aHostUser = aHostUserPosting.mUser;

        this.aDuet = new SNDuet();
        // Guest role and the chosen part, as in the V1 guest.
        aDuet.mOrder = Role.GUEST.code;
        aDuet.mPart = aPart.code;

        this.aItem = aItem;
    }
}
