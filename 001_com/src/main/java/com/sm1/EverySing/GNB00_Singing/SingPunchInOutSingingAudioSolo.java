/*
 * Supplies a fixed punch-in range for a solo audio take to the punch-in/out singing screen and
 * returns that range to the calling activity when the take ends. The constructor sets every field
 * once, and the parent's abstract getters read them. finishWithResult packs the seven int values
 * into an Intent. loadAudio sets up the player's backing track from the record's product type and
 * key.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.content.Intent;

import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutSingingAudioSolo extends SingPunchInOutSingingParent {
    /**
     * Returned by getDurationMsec; the parent adds its ready lead-in to it to size the progress
     * bar.
     */
    public int aDurationReSongMsec;
    public int aFirstLyricIndex;
    public int aLyricEndMsec;
    public int aLyricsStartMsec;
    public int aMaxLine;
    public SNUserRecorded aRecordData;
    public SNSong aSong;
    public int aSecondLyricIndex;
    public int aTotalMsec;

    public SingPunchInOutSingingAudioSolo() {
        this.aSong = null;
        this.aRecordData = null;
        this.aLyricsStartMsec = 0;
        this.aLyricEndMsec = 0;
        this.aFirstLyricIndex = 0;
        this.aSecondLyricIndex = 0;
        this.aDurationReSongMsec = 0;
        this.aTotalMsec = 0;
        this.aMaxLine = 0;
    }
    
    /**
     * Each field is first reset to its default and then overwritten by the matching argument.
     * aRecordData must be non-null, because loadAudio and the parent's getSong dereference it.
     */
    public SingPunchInOutSingingAudioSolo(final int aLyricsStartMsec, final int aLyricEndMsec, final int aFirstLyricIndex, final int aSecondLyricIndex, final int aDurationReSongMsec, final SNSong aSong, final SNUserRecorded aRecordData, final int aTotalMsec, final int aMaxLine) {
        this.aSong = null;
        this.aRecordData = null;
        this.aLyricsStartMsec = 0;
        this.aLyricEndMsec = 0;
        this.aFirstLyricIndex = 0;
        this.aSecondLyricIndex = 0;
        this.aDurationReSongMsec = 0;
        this.aTotalMsec = 0;
        this.aMaxLine = 0;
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
    public int getDurationMsec() {
        return this.aDurationReSongMsec;
    }
    
    @Override
    public int getFirstLyricIndex() {
        return this.aFirstLyricIndex;
    }
    
    @Override
    public int getLyricsEndMsec() {
        return this.aLyricEndMsec;
    }
    
    @Override
    public int getLyricsStartMsec() {
        return this.aLyricsStartMsec;
    }
    
    @Override
    public int getSecondLyricIndex() {
        return this.aSecondLyricIndex;
    }
    
    @Override
    public SNUserRecorded getRecordData() {
        return this.aRecordData;
    }
    
    @Override
    public void finishWithResult() {
        // The extra keys are the same strings as the parent's RESULT_* constants, so the caller
        // can read them by those names. The values sent are the ones given at construction;
        // playback does not change them.
        final Intent intent = new Intent();
        intent.putExtra("lyricsStartMsec", this.aLyricsStartMsec);
        intent.putExtra("lyricsEndMsec", this.aLyricEndMsec);
        intent.putExtra("lyricsFirstIndex", this.aFirstLyricIndex);
        intent.putExtra("lyricsSecondIndex", this.aSecondLyricIndex);
        intent.putExtra("durationMsec", this.aDurationReSongMsec);
        intent.putExtra("totalMsec", this.aTotalMsec);
        intent.putExtra("maxLine", this.aMaxLine);
        // -1 is Activity.RESULT_OK, and finishing right after setting it delivers the result to
        // the caller.
        this.getMLActivity().setResult(-1, intent);
        this.getMLActivity().finish();
    }
    
    @Override
    public void loadAudio() {
        // Runs on the background thread through the parent's runLoad, before prepareMediaFiles. It
        // relies on the player that on0Create created.
        this.player.setSongMrWithCheck(this.getSong(), this.aRecordData.mSong_ProductType, this.aRecordData.mSong_Key, true);
    }
}
