/*
 * Drives the guest side of a duet punch-in/out in two chained screens. getRecordData starts
 * SingPunchInOutSingingAudioDuetGuest from seekView and player values under request code 1. On
 * RESULT_OK with data, it starts SingPunchInOutListenAudioDuetGuest with the returned extras under
 * request code 2. Each step registers a one-shot listener on the activity, and a RESULT_OK from
 * the second screen finishes this one. finishWithResult puts the guest's posting audio in the
 * player, and on0Create shows the duet part.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingPunchInOutSelectAudioDuetGuest extends SingPunchInOutSelectParent {
    /**
     * Passed unchanged to both chained screens. getUserRecorded, finishWithResult and on0Create
     * dereference it, so it must not be null.
     */
    public SNDuetSaveInfo aDuetRecordData = null;
    /**
     * The position this screen was opened at; the parent reads it through getLyricsStartMsec.
     */
    public int aCurrentPositionMsec = 0;
    /**
     * isRecordedWithMR returns this flag exactly as the caller passed it.
     */
    public boolean aUsedMic = false;

    public SingPunchInOutSelectAudioDuetGuest() {

    }

    public SingPunchInOutSelectAudioDuetGuest(SNDuetSaveInfo aDuetRecordData, int aCurrentPositionMsec, boolean aUsedMic) {
        this.aDuetRecordData = aDuetRecordData;
        this.aCurrentPositionMsec = aCurrentPositionMsec;
        this.aUsedMic = aUsedMic;
    }

    @Override
    public int getLyricsStartMsec() {
        return this.aCurrentPositionMsec;
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aDuetRecordData.mUserRecorded;
    }

    @Override
    public boolean isRecordedWithMR() {
        return this.aUsedMic;
    }

    @Override
    public void getRecordData() {
        // Both the lyric end and the player duration are padded by 600 ms. For example, an end of
        // 42000 and a duration of 180000 go in as 42600 and 180600. The index, duration and
        // max-line values come straight from seekView.
        this.getMLActivity().startActivityForResult(new SingPunchInOutSingingAudioDuetGuest(this.seekView.getLyricStartMsec(), this.seekView.getLyricEndMsec() + 600, this.seekView.getFirstLyricIndex(), this.seekView.getSecondLyricIndex(), this.seekView.getLyricDuration(), this.getSong(), this.aDuetRecordData, this.player.getDuration() + 600, this.seekView.getMaxLine()), 1);

        // Registered right after the singing screen starts. On its first call it removes itself,
        // whatever the request code is.
        this.getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // getMLActivity can be null when a result arrives; in that case the listener is
                // not removed.
                if (SingPunchInOutSelectAudioDuetGuest.this.getMLActivity() != null) {
                    SingPunchInOutSelectAudioDuetGuest.this.getMLActivity().removeOnActivityResultListener(this);
                }

                if (requestCode == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // Any extra that is missing reads as 0, and that 0 is forwarded to the
                            // listen screen.
                            int aLyricsStartMsec = data.getIntExtra("lyricsStartMsec", 0);
                            int aLyricsEndMsec = data.getIntExtra("lyricsEndMsec", 0);
                            int aLyricsFirstIndex = data.getIntExtra("lyricsFirstIndex", 0);
                            int aLyricsSecondIndex = data.getIntExtra("lyricsSecondIndex", 0);
                            int aDurationMsec = data.getIntExtra("durationMsec", 0);
                            int aTotalMsec = data.getIntExtra("totalMsec", 0);
                            int aMaxLine = data.getIntExtra("maxLine", 0);

                            // The extras are passed in the listen constructor's order, together
                            // with this screen's song and save info.
                            SingPunchInOutSelectAudioDuetGuest.this.getMLActivity().startActivityForResult(new SingPunchInOutListenAudioDuetGuest(aLyricsStartMsec, aLyricsEndMsec, aLyricsFirstIndex, aLyricsSecondIndex, aDurationMsec, SingPunchInOutSelectAudioDuetGuest.this.getSong(), SingPunchInOutSelectAudioDuetGuest.this.aDuetRecordData, aTotalMsec, aMaxLine), 2);

                            // A second one-shot listener, for request code 2, that is added only
                            // after the listen screen starts.
                            SingPunchInOutSelectAudioDuetGuest.this.getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
                                @Override
                                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (SingPunchInOutSelectAudioDuetGuest.this.getMLActivity() != null) {
                                        SingPunchInOutSelectAudioDuetGuest.this.getMLActivity().removeOnActivityResultListener(this);
                                    }

                                    if (requestCode == 2) {
                                        if (resultCode == Activity.RESULT_OK) {
                                            // Only a RESULT_OK from the listen screen closes this
                                            // screen; any other result leaves it open.
                                            SingPunchInOutSelectAudioDuetGuest.this.getMLActivity().finish();
                                        }
                                    }

                                    // Returns false even after it has acted on the result, just as
                                    // the outer listener does.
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
        // Loads the same posting audio that the listen screen's prepareSinging gives to its mixer.
        this.player.setPostingAudio(this.aDuetRecordData.mUserPosting);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // Shows the part from the duet record after the parent has created the screen.
        this.voiceView.setPart(this.aDuetRecordData.mDuet.mPart);
        this.voiceView.setVisibility(View.VISIBLE);
    }
}
