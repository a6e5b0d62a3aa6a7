/*
 * Playback controls for the mixing screen: a play/pause image and a SingingMixingSeekBar, both
 * taken from an inflated layout. Both constructors call initViews, so the two child fields are set
 * before any other method runs. updateProgress moves the bar and the elapsed label, in the same
 * milliseconds unit that setDurationTime uses for the maximum. Other methods only forward
 * listeners or state to the children.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.sm1.EverySing.R;

public class SingingMixstudioAudioController extends FrameLayout {

    public SingingMixingSeekBar seekBar = null;
    public ImageView playPauseImage = null;


    public SingingMixstudioAudioController(Context context){
        super(context);
        initViews();
    }

    public SingingMixstudioAudioController(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public void updateProgress(int progressMillis){
        // Progress is in milliseconds, on the same scale as the maximum set by setDurationTime.
        seekBar.seekBar.setProgress(progressMillis);
        // Same m:ss format as the total label, e.g. 61500 ms shows 1:01.
        seekBar.playTimeText.setText(String.format("%d:%02d", progressMillis/1000/60, progressMillis/1000%60));
    }

    public void setDurationTime(int durationMillis){
        seekBar.setDurationTime(durationMillis);
    }

    public void setOnPlayPauseClickListener(OnClickListener clickListener){
        playPauseImage.setOnClickListener(clickListener);
    }

    public void setPlayPauseImage(boolean playpause){
        // Toggles only the image's selected state; playback itself is run by the click listener's
        // owner.
        playPauseImage.setSelected(playpause);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Declared final because both constructors call it; the layout must contain a
     * SingingMixingSeekBar under this id for the cast to succeed.
     */
    public final void initViews(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_mixing_audio_controller_layout, this, false);
        addView(view);
        playPauseImage = (ImageView)view.findViewById(R.id.singing_progressbar_layout_play_pause_button_imageview);
        seekBar = (SingingMixingSeekBar) view.findViewById(R.id.singing_progressbar_layout_seekbar);

    }
}
