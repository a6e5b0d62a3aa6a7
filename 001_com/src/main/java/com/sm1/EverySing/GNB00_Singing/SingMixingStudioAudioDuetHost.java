/*
 * Mixing studio variant for the host of an audio duet, working from the host's own SNUserRecorded.
 * Output plays the song MR at the recorded product type and key, the content is not marked as
 * paid, and the same recording is passed to the punch-in and upload screens.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.Role;

public class SingMixingStudioAudioDuetHost extends SingMixingStudioAudioParent {
    public SNUserRecorded aRecordedData = null;
    public boolean aIsModify = false;
    public long aLyricsStartTime = 0;

    public SingMixingStudioAudioDuetHost() {
    }

    public SingMixingStudioAudioDuetHost(SNUserRecorded recordedData, boolean isModify, long lyricsStartTime) {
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
        // The MR is set with the product type and key stored in the recording rather than the
        // song's defaults.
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
        return this.aIsModify;
    }

    @Override
    public void onPunchInStart() {
        // Punch-in starts from the player's current position and keeps the recordedWithMR flag.
        this.getMLActivity().startActivity(new SingPunchInOutSelectAudioDuetHost(
            this.aRecordedData, player.getPosition(), recordedWithMR
        ));
    }

    @Override
    public void uploadRecord() {
        // Upload receives the host recording alone.
        this.getMLContent().startActivity(new SingUploadPostingAudioDuetHost(this.aRecordedData));
    }

    @Override
    public void on0Create() {
        super.on0Create();
        SNDuet duet = new SNDuet();
        duet.mOrder = Role.HOST.code;
        duet.mPart = this.aRecordedData.mPart;

        JMVector<SNLyricsPart> parts = this.aRecordedData.mSong.mList_LyricsPart;
        for(int i=0; i<parts.size(); i++){
            if(duet.mPart == parts.get(i).mPart){
                duet.mPartName = parts.get(i).mName;
                duet.mPartName_en = parts.get(i).mName_en;
                duet.mPartName_ja = parts.get(i).mName_ja;
                break;
            }
        }
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordedData;
    }
}
