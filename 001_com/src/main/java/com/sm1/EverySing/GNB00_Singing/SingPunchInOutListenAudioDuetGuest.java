/*
 * Carries one duet guest's take window into SingPunchInOutListenParent. The constructor stores
 * nine values, and each of the seven int getters returns one stored int unchanged.
 * SingPunchInOutSelectAudioDuetGuest builds it from the extras the singing screen returns and
 * starts it with request code 2. prepareSinging feeds the mixer the guest's posting audio, and
 * on0Create shows the duet part.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;

import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutListenAudioDuetGuest extends SingPunchInOutListenParent {
    public SNSong aSong = null;
    /**
     * Source of the recorded entry, the posting audio and the duet part. getUserRecorded,
     * prepareSinging and on0Create all dereference it, so it must not be null when any of them
     * runs.
     */
    public SNDuetSaveInfo aDuetRecordData = null;
    public int aLyricsStartMsec = 0;
    public int aLyricEndMsec = 0;
    public int aFirstLyricIndex = 0;
    public int aSecondLyricIndex = 0;
    public int aDurationReSongMsec = 0;
    public int aTotalMsec = 0;
    public int aMaxLine = 0;

    public SingPunchInOutListenAudioDuetGuest() {

    }

    /**
     * Each argument goes into the field of the same name; the select screen passes the result
     * extras in exactly this order.
     */
    public SingPunchInOutListenAudioDuetGuest(int aLyricsStartMsec, int aLyricEndMsec, int aFirstLyricIndex, int aSecondLyricIndex, int aDurationReSongMsec, SNSong aSong, SNDuetSaveInfo aDuetRecordData, int aTotalMsec, int aMaxLine) {
        this.aSong = aSong;
        this.aDuetRecordData = aDuetRecordData;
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
        // Returns the value given as aFirstLyricIndex, which the caller reads from the
        // lyricsFirstIndex extra.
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
        // Returns aMaxLine, which the caller reads from the maxLine extra.
        return this.aMaxLine;
    }

    @Override
    public int getDurationTime() {
        return this.aDurationReSongMsec;
    }

    @Override
    public int getStartMs() {
        // Returns aSecondLyricIndex, which comes from the lyricsSecondIndex extra.
        return this.aSecondLyricIndex;
    }

    @Override
    public int getEndMs() {
        return this.aTotalMsec;
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aDuetRecordData.mUserRecorded;
    }

    @Override
    public void prepareSinging() {
        // The guest side loads the stored posting audio, whereas the host and solo screens load
        // the song MR.
        this.mixPlayer.setPostingAudio(this.aDuetRecordData.mUserPosting);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // The part comes from the duet record inside the save info, not from the recorded entry.
        this.partView.setPart(this.aDuetRecordData.mDuet.mPart);
        this.partView.setVisibility(View.VISIBLE);
    }
}
