/*
 * Duet-host variant of the punch-in/out singing screen. It holds the recording directly and stores
 * the lyrics range, indices, durations and line count from its full constructor, exposing them
 * through the overridden getters. MR is loaded through the player from the song's product type and
 * key. On finish it returns the same extras as the guest variant.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutSingingAudioDuetHost extends SingPunchInOutSingingParent
{

    public SNSong aSong = null;
    /**
     * Only the full constructor fills this; loadAudio, on0Create and getRecordData read it without
     * a null check.
     */
    public SNUserRecorded aRecordData = null;
    public int aLyricsStartMsec = 0;
    public int aLyricEndMsec = 0;
    public int aFirstLyricIndex = 0;
    public int aSecondLyricIndex = 0;
    public int aDurationReSongMsec = 0;
    public int aTotalMsec = 0;
    public int aMaxLine = 0;

    public SingPunchInOutSingingAudioDuetHost() {}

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

    @Override
    public SNUserRecorded getRecordData() {
        return this.aRecordData;
    }


    /**
     * Puts the seven values under the same keys as the guest variant, sets RESULT_OK and closes
     * the activity.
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
     * Unlike the guest variant, there is no catch here, so anything setSongMrWithCheck throws
     * reaches the caller.
     */
    @Override
    public void loadAudio() {

        this.player.setSongMrWithCheck(getSong(), aRecordData.mSong_ProductType, aRecordData.mSong_Key,  true);
    }


    /**
     * Shows the part view with the part stored on the recording itself.
     */
    @Override
    public void on0Create()
    {
        super.on0Create();
        this.partView.setPart(aRecordData.mPart);
        this.partView.setVisibility(View.VISIBLE);
    }



    public SingPunchInOutSingingAudioDuetHost(int aLyricsStartMsec, int aLyricEndMsec, int aFirstLyricIndex, int aSecondLyricIndex, int aDurationReSongMsec, SNSong aSong, SNUserRecorded aRecordData, int aTotalMsec,  int aMaxLine) {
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

}
