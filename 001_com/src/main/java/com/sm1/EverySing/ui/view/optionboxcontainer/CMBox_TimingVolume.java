/*
 * Provides an option box where the user shifts the vocal track's timing and sets its volume during
 * mixing. Both values live in preferences: a video set when the media is video, otherwise an audio
 * set. Each setter writes the preference and then pushes the value into the media object, so
 * playback follows every change at once. The constructor snapshots the starting values, onSubmit
 * replaces the snapshot with the current values, and onCancel writes the snapshot back. Volume is
 * shown on a square-root scale and stored as its square.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLSeekBar;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class CMBox_TimingVolume extends CMBox__Parent
{
	private static void log(String pLog)
	{
		JMLog.e("CMBox_TimingVolume] " + pLog);
	}
	
	/**
	 * Receives each timing and volume change. It must be set before the setters run, because both
	 * setters call into it.
	 */
	private CMMedia mCMMedia;
	private boolean mIsVideo;

	/**
	 * Built last in the constructor, after the preferences hold the initial values that its text
	 * and seek bar read.
	 */
	private OptionMixing mOptionMixing;
	
	@Override
	public boolean isNeedForMediaProgressbar()
	{
		return true;
	}
	
	@Override
	public float getContentHeight()
	{
		return 400.0f;
	}
	
	@Override
	public int getTitleIconResourceID()
	{
		return R.drawable.cmbox_timingvolume_title_icon;
	}
	
	@Override
	public String getTitleText()
	{
		return LSA.Sing.VocalSyncVolume.get();
	}
	
	@Override
	public void onSubmit()
	{
		// Makes the current values the new baseline, so a later cancel returns to them rather than
		// to the constructor's values.
		mInt_InitialTimingSec = getVoiceTiming();
		mInt_InitialVolumePercent = getVolumePercent();
		
		closeBoxes();
	}
	
	@Override
	public void onCancel()
	{
		// setVoiceTiming changes only the preference and the media, so setTiming is called next to
		// refresh the timing label.
		setVoiceTiming(mInt_InitialTimingSec);
		mOptionMixing.setTiming(getVoiceTiming());
		
		setVolumePercent(mInt_InitialVolumePercent);
		// The seek bar works on the square-root scale, so it gets getVolumePercent and not the
		// stored value.
		mOptionMixing.mSB_Volume.setProgress(getVolumePercent());
		
		closeBoxes();
	}

	private enum MixingTimingDirection
	{
		Left, Right
	}

	/**
	 * Lays out the timing row and the volume row on a 640-unit-wide scalable layout whose height
	 * matches getContentHeight.
	 */
	private class OptionMixing extends MLScalableLayout
	{
		private ImageView mIV_Timing_Left, mIV_Timing_Right, mIV_Timing_Left_LongPress, mIV_Timing_Right_LongPress;
		private MLSeekBar mSB_Volume;
		private MLTextView mTV_Timing;

		public OptionMixing(MLContent pMLContent)
		{
			super(pMLContent, 640.0f, CMBox_TimingVolume.this.getContentHeight());

			CMBox_TimingVolume.this.getContent().getView().setBackgroundColor(Color.WHITE);

			addNewImageView_Old(new ColorDrawable(Color.rgb(189, 189, 189)), 45, 52, 140, 2);
			MLTextView lTV_Sync = addNewTextView(LSA.Sing.VocalSync.get(), 25.0f, 200, 32, 240, 40);
			lTV_Sync.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_Sync.setGravity(Gravity.CENTER);
			addNewImageView_Old(new ColorDrawable(Color.rgb(189, 189, 189)), 475, 52, 140, 2);

			addNewImageView_Old(R.drawable.cmbox_timingvolume_timing_bg, 43, 97, 555, 75);
			mTV_Timing = addNewTextView("0.00", 27, 200, 107, 240, 54);
			mTV_Timing.setGravity(Gravity.CENTER);
			mTV_Timing.setTextColor(Clrs.Text_Gray.getARGB());
			mIV_Timing_Left = addNewImageView_Old(
					Tool_App.createButtonDrawable(R.drawable.cmbox_timingvolume_timing_left_btn_n, R.drawable.cmbox_timingvolume_timing_left_btn_p), 43, 97, 118, 72);
			mIV_Timing_Left.setOnTouchListener(new TimingGestureDetector(MixingTimingDirection.Left));
			mIV_Timing_Right = addNewImageView_Old(
					Tool_App.createButtonDrawable(R.drawable.cmbox_timingvolume_timing_right_btn_n, R.drawable.cmbox_timingvolume_timing_right_btn_p), 481,
					97, 118, 72);
			mIV_Timing_Right.setOnTouchListener(new TimingGestureDetector(MixingTimingDirection.Right));
			// These larger images appear only while a long press repeats the step, and run hides
			// them again.
			mIV_Timing_Left_LongPress = addNewImageView_Old(R.drawable.cmbox_timingvolume_timing_left_long_btn_n, 46, 75, 112, 112);
			mIV_Timing_Left_LongPress.setVisibility(View.GONE);
			mIV_Timing_Right_LongPress = addNewImageView_Old(R.drawable.cmbox_timingvolume_timing_right_long_btn_n, 484, 75, 112, 112);
			mIV_Timing_Right_LongPress.setVisibility(View.GONE);
			// Shows the value already stored in the preference, so the label matches what the
			// media uses.
			setTiming(getVoiceTiming());

			addNewImageView_Old(new ColorDrawable(Color.rgb(189, 189, 189)), 45, 230, 170, 2);
			MLTextView lTV_Volume = addNewTextView(LSA.Sing.VocalVolume.get(), 25.0f, 200, 210, 240, 40);
			lTV_Volume.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_Volume.setGravity(Gravity.CENTER);
			addNewImageView_Old(new ColorDrawable(Color.rgb(189, 189, 189)), 425, 230, 170, 2);

			addNewImageView_Old(R.drawable.dialog_save_player_icon_volume_music_less, 46, 272, 39, 39);
			mSB_Volume = new MLSeekBar(getMLContent(), MLSeekBar.MLSeekBar_Style.Default, 455, 56)
			{
				@Override
				public void onSeekBarChanged(int pProgress)
				{
					CMBox_TimingVolume.log("pProgress: " + pProgress);

					CMBox_TimingVolume.this.setVolumePercent(pProgress);

					OptionMixing.this.onVolumePercent_Changed();
				}
			};
			// The seek bar works in square-root units. setVolumePercent squares what the seek bar
			// reports, so a position of 7 is stored as 49.
			mSB_Volume.setMaxProgress(CMMedia.getMaxVoicePercent());
			mSB_Volume.setProgress(getVolumePercent());
			((ScalableLayout) getView()).addView(mSB_Volume.getView(), 87, 262, 600, mSB_Volume.getInitHeight());
			addNewImageView_Old(R.drawable.dialog_save_player_icon_volume_music_more, 554, 272, 39, 39);
		}
		
		public void onTimingOffset_Changed()
		{
			log("onTimingOffset_Changed");
		}
		
		public void onVolumePercent_Changed()
		{
			log("onVolumePercent_Changed");
		}

		/**
		 * Every timing change goes through here, so the stored value, the media offset and the
		 * label stay the same.
		 */
		public void setTiming(int pTimingOffsetInMilliSec)
		{
			setVoiceTiming(pTimingOffsetInMilliSec);
			mTV_Timing.setText(getTimingText());

			onTimingOffset_Changed();
		}

		/**
		 * Feeds touches on one arrow button into a GestureDetector. A tap moves the timing by 10
		 * ms, and a long press starts run, which repeats a 20 ms step.
		 */
		private class TimingGestureDetector extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, Runnable
		{
			private GestureDetector mGD = new GestureDetector(getMLActivity(), this);
			private boolean mIsLongPressing = false;
			private MixingTimingDirection mTimingDirection;

			public TimingGestureDetector(MixingTimingDirection pTimingDirection)
			{
				mTimingDirection = pTimingDirection;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent pE)
			{
				if (mTimingDirection == MixingTimingDirection.Left)
				{
					// Stored values are in milliseconds, so a tap at 0 gives -10 and the label
					// reads "- 0.01 s ".
					setTiming(getVoiceTiming() - 10);
				}
				else
				{
					setTiming(getVoiceTiming() + 10);
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent pE)
			{
				super.onLongPress(pE);

				mIsLongPressing = true;

				// Only starts the repeat loop. run keeps posting itself until mIsLongPressing goes
				// false.
				Tool_App.post(this);
			}

			@Override
			public boolean onTouch(View pV, MotionEvent pEvent)
			{
				// The detector must see every event, including UP, or it cannot tell a tap from a
				// long press.
				mGD.onTouchEvent(pEvent);

				switch (pEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					if (mTimingDirection == MixingTimingDirection.Left)
					{
						mIV_Timing_Left.setPressed(true);
					}
					else
					{
						mIV_Timing_Right.setPressed(true);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// Clearing the flag here stops the repeat: the next run sees false, posts no
					// more and hides the long-press images.
					mIsLongPressing = false;
					mIV_Timing_Left.setPressed(false);
					mIV_Timing_Right.setPressed(false);
					break;
				default:
					break;
				}

				// Always consumes the event, so the view's own click handling never runs for these
				// buttons.
				return true;
			}

			@Override
			public void run()
			{
				if (mIsLongPressing)
				{
					if (mTimingDirection == MixingTimingDirection.Left)
					{
						setTiming(getVoiceTiming() - 20);
						mIV_Timing_Left_LongPress.setVisibility(View.VISIBLE);
					}
					else
					{
						setTiming(getVoiceTiming() + 20);
						mIV_Timing_Right_LongPress.setVisibility(View.VISIBLE);
					}
					// One step each 80 ms gives 250 ms per second of holding, so a 2-second hold
					// moves the timing by about half a second.
					Tool_App.postDelayed(this, 80L);
				}
				else
				{
					mIV_Timing_Left_LongPress.setVisibility(View.GONE);
					mIV_Timing_Right_LongPress.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Snapshot used by onCancel. It holds the timing in milliseconds and the volume on the seek
	 * bar's square-root scale.
	 */
	int mInt_InitialTimingSec;
	int mInt_InitialVolumePercent;

	public CMBox_TimingVolume(CMOptionBoxContainer pContainer, CMMedia pCMMedia, boolean pIsVideo, int pInitialTiming, int pInitialVolume)
	{
		super(pContainer);
		mCMMedia = pCMMedia;
		mIsVideo = pIsVideo;
		
		// Created hidden. The box still reports that it needs the media progress bar.
		mIV_PB_Grad = addNewImageView_Old(R.drawable.my_favorite_folder_listitem_grade, 0.0f, 125.0f, 640.0f, 15.0f);
		mIV_PB_Grad.setVisibility(View.INVISIBLE);
	
		mInt_InitialTimingSec = pInitialTiming;
		// kept in the seek bar scale (square root of the real percent), as onSubmit and onCancel expect
		mInt_InitialVolumePercent = (int) Math.sqrt(pInitialVolume);

		// Stores the initial values before OptionMixing is built, because its constructor reads
		// them back through the getters.
		setVoiceTiming(mInt_InitialTimingSec);
		setVolumePercent(mInt_InitialVolumePercent);

		mOptionMixing = new OptionMixing(getMLContent());
		getContent().addView(mOptionMixing.getView(), 0, 0, 640, getContentHeight());

	}

	public void setVoiceTiming(int value)
	{
		if (mIsVideo)
		{
			// Video and audio keep separate preferences, so each mode remembers its own last
			// offset.
			Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.set(value);
		}
		else
		{
			Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.set(value);
		}

		// Reads the value back from the preference instead of using value, so the media always
		// gets what was stored.
		mCMMedia.setInput_TimingOffsetInMilliSec(1, getVoiceTiming());
	}

	public int getVoiceTiming()
	{
		return ((mIsVideo) ? Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get() : Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get());
	}

	public void setVolumePercent(int value)
	{
		
		if (mIsVideo)
		{
			// Squares the seek bar value. Sqrt in the constructor and squaring here turn an
			// initial 50 into 7 and then store 49.
			Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(value * value);
		}
		else
		{
			Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(value * value);
		}

		log("value*value): " + value*value);
		
		// The media gets the stored squared value, not the seek bar value.
		mCMMedia.setInput_VolumePercent(1, getVolumePercent_Real());
	}

	public int getVolumePercent_Real()
	{
		return (mIsVideo) ? Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get() : Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
	}
	
	public int getVolumePercent()
	{
		// Casting the square root to int rounds down, so 50 maps to 7, and 7 squared gives back
		// 49.
		return (int)Math.sqrt((double)getVolumePercent_Real());
	}
	
	public String getTimingText()
	{
		String lTiming = "";
		// Zero and positive offsets get a leading space where negatives get "- ", which keeps the
		// two cases the same width.
		if (getVoiceTiming() < 0)
		{
			lTiming = "- ";
		}
		else
		{
			lTiming = " ";
		}

		// Formats the absolute value in seconds with two decimals, so -1250 ms becomes "- 1.25 s
		// ".
		lTiming = lTiming + String.format("%.2f", Math.abs(getVoiceTiming() / 1000.0f));

		lTiming = lTiming + " s ";

		return lTiming;
	}
	
}
