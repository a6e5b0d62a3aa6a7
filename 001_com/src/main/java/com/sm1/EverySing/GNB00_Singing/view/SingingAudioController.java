/*
 * Composite audio control: inflates a layout holding a play/pause button and a SingingProgressBar
 * into this FrameLayout, then forwards listener, duration, progress and clickable settings to
 * those two children. Every constructor inflates the layout, so the setters can be called as soon
 * as the view exists.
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

import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;

public class SingingAudioController extends FrameLayout {
	
	private OpacityImageView mPlayPauseImageView = null;
	private SingingProgressBar mProgressBar = null;
	
	public SingingAudioController(Context context) {
		super(context);
		initView();
	}
	
	public SingingAudioController(Context context, AttributeSet attrs){
		super(context, attrs);
		initView();
	}
	
	public SingingAudioController(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SingingAudioController(Context context, AttributeSet attrs, int defStyleAttr, int defTyleRes){
		super(context, attrs, defStyleAttr, defTyleRes);
		initView();
	}
	
	/**
	 * The layout is inflated with attachToRoot false and then added explicitly, so its own layout
	 * params are resolved against this FrameLayout.
	 */
	private void initView(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View audioControllerView = inflater.inflate(R.layout.singing_audio_controller_layout, this, false);
		this.addView(audioControllerView);
		
		mPlayPauseImageView = (OpacityImageView) audioControllerView.findViewById(R.id.singing_progressbar_layout_play_pause_button_imageview);
		mProgressBar = (SingingProgressBar) audioControllerView.findViewById(R.id.singing_progressbar_layout_seekbar);
	}
	
	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener aOnSeekBarChangeListener){
		mProgressBar.setOnSeekBarChangeListener(aOnSeekBarChangeListener);
	}
	
	public void setDurationTime(int aTime){
		mProgressBar.setDurationTime(aTime);
	}
	
	/**
	 * Forwards to the progress bar's play-time update.
	 */
	public void updateProgress(int aProgress){
		mProgressBar.updatePlayTime(aProgress);
	}
	
	public void setSeekBarClickable(boolean aClickable){
		mProgressBar.setClickable(aClickable);
	}
	
	public void setOnPlayPauseClickListener(android.view.View.OnClickListener aOnClickListener){
		mPlayPauseImageView.setOnClickListener(aOnClickListener);
	}
	
	public void setPlayPauseClickable(boolean aClickable){
		mPlayPauseImageView.setClickable(aClickable);
	}
	
	/**
	 * Maps the playing state to the button's selected state; what is drawn for each state comes
	 * from the layout's resources.
	 */
	public void setPlayPauseImage(boolean aPlaying){
		mPlayPauseImageView.setSelected(aPlaying);
	}
}
