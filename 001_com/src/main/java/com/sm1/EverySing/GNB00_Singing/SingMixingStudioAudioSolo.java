/*
 * Mixing studio variant for a solo audio recording: output plays the song MR at the recording's
 * product type and key, the punch-in screen gets the recording, the player position and the
 * recordedWithMR flag, and upload gets the recording alone. The content is not marked as paid.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingMixingStudioAudioSolo extends SingMixingStudioAudioParent {
    public SNUserRecorded aRecordedData = null;
    public boolean aIsModify = false;
    public long aLyricsStartTime = 0;

    public SingMixingStudioAudioSolo() {
    }

    public SingMixingStudioAudioSolo(SNUserRecorded recordedData, boolean isModify, long lyricsStartTime) {
        this.aRecordedData = recordedData;
        this.aIsModify = isModify;
        this.aLyricsStartTime = lyricsStartTime;
    }

    @Override
    public boolean isPaidContent() {
        return false;
    }

    @Override
    public void prepareBluetoothOutput() {
        this.player.setSongMr(
                getSong(),
                this.aRecordedData.mSong_ProductType,
                this.aRecordedData.mSong_Key
        );
    }

    @Override
    public long getLastPunchTime() {
        // Returns the lyrics start time given to the constructor, or 0 under the no-argument
        // constructor.
        return this.aLyricsStartTime;
    }

    @Override
    public boolean isEditingExisting() {
        // True when an existing recording is being edited, as passed to the constructor.
        return this.aIsModify;
    }

    @Override
    public void onPunchInStart() {
        this.getMLActivity().startActivity(new SingPunchInOutSelectAudioSolo(
            this.aRecordedData, player.getPosition(), recordedWithMR
        ));
    }

    @Override
    public void uploadRecord() {
        this.getMLContent().startActivity(new SingUploadPostingAudioSolo(this.aRecordedData));
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordedData;
    }
}
