/*
 * A seek bar with elapsed-time and total-time labels, inflated from a shared progress layout.
 * setDurationTime sets the bar's maximum in milliseconds and writes the total as m:ss. The fields
 * are public, so other code sets the bar's progress and the elapsed label directly.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sm1.EverySing.R;

/**
 * 녹음 레이아웃에 표시되는 시크바
 */

public class SingingMixingSeekBar extends FrameLayout{
    public TextView playTimeText = null;
    public TextView durationText = null;
    public SeekBar seekBar = null;

    /**
     * Last value given to setDurationTime; 0 until it is called.
     */
    public int durationMillis = 0;

    public SingingMixingSeekBar(Context context, AttributeSet attrs){
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_progressbar, this, false);
        addView(view);

        playTimeText = (TextView)view.findViewById(R.id.common_progressbar_play_time_txtview);
        durationText = (TextView)view.findViewById(R.id.common_progressbar_duration_time_txtview);
        seekBar = (SeekBar) view.findViewById(R.id.common_progressbar_seekbar);
    }

    public void setDurationTime(int durationMillis){
        seekBar.setMax(durationMillis);
        // Milliseconds are cut to whole seconds, then split into minutes and zero-padded seconds,
        // e.g. 125000 gives 2:05. Minutes do not wrap into hours, so 3600000 gives 60:00.
        durationText.setText(String.format("%d:%02d", durationMillis/1000/60, durationMillis/1000%60));
        this.durationMillis = durationMillis;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
