/*
 * Guest duet screen whose guest video plays muted in its own view and is kept in step with the
 * player by seeking, while the posting's audio part is loaded into the player. The recording and
 * the posting both come from the SNDuetSaveInfo passed to the constructor, and uploading hands the
 * same object to the V1 upload screen.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class SingMixingStudioVideoDuetGuestV1 extends SingMixingStudioVideoDuetGuestParent {
    /**
     * Stays null with the no-argument constructor. Every accessor here dereferences it.
     */
    public SNDuetSaveInfo aRecordedData = null;

    public SingMixingStudioVideoDuetGuestV1() {
    }

    public SingMixingStudioVideoDuetGuestV1(SNDuetSaveInfo pRecordedData) {
        super();
        aRecordedData = pRecordedData;
    }


    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordedData.mUserRecorded;
    }

    @Override
    public SNS3Key[] buildS3Keys() {
        // Index 0 is the posting's audio part and index 3 its video part. Since isDuet is false,
        // the video part plays on guestVideoView rather than in the player.
        return new SNS3Key[]{
                this.aRecordedData.mUserPosting.mS3Key_AudioPart,
                null,
                getSong().mS3Key_Lyrics,
                this.aRecordedData.mUserPosting.mS3Key_VideoPart};
    }

    @Override
    public SNUserPosting getUserPosting() {
        return this.aRecordedData.mUserPosting;
    }

    @Override
    public boolean isPlayerDrivenVideo() {
        return false;
    }
    @Override
    public long getStartPosition() {
        return 0;
    }


    @Override
    public void prepareBluetoothOutput() {
        // The posting audio is always set here; the audio focus mute is added only when singing
        // over Bluetooth with no local setting.
        player.setPostingAudio(this.aRecordedData.mUserPosting);
        if (Tool_App.isSingOnBluetooth && getLocalSetting() == null) {
            player.audioFocusMute = true;
        }
    }


    @Override
    public void loadMedia() throws Throwable {
        if (this.aRecordedData.mUserRecorded == null) {
            return;
        }

        String lVideoPartPath = Manager_File.getCacheFile(Manager_File.CacheSource.S3, Tool_Common.getS3Key_Recorded_User_Video_Part(this.aRecordedData.mUserPosting.mUserRecorded.mUserRecordedUUID)).getPath();
        if (this.aRecordedData.mUserRecorded.mRecordMode == E_RecordMode.Video) {
            if (this.guestVideoView != null) {
                this.guestVideoView.setDataSource(lVideoPartPath);
                // Muted so the only sound comes from the player. super.loadMedia then sets
                // guestVideoPath as the source, which is built from the same key and UUID.
                this.guestVideoView.setVolume(0f);
            }
        }

        super.loadMedia();
    }


    @Override
    public void on0Create() {
        super.on0Create();

    }


    @Override
    public void uploadRecord() {
        getMLContent().startActivity(new SingUploadPostingVideoDuetGuestV1(this.aRecordedData));
    }


}
