/*
 * Previews a duet recording by playing the user's own recorded video and another singer's cached
 * video side by side, while CMMedia plays the audio: either the recorded vocal alone, or an MR
 * track plus the vocal. createAndStartActivity checks the network, downloads the S3 files through
 * a dialog and then starts the activity. on0Create builds the layout and both video views,
 * prepares CMMedia in the background and calls start() once that succeeds. Both videos are muted
 * and follow CMMedia: its state changes drive play, pause, stop and rewind, and a 300 ms polling
 * runnable keeps the audio within a window around my video. When the activity finishes, destroy
 * releases all three players.
 */
package com.sm1.EverySing;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SongDownload;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.TextureVideoView;
import com.sm1.EverySing.ui.view.specific.VS_CPlayer_Record__Parent_Bottom_2Recording;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

public class CPlayer_Video_DualPlay extends CPlayer__Parent {
	/**
	 * Design canvas size for MLScalableLayout; every position and size passed to mSL_Main below is
	 * in these units, e.g. each video area is 480 wide, half of 960.
	 */
	private final static float SCAL_WIDTH = 960;
	private final static float SCAL_HEIGHT = 1707;

	/**
	 * Set at the end of on0Create; on7Pause reports the elapsed whole seconds to analytics when
	 * the activity finishes.
	 */
	private long mActivityStartTime;

	//	/////////////////////Extra
	//내 영상 회전 각도
	public int aRotate;
	//화면 가로로 구성할때 MY 영상이 왼쪽에 있을건지 여부
	public boolean aIsLeftMy;
	// MY 영상 높이
	public int aVideoHeight = 0;
	//SNS가 활성화 되었는지
	public boolean aShowSNS = true;
	//화면 방향
	public int aOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	//이펙트 타입
	public E_FXType aFXType = E_FXType.None;
	//MR 트랙 사용시 보컬 밀릴때 지연 보정값
	public int aVocalTimingOffset = 0;
	//MR 트랙 사용시 보컬 볼륨
	public int aVocalVolumePercent = 100;
	//녹음 채널 카운트
	public int aChannelCount = 1;
	//MR 트랙
	public String aS3Key_MR = "";
	/**
	 * Only the second constructor sets aSong, aSong_ProductType and aSong_Key, while getSong()
	 * below returns null regardless of aSong.
	 */
	public SNSong aSong = null;
	public int aSong_ProductType = 0;
	public int aSong_Key = 0;
	//상대 영상
	public String aS3Key_OtherVideo = "";


	////////////////////////////////
	private MLFrameLayout mFL_MyArea;
	private MLFrameLayout mFL_OtherArea;
	private TextureVideoView mSV_My;
	private SurfaceView mSV_Other;
	private SurfaceHolder mMyHolder;
	private MediaPlayer mMyPlayer_Video;
	private SurfaceHolder mOtherHolder;
	private MediaPlayer mOtherPlayer_Video;
	private MLScalableLayout mSL_Main;
	private VS_CPlayer_Record__Parent_Bottom_2Recording mBottom_2Recording;
	/**
	 * Milliseconds by which the audio position is expected to lead my video. checkDelta accepts
	 * audio − video − 400 within ±150, i.e. audio 250 to 550 ms ahead, and corrects by seeking
	 * audio to video + 750 (this value plus 350).
	 */
	private int mLatencyDelta = 400;

	//////////////////////////////////////////////////////////////
	protected long mStartTime;
	/**
	 * Polling loop posted every 300 ms; it is started on the Playing state, cancelled on Stopped
	 * and in destroy, and stops reposting itself whenever it returns early.
	 */
	private Runnable mRunnable_CurrPosition;

	private static void log(String pLog) {
		JMLog.d("CPlayer_Video_DualPlay] " + pLog);
	}

	//	시작시 사용
	public CPlayer_Video_DualPlay(int rotate, boolean pIsLeftMy, int pVideoHeight, String pS3Key_OtherVideo, int pOrientation, E_FXType pFXType) {
		aRotate = rotate;
		aS3Key_OtherVideo = pS3Key_OtherVideo;
		aIsLeftMy = pIsLeftMy;
		aVideoHeight = pVideoHeight;
		// One channel means on0Create loads only the recorded m4a as CMMedia input 0; the
		// orientation is fixed to portrait here.
		aChannelCount = 1;
		aOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		aFXType = pFXType;
	}

