/*
 * Mixing studio variant for a guest's audio duet recording, driven by a SNDuetSaveInfo that holds
 * both the posting being joined and the guest's recording. Output plays the posting's audio, the
 * content is marked as paid, and the same save info goes on to the punch-in and upload screens.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingMixingStudioAudioDuetGuest extends SingMixingStudioAudioParent {
    public SNDuetSaveInfo aRecordedData = null;
    public boolean aIsModify = false;
    public long aLyricsStartTime = 0;

    public SingMixingStudioAudioDuetGuest() {
    }

    public SingMixingStudioAudioDuetGuest(SNDuetSaveInfo recordedData, boolean isModify, long lyricsStartTime) {
        this.aRecordedData = recordedData;
        this.aIsModify = isModify;
        this.aLyricsStartTime = lyricsStartTime;
    }

    @Override
    public boolean isPaidContent() {
        return true;
    }

    @Override
    public SNS3Key[] buildS3Keys() {
        // Slots are positional: the posting's audio part key first, the song's lyrics key third,
        // with the second and fourth left null.
        return new SNS3Key[]{
                this.aRecordedData.mUserPosting.mS3Key_AudioPart,
                null,
                this.getSong().mS3Key_Lyrics,
                null
        };
    }

    @Override
    public void prepareBluetoothOutput() {
        // Unlike the solo and host variants, output is set from the posting's audio rather than
        // the song MR.
        this.player.setPostingAudio(this.aRecordedData.mUserPosting);
    }

    @Override
    public long getLastPunchTime() {
        return this.aLyricsStartTime;
    }

    @Override
    public boolean isEditingExisting() {
        return this.aIsModify;
    }

    @Override
    public void onPunchInStart() {
        // Punch-in starts from the player's current position and carries the recordedWithMR flag
        // along with the save info.
        this.getMLActivity().startActivity(new SingPunchInOutSelectAudioDuetGuest(
            this.aRecordedData, player.getPosition(), recordedWithMR
        ));
    }

    @Override
    public void uploadRecord() {
        this.getMLContent().startActivity(new SingUploadPostingAudioDuetGuest(this.aRecordedData));
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        // Returns the guest's own recording from the save info, not the posting being joined.
        return this.aRecordedData.mUserRecorded;
    }
}
