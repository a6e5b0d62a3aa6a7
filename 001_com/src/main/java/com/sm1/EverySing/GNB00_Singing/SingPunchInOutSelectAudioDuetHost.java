/*
 * Drives the host side of a duet punch-in/out. getRecordData opens
 * SingPunchInOutSingingAudioDuetHost with seekView and player values (request 1). When that screen
 * returns RESULT_OK with data, it opens SingPunchInOutListenAudioDuetHost with the returned extras
 * (request 2). A RESULT_OK from the listen screen finishes this activity. Each hop uses a listener
 * that unregisters itself on its first call. finishWithResult loads the song MR with the take's
 * saved product type and key, and on0Create shows the recorded part.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutSelectAudioDuetHost extends SingPunchInOutSelectParent {
    /**
     * Forwarded to both chained screens; it supplies the MR product type, key and part. It must
     * not be null.
     */
    public SNUserRecorded aRecordData = null;
    /**
     * Handed to the parent through getLyricsStartMsec.
     */
    public int aCurrentPositionMsec = 0;
    /**
     * Returned as is by isRecordedWithMR.
     */
    public boolean aUsedMic = false;

    public SingPunchInOutSelectAudioDuetHost() {

    }

    public SingPunchInOutSelectAudioDuetHost(SNUserRecorded aRecordData, int aCurrentPositionMsec, boolean aUsedMic) {
        this.aRecordData = aRecordData;
        this.aCurrentPositionMsec = aCurrentPositionMsec;
        this.aUsedMic = aUsedMic;
    }

    @Override
    public int getLyricsStartMsec() {
        return this.aCurrentPositionMsec;
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordData;
    }

    @Override
    public boolean isRecordedWithMR() {
        return this.aUsedMic;
    }

    @Override
    public void getRecordData() {
        // Adds 600 ms to both the lyric end and the player duration. For example, 30000 and 200000
        // become 30600 and 200600 before they reach the singing screen.
        this.getMLActivity().startActivityForResult(new SingPunchInOutSingingAudioDuetHost(this.seekView.getLyricStartMsec(), this.seekView.getLyricEndMsec() + 600, this.seekView.getFirstLyricIndex(), this.seekView.getSecondLyricIndex(), this.seekView.getLyricDuration(), this.getSong(), this.aRecordData, this.player.getDuration() + 600, this.seekView.getMaxLine()), 1);

        // The listener is one-shot: it removes itself on its first call, even for a different
        // request code.
        this.getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // The removal is skipped when the activity is already null.
                if (SingPunchInOutSelectAudioDuetHost.this.getMLActivity() != null) {
                    SingPunchInOutSelectAudioDuetHost.this.getMLActivity().removeOnActivityResultListener(this);
                }

                if (requestCode == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // Each extra falls back to 0 when the singing screen did not set it.
                            int aLyricsStartMsec = data.getIntExtra("lyricsStartMsec", 0);
                            int aLyricsEndMsec = data.getIntExtra("lyricsEndMsec", 0);
                            int aLyricsFirstIndex = data.getIntExtra("lyricsFirstIndex", 0);
                            int aLyricsSecondIndex = data.getIntExtra("lyricsSecondIndex", 0);
                            int aDurationMsec = data.getIntExtra("durationMsec", 0);
                            int aTotalMsec = data.getIntExtra("totalMsec", 0);
                            int aMaxLine = data.getIntExtra("maxLine", 0);

                            // The returned extras go to the listen screen in constructor order,
                            // along with the same song and recorded entry.
                            SingPunchInOutSelectAudioDuetHost.this.getMLActivity().startActivityForResult(new SingPunchInOutListenAudioDuetHost(aLyricsStartMsec, aLyricsEndMsec, aLyricsFirstIndex, aLyricsSecondIndex, aDurationMsec, SingPunchInOutSelectAudioDuetHost.this.getSong(), SingPunchInOutSelectAudioDuetHost.this.aRecordData, aTotalMsec, aMaxLine), 2);

                            // Registered only once the listen screen has been started, so it waits
                            // for request code 2.
                            SingPunchInOutSelectAudioDuetHost.this.getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
                                @Override
                                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (SingPunchInOutSelectAudioDuetHost.this.getMLActivity() != null) {
                                        SingPunchInOutSelectAudioDuetHost.this.getMLActivity().removeOnActivityResultListener(this);
                                    }

                                    if (requestCode == 2) {
                                        if (resultCode == Activity.RESULT_OK) {
                                            // A RESULT_OK from the listen screen ends this screen
                                            // too; other results keep it open.
                                            SingPunchInOutSelectAudioDuetHost.this.getMLActivity().finish();
                                        }
                                    }

                                    // Returns false whether or not it acted on the result.
                                    return false;
                                }
                            });
                        }
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void finishWithResult() {
        // Matches the MR setup in SingPunchInOutListenAudioDuetHost.prepareSinging, using the
        // take's product type and key.
        this.player.setSongMr(this.getSong(), this.aRecordData.mSong_ProductType, this.aRecordData.mSong_Key);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // The part comes from the host's recorded entry.
        this.voiceView.setPart(this.aRecordData.mPart);
        this.voiceView.setVisibility(View.VISIBLE);
    }
}