	//	시작시 사용
	public CPlayer_Video_DualPlay(int rotate, boolean pIsLeftMy, int pVideoHeight, String pS3Key_OtherVideo, int pOrientation, E_FXType pFXType, int pVocalTimingOffset,
			int pVocalVolumePercent, String pS3Key_MR, SNSong pSong, int pSong_ProductType, int pSong_Key) {
		aRotate = rotate;
		aS3Key_OtherVideo = pS3Key_OtherVideo;
		aIsLeftMy = pIsLeftMy;
		aVideoHeight = pVideoHeight;
		// Two channels mean on0Create loads the MR as input 0 and the recorded vocal as input 1,
		// using the offset and volume given here; the orientation is again fixed to portrait.
		aChannelCount = 2;
		aOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		aFXType = pFXType;
		aVocalTimingOffset = pVocalTimingOffset;
		aVocalVolumePercent = pVocalVolumePercent;
		aS3Key_MR = pS3Key_MR;
		aSong = pSong;
		aSong_ProductType = pSong_ProductType;
		aSong_Key = pSong_Key;
	}
	/**
	 * Leaves every field at its default, so aChannelCount stays 1.
	 */
	public CPlayer_Video_DualPlay() {
	}

	/**
	 * On Wi-Fi it goes straight to the download dialog. On mobile data it asks for confirmation
	 * first only when the data-network setting is on and neither the S3 cache nor the
	 * favorite-storage copy exists. With no network it proceeds only if the song is already
	 * downloaded; otherwise it shows a toast.
	 */
	public void createAndStartActivity(final MLContent pContent) {
		if (Tool_App.isWifiAvailable()) {
			startActivity_WithDownload(pContent, this);
		} else {
			if (Tool_App.isNetworkAvailable()) {
				if (Manager_Pref.CZZ_Setting_UseDataNetwork.get() && Manager_File.isCacheFileExistForS3Keys(this.getS3Keys()) == false && Manager_FavoriteLocalStorage.isDownloaded(this.getSong()) == false) {
					new Dialog_Basic(LSA.Basic.YouAreCurrentlyNotConnectedToWifi.get())
							.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {

								@Override
								public void onDialogResult(Dialog_Basic pDialog) {
									pDialog.dismiss();
									// Inside the anonymous listener, plain this would be the
									// listener, so the outer instance is named explicitly.
									startActivity_WithDownload(pContent, CPlayer_Video_DualPlay.this);
								}
							}).show().getDialog().setCanceledOnTouchOutside(false);
				} else {
					startActivity_WithDownload(pContent, this);
				}
			} else {
				if (Manager_FavoriteLocalStorage.isDownloaded(this.getSong())) {
					startActivity_WithDownload(pContent, this);
				} else {
					Tool_App.toast(LSA.Error.NetworkIsNotAvailable.get());
				}
			}
		}
	}

	/**
	 * Shows the download dialog for the song and this player's S3 keys; only a successful
	 * dismissal opens the activity, with fade animations, and a failed one does nothing further.
	 */
	private void startActivity_WithDownload(final MLContent pContent, final CPlayer_Video_DualPlay pStartContent) {
		new DialogS_CPlayer_SongDownload(pContent, pStartContent.getSong(), pStartContent.getS3Keys()) {
			@Override
			public void onDismiss(boolean pSuccess, Throwable e) {
				if (pSuccess) {
					pContent.getMLActivity().setStartActivityAnimation(R.anim.fade_in, R.anim.fade_out);
					pContent.getMLActivity().startActivity(pStartContent);
				}
			}
		}.show();
	}

	@Override
	public void on0Create() {
		super.on0Create();

		this.getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.getMLActivity().setRequestedOrientation(aOrientation);

		//Media 객체 생성
		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Video, false);
		mCMMedia.setOnSeekBarChangeListener(new CMMedia.OnProgressBarSeekToListener() {
			@Override
			public void onSeekTo(int pMilliSec) {
				//딜레이 적용을 위해 위치를 따로 처리해야 한다.
				mSV_My.seekTo(Math.max(0, pMilliSec - mLatencyDelta - 350));
				if (mOtherPlayer_Video != null) mOtherPlayer_Video.seekTo(Math.max(0, pMilliSec - mLatencyDelta - 350));
				mCMMedia.seekTo(Math.min(mCMMedia.getDuration_msec(), pMilliSec));
				//딜레이 적용을 위해 비디오를 따로 처리해야하는데 CMMedia와 위치가 크게 차이난다면 맞춰주고 차이가 전혀 안난다면 그대로 있는 채로 냅둠.
				checkDelta();
			}
		});

		mSL_Main = new MLScalableLayout(this.getMLContent(), SCAL_WIDTH, SCAL_HEIGHT);

		this.getRoot().addView(mSL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mSL_Main.getView().setBackgroundColor(Color.BLACK);

		mFL_MyArea = new MLFrameLayout(this.getMLContent());
		mFL_OtherArea = new MLFrameLayout(this.getMLContent());

		// aIsLeftMy only swaps which area takes x 0 and which takes x 480. My area starts at y 499
		// with the given height; the other area starts at y 584 with height 540, ending at 1124.
		if (aIsLeftMy) {
			mSL_Main.addView(mFL_MyArea.getView(), 0, 499, 480, aVideoHeight);
			mSL_Main.addView(mFL_OtherArea.getView(), 480, 584, 480, 540);
		} else {
			mSL_Main.addView(mFL_MyArea.getView(), 480, 499, 480, aVideoHeight);
			mSL_Main.addView(mFL_OtherArea.getView(), 0, 584, 480, 540);
		}

		//Top 가림 막
		View lV_Top = new View(Tool_App.getContext());
		mSL_Main.addView(lV_Top, 0, 0, 960, 584);
		lV_Top.setBackgroundColor(Color.BLACK);

		//Bottom 가림 막
		View lV_Bot = new View(Tool_App.getContext());
		mSL_Main.addView(lV_Bot, 0, 1124, 960, 583);
		lV_Bot.setBackgroundColor(Color.BLACK);

		//270도 회전 영상은 VEGA 모델이 아니면 별도 생성자 사용
		if (aRotate == 270) {
			if (Tool_App.isVEGAModel()) {
				mSV_My = new TextureVideoView(this.getMLActivity());
			} else {
				mSV_My = new TextureVideoView(this.getMLActivity(), true);
			}
		} else {
			mSV_My = new TextureVideoView(this.getMLActivity());
		}
		// Tapping my video toggles the bottom volume tool: it hides the tool if shown, otherwise
		// shows it.
		mSV_My.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBottom_2Recording != null) {
					if (mBottom_2Recording.isShowingVolume()) showTool(false, false);
					else showTool(true, false);
				}
			}
		});
		mFL_MyArea.addView(mSV_My, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
		mSV_My.setDataSource(Manager_File.getFile_RecordTempFile_Video_mp4().getPath());
		// My video is muted because all sound comes from CMMedia.
		mSV_My.setVolume(0);
		mSV_My.setListener(new TextureVideoView.MediaPlayerListener() {

			@Override
			public void onVideoPrepared() {
				// When my video becomes ready it jumps to the current audio position, or to 0 if
				// CMMedia has already been destroyed.
				if (mCMMedia != null) {
					mSV_My.seekTo(mCMMedia.getCurrentPosition_msec());
				} else {
					mSV_My.seekTo(0);
				}
			}

			@Override
			public void onVideoEnd() {

			}
		});

		mSV_Other = new SurfaceView(this.getMLActivity());
		mFL_OtherArea.addView(mSV_Other, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

		mOtherHolder = mSV_Other.getHolder();
		// The other player exists only while its surface does. surfaceCreated builds and prepares
		// it the first time, or rebinds the display if it still exists; surfaceDestroyed releases
		// it and sets it to null. While it is null, start(), the polling runnable and the state
		// handler all return early.
		mOtherHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder pHolder) {
				try {
					if (mOtherPlayer_Video == null) {
						mOtherPlayer_Video = new MediaPlayer();
						String videoPath;
						// The slot choice matches initS3Keys: with an MR key the other video is at
						// index 1, otherwise at index 0.
						if (aS3Key_MR != null) {
							videoPath = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, getS3Keys()[1]).getPath();
						} else videoPath = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, getS3Keys()[0]).getPath();
						mOtherPlayer_Video.setDataSource(videoPath);
						mOtherPlayer_Video.setDisplay(mOtherHolder);
						mOtherPlayer_Video.setVolume(0, 0);
						// prepare() runs synchronously here, so the seek that follows acts on a
						// ready player and lines it up with the current audio position.
						mOtherPlayer_Video.prepare();
						if (mCMMedia != null) {
							mOtherPlayer_Video.seekTo(mCMMedia.getCurrentPosition_msec());
						} else {
							mOtherPlayer_Video.seekTo(0);
						}

					} else {
						mOtherPlayer_Video.setDisplay(mOtherHolder);
					}
				} catch (Throwable e) {
					JMLog.ex(e);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {

			}

			@Override
			public void surfaceDestroyed(SurfaceHolder pHolder) {
				if (mOtherPlayer_Video != null) {
					mOtherPlayer_Video.release();
					mOtherPlayer_Video = null;
				}
			}
		});

		MLTextView lTV_Title = mSL_Main.addNewTextView(LSA.Sing.Preview.get(), 50, 0, 30, 960, 100);
		lTV_Title.setTextColor(Color.WHITE);
		lTV_Title.setTextBold();
		lTV_Title.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		MLImageView lIV_Close = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_play_preview_close_n, R.drawable.cplayer_video_play_preview_close_p), 860,
				30, 70, 70);
		lIV_Close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getMLActivity().finish();
			}
		});
		/////////////////////////////////////////////////
		MLFrameLayout lSL_Bot = new MLFrameLayout(this.getMLContent());
		// The 300-unit bottom bar sits flush with the canvas bottom (1407 + 300 = 1707), or 120
		// units higher at 1287 when getSoftKeyModel2() is true.
		if (Tool_App.getSoftKeyModel2()) {
			mSL_Main.addView(lSL_Bot.getView(), 0, 1287, 960, 300);
		} else {
			mSL_Main.addView(lSL_Bot.getView(), 0, 1407, 960, 300);
		}

		mBottom_2Recording = new VS_CPlayer_Record__Parent_Bottom_2Recording(this, null, aOrientation, false, false);
		lSL_Bot.addView(mBottom_2Recording.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

		mRunnable_CurrPosition = new Runnable() {
			@Override
			public void run() {
				// Returning here without reposting ends the loop; it is restarted only by the next
				// Playing state.
				if (mCMMedia.getDuration_msec() < 10 || mSV_My == null || mOtherPlayer_Video == null) return;
				// If both videos have stopped while audio still plays, the audio is paused; while
				// both videos play, drift is checked.
				if (!mSV_My.isPlaying() && !mOtherPlayer_Video.isPlaying() && mCMMedia.isPlaying()) mCMMedia.pause();
				else if (mSV_My.isPlaying() && mOtherPlayer_Video.isPlaying()) {
					checkDelta();
				}
				Tool_App.postDelayed(this, 300);
			}
		};
		mActivityStartTime = System.currentTimeMillis();

		JMVector<String> lS3Keys = new JMVector<>();

		if (aChannelCount == 2 && aS3Key_MR != null) {
			lS3Keys.add(aS3Key_MR);
		}

		runToolHide();
		// The volume tool starts hidden.
		showTool(false, false);

		// Input setup and prepare run in the background behind a cancelable progress dialog.
		// Errors inside are caught there, shown as a toast and end the activity, so task9 then
		// sees no exception, and start() relies on its own Prepare-state check.
		new AsyncTask_IndeterminateDialog(this.getMLContent()) {
			@Override
			public void task2_InBackground() throws Throwable {
				try {
					if (aChannelCount == 1) {
						mCMMedia.setInputFile(0, Manager_File.getFile_RecordTempFile_Audio_m4a());
						mCMMedia.setInput_Reverbs(0, aFXType.getReverbs());
						mCMMedia.setInput_VolumePercent(0, 100);
					} else if (aChannelCount == 2) {
						// In duet mode input 0 is the MR, shifted by the negated vocal offset, and
						// input 1 is the recorded vocal with the effect reverbs at
						// aVocalVolumePercent.
						CMSoundTouch.setDuetMR(mCMMedia, aS3Key_MR);
						mCMMedia.setInput_TimingOffsetInMilliSec(0, -aVocalTimingOffset);
						mCMMedia.setInput_VolumePercent(0, 100);
						mCMMedia.setInputFile(1, Manager_File.getFile_RecordTempFile_Audio_m4a());
						mCMMedia.setInput_Reverbs(1, aFXType.getReverbs());
						mCMMedia.setInput_VolumePercent(1, aVocalVolumePercent);
					}
					mCMMedia.prepare();
				} catch (Throwable e) {
					String lErrorMessage = LSA.Error.EnvironmentalError.get();
					JMLog.uex(e, lErrorMessage);
					Tool_App.toastL(lErrorMessage);

					Tool_App.post(new Runnable() {
						@Override
						public void run() {
							getMLActivity().finish();
						}
					});
				}
			}

			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
				super.task9_InPostExecute(pE, pIsCancelled);
				if (pE != null) {
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.ex(pE);
					getMLActivity().finish();
				}
				if (pIsCancelled) {
					getMLActivity().finish();
				}
				if (pE == null && !pIsCancelled) start();
			}
		}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
	}

	/**
	 * Regular drift check, used after seeks and by the polling loop; unlike the first-call form,
	 * it never moves the other video.
	 */
	private void checkDelta() {
		checkDelta(false);

	}

	/**
	 * Outside the last 900 ms of my video, if audio − video − 400 lies outside ±150, the audio is
	 * seeked to video + 750. E.g. video 5000 and audio 5200 give −200, so audio jumps to 5750;
	 * audio 5500 gives 100 and nothing changes. On the first call after Playing, the other video
	 * also moves to video + 850.
	 */
	private void checkDelta(boolean pIsFirst) {
		if (mSV_My.getCurrentPosition() <= mSV_My.getDuration() - 900) {//끝나기 900msec 전부터는 보정하지 않음
			int deltaTime = mCMMedia.getCurrentPosition_msec() - mSV_My.getCurrentPosition() - mLatencyDelta;
			if (deltaTime < -150 || 150 < deltaTime) {
				int seekPos = mSV_My.getCurrentPosition() + mLatencyDelta + 350;
				mCMMedia.seekTo(seekPos);
				if (pIsFirst) {
					mOtherPlayer_Video.seekTo(seekPos + 100);
				}
			}
		}
	}

	@Override
	public String[] initS3Keys() {
		String[] ret = new String[3];
		if (aS3Key_MR != null) {
			ret[0] = aS3Key_MR;// 0 = MR
			ret[1] = aS3Key_OtherVideo;
		} else {
			ret[0] = aS3Key_OtherVideo;
		}
		return ret;
	}

	@Override
	public void on1Load() {
		super.on1Load();
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);

		switch (pRefreshContent) {
			case -100:
				start();
				break;
		}
	}

	/**
	 * Plays only when both videos exist and CMMedia is in its Prepare state. The actual start is
	 * posted with zero delay and checks for null again, since destroy may run in between. The
	 * other player exists only after its surface is created, so a call made earlier starts
	 * nothing.
	 */
	private void start() {
		if (mSV_My == null || mOtherPlayer_Video == null) return;
		if (mCMMedia.getState() != CMMedia.CMMediaState.Prepare) return;
		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mSV_My != null && mOtherPlayer_Video != null && mCMMedia != null) {
					mStartTime = System.currentTimeMillis();

					mSV_My.play();
					mOtherPlayer_Video.start();
					mCMMedia.start();
				}
			}
		}, 0);
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
		if (mCMMedia != null && mSV_My != null && mOtherPlayer_Video != null) {
			mCMMedia.seekTo(mCMMedia.getCurrentPosition_msec());
			mSV_My.seekTo(mSV_My.getCurrentPosition());
			mOtherPlayer_Video.seekTo(mSV_My.getCurrentPosition());
		}
	}

	@Override
	public void on7Pause() {
		if (mCMMedia != null) {
			mCMMedia.pause();
		}
		if (mSV_My != null) {
			mSV_My.pause();
		}
		if (mOtherPlayer_Video != null) {
			mOtherPlayer_Video.pause();
		}

		if (this.getMLActivity().isFinishing()) {
			destroy();
			Manager_Analytics.sendEvent("Play", "Play_recording", "Play_recording_video", (System.currentTimeMillis() - mActivityStartTime) / 1000);
		}

		super.on7Pause();
	}

	/**
	 * Releases CMMedia, my video and the other player and nulls them, so the null checks in
	 * callbacks turn them into no-ops; it also cancels the polling runnable. on7Pause and
	 * on9Destroy can both call it because of these checks.
	 */
	private void destroy() {
		if (mCMMedia != null) {
			mCMMedia.destroy();
			mCMMedia = null;
		}
		if (mSV_My != null) {
			mSV_My.release();
			mSV_My = null;
		}
		if (mOtherPlayer_Video != null) mOtherPlayer_Video.release();
		mOtherPlayer_Video = null;
		if (mBottom_2Recording != null) {
			mBottom_2Recording.onDestroy();
		}
		Tool_App.postCancel(mRunnable_CurrPosition);
		mRunnable_CurrPosition = null;
	}

	@Override
	public void on9Destroy() {
		this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Tool_App.postCancel(mRunnable_CurrPosition);
		destroy();
		super.on9Destroy();
	}

	@Override
	public boolean onPressed_Back() {
		mSV_My.setVisibility(View.INVISIBLE);
		mSV_Other.setVisibility(View.INVISIBLE);
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				getMLActivity().finish();
			}
		}, 100);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			this.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			this.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public SNSong getSong() {
		return null;
	}

	@Override
	public E_RecordMode getRecordMode() {
		throw new IllegalStateException();
	}

	@Override
	public int getSong_ProductType() {
		throw new IllegalStateException();
	}

	@Override
	public void onSaveButtonClicked() {
		throw new IllegalStateException();
	}

	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		if (mSV_My == null || mOtherPlayer_Video == null) return;
		switch (pMedia.getState()) {
			case Prepare:
				// Entering Prepare rewinds both video players.
				mSV_My.seekTo(0);
				mOtherPlayer_Video.seekTo(0);
				break;
			case Playing:
				// Playing from a position ≤ 0 or past the end rewinds both videos and puts the
				// audio at 400 ms, the expected lead over the video.
				if (mCMMedia.getCurrentPosition_msec() <= 0 || mCMMedia.getCurrentPosition_msec() > mCMMedia.getDuration_msec()) {
					mSV_My.seekTo(0);
					mOtherPlayer_Video.seekTo(0);
					mCMMedia.seekTo(mLatencyDelta);
				}
				checkDelta(true);
				// Cancelling before posting keeps a single polling loop even if Playing is
				// reported more than once.
				Tool_App.postCancel(mRunnable_CurrPosition);
				Tool_App.postDelayed(mRunnable_CurrPosition, 300);

				mSV_My.play();
				mOtherPlayer_Video.start();
				break;
			case Paused:
				mSV_My.pause();
				mOtherPlayer_Video.pause();
				// Pausing past the end rewinds both videos so the next play starts from the
				// beginning.
				if (mCMMedia.getCurrentPosition_msec() > mCMMedia.getDuration_msec()) {
					mSV_My.seekTo(0);
					mOtherPlayer_Video.seekTo(0);
				}
				break;
			case Stopped:
				mSV_My.stop();
				mOtherPlayer_Video.stop();
				Tool_App.postCancel(mRunnable_CurrPosition);
				break;
		}
	}

	@Override
	public void showTool(boolean visible, boolean force) {
		if (visible) {
			mBottom_2Recording.showVolume(true);
			runToolHide();
		} else {
			mBottom_2Recording.showVolume(false);
			pendingToolHide();
		}
	}
}
