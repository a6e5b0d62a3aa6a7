/*
 * Turns touches on a horizontal track into a 0–100 volume level, redraws the fill bar and knob to
 * match, and applies the level to the device music stream. The constructor runs the chosen style's
 * layout, which creates the child images and stores the fill and knob references. It then calls
 * setProgress to place them. Down, move and up touches go through the style's convertProgress,
 * then setProgress, then an optional outside listener. Each style constant supplies its layout and
 * both mapping formulas, so all three share the same hard-coded offsets.
 */
package com.sm1.EverySing.ui.view.specific;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.structure.Clrs;

public class VS_VolumeControl extends MLScalableLayout
{
	private static void log(final String pLog)
	{
		JMLog.d("VS_VolumeControl] " + pLog);
	}

	private MLImageView mIV_Circle;
	private MLImageView mIV_Filled;
	private CPlayer__Parent mPlayer;
	private VS_VolumeControl_Style mStyle;
	/**
	 * Width in scaled units from the constructor; every style places children from it, while
	 * convertProgress works in touch pixels from the real view width.
	 */
	private float mInitializeWidth;

	public VS_VolumeControl(final CPlayer__Parent pContent, VS_VolumeControl_Style pStyle, float pScaleWidth, int pProgress)
	{
		// Scaled height of 90 units; the MusicHor style raises it to 100 when it is applied.
		super(pContent, pScaleWidth, 90);

		mPlayer = pContent;
		mInitializeWidth = pScaleWidth;
		mStyle = pStyle;
		// Must run before setProgress, because the style creates mIV_Filled and mIV_Circle, which
		// onProgressChanged moves.
		pStyle.mStyle.style(this);
		// pFromUser is false here, so the initial value only places the fill and knob and unmutes
		// the stream; the device volume is not changed.
		setProgress(pProgress, false);

		getView().setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View pView, MotionEvent event)
			{
				boolean result = true;
				// Down, move and up all set progress, so a tap jumps the knob and a drag follows
				// the finger. Returning true on down keeps the later move and up events coming;
				// other actions, such as cancel, return false and change nothing.
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_MOVE:
					setProgress(mStyle.convertProgress(VS_VolumeControl.this, event), true);

					// The outside listener sees the event only after progress is applied, and its
					// return value is ignored.
					if (mOnTouchListener != null)
					{
						mOnTouchListener.onTouch(pView, event);
					}
					break;
				default:
					result = false;
					break;
				}

