/*
 * Carries a solo take window into SingPunchInOutListenParent and has no part view. The seven int
 * getters return the constructor's ints unchanged. SingPunchInOutSelectAudioSolo creates it from
 * the singing screen's result extras under request code 2. prepareSinging loads the song MR with
 * the product type and key saved in the recorded entry.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutListenAudioSolo extends SingPunchInOutListenParent {
    public SNSong aSong = null;
    /**
     * Must not be null when getUserRecorded or prepareSinging runs, because both read from it.
     */
    public SNUserRecorded aRecordData = null;
    public int aLyricsStartMsec = 0;
    public int aLyricEndMsec = 0;
    public int aFirstLyricIndex = 0;
    public int aSecondLyricIndex = 0;
    public int aDurationReSongMsec = 0;
    public int aTotalMsec = 0;
    public int aMaxLine = 0;

    public SingPunchInOutListenAudioSolo() {

    }

    /**
     * The argument order matches the extras the solo select screen forwards.
     */
    public SingPunchInOutListenAudioSolo(int aLyricsStartMsec, int aLyricEndMsec, int aFirstLyricIndex, int aSecondLyricIndex, int aDurationReSongMsec, SNSong aSong, SNUserRecorded aRecordData, int aTotalMsec, int aMaxLine) {
        this.aSong = aSong;
        this.aRecordData = aRecordData;
        this.aLyricsStartMsec = aLyricsStartMsec;
        this.aLyricEndMsec = aLyricEndMsec;
        this.aFirstLyricIndex = aFirstLyricIndex;
        this.aSecondLyricIndex = aSecondLyricIndex;
        this.aDurationReSongMsec = aDurationReSongMsec;
        this.aTotalMsec = aTotalMsec;
        this.aMaxLine = aMaxLine;
    }

    @Override
    public int getRecordedStartTime() {
        // Returns aFirstLyricIndex as given, from the lyricsFirstIndex extra.
        return this.aFirstLyricIndex;
    }

    @Override
    public int getRecordedEndTime() {
        return this.aLyricEndMsec;
    }

    @Override
    public int getPlaybackPosition() {
        return this.aLyricsStartMsec;
    }

    @Override
    public int getSongStartOffset() {
        // Returns aMaxLine as given, from the maxLine extra.
        return this.aMaxLine;
    }

    @Override
    public int getDurationTime() {
        return this.aDurationReSongMsec;
    }

    @Override
    public int getStartMs() {
        // Returns aSecondLyricIndex as given, from the lyricsSecondIndex extra.
        return this.aSecondLyricIndex;
    }

    @Override
    public int getEndMs() {
        return this.aTotalMsec;
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordData;
    }

    @Override
    public void prepareSinging() {
        // This is the same MR setup that SingPunchInOutSelectAudioSolo.finishWithResult applies.
        this.mixPlayer.setSongMr(this.getSong(), this.aRecordData.mSong_ProductType, this.aRecordData.mSong_Key);
    }
}
