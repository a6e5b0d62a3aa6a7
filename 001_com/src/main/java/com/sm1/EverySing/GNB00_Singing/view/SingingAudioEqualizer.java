/*
 * Hosts one image view that plays the animation drawable returned by
 * SingingEqualizerDrawable.getInstance(), inflated from its layout and started as soon as the view
 * is built.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.drawable.SingingEqualizerDrawable;
import com.sm1.EverySing.R;

public class SingingAudioEqualizer extends FrameLayout {

    private ImageView mEqualizerImageView = null;
    private AnimationDrawable mEqualDrawable = null;

    public SingingAudioEqualizer(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.singing_mixing_audio_equalizer_layout, SingingAudioEqualizer.this, false);
        addView(inflate);

        mEqualizerImageView = inflate.findViewById(R.id.singing_mixing_audio_equalizer_layout_imageview);

        mEqualDrawable = SingingEqualizerDrawable.getInstance();
        mEqualizerImageView.setImageDrawable(mEqualDrawable);
        // Playback begins here at construction; start() lets the owner start it again later.
        mEqualDrawable.start();

    }

    public void start() {
        // Does nothing if no drawable is held.
        if (mEqualDrawable != null) {
            mEqualDrawable.start();
        }
    }
}
