/*
 * Shows one labelled seek bar row for a volume mix track. setData copies a SeekBarData holder into
 * the views: the label text, the maximum, the starting progress and the change listener. It also
 * attaches one touch listener to the row, the bar and the label, and setProgress moves the bar
 * afterwards without replacing its listener.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class SingingVolumeControlSeekView extends FrameLayout
{

	//----------------------------------------------------
	// member variables
	//----------------------------------------------------

	//[Value]
	private TextView mTextView = null;
	private SeekBar mSeekBar = null;


	// [Etc]
	private SeekBarData mData = null;


	//----------------------------------------------------
	// init
	//----------------------------------------------------
	public SingingVolumeControlSeekView(Context context)
	{
		super(context);
		initView();
	}

	public SingingVolumeControlSeekView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public SingingVolumeControlSeekView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SingingVolumeControlSeekView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView()
	{
		//===============================================
		//Main Layout
		LayoutInflater inflate = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching and then added, so the layout params from the XML root are
		// kept.
		View rootView = inflate.inflate(R.layout.singing_sound_controller_volume_control_layout_seekview, this, false);
		this.addView(rootView);

		mTextView = (TextView)rootView.findViewById(R.id.singing_controller_volume_controller_layout_seekview_textview);
		mSeekBar = (SeekBar)rootView.findViewById(R.id.singing_controller_volume_controller_layout_seekview_progressview);

	}


	//----------------------------------------------------
	// etc
	//----------------------------------------------------
	public static class SeekBarData
	{
		/**
		 * The fields are package-private and read by setData; mType is stored but not read in this
		 * class.
		 */
		SingingVolumeControlLayout.MixTrack mType;
		String mText;
		int mMax;
		int mInit;
		SeekBar.OnSeekBarChangeListener mListener;

		public SeekBarData(SingingVolumeControlLayout.MixTrack type, String text, int max, int init, SeekBar.OnSeekBarChangeListener listener)
		{
			mType = type;
			mText = text;
			mMax = max;
			mInit = init;
			mListener = listener;
		}
	};

	private void setView(String text, int max, int init, SeekBar.OnSeekBarChangeListener listener)
	{
		mTextView.setText(text);
		mSeekBar.setMax(max);
		// The progress is set after setMax so the start value is not clamped by the old maximum;
		// the listener is set last, so this initial setProgress is not reported to the new
		// listener.
		mSeekBar.setProgress(init);
		mSeekBar.setOnSeekBarChangeListener(listener);
	}

	public void setProgress(int progress)
	{
		mSeekBar.setProgress(progress);
	}

	public void setData(SeekBarData data, View.OnTouchListener onTouchListener)
	{
		// The holder is kept in mData and read straight away, so a null data argument throws
		// NullPointerException.
		mData = data;
		setView(mData.mText, mData.mMax, mData.mInit, mData.mListener);

		// The same touch listener goes on all three views, so a touch anywhere in the row reaches
		// it.
		this.setOnTouchListener(onTouchListener);
		mSeekBar.setOnTouchListener(onTouchListener);
		mTextView.setOnTouchListener(onTouchListener);
	}
}
