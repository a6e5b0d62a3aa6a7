/*
 * Base for the audio-only recording detail screens. It places a SingingEqualizerView in the video
 * container, hides the contest text, picks the ad unit by country and restarts the equalizer
 * animation when the recording changes.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;

import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.lib.Tool_App;

import app.filter.view.SingingEqualizerView;

public abstract class MyRecordDetailAudioParent extends MyRecordDetailParent {
    public SingingEqualizerView audioView = null;

    @Override
    public String getAdUnitId(){
        // Japan gets one ad unit ID and every other country gets the other.
        return (Tool_App.getCurrentCountry() == JMCountry.Japan)
                ? "ca-app-pub-0000000000000000/0000000000"
                : "N_AOS_MYSONG02_A_320x50_AdX";
    }

    @Override
    public void onRecordChanged() {
        // Starts the animation only if the equalizer view has one.
        if (audioView.equalizerAnimation != null) {
            audioView.equalizerAnimation.start();
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();
        audioView = new SingingEqualizerView(getMLActivity());
        this.videoContainer.addView(audioView);
        contestTextView.setVisibility(View.GONE);
    }

    @Override
    public boolean isDuet(){
      // Neither audio subclass shown overrides this, so the duet-host screen also reports false.
      return false;
    };
}
