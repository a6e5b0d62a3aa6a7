/*
 * Guest video duet screen that plays the host's video file in videoView and keeps it aligned with
 * the audio player. The constructor copies the song, item and host posting fields and builds a
 * guest SNDuet, and startPlaybackUi then loads the cached host video. A prepared flag, set by the
 * view's listener, gates every seek, play and pause. Player state changes start and pause the
 * video, with a polling runnable for the case where playback starts before the video is ready;
 * onStop stops the video and on9Destroy releases it.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.Role;
import app.core.duet.SingPart;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;

public class SingRecordVideoDuetGuestV1 extends SingRecordVideoDuetGuestParent {
    public SNSong aSong = new SNSong();
    public SNItem aItem = new SNItem();
    public JMLanguage aLanguageFromCountryTag = null;
    public int aSongProductType = 0;

    /**
     * Built by the full constructor with the guest role and the chosen part; it stays null after
     * the no-argument constructor.
     */
    public SNDuet aDuet = null;
    /**
     * Source of the host user, the host recording and the host audio and video keys; the full
     * constructor reads its fields at once, so a null posting fails there.
     */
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
        // Slot order matters: index 3 holds the host video key that startPlaybackUi and
        // pauseRecording read back through getS3Keys(), and index 1 stays null.
        return new SNS3Key[]{aHostUserPosting.mS3Key_AudioPart, null, aSong.mS3Key_Lyrics, aHostUserPosting.mS3Key_VideoPart};
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void on9Destroy() {
        // The pending poll is cancelled first so it cannot touch videoView after the release below
        // sets it to null.
        if (seekRunnable != null) {
            JMProject_AndroidApp.postCancel(seekRunnable);
            seekRunnable = null;
        }
        super.on9Destroy();
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }

    @Override
    public void onStop() {
        if (videoView != null) {
            videoView.stop();
        }

        super.onStop();
    }

    @Override
    public boolean canPauseOnCall() {
        return super.canPauseOnCall();
    }


    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public boolean isPlayerReady() {
        // Becomes true only when the view reports onVideoPrepared.
        return videoPrepared;
    }

    @Override
    public void startPlaybackUi() {
        super.startPlaybackUi();

        // super.startPlaybackUi has already created videoView, so the listener and the data source
        // attach to the view that is now in the layout.
        videoView.setListener(new TextureVideoView.MediaPlayerListener() {
            @Override
            public void onVideoPrepared() {
                videoPrepared = true;
            }

            @Override
            public void onVideoEnd() {
            }
        });

        // 오디오와 영상의 재생 위치 차이가 크면 영상을 다시 맞춘다
        player.store.add(new AudioLevelListener() {
            @Override
            public void onAudioLevel(float durationInSec, float positionInSec) {
                if (videoPrepared) {
                    // Resync rule: when the player position and the video position differ by more
                    // than 500, the video seeks to the player position minus 100 (500 / 5).
                    // Example: player 10000 and video 9400 give a gap of 600, so the video seeks
                    // to 9900; a gap of 400 is left alone.
                    int playerVideoTimeDiff = 500;
                    float videoPlayedTime = videoView.getCurrentPosition();
                    if (Math.abs(positionInSec - videoPlayedTime) > playerVideoTimeDiff) {
                        videoView.seekTo((int) positionInSec - playerVideoTimeDiff / 5);
                    }
                }
            }
        });

        // Plays the cached file for key slot 3 by its local path.
        String url = Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[3]).getPath();

        videoView.setDataSource(url);
    }

    @Override
    public void pauseRecording() {
        super.pauseRecording();

        if (videoView != null) {
            // Sets the same cached host video as the source again when recording pauses; this is
            // skipped if the view has already been released.
            String url = Manager_File.getFileForKey(Manager_File.CacheSource.S3, getS3Keys()[3]).getPath();
            videoView.setDataSource(url);
        }
    }

    /**
     * Pending poll that starts the video once it is prepared; it is kept in a field so on9Destroy
     * can cancel it.
     */
    public Runnable seekRunnable = null;

    @Override
    public void onStateChanged(PlayerController.PlayerState playerState) {
        super.onStateChanged(playerState);

        switch (playerState.ordinal()) {
            // For state ordinal 3, the video is aligned to player.getPosition() and started. This
            // happens at once if the video is prepared and not yet playing; otherwise a runnable
            // rechecks every 500 ms.
            case 3:
                if (videoPrepared) {
                    if (!videoView.isPlaying()) {
                        videoView.seekTo(player.getPosition());
                        videoView.play();
                    }
                } else {
                    // 영상이 준비될 때까지 기다렸다가 재생
                    seekRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Reposts itself until the flag turns true, then seeks and plays once.
                            if (videoPrepared == false) {
                                JMProject_AndroidApp.postDelayed(this, 500);
                            } else {
                                videoView.seekTo(player.getPosition());
                                videoView.play();
                                JMProject_AndroidApp.postCancel(seekRunnable);
                            }
                        }
                    };
                    JMProject_AndroidApp.postDelayed(seekRunnable, 500);
                }
                break;
            // State ordinal 4 pauses the video, but only if it is prepared and actually playing.
            case 4:
                if (videoPrepared) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                }
                break;
        }
    }

    /**
     * Set only by the onVideoPrepared callback; it gates every seek, play and pause on videoView.
     */
    public boolean videoPrepared = false;

    /**
     * The no-argument form leaves aDuet and all host fields null.
     */
    public SingRecordVideoDuetGuestV1() {
        super();
    }

    public SingRecordVideoDuetGuestV1(SNSong aSong, int aSongProductType, JMLanguage aLanguageFromCountryTag, SingPart aPart, SNUserPosting aHostUserPosting, SNItem aItem) {
        super();

        this.aSong = aSong;
        this.aSongProductType = aSongProductType;
        this.aLanguageFromCountryTag = aLanguageFromCountryTag;

        this.aHostUserPosting = aHostUserPosting;
        this.aHostRecordData = aHostUserPosting.mUserRecorded;
        this.aHostUser = aHostUserPosting.mUser;

        this.aDuet = new SNDuet();
        // Marks this recording as the guest side and stores the part the guest chose; getDuet()
        // hands this object to the parent classes.
        aDuet.mOrder = Role.GUEST.code;
        aDuet.mPart = aPart.code;

        this.aItem = aItem;
    }
}
