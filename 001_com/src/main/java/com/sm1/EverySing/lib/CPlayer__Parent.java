/*
 * Abstract base for playback screens: subclasses supply the song, record mode, S3 keys and
 * tool-bar visibility, and this class manages the device resources around the playing CMMedia.
 * on0Create creates a full wake lock and registers a headset-plug receiver. on3Resume keeps the
 * screen on and takes the wake lock, on7Pause releases both, and on9Destroy unregisters the
 * receiver, so these calls must stay paired in that order. Headset changes reach subclasses
 * through onHeadsetConnectionChanged, and a fatal media error closes the activity.
 */
package com.sm1.EverySing.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.WindowManager;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNSong;

public abstract class CPlayer__Parent extends MLContent implements CMMedia.ICMMediaWrapper
{
	static void log(String pLog)
	{
		JMLog.e("CPlayer__Parent] " + pLog);
	}
	
	protected CMMedia		mCMMedia;
	private PowerManager.WakeLock mWL_WakeLock;
	/**
	 * Holds the last headset state that was recorded. It is overwritten in on0Create, reset and
	 * setWasHeadsetConnected, never by the receiver, so it stays fixed until a subclass records
	 * the new state.
	 */
	private boolean mWasHeadsetConnected = true;
	
	public abstract E_RecordMode getRecordMode();
	public abstract SNSong getSong();
	public abstract void onSaveButtonClicked();
	public abstract int getSong_ProductType();
	public abstract String[] initS3Keys();
	public abstract void showTool(boolean pShow, boolean pAnimate);
	
	public CMMedia getMedia()
	{
		return mCMMedia;
	}
	
	/**
	 * 0 ~ 100
	 */
	public int getMusicVolume()
	{
		// Multiplies before dividing so integer division keeps precision: a level of 7 out of 15
		// gives 700 / 15 = 46.
		return (getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
	
	public AudioManager getAudioManager()
	{
		return (AudioManager) getMLActivity().getSystemService(Context.AUDIO_SERVICE);
	}
	
	public boolean isHeadsetConnected()
	{
		// Counts either Bluetooth A2DP output or a wired headset as connected.
		return getAudioManager().isBluetoothA2dpOn() || getAudioManager().isWiredHeadsetOn();
	}
	
	public void onHeadsetConnectionChanged()
	{
		
	}
	
	protected void setWasHeadsetConnected(boolean pHeadsetConnected)
	{
		mWasHeadsetConnected = pHeadsetConnected;
	}
	protected boolean getWasHeadsetConnected()
	{
		return mWasHeadsetConnected;
	}
	@Override
	public void on0Create()
	{
		super.on0Create();
		PowerManager pm = (PowerManager) getMLActivity().getSystemService(Context.POWER_SERVICE);
		mWL_WakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getClass().getSimpleName());
		mWasHeadsetConnected = isHeadsetConnected();
		mHeadsetConnectionReceiver = new HeadsetConnectionReceiver();
		getMLActivity().registerReceiver( mHeadsetConnectionReceiver, new IntentFilter( Intent.ACTION_HEADSET_PLUG ) );
	}
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
		getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The isHeld checks stop a repeated resume or pause from acquiring or releasing the lock
		// twice.
		if (mWL_WakeLock != null && !mWL_WakeLock.isHeld())
			mWL_WakeLock.acquire();
	}
	
	
	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (mWL_WakeLock != null && mWL_WakeLock.isHeld())
			mWL_WakeLock.release();
		
	}
	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		if(mHeadsetConnectionReceiver != null)
			getMLActivity().unregisterReceiver( mHeadsetConnectionReceiver );
	}
	public void reset()
	{
		mWasHeadsetConnected = isHeadsetConnected();
	}
	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia)
	{
		switch (pMedia.getState())
		{
			default:
		}
	}
	@Override
	public void onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMedia.CMMediaThrowable pThrowable)
	{
		JMLog.uex(pThrowable, "CPlayer] MediaState: " + pMedia.getState() + "\nExceptionType: " + pThrowable.mType + "\n" + pMessage + ", ThrowableMessage: " + pThrowable.getMessage() + "\nThrowable: " + JMLog.getStackTrace(pThrowable));
		Tool_App.toastL(pMessage);
		// finish is posted rather than called directly, so it runs after this callback returns on
		// the app's handler.
		Tool_App.post(new Runnable()
		{
			@Override
			public void run()
			{
				getMLActivity().finish();
			}
		});

	}
	
	private String[] mS3Keys = null;
	protected Runnable mRun_ToolDissapear  = new Runnable()
	{
		@Override
		public void run()
		{
			log("@@ mRun_ToolDissapear");
			showTool(false, true);
		}
	};
	private HeadsetConnectionReceiver mHeadsetConnectionReceiver = null;
	/**
	 * Lazily caches the subclass keys on the first call; if initS3Keys returns null, it is called
	 * again on the next call.
	 */
	public String[] getS3Keys()
	{
		log("getS3Keys mS3Keys=" + mS3Keys);
		if (mS3Keys == null)
			mS3Keys = initS3Keys();
		return mS3Keys;
	}
	public int getCameraViewOrientation()
	{
		return 0;
	}
	public void runToolHide()
	{
		// Cancelling first makes each call restart the 3-second countdown instead of queueing a
		// second hide.
		Tool_App.postCancel(mRun_ToolDissapear);
		Tool_App.postDelayed(mRun_ToolDissapear, 3000);
	}

	public void pendingToolHide()
	{
		Tool_App.postCancel(mRun_ToolDissapear);
	}
	
	public  class HeadsetConnectionReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
		    if (intent.hasExtra("state"))
		    {
		    	JMLog.e("HeadsetConnectionReceiver onReceive" + mWasHeadsetConnected + ", " + isHeadsetConnected());
		      // Fires only when the live state differs from the recorded one, so a plug broadcast
		      // that changes nothing is ignored.
		      if (mWasHeadsetConnected != isHeadsetConnected())
		    	  onHeadsetConnectionChanged();
		    }
		}
	}
}
