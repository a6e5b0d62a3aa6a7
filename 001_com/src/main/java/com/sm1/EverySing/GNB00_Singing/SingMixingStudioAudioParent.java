/*
 * Shared base of the solo, duet host and duet guest audio mixing studios: it supplies the audio
 * mixing title and adds an equalizer view to backgroundLayout once the parent's on0Create has run.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.sm1.EverySing.Common.LSA2;

import app.filter.view.SingingEqualizerView;

public abstract class SingMixingStudioAudioParent extends SingMixingStudioParent {
    public SingingEqualizerView mixingView = null;

    @Override
    public String getTitleText() {
        return LSA2.Song.Mixing_Studio14_1.get();
    }

    @Override
    public void on0Create() {
        super.on0Create();
        this.mixingView = new SingingEqualizerView(this.getMLActivity());
        this.backgroundLayout.addView(mixingView);
    }

    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public void bindViews() {
    }
}