				return result;
			}
		});
	}

	/**
	 * Clamps to 0..100, then redraws through the style. The music stream is unmuted on every call,
	 * but only user-driven calls also change its volume.
	 */
	public void setProgress(int pProgress, boolean pFromUser)
	{
		if (pProgress < 0)
		{
			pProgress = 0;
		}
		else if (pProgress > 100)
		{
			pProgress = 100;
		}
		mStyle.onProgressChanged(this, pProgress);
		getView().requestLayout();

		mPlayer.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);

		if (pFromUser == true)
		{
			// Integer math scales the stream maximum: for a maximum of 15 and progress 50, 15 * 50
			// / 100 gives 7, so small progress values round down to 0.
			int vol = mPlayer.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC) * pProgress / 100;
			if (vol < 0)
			{
				vol = 0;
			}
			// Flags 0 sets the volume without showing the system volume panel.
			mPlayer.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
		}

		log("setProgress " + pProgress + ", " + pFromUser);
	}

	private View.OnTouchListener mOnTouchListener;

	public void setOnTouchListener(View.OnTouchListener pOnTouchListener)
	{
		mOnTouchListener = pOnTouchListener;
	}

	/**
	 * Each constant pairs a layout, applied once from the outer constructor, with
	 * progress-to-geometry and touch-to-progress formulas. Moving an offset in style means
	 * updating both methods too.
	 */
	public static enum VS_VolumeControl_Style
	{
		Music(new IMLViewStyle<VS_VolumeControl>()
		{
			@Override
			public void style(VS_VolumeControl pView)
			{
				ImageView iv_Title = new ImageView(pView.getMLActivity());
				iv_Title.setImageDrawable(new RD_Resource(R.drawable.player_icon_volume_music_title).setScaleType(ImageView.ScaleType.FIT_CENTER));
				pView.addView(iv_Title, 0.f, 60.f, pView.mInitializeWidth, 30.f);

				pView.addNewImageView(R.drawable.player_icon_volume_music_left, 20.f, 21.f, 16.875f, 22.5f);
				pView.addNewImageView(R.drawable.player_icon_volume_empty, 36.f, 21.f, pView.mInitializeWidth - 16.875f - 20.f - 35, 22.5f);
				pView.addNewImageView(R.drawable.player_icon_volume_right, pView.mInitializeWidth - 16.875f - 20.f, 21.f, 16.875f, 22.5f);

				pView.mIV_Filled = pView.addNewImageView(R.drawable.player_icon_volume_music_filled, 36.f, 21.f, 0.f, 22.5f);
				pView.mIV_Circle = pView.addNewImageView(R.drawable.player_btn_volume_music_circle_n, 6.f, 6.f, 51.f + 6, 51.f + 6);
			}
		})
		{
			@Override
			public void onProgressChanged(VS_VolumeControl pView, int pProgress)
			{
				// The fill starts at x 36 and grows to the track width at 100; for a width of 300,
				// progress 50 gives (300 - 72.875) * 0.5, about 113.6 units.
				pView.getView().moveChildView(pView.mIV_Filled.getView(), 36.f, 21.f, (pView.mInitializeWidth - 36.f - 16.875f - 20.f) * pProgress / 100.f, 22.5f);
				// The knob's left edge runs from 6 at 0 to width - 62 at 100; for a width of 300
				// and progress 50 that is 116 + 6 = 122.
				pView.getView().moveChildView(pView.mIV_Circle.getView(), (pView.mInitializeWidth - 6.f - 62.f) * pProgress / 100.f + 6.f, 6.f, 51.f + 6, 51.f + 6);
			}

			public int convertProgress(VS_VolumeControl pView, MotionEvent pEvent)
			{
				// Maps the touch x over the whole view width with no clamping, so x 150 on a
				// 300-pixel view gives 50; out-of-range values are clamped by setProgress.
				return (int) (pEvent.getX() * 100.f / pView.getView().getWidth());
			}
		},
		MusicHor(new IMLViewStyle<VS_VolumeControl>()
		{
			@Override
			public void style(VS_VolumeControl pView)
			{
				// Overrides the height of 90 given to the superclass and adds a translucent black
				// backing.
				pView.getView().setScaleHeight(100);
				pView.getView().setBackgroundColor(Clrs.Transparent_Black.getARGB());

				pView.addNewImageView(R.drawable.player_icon_volume_music_title_white, 30.f, 32.f, 80.f, 32.f);
				pView.addNewImageView(R.drawable.cplayer_icon_volume_music_white_less, 120.f, 30.f, 40, 40);
				pView.addNewImageView(R.drawable.cplayer_icon_volume_music_white_more, 565.f, 30.f, 40, 40);

				pView.addNewImageView(R.drawable.player_icon_volume_music_left, 170.f, 38.f, 16.875f, 22.5f);
				pView.addNewImageView(R.drawable.player_icon_volume_empty, 186.f, 38.f, pView.mInitializeWidth - 16.875f - 90.f - 185, 22.5f);
				pView.addNewImageView(R.drawable.player_icon_volume_right, pView.mInitializeWidth - 16.875f - 90.f, 38.f, 16.875f, 22.5f);

				pView.mIV_Filled = pView.addNewImageView(R.drawable.player_icon_volume_music_filled, 186.f, 38.f, 0.f, 22.5f);
				pView.mIV_Circle = pView.addNewImageView(R.drawable.player_btn_volume_music_circle_white_n, 162.f, 24.f, 50, 50);
			}
		})
		{
			@Override
			public void onProgressChanged(VS_VolumeControl pView, int pProgress)
			{
				float x1 = 186;
				float x2 = pView.mInitializeWidth - 16.875f - 90.f;
				pView.getView().moveChildView(pView.mIV_Filled.getView(), x1, 38.f, (x2 - 185.f) * pProgress / 100.f, 22.5f);
				pView.getView().moveChildView(pView.mIV_Circle.getView(), (x2 - 162.f - 25) * pProgress / 100.f + 162.f, 24.f, 50, 50);
			}

			@Override
			public int convertProgress(VS_VolumeControl pView, MotionEvent pEvent)
			{
				// Track ends are turned from scaled units into pixels by the ratio of real width
				// to mInitializeWidth, and the touch is held between them. For a 700-pixel view at
				// scale 700, x1 is 186 and x2 is 600, so a touch at 393 gives (393 - 186) * 100 /
				// 414 = 50.
				float x1 = 186 * pView.getView().getWidth() / pView.mInitializeWidth;
				float x2 = (pView.mInitializeWidth - 100) * pView.getView().getWidth() / pView.mInitializeWidth;
				float x = Math.min(pEvent.getX(), x2);
				int p = (int) (Math.max(x - x1, 0.f) * 100 / (x2 - x1));
				return p;
			}
		},
		Music_NoTitle(new IMLViewStyle<VS_VolumeControl>()
		{
			@Override
			public void style(VS_VolumeControl pView)
			{
				pView.addNewImageView(R.drawable.player_icon_volume_empty, 80.f, 32.f, pView.mInitializeWidth - 170.f - 10, 22.5f);

				pView.addNewImageView(R.drawable.player_icon_volume_music_left, 64.f, 32.f, 16.875f, 22.5f);
				pView.addNewImageView(R.drawable.player_icon_volume_right, pView.mInitializeWidth - 80.f - 4 - 16.875f, 32.f, 16.875f, 22.5f);

				pView.mIV_Filled = pView.addNewImageView(R.drawable.player_icon_volume_music_filled, 80.f, 32.f, 0, 22.5f);
				pView.mIV_Circle = pView.addNewImageView(R.drawable.player_btn_volume_music_circle_n, 40.f, 20.f, 50.f, 50.f);

				pView.addNewImageView(R.drawable.player_icon_volume_music_less, 20.f, 25.f, 40, 40);
				pView.addNewImageView(R.drawable.player_icon_volume_music_more, pView.mInitializeWidth - 40 - 20.f, 25.f, 40, 40);
			}
		})
		{
			@Override
			public void onProgressChanged(VS_VolumeControl pView, int pProgress)
			{
				pView.getView().moveChildView(pView.mIV_Filled.getView(), 80.f, 32.f, (pView.mInitializeWidth - 170.f) * pProgress / 100.f, 22.5f);
				pView.getView().moveChildView(pView.mIV_Circle.getView(), (pView.mInitializeWidth - 160.f - 27) * pProgress / 100.f + 60, 20.f, 50.f, 50.f);
			}

			public int convertProgress(VS_VolumeControl pView, MotionEvent pEvent)
			{
				int r = 20;
				// Scales the touch fraction by 1.4 and subtracts 20, so a touch at half the width
				// gives 70 - 20 = 50. Touches left of about 14% give 0, and touches right of about
				// 86% give 100.
				int p = (int) (100.f * pEvent.getX() / pView.getView().getWidth() * 14.f / 10.f);
				p = Math.max(0, p - r);
				p = Math.min(100, p);
				return p;
			}
		};

		private IMLViewStyle<VS_VolumeControl> mStyle;

		private VS_VolumeControl_Style(IMLViewStyle<VS_VolumeControl> pStyle)
		{
			mStyle = pStyle;
		}

		public abstract void onProgressChanged(VS_VolumeControl pView, int pProgress);

		public abstract int convertProgress(VS_VolumeControl pView, MotionEvent pEvent);
	}
}
