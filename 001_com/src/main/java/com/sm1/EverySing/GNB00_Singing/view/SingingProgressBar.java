/*
 * Shows playback position as a seek bar plus minute:second labels, with the bar's range and
 * progress both in milliseconds. setDurationTime sets the maximum and the total label,
 * updatePlayTime moves the bar and the elapsed label, and seeking is handed to an outside
 * listener.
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

public class SingingProgressBar extends FrameLayout
{
	public TextView playTimeText;
	public TextView durationText;
	public SeekBar seekBar;

	public SingingProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		playTimeText = null;
		durationText = null;
		seekBar = null;
		
		LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View resultView = vi.inflate(R.layout.singing_progressbar, this, false);
		addView(resultView);
		playTimeText = (TextView) resultView.findViewById(R.id.singing_progressbar_play_time_txtview);
		durationText = (TextView) resultView.findViewById(R.id.singing_progressbar_duration_time_txtview);
		seekBar = (SeekBar) resultView.findViewById(R.id.singing_progressbar_seekbar);
		updatePlayTime(0);
	}
	
	/**
	 * Both checks compare against the progress read before any update, so the bar moves only when
	 * the 100 ms bucket changes and the text only when the whole second changes. For example,
	 * progress 61900 and ms 62050 give 619 vs 620 and 61 vs 62, so both update and the text reads
	 * 1:02. A value of 0 changes nothing, including the call in the constructor.
	 */
	public void updatePlayTime(int ms)
	{
		int seekbarMs = seekBar.getProgress();
		if (ms != 0 && seekbarMs/100 != ms/100)
		{
			seekBar.setProgress(ms);
		}
		
		if (ms != 0 && seekbarMs/1000 != ms/1000)
		{
			playTimeText.setText(String.format("%d:%02d", (ms/1000)/60, (ms/1000)%60));
		}
	}
	
	public void setDurationTime(int duration)
	{
		seekBar.setMax(duration);
		// For example, 185000 ms is 185 s, shown as 3:05.
		durationText.setText(String.format("%d:%02d", (duration/1000)/60, (duration/1000)%60));
	}
	
	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener)
	{
		seekBar.setOnSeekBarChangeListener(listener);
	}
}
