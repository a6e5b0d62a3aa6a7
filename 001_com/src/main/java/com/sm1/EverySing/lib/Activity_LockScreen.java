/*
 * Shows a full-screen now-playing panel over the device lock screen for a song being cast to a
 * Chromecast receiver. onCreate binds the views, wires the replay, play/pause and stop buttons to
 * the shared EverySingCastManager, and fills the panel from the SNSong passed in the intent.
 * onResume refills it from the song JSON stored in the receiver's current media metadata, and
 * refreshData does the actual drawing for both paths. The panel can only be dismissed by a swipe,
 * and the live instance is kept in a static field so other code can reach it through getInstance.
 */
package com.sm1.EverySing.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.EverySingCastManager;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.cyrerio.everysing.server.structure.SNSong;

public class Activity_LockScreen extends Activity
{
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no lock
	 * screen is alive.
	 */
	private static Activity_LockScreen sCurrentLockScreen = null;
	/**
	 * Stays null if getting the cast manager throws in onCreate; the replay and play/pause
	 * handlers check for that and do nothing.
	 */
	private EverySingCastManager mEverySingCastManger;
	
	static void log(String pLog)
	{
		JMLog.e("Activity_LockScreen] " + pLog);
	}
	
	public static Activity_LockScreen getInstance()
	{
		return sCurrentLockScreen;
	}
	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		log("on0Create");
		// These flags let the activity appear above the keyguard, keep the display lit and dismiss
		// a non-secure keyguard, so the controls are usable without unlocking.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		sCurrentLockScreen = this;
		try
		{
			mEverySingCastManger = EverySingCastManager.getInstance();
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
		}
		setContentView(R.layout.lockscreen);
		mFl_Total = (FrameLayout) findViewById(R.id.fl_lockscreen);
		mSL_Center = (ScalableLayout) findViewById(R.id.main_sl);
		mIV_Logo = (ImageView) findViewById(R.id.sl_iv_logo);
		mTV_SongName = (TextView) findViewById(R.id.sl_tv_songname);
		mTV_ArtistName = (TextView) findViewById(R.id.sl_tv_artistname);
		mIV_Button_Replay = (ImageView) findViewById(R.id.sl_iv_button_left);
		mIV_Button_PlayPause = (ImageView) findViewById(R.id.sl_iv_button_center);
		mIV_Button_Next = (ImageView) findViewById(R.id.sl_iv_button_right);
		mIV_Jacket_Blur_bg = (ImageView) findViewById(R.id.iv_jacket_blur_bg);
		mIV_Jacket_Blur = (ImageView) findViewById(R.id.iv_jacket_blur);
		mIV_Jacket = (ImageView) findViewById(R.id.sl_iv_jacket);
		mIV_Icon_Round = (ImageView) findViewById(R.id.sl_iv_icon_round);
		mIV_Icon_TV = (ImageView) findViewById(R.id.sl_iv_icon_tv);
		// Korea gets the localized logo, and every other country gets the English one.
		if (Tool_App.getCountry() == JMCountry.Korea)
			mIV_Logo.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_lock_logo));
		else
			mIV_Logo.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_lock_logo_eng));
		
		mIV_Jacket_Blur_bg.setBackgroundColor(Color.BLACK);
		// A black layer at 30% opacity sits over the blurred jacket so the white song and artist
		// text stays readable.
		mIV_Jacket_Blur_bg.setAlpha(0.3f);
		
		mTV_SongName.setGravity(Gravity.CENTER);
		mTV_SongName.setSingleLine();
		mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_SongName.setTextColor(Color.WHITE);
		mTV_ArtistName.setGravity(Gravity.CENTER);
		mTV_ArtistName.setSingleLine();
		mTV_ArtistName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_ArtistName.setTextColor(Color.WHITE);
		
		mIV_Button_Replay.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if (mEverySingCastManger != null)
				{
					try
					{
						mEverySingCastManger.seek(0);
					}
					catch (Throwable e)
					{
						JMLog.ex(e);
					}
					// Forces a re-layout so the changed button state is redrawn.
					mFl_Total.requestLayout();
				}
			}
		});
		mIV_Button_PlayPause.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if (mEverySingCastManger != null)
				{
					try
					{
						mEverySingCastManger.togglePlayback();
					}
					catch (Throwable e)
					{
						JMLog.ex(e);
					}
					mFl_Total.requestLayout();
				}
			}
		});
		mIV_Button_Next.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// The right-hand button stops playback on the receiver; there is no null check
					// here, so a missing cast manager ends up as a caught and logged exception.
					mEverySingCastManger.stop();
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
				}
			}
		});
		
		// A swipe of more than 100px in any direction closes the lock screen
		mFl_Total.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				log("========터치함");
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						mStartX = event.getX();
						mStartY = event.getY();
						break;
					case MotionEvent.ACTION_UP:
					{
						mEndX = event.getX();
						mEndY = event.getY();
						float lLengthX = (mEndX - mStartX);
						float lLengthY = (mEndY - mStartY);
						if (lLengthX < 0)
							lLengthX *= -1;
						if (lLengthY < 0)
							lLengthY *= -1;
						// Only the larger axis has to pass the limit: a press at (50, 400)
						// released at (120, 250) gives dx 70 and dy 150, and 150 > 100 closes the
						// screen, while a 60 by 80 drag is treated as a tap and ignored.
						if (lLengthX > 100 || lLengthY > 100)
						{
							log("finish");
							finish();
							overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
						}
						break;
					}
				}
				// Returning true consumes every touch event, which is what makes the panel receive
				// the ACTION_UP that follows its ACTION_DOWN.
				return true;
			}
		});
		
		refreshData((SNSong) getIntent().getSerializableExtra("pSong"));
	}
	
	private TextView mTV_SongName;
	private TextView mTV_ArtistName;
	private ImageView mIV_Button_Replay;
	private ImageView mIV_Button_PlayPause;
	private ImageView mIV_Button_Next;
	private ImageView mIV_Logo;
	/**
	 * The down coordinates are remembered between touch events so the swipe distance can be
	 * measured on ACTION_UP.
	 */
	private float mStartX, mStartY, mEndX, mEndY;
	private ScalableLayout mSL_Center;
	private FrameLayout mFl_Total;
	private ImageView mIV_Jacket_Blur_bg;
	private ImageView mIV_Jacket_Blur;
	private ImageView mIV_Jacket;
	private ImageView mIV_Icon_Round;
	private ImageView mIV_Icon_TV;
	protected int mState;
	
	/**
	 * super is not called, so the back key does nothing and the panel can only be closed with a
	 * swipe.
	 */
	@Override
	public void onBackPressed()
	{
		log("onBackPressed");
	}
	
	/**
	 * Redraws the whole panel for pSong. Any failure, including a null song or a missing cast
	 * manager, is caught and logged, and the views keep whatever they showed before.
	 */
	public void refreshData(SNSong pSong)
	{
		try
		{
			int lState = EverySingCastManager.getInstance().getPlaybackStatus();
			// Only PLAYING and PAUSED change the center icon; IDLE and BUFFERING leave the
			// previous play or pause image in place.
			switch (lState)
			{
				case MediaStatus.PLAYER_STATE_IDLE:
					log("PLAYER_STATE_IDLE");
					break;
				case MediaStatus.PLAYER_STATE_PLAYING:
					log("PLAYER_STATE_PLAYING");
					mIV_Button_PlayPause.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_lock_pause_btn_n), new RD_Resource(R.drawable.c0chromecast_lock_pause_btn_p)));
					break;
				case MediaStatus.PLAYER_STATE_PAUSED:
					log("PLAYER_STATE_PAUSED");
					mIV_Button_PlayPause.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_lock_play_btn_n), new RD_Resource(R.drawable.c0chromecast_lock_play_btn_p)));
					break;
				case MediaStatus.PLAYER_STATE_BUFFERING:
					log("PLAYER_STATE_BUFFERING");
					break;
			}
			
			mIV_Button_Replay.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_lock_replay_btn_n), new RD_Resource(R.drawable.c0chromecast_lock_replay_btn_p)));
			
			// An empty reservation list gets the greyed "other" next image; the same count decides
			// clickability further down.
			if (Manager_ChromeCast.getInstance().mReservedListSize <= 0)
			{
				mIV_Button_Next.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_lock_next_btn_other), new RD_Resource(R.drawable.c0chromecast_lock_next_btn_p)));
			}
			else
			{
				mIV_Button_Next.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c0chromecast_lock_next_btn_n), new RD_Resource(R.drawable.c0chromecast_lock_next_btn_p)));
			}
			mTV_SongName.setText(pSong.mSongName);
			mTV_ArtistName.setText(pSong.mArtist.mArtistName);
			// In countries without jackets, the user's blurred profile picture becomes the
			// background and round TV icons take the jacket's place. Otherwise the song jacket is
			// loaded twice, once with a rounded grey frame and once blurred for the backdrop.
			if (Tool_App.isCountry_NoJacket())
			{
				mIV_Icon_Round.setVisibility(View.VISIBLE);
				mIV_Icon_TV.setVisibility(View.VISIBLE);
				mIV_Jacket.setVisibility(View.GONE);
				mIV_Icon_Round.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_lock_icon_round));
				mIV_Icon_TV.setImageDrawable(new RD_Resource(R.drawable.c0chromecast_lock_icon));
				mIV_Jacket_Blur.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Blur()));
			}
			else
			{
				mIV_Icon_Round.setVisibility(View.GONE);
				mIV_Icon_TV.setVisibility(View.GONE);
				mIV_Jacket.setVisibility(View.VISIBLE);
				mIV_Jacket.setImageDrawable(new RD_S3_CloudFront(pSong).addOption(new RDOption_RoundedRect(Color.rgb(164, 164, 164))));
				mIV_Jacket_Blur.setImageDrawable(new RD_S3_CloudFront(pSong).addOption(new RDOption_Blur()));
			}
			
			if (Manager_ChromeCast.getInstance().mReservedListSize > 0)
				mIV_Button_Next.setClickable(true);
			else
				mIV_Button_Next.setClickable(false);
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
		}
	}
	
	@Override
	protected void onResume()
	{
		try
		{
			super.onResume();
			log("onResume");
			if (Manager_Pref.CZZ_IGAWork_Enable.get())
			{
				IgawCommon.startSession(this);
			}
			// The metadata is re-read on every resume so the panel follows whatever the receiver
			// is playing now, not only the song from the launching intent.
			EverySingCastManager.getInstance().checkConnectivity();
			MediaInfo info;
			info = EverySingCastManager.getInstance().getRemoteMediaInformation();
			if (info == null)
			{
				// Throwing here skips the refresh and lets the catch below log the error, so the
				// panel keeps its earlier content.
				throw new IllegalStateException("RemoteMediaInformation is null");
			}
			MediaMetadata mm = info.getMetadata();
			SNSong lSong = new SNSong();
			// The receiver's metadata carries the song as JSON under the key "mSong", and it is
			// rebuilt into an SNSong here.
			lSong.fromJSON(mm.getString("mSong"));
			refreshData(lSong);
			mFl_Total.requestLayout();
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		log("onPause");
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
		{
			IgawCommon.endSession();
		}
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		log("onStop");
	}
	
	@Override
	protected void onDestroy()
	{
		log("onDestroy");
		// Cleared before super.onDestroy so getInstance stops handing out this finishing activity.
		sCurrentLockScreen = null;
		super.onDestroy();
	}
}
