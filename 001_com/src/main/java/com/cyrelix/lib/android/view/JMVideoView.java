/*
 * Plays a video with MediaPlayer on a SurfaceView inside a frame, and shows a centered overlay of
 * a frame animation and a status text while the video initializes or buffers. When the surface is
 * created, surfaceCreated builds the player, registers its listeners, starts a monitor thread that
 * runs run(), and calls play(); play() sets the source and prepares asynchronously. onPrepared
 * then seeks to the last reported second, hides the overlay and starts playback unless paused.
 * About every 333 ms the monitor reports each new whole second to OnJMVideoListener and counts
 * polls in which neither the position nor the buffering percent moved; once the count passes
 * mMaxWaitForBuffering it raises MEDIA_ERROR_FAILTOBUFFERING. Reported video sizes feed onMeasure
 * to keep the aspect ratio, and the monitor loop ends once release() sets mMediaPlayer to null.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;

import java.io.FileDescriptor;
import java.io.IOException;

public class JMVideoView extends FrameLayout implements Runnable, SurfaceHolder.Callback
{
	// MediaPlayer Error 발생시 사용하는 custom error 값.
	public static final int MEDIA_ERROR_FAILTOBUFFERING = 1024 * 4;		// buffering에 실패하였다.
	/**
	 * Both codes, 4096 and 8192, reach OnJMVideoListener.onError as msg: the monitor thread sends
	 * MEDIA_ERROR_FAILTOBUFFERING, and the player's error listener sends MEDIA_ERROR_CANTPLAY on
	 * the third -38.
	 */
	public static final int MEDIA_ERROR_CANTPLAY = 1024 * 8;			// 재생에 실패하였다.
	
	public Activity mActivity = null;

	public LinearLayout mLL_Progress = null;
	public ImageView mProgressView = null;
	public int mProgressViewAnimResID = -1;
	public TextView mTextView_Progress = null;
	public SurfaceView mSurfaceView = null;
	/**
	 * Written on the UI thread by surfaceCreated and release and read by the monitor thread, so
	 * run() copies it into a local on each pass.
	 */
	public volatile MediaPlayer mMediaPlayer = null;
	
	/**
	 * A 100x100 default gives onMeasure a square ratio before the first size report, and because
	 * onVideoSizeChanged rejects zero, mVideoWidth is never a zero divisor.
	 */
	public int mVideoWidth = 100;
	public int mVideoHeight = 100;
	
	/**
	 * Starts at -1, and setOnJMVideoListener resets it to 0; onPrepared seeks to it only when
	 * above 0, and onCompletion compares it with the duration.
	 */
	public int mCurPositionBySecond = -1;				// 현재 재생 중인 시각 (초단위)
	/**
	 * -1 means no buffering value has been accepted yet, and showProgress then shows
	 * String_Initializing instead of the percent.
	 */
	public int mCurBufferingPercent = -1;				// 현재 buffering된 percent.
	public int mRepeatedCountForBuffering = 0;			// 같은 buffering 값을 가진 반복 횟수
	/**
	 * Only the buffering callback writes this; the monitor thread copies it into
	 * mCurBufferingPercent when it changes.
	 */
	public int mNewBufferingPercent = -1;				// 새로이 buffering된 percent
	/**
	 * With the default of 90 polls at 333 ms each, a stall must last about 30 s before it is
	 * reported.
	 */
	public int mMaxWaitForBuffering = 90;				// 현재 위치의 시간과 buffering 값이 변하지 않는 상태로 경과 해도 되는 최대 감시 횟수. 약 0.33초 단위.
												// default는 90.
	public int m38ErrorCount = 0;						// error code -38이 발생한 회수. 3회째에 리스너로 전달한다.
	
	/**
	 * release() returns at once while this is true, and play() sets it back to false.
	 */
	public boolean mReleased = false;
	
	/**
	 * While true, the monitor skips its checks and onPrepared does not start playback.
	 */
	public boolean mIsPaused = false;
	
	/**
	 * Passed to String.format together with mCurBufferingPercent, so it needs one integer
	 * conversion such as %d.
	 */
	public String String_Buffering = "";			// "Buffering %d%%" format
	public String String_Initializing = "";		// "Initializing"
	
	/**
	 * play() sets this true; a completion report or a buffering error that the listener handles
	 * sets it false and stops the checks.
	 */
	public boolean mDoMonitoring = false;
	
	public String mSource = null;
	public FileDescriptor mSourceFD = null;
	/**
	 * Both stay -1 unless given; play() uses the ranged setDataSource only when both are above 0.
	 */
	public long mSourceFDOffset = -1;
	public long mSourceFDLength = -1;
	public Thread mThread_Monitor = null;
	
	public OnJMVideoListener mOnJMVideoListener = null;
	
	/**
	 * The last call to showProgress or hideProgress wins, because showProgress's delayed task
	 * checks this flag after its 500 ms wait.
	 */
	private volatile boolean mProgressWanted = false;
	
	/**
	 * No source is set here, so play() returns without effect until setDataSource supplies one.
	 */
	public JMVideoView(Activity activity, int rawResID_Animation) {
		super(activity);
		mActivity = activity;
		init(rawResID_Animation);
	}
	
	public JMVideoView(Activity activity, int rawResID_Animation, String source) {
		super(activity);
		mActivity = activity;
		mSource = source;
		init(rawResID_Animation);
	}
	
	/**
	 * An animation ID of 0 builds no animation image, so the overlay holds only the text.
	 */
	public JMVideoView(Activity activity, String source) {
		this(activity, 0, source);
	}
	
	public JMVideoView(Activity activity, int rawResID_Animation, FileDescriptor source, long offset, long length) {
		super(activity);
		mActivity = activity;
		mSourceFD = source;
		mSourceFDOffset = offset;
		mSourceFDLength = length;
		init(rawResID_Animation);
	}
	
	public JMVideoView(Activity activity, int rawResID_Animation, FileDescriptor source) {
		this(activity, rawResID_Animation, source, -1, -1);
	}
	
	public JMVideoView(Activity activity, FileDescriptor source) {
		this(activity, 0, source);
	}
	
	public JMVideoView(Activity activity, FileDescriptor source, long offset, long length) {
		this(activity, 0, source, offset, length);
	}
	
	/**
	 * The overlay is added first and the SurfaceView is then inserted at index 0, so the video
	 * lies beneath the overlay; showProgress runs during construction, so the overlay appears
	 * after 500 ms unless hidden first.
	 */
	private void init(int rawResID_Animation) {
		// progress view init
		mLL_Progress = new LinearLayout(mActivity);
		mLL_Progress.setOrientation(LinearLayout.VERTICAL);
		mLL_Progress.setVisibility(View.GONE);
		mLL_Progress.setGravity(Gravity.CENTER);
		if (rawResID_Animation != 0) {
			mProgressViewAnimResID = rawResID_Animation;
			mProgressView = new ImageView(mActivity);
	        // The resource must yield an AnimationDrawable, because showProgress and hideProgress
	        // cast this background to that type.
	        mProgressView.setBackgroundDrawable(mActivity.getResources().getDrawable(rawResID_Animation));
	        mLL_Progress.addView(mProgressView, new FrameLayout.LayoutParams(
	        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		mTextView_Progress = new TextView(mActivity);
		mTextView_Progress.setGravity(Gravity.CENTER);
		mTextView_Progress.setTextColor(Color.WHITE);
		mLL_Progress.addView(mTextView_Progress);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(mLL_Progress, params);
		
		showProgress();
		
		// SurfaceView init
		mSurfaceView = new SurfaceView(mActivity);
		mSurfaceView.getHolder().setKeepScreenOn(true);
		mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceView.getHolder().addCallback(this);
		addView(mSurfaceView, 0);
	}
	
	public MediaPlayer getMediaPlayer() {
		return mMediaPlayer;
	}
	
	/**
	 * Clears the flag at once and hides on the UI thread; without an animation image
	 * (mProgressView null), the overlay is left as it is.
	 */
	public void hideProgress() {
		mProgressWanted = false;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mLL_Progress.getVisibility() == View.VISIBLE && mProgressView != null) {
					AnimationDrawable mFrameAnimation =
							(AnimationDrawable) mProgressView.getBackground();
					mFrameAnimation.stop();
					mLL_Progress.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * The interrupt only cuts short the monitor's sleep, which swallows it; the monitor loop ends
	 * because mMediaPlayer is set to null here.
	 */
	public void release() {
		if (mReleased) return;
		JMLog.lib("released");
		if (mThread_Monitor != null) {
			mThread_Monitor.interrupt();
			mThread_Monitor = null;
		}
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
	
	/**
	 * Example: for a 640x360 video with width AT_MOST 1080 and height AT_MOST 300, the width is
	 * min(640,1080)=640, the height 360*640/640=360 exceeds 300, so the width becomes
	 * 640*300/360=533 and the height 300.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int viewWidth = 0;
		int viewHeight = 0;
		
		// width 값 결정
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			viewWidth = widthSpecSize;
		} else {
			viewWidth = mVideoWidth;
			switch (widthSpecMode) {
			// getMeasuredWidth가 Parent의 permition을 넘을 수 없는 경우
			case MeasureSpec.AT_MOST:
				viewWidth = Math.min(viewWidth, widthSpecSize);
				break;
				
			// getMeasuredWidth가 사이즈 제한 없이 내 컨텐츠에 따라 크기를 지정 하기를 원할 때
			case MeasureSpec.UNSPECIFIED:
				viewWidth = mVideoWidth;
				break;
			}
		}
		
		// height 값 결정
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightSpecMode == MeasureSpec.EXACTLY) {
			viewHeight = heightSpecSize;
		} else {
			// The height comes from the width already chosen, so width EXACTLY 1080 with a 640x360
			// video gives 360*1080/640=607.
			viewHeight = (int) (mVideoHeight * (float) viewWidth / (float) mVideoWidth);
			switch (heightSpecMode) {
			case MeasureSpec.AT_MOST:
				if (viewHeight > heightSpecSize) {
					viewWidth = (int) (viewWidth * (float) heightSpecSize / (float) viewHeight);
					viewHeight = heightSpecSize;
				}
				break;
			}
		}

		// The children are measured with the adjusted sizes in the caller's original modes, then
		// setMeasuredDimension replaces whatever size super chose.
		int widthMeasureSpecFixed = MeasureSpec.makeMeasureSpec(viewWidth, widthSpecMode);
		int heightMeasureSpecFixed = MeasureSpec.makeMeasureSpec(viewHeight, heightSpecMode);
		super.onMeasure(widthMeasureSpecFixed, heightMeasureSpecFixed);
		
		setMeasuredDimension(viewWidth, viewHeight);
	}

	/**
	 * Needs mMediaPlayer, which exists only after surfaceCreated; the result arrives later through
	 * onPrepared because prepareAsync returns at once, and a caught exception is only logged,
	 * leaving the monitoring flags unchanged.
	 */
	public void play() {
		if (mSourceFD == null && mSource == null) return;
		try {
			if (mSourceFD != null) {
				// An offset of 0 fails this test, so the descriptor is then played whole with the
				// single-argument call.
				if (mSourceFDOffset > 0 && mSourceFDLength > 0) {
					mMediaPlayer.setDataSource(mSourceFD, mSourceFDOffset, mSourceFDLength);
				} else {
					mMediaPlayer.setDataSource(mSourceFD);
				}
			} else {
				mMediaPlayer.setDataSource(mSource);
			}
			mDoMonitoring = true;
			mReleased = false;
			mMediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			JMLog.ex(e);
		} catch (IllegalStateException e) {
			JMLog.ex(e);
		} catch (IOException e) {
			JMLog.ex(e);
		}
	}
	
	public void pause() {
		JMLog.lib("pause "
				+ (mSurfaceView != null)
				+ ", " + (mMediaPlayer != null)
				+ ", " + (mIsPaused == false));
		// Only a running, unpaused player is paused, so repeated calls do nothing; the log above
		// prints these three conditions.
		if (mSurfaceView != null && mMediaPlayer != null && mIsPaused == false) {
			JMLog.lib("pause");
			mMediaPlayer.pause();
			mIsPaused = true;
		}
	}
	
	public void resume() {
		JMLog.lib("resume "
				+ (mSurfaceView != null)
				+ ", " + (mMediaPlayer != null)
				+ ", " + (mIsPaused == false));
		// Starts the player only if pause() paused it, so calling resume without a pause does
		// nothing.
		if (mSurfaceView != null && mMediaPlayer != null && mIsPaused == true) {
			mMediaPlayer.start();
			mIsPaused = false;
		}
	}
	
	public void setOnJMVideoListener(OnJMVideoListener l) {
		mOnJMVideoListener = l;
		// Resetting to 0 means the next onPrepared does not seek, and the first position report
		// comes at second 1.
		mCurPositionBySecond = 0;
	}
	
	/**
	 * Only the descriptor changes; offsets given to a constructor stay and may still select the
	 * ranged call, and reset() puts the player back to idle, which is why the display is set again
	 * before play().
	 */
	public void setDataSource(FileDescriptor source) {
		mSourceFD = source;
		if (mSurfaceView != null && mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.setDisplay(mSurfaceView.getHolder());
			play();
		}
	}
	
	public void setMaxWaitForBuffering(int second) {
		// Example: setMaxWaitForBuffering(10) stores 30 polls, about 10 s.
		mMaxWaitForBuffering = second * 3;		// 감시 thread가 약 0.33초마다 mRepeatedCountForBuffering을 증가시키므로, 초 단위 값을 횟수로 환산 해 준다.
	}
	
	/**
	 * Each call starts a new thread that waits 500 ms before acting on the UI thread, and the text
	 * is refreshed even when the overlay is already visible.
	 */
	public void showProgress() {
		mProgressWanted = true;
		new Thread() {
			public void run() {
				try { Thread.sleep(500); } catch (InterruptedException e) {}
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						if (!mProgressWanted) return;
						if (mLL_Progress.getVisibility() == View.GONE && mProgressView != null) {
							AnimationDrawable frameAnimation =
							        (AnimationDrawable) mProgressView.getBackground();
							frameAnimation.setCallback(mProgressView);
							frameAnimation.setVisible(true, true);
							frameAnimation.start();
							mLL_Progress.setVisibility(View.VISIBLE);
						}
						if (mCurBufferingPercent < 0) {
							mTextView_Progress.setText(String_Initializing);
						} else {
							mTextView_Progress.setText(String.format(String_Buffering, mCurBufferingPercent));
						}
					}
				});
			}
		}.start();
	}
	
	////////////////////////////////////////////////////////////////////////
	// interface Runnable method
	////////////////////////////////////////////////////////////////////////
	@Override
	public void run() {
		try {
			MediaPlayer mp;
			// A local copy keeps this pass on one player instance, and the loop ends as soon as
			// the field is null.
			while ((mp = mMediaPlayer) != null) {
				// 영상 플레이 감시
				if (mDoMonitoring && mIsPaused == false) {
					try {
						if (mMediaPlayer == null) break;
						// Integer division floors to whole seconds, so 2999 ms counts as second 2.
						int curSeconds = mp.getCurrentPosition() / 1000;
						// Only forward movement is reported; after a backward seek no report comes
						// until the stored second is passed.
						if (mCurPositionBySecond < curSeconds) {
							mCurPositionBySecond = curSeconds;
							mRepeatedCountForBuffering = 0;		// buffering 값과는 반드시 따로 놀아야 한다.
							if (mOnJMVideoListener != null) {
								// 지나간 시간이 있다면, 플레이가 진행된 것이므로, 이부분에 로직을 추가하면 된다.
								mOnJMVideoListener.onPlayPositionChanged(mp, mCurPositionBySecond);
							}
						}
					} catch (IllegalStateException e) {
						// This method may be called in any state and will have no effect in the Idle, Preparing, or Error states. 
					}
					if (mMediaPlayer == null) break;
					// A frozen percent adds to the count, but any position advance resets it to 0,
					// so an error needs both position and buffering to stall.
					if (mCurBufferingPercent == mNewBufferingPercent) {
						mRepeatedCountForBuffering++;
						// buffering값이 변하지 않는 상태가 지속되므로 MediaPlayer에 문제가 있다.
						if (mRepeatedCountForBuffering > mMaxWaitForBuffering) {		// 이 상황이 일정기간이 지나도 지속되면(계산은 0.33초)
								// Only a true return stops monitoring and the player; on false the
								// count stays above the limit and the listener is asked again on
								// every poll.
								if (mOnJMVideoListener != null && mOnJMVideoListener.onError(mp, MEDIA_ERROR_FAILTOBUFFERING)) {
									mDoMonitoring = false;
									mRepeatedCountForBuffering = 0;
									mp.stop();
								}
						}
					} else if (mCurBufferingPercent > 100 || mNewBufferingPercent > 100) {
						// Error
					} else {
						mCurBufferingPercent = mNewBufferingPercent;
						mRepeatedCountForBuffering = 0;
						// At 5% or more the overlay hides; below that, it is shown with the new
						// percent.
						if (mNewBufferingPercent >= 5)		// 5% 이상 버퍼가 차면 Progress를 해제 하도록 계산 하였다.
							hideProgress();
						else
							showProgress();
					}
				}
				
				try { 
					Thread.sleep(333);		// 1/3 
				} catch (InterruptedException e) {}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	////////////////////////////////////////////////////////////////////////
	// interface SurfaceHolder.Callback method
	////////////////////////////////////////////////////////////////////////
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		JMLog.lib("StarCall surfaceChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		JMLog.lib("StarCall surfaceCreated");
		
		// MediaPlayer
		if (mMediaPlayer != null) {
			mMediaPlayer.setDisplay(holder);
		} else {
			mMediaPlayer = new MediaPlayer();
			if (mThread_Monitor == null) {
				mThread_Monitor = new Thread(this);		// 재생 상태를 직접 감시한다.
				mThread_Monitor.start();
			}
			
			mMediaPlayer.setDisplay(holder);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			mMediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
					JMLog.lib("onBufferingUpdate percent:" + percent);
					// Only stores the value; the monitor thread compares and acts on it.
					mNewBufferingPercent = percent;
				}
			});
			mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							// Example: for a 60500 ms duration the limit is 60-2=58, so completion
							// is reported only if the last reported second is 58 or more, and
							// never for clips of 1 s or less.
							if (arg0.getDuration() > 1000 && mCurPositionBySecond >= (arg0.getDuration() / 1000) - 2) {
									if (mOnJMVideoListener != null) {
										mDoMonitoring = false;
										mOnJMVideoListener.onPlayCompleted(mMediaPlayer);
									}
							}
						}
					});
			mMediaPlayer.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// The counter never resets, so only the third -38 reaches the listener;
					// returning false lets MediaPlayer go on to call its completion listener.
					if (what == -38 && ++m38ErrorCount == 3) {
						if (mOnJMVideoListener != null) {
							return mOnJMVideoListener.onError(mp, MEDIA_ERROR_CANTPLAY);
						}
					}
					return false;
				}
			});
			mMediaPlayer.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					JMLog.lib("onVideoSizeChanged called ( " + width + ", " + height + " )");
					if (width == 0 || height == 0) {
						JMLog.e("invalid video width(" + width + ") or height(" + height + ")");
						return;
					}
					
	                mVideoWidth = width;
	                mVideoHeight = height;
	                
	    			// Requests a new layout so onMeasure recomputes the size with the new ratio.
	    			forceLayout();
	    			getRootView().requestLayout();
	    			getRootView().forceLayout();
	    			getRootView().invalidate();
	    			getParent().requestLayout();
	    			invalidate();
				}
			});
			mMediaPlayer.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer arg0) {
							JMLog.lib("onPrepared, Cur Position: " + mCurPositionBySecond);
							// Resumes from the last reported second, e.g. 12 gives seekTo(12000).
							if (mCurPositionBySecond > 0) mMediaPlayer.seekTo(mCurPositionBySecond * 1000);
							hideProgress();
							if (!mIsPaused) mMediaPlayer.start();
						}
					});
			mMediaPlayer.setOnInfoListener(new OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					JMLog.lib("onInfo " + what + ", " + extra);
					return false;
				}
			});

			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

	        // Called last so all listeners are registered before preparation can finish.
	        play();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		JMLog.lib("StarCall surfaceDestroyed");
	}

	////////////////////////////////////////////////////////////////////////
	// interface OnJMVideoListener
	////////////////////////////////////////////////////////////////////////
	public static interface OnJMVideoListener {
		public void onPlayCompleted(MediaPlayer mediaPlayer);
		public void onPlayPositionChanged(MediaPlayer mediaPlayer, int curseconds);
		public boolean onError(MediaPlayer mediaPlayer, int msg);
	}
}
