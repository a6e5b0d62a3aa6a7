/*
 * Carries a duet host's take window into SingPunchInOutListenParent. Nine values go into the
 * constructor, and the seven int getters hand those ints back unchanged.
 * SingPunchInOutSelectAudioDuetHost creates it from the singing screen's result extras and starts
 * it with request code 2. prepareSinging loads the song MR with the product type and key stored in
 * the recorded entry, and on0Create shows the recorded part.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;

import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutListenAudioDuetHost extends SingPunchInOutListenParent {
    public SNSong aSong = null;
    /**
     * Supplies the take, the MR product type and key, and the part. It must not be null when
     * getUserRecorded, prepareSinging or on0Create runs.
     */
    public SNUserRecorded aRecordData = null;
    public int aLyricsStartMsec = 0;
    public int aLyricEndMsec = 0;
    public int aFirstLyricIndex = 0;
    public int aSecondLyricIndex = 0;
    public int aDurationReSongMsec = 0;
    public int aTotalMsec = 0;
    public int aMaxLine = 0;

    public SingPunchInOutListenAudioDuetHost() {

    }

    /**
     * Stores each argument in the matching field; the argument order is the one the select screen
     * uses when it forwards the result extras.
     */
    public SingPunchInOutListenAudioDuetHost(int aLyricsStartMsec, int aLyricEndMsec, int aFirstLyricIndex, int aSecondLyricIndex, int aDurationReSongMsec, SNSong aSong, SNUserRecorded aRecordData, int aTotalMsec, int aMaxLine) {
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
        // Gives back aFirstLyricIndex (the lyricsFirstIndex extra) as the recorded start time.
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
        // Gives back aMaxLine (the maxLine extra) as the song start offset.
        return this.aMaxLine;
    }

    @Override
    public int getDurationTime() {
        return this.aDurationReSongMsec;
    }

    @Override
    public int getStartMs() {
        // Gives back aSecondLyricIndex (the lyricsSecondIndex extra).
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
        // The product type and key come from the saved take, not from the song object.
        this.mixPlayer.setSongMr(this.getSong(), this.aRecordData.mSong_ProductType, this.aRecordData.mSong_Key);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // The part comes straight from the host's recorded entry.
        this.partView.setPart(this.aRecordData.mPart);
        this.partView.setVisibility(View.VISIBLE);
    }
}
