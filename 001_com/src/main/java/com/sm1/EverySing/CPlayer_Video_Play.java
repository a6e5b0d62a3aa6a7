/*
 * Plays back a recorded video in a muted TextureVideoView while CMMedia plays the audio, either
 * the voice track alone or the voice mixed with a key-shifted MR track. The constructors only fill
 * the public fields, and createAndStartActivity runs the network and download checks before
 * opening the screen. on0Create builds the layout, sets up the audio inputs in a background task,
 * and then calls start(), which begins video and audio together. From then on, CMMedia state
 * changes, a 300 ms polling runnable and checkDelta keep the audio within 150 ms of video position
 * plus a fixed latency. on7Pause and on9Destroy release both players and null them, and every
 * callback checks for that.
 */
package com.sm1.EverySing;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.android.view.JMFixedAspectRatioFrameLayout;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SongDownload;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLFrameLayout.MLFrameLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.TextureVideoView;
import com.sm1.EverySing.ui.view.TextureVideoView.MediaPlayerListener;
import com.sm1.EverySing.ui.view.specific.VS_CPlayer_Record__Parent_Bottom_2Recording;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class CPlayer_Video_Play extends CPlayer__Parent {
	private static void log(String pLog) {
		JMLog.d("CPlayer_Video_Play] " + pLog);
	}

	/* PROPERTIES */
	public SNUserRecorded aUserRecorded = null;
	public boolean aShowSNS = true;

	/* Preview 등을 위한 값 */
	public int aOrientation = -1;
	public E_FXType aFXType = E_FXType.None;
	public int aVocalTimingOffset = 0;
	public int aVocalVolumePercent = 100;
	/**
	 * With 1, input 0 is the voice file. With 2, input 0 is the MR and input 1 is the voice (see
	 * task2_InBackground).
	 */
	public int aChannelCount = 1;// 1Mono 2Stereo
	public String aS3Key_MR = "";
	/**
	 * A value of 270 makes on0Create choose the two-argument TextureVideoView constructor, except
	 * on models where Tool_App.isVEGAModel() is true.
	 */
	public int aRotate;

	/**
	 * Width and height feed the aspect ratio in on0Create, and they are swapped for portrait.
	 */
	public int aVideoWidth = 0;
	public int aVideoHeight = 0;
	public SNSong aSong = null;
	public int aSong_ProductType = 0;
	/**
	 * Key passed to CMSoundTouch.setMR along with the song and its product type.
	 */
	public int aSong_Key = 0;

	/* Views */
	private MLFrameLayout mFL_Main;
	private VS_CPlayer_Record__Parent_Bottom_2Recording mBottom_2Recording;
	/**
	 * Muted at setup, so all sound comes from mCMMedia, and this view only follows the audio's
	 * position.
	 */
	private TextureVideoView mSV;
	private SurfaceHolder mHolder;
	/**
	 * Polls playback every 300 ms while video plays. It stops rescheduling itself once mSV is null
	 * or the media duration is under 10 ms.
	 */
	private Runnable mRunnable_CurrPosition;

	/* Values */
	protected long mStartTime;
	/**
	 * Expected lead of audio over video in ms: checkDelta treats audio − video − 400 as the drift.
	 */
	private int mLatencyDelta = 400;
	/**
	 * Set in on0Create and used for the viewing time reported to analytics when the screen
	 * finishes.
	 */
	private long mActivityStartTime;

	public CPlayer_Video_Play() {
		super();
	}

	// 녹음된 영상과 목소리를 따로 입력하여 재생합니다. (MR 없음)
	public CPlayer_Video_Play(int pRotate, int pOrientation, int pVideoWidth,
							  int pVideoHeight, E_FXType pFXType) {
		// Voice-only form: aUserRecorded stays null, so the screen runs in preview mode and reads
		// the temporary record files.
		super();
		aChannelCount = 1;
		aRotate = pRotate;
		// Reverse orientations collapse to plain landscape or portrait. Any other value leaves
		// aOrientation at -1, and then neither aspect-ratio branch in on0Create runs.
		if (pOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| pOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
			aOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		else if (pOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				|| pOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
			aOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		aVideoWidth = pVideoWidth;
		aVideoHeight = pVideoHeight;
		aFXType = pFXType;
	}

	// 하나의 영상파일과 목소리 + MR을 합쳐서 재생합니다.
	public CPlayer_Video_Play(int pRotate, int pOrientation, int pVideoWidth,
							  int pVideoHeight, E_FXType pFXType, int pVocalTimingOffset,
							  int pVocalVolumePercent, String pS3Key_MR, SNSong pSong,
							  int pSong_ProductType, int pSong_Key) {
		super();
		// Two channels: the MR named by pS3Key_MR is mixed in at input 0, and the voice goes to
		// input 1.
		aChannelCount = 2;
		aRotate = pRotate;
		if (pOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| pOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
			aOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		else if (pOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				|| pOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
			aOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		aVideoWidth = pVideoWidth;
		aVideoHeight = pVideoHeight;
		aFXType = pFXType;
		aVocalTimingOffset = pVocalTimingOffset;
		aVocalVolumePercent = pVocalVolumePercent;
		aS3Key_MR = pS3Key_MR;
		aSong = pSong;
		aSong_ProductType = pSong_ProductType;
		aSong_Key = pSong_Key;
	}

	/**
	 * Uses the effect, timing offset and voice volume stored with the recording, and shows SNS
	 * through the chain ending at the five-argument constructor.
	 */
	public CPlayer_Video_Play(SNUserRecorded pUserRecorded) {
		this(pUserRecorded, pUserRecorded.mFXType,
				pUserRecorded.mMix_Voice_TimingOffsetInMilliSecond,
				pUserRecorded.mMix_Voice_VolumePercent);
	}
	public CPlayer_Video_Play(SNUserRecorded pUserRecorded, boolean pShowSNS) {
		this(pUserRecorded, pUserRecorded.mFXType,
				pUserRecorded.mMix_Voice_TimingOffsetInMilliSecond,
				pUserRecorded.mMix_Voice_VolumePercent,pShowSNS);
	}

	/**
	 * Lets the caller override the stored mix values, for example a different FX type, while SNS
	 * stays shown.
	 */
	public CPlayer_Video_Play(SNUserRecorded pUserRecorded, E_FXType pFXType,
							  int pVocalTimingOffset, int pVocalVolumePercent) {
		this(pUserRecorded, pFXType,
				pVocalTimingOffset,
				pVocalVolumePercent,true);
	}

	public CPlayer_Video_Play(SNUserRecorded pUserRecorded, E_FXType pFXType,
							  int pVocalTimingOffset, int pVocalVolumePercent, boolean pShowSNS) {
		aRotate = pUserRecorded.mVideo_RotationDegree;
		aUserRecorded = pUserRecorded;
		aShowSNS = pShowSNS;
		aOrientation = aUserRecorded.getActivityOrientation();
		aVideoWidth = aUserRecorded.mVideo_Width;
		aVideoHeight = aUserRecorded.mVideo_Height;
		aFXType = pFXType;
		aVocalTimingOffset = pVocalTimingOffset;
		aVocalVolumePercent = pVocalVolumePercent;
		// A recording made with MR already holds the accompaniment, so one channel is enough.
		// Otherwise the MR is mixed in as a second channel.
		aChannelCount = pUserRecorded.mRecordedWithMR ? 1 : 2;
		aS3Key_MR = pUserRecorded.getS3Key_MR();
		aSong = pUserRecorded.mSong;
		aSong_ProductType = pUserRecorded.mSong_ProductType;
		aSong_Key = pUserRecorded.mSong_Key;
	}


	/**
	 * On Wi-Fi, the download dialog opens straight away. On mobile data, a confirmation dialog
	 * comes first only when the data-network setting is on and the keys are neither cached nor
	 * saved locally. With no network, the screen opens only for a locally saved song, and
	 * otherwise a toast is shown.
	 */
	public void createAndStartActivity(final MLContent pContent) {
		if (Tool_App.isWifiAvailable()) {
			startActivity_WithDownload(pContent, CPlayer_Video_Play.this);

		} else if (Tool_App.isNetworkAvailable()) {
			if (Manager_Pref.CZZ_Setting_UseDataNetwork.get()	// 데이터 네트워크 사용 설정이고
					&& Manager_File.isCacheFileExistForS3Keys(getS3Keys()) == false 	// 캐시 파일 없고
					&& Manager_FavoriteLocalStorage.isDownloaded(getSong()) == false) {	// + 저장된 곡 아님
				// The dialog cannot be dismissed by touching outside it, so the user must press
				// submit to go on.
				new Dialog_Basic(LSA.Basic.YouAreCurrentlyNotConnectedToWifi.get())
						.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
							@Override
							public void onDialogResult(Dialog_Basic pDialog) {
								pDialog.dismiss();
								startActivity_WithDownload(pContent, CPlayer_Video_Play.this);
							}
						}).show().getDialog().setCanceledOnTouchOutside(false);
			} else {
				startActivity_WithDownload(pContent, CPlayer_Video_Play.this);
			}

		} else {
			if (Manager_FavoriteLocalStorage.isDownloaded(getSong())) { // 저장된 곡이면 그냥 재생
				startActivity_WithDownload(pContent, CPlayer_Video_Play.this);
			} else {
				Tool_App.toast(LSA.Error.NetworkIsNotAvailable.get());
			}
		}

	}

	/**
	 * The screen is opened, with a fade animation, only when the dialog reports the download
	 * complete. Otherwise nothing is started and the error passed in is not used.
	 */
	private void startActivity_WithDownload(final MLContent pContent, final CPlayer_Video_Play pStartContent) {
		new DialogS_CPlayer_SongDownload(pContent, pStartContent.getSong(), pStartContent.getS3Keys()) {
			@Override
			public void onDismiss(boolean pIsDownloaded, Throwable e) {
				if (pIsDownloaded) {
					pContent.getMLActivity().setStartActivityAnimation(R.anim.fade_in,R.anim.fade_out);
					pContent.getMLActivity().startActivity(pStartContent);

				}
			}
		}.show();
	}

	/**
	 * No recording entry means preview mode: files come from Manager_File's temporary record
	 * files, the overlay is shown, and start() uses no delay.
	 */
	private boolean isPreviewMode() {
		return aUserRecorded == null;
	}

	@Override
	public void on0Create() {
		super.on0Create();
		// Full screen is cleared again in onPressed_Back before finishing.
		getMLActivity().getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getMLActivity().setRequestedOrientation(aOrientation);

		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Video, false);
		// On a user seek to pMilliSec, video goes 750 ms earlier (floored at 0) and audio goes to
		// pMilliSec (capped at duration). For example, 10000 gives video 9250 and audio 10000, and
		// then checkDelta re-measures the drift.
		mCMMedia.setOnSeekBarChangeListener(new CMMedia.OnProgressBarSeekToListener() {
			@Override
			public void onSeekTo(int pMilliSec) {
				mSV.seekTo(Math.max(0, pMilliSec - mLatencyDelta - 350));
				mCMMedia.seekTo(Math.min(mCMMedia.getDuration_msec(), pMilliSec));
				checkDelta();
			}
		});

		mFL_Main = new MLFrameLayout(getMLContent());
		mFL_Main.getView().setBackgroundColor(Color.BLACK);
		getRoot().addView(mFL_Main.getView(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		/* TextureView */
		if (aRotate == 270) {
			if(Tool_App.isVEGAModel()) {
				mSV = new TextureVideoView(getMLActivity());
			}
			else {
				mSV = new TextureVideoView(getMLActivity(),true);
			}
		} else {
			mSV = new TextureVideoView(getMLActivity());
		}

		mSV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View pView) {
				if(mBottom_2Recording != null)
				{
					if(mBottom_2Recording.isShowingVolume() == true) {
						showTool(false,false);
					}
					else {
						showTool(true,false);
					}
				}
			}
		});

		// The frame keeps the video's shape. A 1280×720 recording is laid out as 1280:720 in
		// landscape and 720:1280 in portrait.
		JMFixedAspectRatioFrameLayout lFixedLayout = new JMFixedAspectRatioFrameLayout(getMLActivity());

		if (aOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			lFixedLayout.setAspectRatio(aVideoWidth, aVideoHeight);
			log("\uc7ac\uc0dd CameraViewSize width:" + aVideoWidth
					+ ", height:" + aVideoHeight);
		} else if (aOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			lFixedLayout.setAspectRatio(aVideoHeight, aVideoWidth);
			log("\uc7ac\uc0dd CameraViewSize width:" + aVideoWidth
					+ ", height:" + aVideoHeight);
		}

		lFixedLayout.addView(mSV, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// The video is pinned to the top, with black bands over it. On a display 1080 wide, the
		// top band is 1080*114/640 = 192 px and the bottom band is 1080*304/640 = 513 px.
		if (aUserRecorded == null) { // aUserRecorded 가 없다면 미리보기 중인 것
			mFL_Main.addView(lFixedLayout,
					MLFrameLayout_LayoutType.AllMatch, Gravity.TOP);

			int lTopBG_Height = Tool_App.getDisplayWidth() * 114 / 640;
			int lBottomBG_Height = Tool_App.getDisplayWidth() * 304 / 640;

			View lV_TopBg = new View(Tool_App.getContext());
			lV_TopBg.setBackgroundColor(Color.BLACK);
			FrameLayout.LayoutParams lTParam = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, lTopBG_Height, Gravity.TOP);
			mFL_Main.addView(lV_TopBg, lTParam);
			View lV_BotBg = new View(Tool_App.getContext());
			lV_BotBg.setBackgroundColor(Color.BLACK);
			FrameLayout.LayoutParams lBParam = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, lBottomBG_Height, Gravity.BOTTOM);
			mFL_Main.addView(lV_BotBg, lBParam);

		} else if (aUserRecorded.mDuetVersion == 0) {
			mFL_Main.addView(lFixedLayout,
					MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER);
		} else if (aUserRecorded.mDuetVersion == 1) {
			mFL_Main.addView(lFixedLayout,
					MLFrameLayout_LayoutType.AllMatch, Gravity.TOP);
			int lTopBG_Height = Tool_App.getDisplayWidth() * 114 / 640;
			int lBottomBG_Height = Tool_App.getDisplayWidth() * 304 / 640;

			View lV_TopBg = new View(Tool_App.getContext());
			lV_TopBg.setBackgroundColor(Color.BLACK);
			FrameLayout.LayoutParams lTParam = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, lTopBG_Height, Gravity.TOP);
			mFL_Main.addView(lV_TopBg, lTParam);
			View lV_BotBg = new View(Tool_App.getContext());
			lV_BotBg.setBackgroundColor(Color.BLACK);
			FrameLayout.LayoutParams lBParam = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, lBottomBG_Height, Gravity.BOTTOM);
			mFL_Main.addView(lV_BotBg, lBParam);

		}

		if (isPreviewMode()) {
			mSV.setDataSource(Manager_File.getFile_RecordTempFile_Video_mp4().getPath());
		} else {
			mSV.setDataSource(Manager_MyRecord.getFile_Recorded_Video_mp4(aUserRecorded.mRecordFileName).getPath());
		}
		// Video is silent on purpose: the mixed audio from mCMMedia is the only sound.
		mSV.setVolume(0.f);
		// When the video becomes ready, it jumps to the audio's current position, or to 0 if the
		// media is gone, so it joins playback where the audio already is.
		mSV.setListener(new MediaPlayerListener() {
			@Override
			public void onVideoPrepared() {
				if (mCMMedia != null) {
					mSV.seekTo(mCMMedia.getCurrentPosition_msec());
				} else {
					mSV.seekTo(0);
				}
			}

			@Override
			public void onVideoEnd() {

			}
		});

		// 미리보기 모드일 경우 상단 그라데이션, 제목, 닫기버튼 추가
		if (aUserRecorded == null) {
			// The overlay is designed on a 640×1136 grid (1136×640 in landscape). With width 640,
			// the gradient is 420 high, the title band is 98 high, and the 70×70 close button sits
			// at x = 640 − 85 = 555, y = 15.
			MLScalableLayout lSL_PreviewWrapper = null;
			if (aOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				lSL_PreviewWrapper = new MLScalableLayout(getMLContent(), 640, 1136);
			} else {
				lSL_PreviewWrapper = new MLScalableLayout(getMLContent(), 1136, 640);
			}

			lSL_PreviewWrapper.addNewImageView(
					R.drawable.cplayer_video_player_preview_grad, 0, 0,
					lSL_PreviewWrapper.getView().getScaleWidth(),
					lSL_PreviewWrapper.getView().getScaleWidth() * 420 / 640);

			MLTextView lTV_Title = lSL_PreviewWrapper.addNewTextView(LSA.Sing.Preview.get(), 36, 0, 0,
					lSL_PreviewWrapper.getView().getScaleWidth(),
					lSL_PreviewWrapper.getView().getScaleWidth() * 98 / 640);
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setTextBold();
			lTV_Title.setGravity(Gravity.CENTER);

			MLImageView lIV_Close = lSL_PreviewWrapper.addNewImageView(
					Tool_App.createButtonDrawable(
							R.drawable.cplayer_video_play_preview_close_n,
							R.drawable.cplayer_video_play_preview_close_p), lSL_PreviewWrapper
							.getView().getScaleWidth()
							- (70 + 15), 15, 70, 70);
			lIV_Close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					getMLActivity().finish();
				}
			});

			mFL_Main.addView(lSL_PreviewWrapper.getView(),
					MLFrameLayout_LayoutType.HorMatch,
					Gravity.FILL);
		}


		// SNS controls are passed only for a real recording with aShowSNS set. In preview,
		// aUserRecorded is null.
		mBottom_2Recording = new VS_CPlayer_Record__Parent_Bottom_2Recording(this, aUserRecorded,aOrientation, aUserRecorded != null && aShowSNS);
		mFL_Main.addView(mBottom_2Recording.getView(),
				MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

		// The runnable pauses audio whenever the video has stopped but audio still plays, which
		// also stops audio that is only prepared. It reschedules itself every 300 ms, and the
		// Playing state restarts it.
		mRunnable_CurrPosition = new Runnable() {
			@Override
			public void run() {
				if (mCMMedia.getDuration_msec() < 10) {
					return;
				}
				if (mSV == null) {
					return;
				}

				if (mSV.isPlaying() == false && mCMMedia.isPlaying()) {
					// 강제로 꺼버림 - 이렇게 하면 재생준비만 된 오디오도 멈출 수 있다
					mCMMedia.pause();
				} else if (mSV.isPlaying()) {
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
		showTool(false,false);

		// Inputs must be set before prepare(). Any failure here is caught, shown as a toast, and
		// the activity is finished on the main thread, so pE below is null for these cases.
		AsyncTask_IndeterminateDialog lASD = new AsyncTask_IndeterminateDialog(
				getMLContent()) {
			@Override
			public void task2_InBackground() throws Throwable {
				try {
					if (aChannelCount == 1) {
						if (isPreviewMode()) {
							mCMMedia.setInputFile(0, Manager_File.getFile_RecordTempFile_Audio_m4a());
						} else {
							mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(aUserRecorded.mRecordFileName));
						}

						mCMMedia.setInput_Reverbs(0, aFXType.getReverbs());
						mCMMedia.setInput_VolumePercent(0, 100);
					} else if (aChannelCount == 2) {
						// MR 설정 (키 변조)
						CMSoundTouch.setMR(mCMMedia, aSong, aSong_ProductType, aSong_Key);
						// The vocal offset is applied with its sign flipped to the MR input. For
						// example, an offset of 120 sets the MR input to −120 ms.
						mCMMedia.setInput_TimingOffsetInMilliSec(0,
								-aVocalTimingOffset);
						mCMMedia.setInput_VolumePercent(0, 100);

						if (isPreviewMode()) {
							mCMMedia.setInputFile(1, Manager_File.getFile_RecordTempFile_Audio_m4a());
						} else {
							mCMMedia.setInputFile(1, Manager_MyRecord
									.getFile_Recorded_Audio_m4a(aUserRecorded.mRecordFileName));
						}

						mCMMedia.setInput_Reverbs(1, aFXType.getReverbs());
						// Only the voice gets the reverbs and the chosen volume percent, while the
						// MR always plays at 100.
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
			public void task9_InPostExecute(Throwable pE, boolean isCancelled) {
				super.task9_InPostExecute(pE, isCancelled);
				if (pE != null) {
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.ex(pE);
					getMLActivity().finish();
				}
				if (isCancelled == true) {
					getMLActivity().finish();
				}

				CPlayer_Video_Play.this.start();
			}
		};

		// The back key cancels the task, which finishes the screen, while touches outside are
		// ignored.
		lASD.setCancelable(true);
		lASD.setCanceledOnTouchOutside(false).executeAsyncTask();
	}

	/**
	 * Drift is audio − video − 400. For example, audio 5600 and video 5000 give 200, which is
	 * outside ±150, so the audio is moved to 5000 + 750 = 5750. In the video's last 900 ms only
	 * the log line runs, and no correction is made.
	 */
	private void checkDelta() {
		int lMediaDelta = (mCMMedia.getCurrentPosition_msec() - mSV
				.getCurrentPosition()) - mLatencyDelta;
		log(String.format(
				"current:%6d, audio:%6d(%4d) video:%6d(%4d) a-v:%4d",
				System.currentTimeMillis() - mStartTime,
				mCMMedia.getCurrentPosition_msec(),
				mCMMedia.getCurrentPosition_msec()
						- (System.currentTimeMillis() - mStartTime),
				mSV.getCurrentPosition(),
				mSV.getCurrentPosition()
						- (System.currentTimeMillis() - mStartTime),
				lMediaDelta));
		if (mSV.getCurrentPosition() <= mSV.getDuration() - 900) {
			lMediaDelta = (mCMMedia.getCurrentPosition_msec() - mSV
					.getCurrentPosition()) - mLatencyDelta;
			if (lMediaDelta < -150 || 150 < lMediaDelta) {
				log("\uc2f1\ud06c \uc5b4\uae0b\ub0a8");
				log("dual play not sink checkdelta mCMMedia Cur Pos="
						+ mCMMedia.getCurrentPosition_msec());
				log("dual play not sink checkdelta My Cur Pos="
						+ mSV.getCurrentPosition());
				mCMMedia.seekTo(mSV.getCurrentPosition() + mLatencyDelta + 350);
			}

		}
	}

	/**
	 * Returns three slots, of which only slot 0 holds the MR key (when non-null), and the others
	 * stay null.
	 */
	@Override
	public String[] initS3Keys() {
		String[] ret = new String[3];
		if(aS3Key_MR != null) {
			ret[0] = aS3Key_MR;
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

		// Refresh code −100 asks the screen to begin playback again through start().
		switch (pRefreshContent) {
			case -100:
				start();
				break;
		}
	}

	/**
	 * Runs only once the video view exists and mCMMedia is in the Prepare state. Playback begins
	 * after 700 ms for a recording and at once in preview. The fields are checked again inside the
	 * runnable because destroy() may clear them during the delay.
	 */
	private void start() {
		if (mSV != null && mCMMedia.getState() == CMMedia.CMMediaState.Prepare) {
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mSV != null && mCMMedia != null) {
						// Reference time for the current, audio and video columns logged by
						// checkDelta.
						mStartTime = System.currentTimeMillis();
						mSV.play();
						mCMMedia.start();

					}
				}
			}, (isPreviewMode() == true) ? 0 : 700);

		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
		// Seeks each player to its own current position on resume.
		if (mCMMedia != null && mSV != null) {
			mCMMedia.seekTo(mCMMedia.getCurrentPosition_msec());
			mSV.seekTo(mSV.getCurrentPosition());
		}
	}

	@Override
	public void on7Pause() {
		log("on7Pause");
		if (mCMMedia != null) {
			mCMMedia.pause();
		}
		if (mSV != null) {
			mSV.pause();
		}

		// Release and analytics happen only when the activity is finishing, not on a plain pause.
		// For example, 95000 ms on screen is reported as 95.
		if (getMLActivity().isFinishing()) {
			destroy();

			// Analytics - Video Play 할 때 소요시간
			Manager_Analytics.sendEvent("Play",
					"Play_recording",
					"Play_recording_video",
					(System.currentTimeMillis() - mActivityStartTime) / 1000);
		}
		super.on7Pause();
	}

	/**
	 * Players are nulled after release so that pending callbacks, the polling runnable and start()
	 * see null and return. It may run twice, from on7Pause and then on9Destroy.
	 */
	private void destroy() {
		log("destroy " + mCMMedia);
		if (mCMMedia != null) {
			mCMMedia.destroy();
			mCMMedia = null;
		}
		if (mSV != null) {
			mSV.release();
			mSV = null;
		}
		if (mBottom_2Recording != null) {
			mBottom_2Recording.onDestroy();
		}

		Tool_App.postCancel(mRunnable_CurrPosition);
		mRunnable_CurrPosition = null;

	}

	@Override
	public void on9Destroy() {
		log("on9Destroy");
		// Keep-screen-on is cleared and the polling runnable is cancelled before destroy() nulls
		// it.
		getMLActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Tool_App.postCancel(mRunnable_CurrPosition);
		destroy();
		super.on9Destroy();
	}

	@Override
	public boolean onPressed_Back() {
		// The video is hidden and full screen is left before the 100 ms delayed finish. Returning
		// true marks the key as handled so the parent does not finish at once.
		mSV.setVisibility(View.INVISIBLE);
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				getMLActivity().finish();
			}
		}, 100);
		return true;// Delay 를 주었으므로 true
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean lProcessed = false;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			getAudioManager().adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			lProcessed = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			getAudioManager().adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			lProcessed = true;
		} else {
			lProcessed = super.onKeyDown(keyCode, event);
		}

		return lProcessed;
	}

	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		log("onCMMedia_StateChanged" + pMedia.getState());
		if (mSV == null) {
			return;
		}

		/* Media 상태가 변할 때 */
		switch (pMedia.getState()) {
			case Prepare: // CMMedia Prepare
				// Resets the video's MediaPlayer when the audio is prepared.
				mSV.getmMediaPlayer().reset();
				break;
			case Paused: // CMMedia Paused
				mSV.pause();
				// If audio has run past its duration, the video is rewound to 0 to match.
				if (mCMMedia.getCurrentPosition_msec() > mCMMedia
						.getDuration_msec()) {
					mSV.seekTo(0);
				}
				break;
			case Playing: // CMMedia Playing
				// Playback starting at or before 0, or past the end, restarts from video 0 and
				// audio 400, which makes the drift 0. The polling runnable is cancelled before
				// being posted so only one copy runs.
				if (mCMMedia.getCurrentPosition_msec() <= 0
						|| mCMMedia.getCurrentPosition_msec() > mCMMedia
						.getDuration_msec()) {
					mSV.seekTo(0);
					mCMMedia.seekTo(mLatencyDelta);
				}
				checkDelta();
				Tool_App.postCancel(mRunnable_CurrPosition);
				Tool_App.postDelayed(mRunnable_CurrPosition, 300);

				mSV.play();
				break;
			case Stopped: // CMMedia Stopped
				// Stopping the audio stops the video and ends polling.
				mSV.stop();
				Tool_App.postCancel(mRunnable_CurrPosition);
				break;
		}

	}



	/**
	 * This screen returns no song. Record mode, product type and the save button throw
	 * IllegalStateException on every call.
	 */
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
	public void showTool(boolean pShow, boolean pAnimation) {
		log("showTool " + pShow + ", " + pAnimation);
		if (pShow) {
			mBottom_2Recording.showVolume(true);
			runToolHide();
		} else {
			mBottom_2Recording.showVolume(false);
			pendingToolHide();
		}
	}
}
