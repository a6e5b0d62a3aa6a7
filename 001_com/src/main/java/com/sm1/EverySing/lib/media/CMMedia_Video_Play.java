/*
 * Plays a recorded video in a SurfaceView with the video player muted, while a CMMedia instance
 * created in Video mode runs the sound, and acts as that media's wrapper for state changes. When
 * the surface is first created it builds and prepares a MediaPlayer from the temporary preview
 * file or the saved recording, then starts both players. While playing, a runnable checks every
 * 100 ms: it pauses the media if the video has stopped, and re-seeks the media when its lead over
 * the video drifts more than 50 ms from 400 ms. Seeks from the progress bar move the video first
 * and then realign the media to it.
 */
package com.sm1.EverySing.lib.media;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMFixedAspectRatioFrameLayout;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class CMMedia_Video_Play extends MLCommonView<SurfaceView> implements CMMedia.ICMMediaWrapper {
	protected void log(String pLog) {
	}

	private SNUserRecorded mUserRecorded;
	private int mOrientation;
	private int mVideoWidth;
	private int mVideoHeight;
	public CMMedia mCMMedia;
	public SurfaceView mSurfaceView;
	public JMFixedAspectRatioFrameLayout mFixedLayout;
	public MediaPlayer mVideoPlayer;
	public SurfaceHolder mHolder;
	private Runnable mRunnable_SyncPosition;
	/**
	 * Expected lead, in ms, of the CMMedia position over the video position; checkDelta keeps the
	 * two within 50 ms of it.
	 */
	private static final int mLatencyDelta = 400;

	public CMMedia_Video_Play(MLContent pMLContent, SNUserRecorded pUserRecorded, int pOrientation, int pVideoWidth, int pVideoHeight) {
		super(pMLContent);
		mUserRecorded = pUserRecorded;
		mOrientation = pOrientation;
		mVideoWidth = pVideoWidth;
		mVideoHeight = pVideoHeight;
		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Video, false);
		mCMMedia.setOnSeekBarChangeListener(new CMMedia.OnProgressBarSeekToListener() {
			@Override
			public void onSeekTo(int pMilliSec) {
				// The video goes 750 ms (400+350) before the requested time, not below 0. The
				// media is clamped to its duration, and checkDelta then realigns the media to
				// where the video actually landed.
				mVideoPlayer.seekTo(Math.max(0,pMilliSec-mLatencyDelta-350));
				mCMMedia.seekTo(Math.min(mCMMedia.getDuration_msec(), pMilliSec));
				checkDelta();
			}
		});

		mSurfaceView = new SurfaceView(getMLActivity());
		mSurfaceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		mFixedLayout = new JMFixedAspectRatioFrameLayout(getMLActivity());
		// Orientation 0 uses width:height and 1 swaps them; any other value leaves the aspect
		// ratio unset.
		if (mOrientation == 0) {
			mFixedLayout.setAspectRatio(mVideoWidth, mVideoHeight);
		} else if (mOrientation == 1) {
			mFixedLayout.setAspectRatio(mVideoHeight, mVideoWidth);
		}
		mFixedLayout.addView(mSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		mHolder = mSurfaceView.getHolder();
		mHolder.addCallback(new CMMedia_Video_Holder());

		// Reposts itself every 100 ms only while mVideoPlayer is non-null, so setting it to null
		// on Destroyed also ends the loop.
		mRunnable_SyncPosition = new Runnable() {
			@Override
			public void run() {
				if (mVideoPlayer != null) {
					// When the video has ended but the media is still playing, pausing the media
					// brings it to the Paused handling below.
					if (mVideoPlayer.isPlaying() == false && mCMMedia.isPlaying()) {
						mCMMedia.pause();
					} else if (mVideoPlayer.isPlaying()) {
						checkDelta();
					}
					Tool_App.postDelayed(this, 100);
				}
			}
		};
	}

	/**
	 * Skipped in the video's last 900 ms. Example: media 10500, video 10000 gives 10500-10000-400
	 * = 100, outside ±50, so the media seeks to 10000+400+350 = 10750.
	 */
	private void checkDelta() {
		if (mVideoPlayer.getCurrentPosition() <= mVideoPlayer.getDuration()-900) {
			int deltaTime = mCMMedia.getCurrentPosition_msec() - mVideoPlayer.getCurrentPosition() - mLatencyDelta;
			if (deltaTime < -50 || 50 < deltaTime) {
				mCMMedia.seekTo(mVideoPlayer.getCurrentPosition()+mLatencyDelta+350);
			}
		}
	}

	private boolean isPreview() {
		return mUserRecorded == null;
	}

	private class CMMedia_Video_Holder implements SurfaceHolder.Callback {
		@Override
		public void surfaceCreated(SurfaceHolder pHolder) {
			try {
				// The player is built once; later surface creations only reattach the display,
				// keeping its position.
				if (mVideoPlayer == null) {
					mVideoPlayer = new MediaPlayer();

					if (isPreview()) {
						mVideoPlayer.setDataSource(Manager_File.getFile_RecordTempFile_Video_mp4().getPath());
					} else {
						mVideoPlayer.setDataSource(Manager_MyRecord.getFile_Recorded_Video_mp4(mUserRecorded.mRecordFileName).getPath());
					}

					mVideoPlayer.setDisplay(mHolder);
					// The video track is muted, so the sound comes from the CMMedia side.
					mVideoPlayer.setVolume(0, 0);
					mVideoPlayer.prepare();
					mVideoPlayer.seekTo(0);

					mCMMedia.setInput_VolumePercent(0, 100);
					mCMMedia.prepare();

					// Saved recordings start after 1700 ms and previews at once; the null checks
					// cover a release that happens during that delay.
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mVideoPlayer != null && mCMMedia != null) {
								mVideoPlayer.start();
								mCMMedia.start();
							}
						}
					}, isPreview() ? 0 : 1700);

				} else {
					mVideoPlayer.setDisplay(mHolder);
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {

		}
	}

	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		switch (pMedia.getState()) {

			case Prepare:
				// Resets the video player each time the media enters Prepare.
				mVideoPlayer.reset();
				break;

			case Paused:
				mVideoPlayer.pause();

				// If the media has run past its duration, the video is rewound so the next play
				// starts from the beginning.
				if(mCMMedia.getCurrentPosition_msec() > mCMMedia.getDuration_msec())
					mVideoPlayer.seekTo(0);
				break;

			case Playing:
				// Playback from position 0 or after the end rewinds the video and puts the media
				// at 400 ms, the lead that checkDelta expects.
				if(mCMMedia.getCurrentPosition_msec() <= 0 || mCMMedia.getCurrentPosition_msec() > mCMMedia.getDuration_msec()) {
					mVideoPlayer.seekTo(0);
					mCMMedia.seekTo(mLatencyDelta);
				}

				checkDelta();
				// Cancelling before posting keeps a single sync loop even when Playing is entered
				// repeatedly.
				Tool_App.postCancel(mRunnable_SyncPosition);
				Tool_App.postDelayed(mRunnable_SyncPosition, 100);
				mVideoPlayer.start();
				break;

			case Stopped:
				mVideoPlayer.stop();
				Tool_App.postCancel(mRunnable_SyncPosition);
				// falls through
			case Destroyed:
				/* 이게 먼저일까 액티비티 디스트로이가 먼저일까? 이게 먼저면 액티비티.디스트로이에서 포스트 캔슬 빼도 됨 */
				log("Destroyed, 이게 먼저일까 액티비티 디스트로이가 먼저일까? 이게 먼저면 액티비티.디스트로이에서 포스트 캔슬 빼도 됨");
				mVideoPlayer.stop();
				Tool_App.postCancel(mRunnable_SyncPosition);
				// Only a destroyed media frees the player; Stopped falls through here and keeps it.
				if (pMedia.getState() == CMMedia.CMMediaState.Destroyed) {
					mVideoPlayer.release();
					mVideoPlayer = null;
				}
				break;


		}
	}

	@Override
	public void onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMedia.CMMediaThrowable pThrowable) {
		// The media's state, the throwable's type and both messages are logged; the message is
		// then shown as a toast and the hosting activity closes.
		JMLog.uex(pThrowable, "CMMedia_Video_Play] MediaState: " + pMedia.getState() + "\n" + "ExceptionType: " + pThrowable.mType + "\n" + pMessage + ", ThrowableMessage: " + pThrowable.getMessage());
		Tool_App.toastL(pMessage);
		getMLActivity().finish();
	}

	@Override
	public SNSong getSong() {
		return mUserRecorded.mSong;
	}
}
