/*
 * Duet-guest variant of the punch-in/out singing screen. The full constructor stores the lyrics
 * range, line indices, durations and line count, and the overridden getters hand them to the
 * parent. loadAudio loads the posting's audio part as the MR track. finishWithResult returns the
 * same values to the caller as intent extras.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.audio.PlayerController;

public class SingPunchInOutSingingAudioDuetGuest extends SingPunchInOutSingingParent
{
    /**
     * Only the full constructor fills these; on0Create, getRecordData and loadAudio read
     * aDuetRecordData without a null check, so the no-argument constructor does not give a usable
     * screen.
     */
    public SNSong aSong = null;
    public SNDuetSaveInfo aDuetRecordData = null;
    public int aLyricsStartMsec = 0;
    public int aLyricEndMsec = 0;
    public int aFirstLyricIndex = 0;
    public int aSecondLyricIndex = 0;

    public int aDurationReSongMsec = 0;
    public int aTotalMsec = 0;
    public int aMaxLine = 0;

    public SingPunchInOutSingingAudioDuetGuest() {}

    @Override
    public int getLyricsEndMsec() {
        return this.aLyricEndMsec;
    }

    @Override
    public int getLyricsStartMsec()
    {
        return this.aLyricsStartMsec;
    }
    @Override
    public int getDurationMsec() {return this.aDurationReSongMsec;}

    @Override
    public int getFirstLyricIndex() { return this.aFirstLyricIndex; }
    @Override
    public int getSecondLyricIndex() { return this.aSecondLyricIndex; }


    /**
     * The recording lives inside the duet save info, not in a field of its own.
     */
    @Override
    public SNUserRecorded getRecordData() {
        return this.aDuetRecordData.mUserRecorded;
    }


    /**
     * Puts the seven values under fixed keys such as lyricsStartMsec and maxLine, sets RESULT_OK
     * and closes. The receiving activity must read the same key names, which the host variant
     * shares.
     */
    @Override
    public void finishWithResult()
    {
        Intent tResult = new Intent();
        tResult.putExtra("lyricsStartMsec", aLyricsStartMsec);
        tResult.putExtra("lyricsEndMsec", aLyricEndMsec);
        tResult.putExtra("lyricsFirstIndex", aFirstLyricIndex);
        tResult.putExtra("lyricsSecondIndex", aSecondLyricIndex);
        tResult.putExtra( "durationMsec" ,aDurationReSongMsec );
        tResult.putExtra( "totalMsec", aTotalMsec );
        tResult.putExtra( "maxLine", aMaxLine );
        this.getMLActivity().setResult( Activity.RESULT_OK, tResult);
        this.getMLActivity().finish();
    }


    /**
     * The MR decoder reads a cache file whose S3 key is derived from the posting's audio part by
     * CMSoundTouch.getAudioS3Key.
     */
    @Override
    public void loadAudio() {

        PlayerController tPlayer = this.player;
        SNUserPosting tUserPosting = aDuetRecordData.mUserPosting;
        try {
            tPlayer.audioPlayer.loadDecoder("MR", Manager_File.getCacheFile(Manager_File.CacheSource.S3, CMSoundTouch.getAudioS3Key(tUserPosting.mS3Key_AudioPart)), false, 0);
            // As for every MR source, the player is marked for a reset only when loading did not
            // throw. A failure is only logged.
            tPlayer.audioPlayer.needsReset = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the part view with the part stored in the duet data.
     */
    @Override
    public void on0Create()
    {
        super.on0Create();
        this.partView.setPart(aDuetRecordData.mDuet.mPart);
        this.partView.setVisibility(View.VISIBLE);
    }


    public SingPunchInOutSingingAudioDuetGuest(int aLyricsStartMsec, int aLyricEndMsec, int aFirstLyricIndex, int aSecondLyricIndex, int aDurationReSongMsec, SNSong aSong, SNDuetSaveInfo aDuetRecordData, int aTotalMsec,  int aMaxLine) {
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

}
