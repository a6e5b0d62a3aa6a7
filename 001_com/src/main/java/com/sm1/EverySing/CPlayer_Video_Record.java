/*
 * Runs a sing-along screen that films the singer with the camera while a backing track and
 * scrolling lyrics play, optionally as the second voice over a partner's duet video.
 * createAndStartActivity checks the network and storage, downloads the keys from initS3Keys, and
 * only then opens the screen. on0Create builds the camera preview and start controls, and on1Load
 * hands the cached track and lyrics to mCMMedia. The start button runs startRecording, whose
 * three-second countdown starts mCMMedia and the camera together; mCMMedia state callbacks then
 * drive the pause dialog, the blinking REC mark and the partner video. onSaveButtonClicked turns
 * the finished take into an m4a and then opens the save screen or uploads a duet directly.
 */
package com.sm1.EverySing;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager.OnActivityResultListener;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.lib.CPlayer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_JavaCV;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia_ASSView;
import com.sm1.EverySing.lib.media.CMMedia_SkipButton;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.AsyncTask_ProgressDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_Pause;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SongDownload;
import com.sm1.EverySing.ui.dialog.specific.DialogS_DuetMode_Intro;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Video_Headset;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Video_Record_Guide;
import com.sm1.EverySing.ui.drawable.CyclicTransitionDrawable;
import com.sm1.EverySing.ui.view.MLCameraView;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLFrameLayout.MLFrameLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.TextureVideoView;
import com.sm1.EverySing.ui.view.specific.VS_CPlayer_Record__Parent_Bottom_2Recording;
import com.sm1.EverySing.ui.view.specific.VS_Report_SSA;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Android_SyncProblem;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.SSAWord;
import com.cyrerio.everysing.server.structure.Tool_Common;
import com.squareup.picasso.Picasso;
import com.midevik.image.picasso.ColorFilterTransformation;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CancellationException;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CPlayer_Video_Record extends CPlayer__Parent {

	/**
	 * Prefixes every message with the class name and writes it through JMLog.e, so all traces from
	 * this screen share one searchable prefix.
	 */
	private void log(String pLog) {
		JMLog.e("CPlayer_Video_Record] " + pLog);
	}

	public CPlayer_Video_Record() {
	}

	/**
	 * These inputs are set by the constructors. A null aDuet means a solo take. Otherwise
	 * aDuet.mOrder picks the flow: 1 sings along with an existing posting held in aPosting, and 0
	 * records a part.
	 */
	public E_RecordMode aRecordMode = E_RecordMode.Video;
	public SNSong aSong = new SNSong();
	public int aSong_ProductType = 0;
	public JMLanguage aLanguageFromCountryTag = null;
	public SNDuet aDuet;
	public SNSong aColorSong;
	public SNUserPosting aPosting;
	/**
	 * on0Create fills in the app version name, the device brand and the model on this message.
	 */
	public JMM_ZZZ_Android_SyncProblem mJMM_Android_SyncProblem = new JMM_ZZZ_Android_SyncProblem();
	private MLCameraView mCameraView;
	/**
	 * Wall-clock milliseconds at the moment the countdown ends and recording starts. It stays zero
	 * until then, and on9Destroy reports zero play time in that case.
	 */
	private long mPlayStartTime;
	private MLFrameLayout mFL_Main;
	private MLFrameLayout mFL_Video;
	private TextureVideoView mVideoView;
	private View mCoverView;
	private Top_ASS mTop_ASS;
	private CMMedia_SkipButton mMid_SkipButton;
	private DialogS_CPlayer_Pause mDialog_Pause = null;
	private DialogS_Video_Headset mHeadsetDialog = null;
	private Bottom_1BTNs mBottom_1BTNs = null;
	/**
	 * Set false when startRecording begins and back to true one second after recording starts.
	 * While it is false the pause button is disabled and onKeyDown swallows the back key, so the
	 * countdown cannot be interrupted.
	 */
	private boolean canPause = true;
	private VS_CPlayer_Record__Parent_Bottom_2Recording mBottom_2Recording = null;
	private MLImageView mIV_Rec;
	private MLScalableLayout mSL_Report;
	private MLScalableLayout mSL_Rec;
	private MLTextView mTV_Rec;
	/**
	 * The orientation the start-screen buttons are currently rotated to. Only setOrientation
	 * changes it. The start button begins recording at once only while it is portrait.
	 */
	private int mPrevOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private LinearLayout mLL_Duet;
	private ImageView mIV_OtherPart;
	private TextView mTV_OtherPart;
	private ImageView mIV_MyPart;
	private TextView mTV_MyPart;
	private ImageView mIV_TogetherPart;
	private TextView mTV_TogetherPart;
	/**
	 * Set by initDuetSetting; true only for a duet with a part other than 0.
	 */
	private boolean mDuetScreen = false;
	private MLScalableLayout mSL_Duet;
	private MLTextView mTV_DuetTitle;
	/**
	 * A "#" followed by the overlap colour of my lyrics part. Color.parseColor reads it for the
	 * duet guide views in on0Create, so initDuetSetting must run before those views are built.
	 */
	public String mS_MyColor;
	private MLTextView mTV_Other;
	private MLImageView mIV_Other;
	private MLTextView mTV_My;
	private MLImageView mIV_My;
	private MLTextView mTV_Together;
	private MLImageView mIV_Together;
	/**
	 * initDuetSetting replaces this list with aColorSong's lyrics parts when a duet part is
	 * chosen.
	 */
	public JMVector<SNLyricsPart> mList_LyricsPart = new JMVector<SNLyricsPart>(SNLyricsPart.class);
	private int mTmpPart = -1;
	private DialogS_DuetMode_Intro mD_Intro;
	private SNDuetSaveInfo mSaveInfo;
	private View mLineView;
	/**
	 * Set by the partner video's prepared callback. The Playing state reads it to decide between
	 * starting the video at once and polling until it is ready.
	 */
	private boolean mIsVideoPrepared = false;
	/**
	 * Becomes true only after on1Load has prepared the media. It is false after any load failure,
	 * and on9Destroy sends the sing analytics only when it is true.
	 */
	private boolean mIsWellLoaded = false;
	/**
	 * Polling task created in the Playing state that waits for the partner video to be prepared.
	 * onCMMedia_StateChanged and on9Destroy cancel it.
	 */
	private Runnable mRunnable_Video;
	/**
	 * Self-reposting one-second task that blinks the REC icon. Playing posts it, and Paused and
	 * on9Destroy cancel it.
	 */
	private Runnable mRunnable_REC;
	private OrientationEventListener mEvent_Orientation;
	private MLScalableLayout mSL_TopBG;
	private MLScalableLayout mSL_BottomBG;
	private ImageView mIV_PreviewGrad;
	/**
	 * Set when the headset is unplugged during duet playback, and passed to the pause dialog so it
	 * can reflect that cause.
	 */
	private boolean mIsEarPhone = false;
	/**
	 * Created and registered on the first successful save only, so repeated saves do not stack
	 * listeners. on9Destroy removes it.
	 */
	private OnActivityResultListener mActivityResultListener = null;

	/**
	 * Solo take: delegates with a null duet and a null colour song.
	 */
	public CPlayer_Video_Record(SNSong pSong, E_RecordMode pRecordMode, int pSong_ProductType, JMLanguage pLanguageFromCountryTag) {
		this(pSong, pRecordMode, pSong_ProductType, pLanguageFromCountryTag, null, null);
	}

	/**
	 * Stores the arguments as they are. For duets, pColorSong supplies the lyrics part colours
	 * read in initDuetSetting.
	 */
	public CPlayer_Video_Record(SNSong pSong, E_RecordMode pRecordMode, int pSong_ProductType, JMLanguage pLanguageFromCountryTag, SNDuet pDuet, SNSong pColorSong) {
		aSong = pSong;
		aRecordMode = pRecordMode;
		aSong_ProductType = pSong_ProductType;
		aLanguageFromCountryTag = pLanguageFromCountryTag;
		aDuet = pDuet;
		aColorSong = pColorSong;
	}

	/**
	 * Builds the upload record for a duet take without writing anything itself. The file name is
	 * the current time formatted as yyyy-MM-dd_HH-mm-ss, the duration, key and video size come
	 * from the caller, and the mix timing, volume and effect come from the last saved preferences.
	 */
	private SNUserRecorded saveDuetInfo(E_RecordMode pRecordeMode, SNSong pSong, SNDuetSaveInfo pSaveInfoinfo, int pDurationInSec, int pSong_ProductType, int pSong_Key, String pName, int pVideo_Width, int pVideo_Height, int pVideo_RotationDegree)
			throws CMMedia.CMMediaThrowable {
		log("saveDuetInfo RecordMode:" + pRecordeMode + " pSong_Key:" + pSong_Key);

		String lFileName_Record = new JMDate().format("yyyy-MM-dd_HH-mm-ss");

		SNUserRecorded ret = new SNUserRecorded();
		ret.mVersion = 2;
		ret.mCountryISO = Tool_App.getCountryISO();
		ret.mDateTime_Recorded = new JMDate();
		// Recorded is now, and uploaded is an epoch-zero date.
		ret.mDateTime_Uploaded = new JMDate(0L);
		ret.mDescription = "";
		ret.mDurationInSec = pDurationInSec;
		ret.mGeoLocation = Manager_GeoLocation.getData();
		ret.mLanguageISO = Tool_App.getLanguageISO();
		ret.mName = pName;
		ret.mRecordFileName = lFileName_Record;
		// True when no headset was connected during the take, per getWasHeadsetConnected.
		ret.mRecordedWithMR = !getWasHeadsetConnected();
		
		log("uploadtest saveDuetInfo song=" + pSong);
		if (pSong != null)
			log("uploadtest saveDuetInfo lyridfsdg=" + pSong.mList_LyricsPart);
		
		ret.mSong = pSong;
		ret.mSong_ProductType = pSong_ProductType;
		ret.mSong_Key = pSong_Key;
		ret.mUserUUID = Manager_Login.getUserUUID();
		ret.mFXType = Manager_Pref.CPlayer_Mix_Last_FXType.get();
		ret.mDuetMode = E_DuetMode.Duet;
		// The part sung is taken from the duet attached to the save info, not from pSong.
		ret.mPart = pSaveInfoinfo.mDuet.mPart;
		ret.mDuetVersion = 1;
		ret.mMix_Voice_TimingOffsetInMilliSecond = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
		ret.mMix_Voice_VolumePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();
		// If a CancellationException reaches this block, the record named by the timestamp is
		// deleted and the exception is rethrown to the caller.
		try {
			// File size is that of the temporary audio m4a, which onSaveButtonClicked's encoder
			// writes before this method is called.
			ret.mFileSize = Manager_File.getFile_RecordTempFile_Audio_m4a().length();
			ret.mRecordMode = E_RecordMode.Video;
			ret.mVideo_Width = pVideo_Width;
			ret.mVideo_Height = pVideo_Height;
			ret.mVideo_RotationDegree = pVideo_RotationDegree;

		} catch (CancellationException e) {
			Manager_MyRecord.delete_UserRecorded(lFileName_Record, e);
			throw e;
		}
		return ret;
	}

	/**
	 * Entry for singing along with an existing posting. The song comes from the posting and the
	 * mode is always Video.
	 */
	public CPlayer_Video_Record(SNUserPosting pPosting, SNDuet pDuet, SNSong pColorSong, int pSong_ProductType, JMLanguage pLanguageFromCountryTag) {
		aSong = pPosting.mSong;
		aRecordMode = E_RecordMode.Video;
		aSong_ProductType = pSong_ProductType;
		aLanguageFromCountryTag = pLanguageFromCountryTag;
		aDuet = pDuet;
		aColorSong = pColorSong;
		aPosting = pPosting;
	}

	/**
	 * Opens the screen only when the song can be had. On Wi-Fi it downloads directly. On another
	 * network it first asks for confirmation when the data-network setting is on and neither the
	 * cache nor the favourites store has the files. Offline it proceeds only for songs already
	 * saved to favourites, and otherwise shows a toast.
	 */
	public void createAndStartActivity(final MLContent pContent) {
		if (Tool_App.isWifiAvailable())
			startActivity_WithDownload(pContent, CPlayer_Video_Record.this);
		else if (Tool_App.isNetworkAvailable()) {
			if (Manager_Pref.CZZ_Setting_UseDataNetwork.get()
					&& Manager_File.isCacheFileExistForS3Keys(getS3Keys()) == false
					&& Manager_FavoriteLocalStorage.isDownloaded(getSong()) == false
			) {
				new Dialog_Basic(LSA.Basic.YouAreCurrentlyNotConnectedToWifi.get()).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
					@Override
					public void onDialogResult(Dialog_Basic pDialog) {
						pDialog.dismiss();

						// Runs only after the user accepts the not-on-Wi-Fi prompt. Taps outside
						// the prompt cannot dismiss it.
						startActivity_WithDownload(pContent, CPlayer_Video_Record.this);
					}
				}).show().getDialog().setCanceledOnTouchOutside(false);
			} else
				startActivity_WithDownload(pContent, CPlayer_Video_Record.this);
		} else {
			if (Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
				startActivity_WithDownload(pContent, this);
			} else {
				Tool_App.toast(LSA.Error.NetworkIsNotAvailable.get());
			}
		}
	}

	/**
	 * Requires at least 100 MB free. For example, with 60 MB free the toast reports 100 MB needed
	 * and 41 MB lacking (100 − 60 + 1).
	 */
	private void startActivity_WithDownload(final MLContent pContent, final CPlayer_Video_Record pStartContent) {
		if (Tool_App.getAvailableStorageOnSDCardInMB() < 100)
			Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCardLackingOfMB.get(100, 100 - Tool_App.getAvailableStorageOnSDCardInMB() + 1));
		else {
			// The download dialog fetches every key from getS3Keys. Only after a successful
			// download are drawables recycled and the screen started with a fade.
			new DialogS_CPlayer_SongDownload(pContent, pStartContent.getSong(), pStartContent.getS3Keys()) {
				@Override
				public void onDismiss(boolean pSuccess, Throwable e) {
					if (pSuccess) {
						RobustDrawable.recycleAll(false, false);
						pContent.getMLActivity().setStartActivityAnimation(R.anim.fade_in, R.anim.fade_out);
						pContent.getMLActivity().startActivity(pStartContent);
					} else if (e == null && pStartContent.aSong_ProductType == 557) {
						Tool_App.toastL(LSA.Sing.OtherKeysWouldBeAlsoAvailableSoon.get());
					}
				}
			}.show();
		}
	}

	@Override
	public E_RecordMode getRecordMode() {
		return aRecordMode;
	}

	@Override
	public SNSong getSong() {
		return aSong;
	}

	/**
	 * Logs the value on each call; it is otherwise a plain getter.
	 */
	@Override
	public int getSong_ProductType() {
		log("producttype aSong_ProductType=" + aSong_ProductType);
		return aSong_ProductType;
	}

	/**
	 * Dereferences mCameraView, so it is valid only between on0Create and on9Destroy, which nulls
	 * the camera.
	 */
	@Override
	public int getCameraViewOrientation() {
		return mCameraView.getOrientation();
	}

	public MLCameraView.CameraView_VideoSize getCameraViewSize() {
		return mCameraView.getCameraSize();
	}

	/**
	 * Moves the screen from preview to recording: it hides the preview gradient, builds the lyrics
	 * bar, the score report, the REC mark, the skip button and the bottom recording bar for the
	 * current camera orientation, then runs a 3-2-1 countdown before the media and the camera
	 * start together.
	 */
	private void startRecording() {
		removePreview();
		// Every take starts at zero semitones. on9Destroy stores whatever pitch is in effect when
		// the screen closes.
		mCMMedia.setPitchSemiTones(0);
		// Top_ASS reads mCameraView's orientation, so the lyrics layout follows the camera at this
		// moment.
		mTop_ASS = new Top_ASS(getMLContent());
		mCMMedia.setHeadsetConnected(isHeadsetConnected());

		// Any orientation other than the two landscape values takes the portrait layout: the
		// lyrics bar sits 60 units lower and the corner boxes use 20 dp top margins. In landscape
		// they use 0 and 5 dp, and the report is built with the extra true flag.
		if (getCameraViewOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && getCameraViewOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
			// 세로

			mFL_Main.addView(mTop_ASS.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.TOP, 0f, 60f, 0f, 0f);

			// An 80×40 dp box holding an 80×40-unit scalable layout makes one unit one dp. The
			// report view is drawn at 40% of its own scale size.
			mSL_Report = new MLScalableLayout(getMLContent(), 80, 40);
			VS_Report_SSA lVS_Report = new VS_Report_SSA(getMLContent(), aSong, mCMMedia);
			mSL_Report.addView(lVS_Report.getView(), 0, 0, lVS_Report.getScaleWidth() * 0.4f, lVS_Report.getScaleHeight() * 0.4f);
			FrameLayout.LayoutParams fllp_Report = new FrameLayout.LayoutParams(Tool_App.dp(80.f), Tool_App.dp(40.f), Gravity.TOP | Gravity.LEFT);
			fllp_Report.setMargins(Tool_App.dp(5.f), Tool_App.dp(20.f), 0, 0);
			mFL_Main.addView(mSL_Report.getView(), fllp_Report);

			mSL_Rec = new MLScalableLayout(getMLContent(), 83.f, 33.f);
			mIV_Rec = mSL_Rec.addNewImageView(Tool_App.createButtonDrawable(R.drawable.player_rec_n, R.drawable.player_rec_p), 43.f, 0, 33.f, 33.f);
			mIV_Rec.setVisibility(View.INVISIBLE);
			mTV_Rec = mSL_Rec.addNewTextView("REC", 18, 0, 0, 45.f, 33.f);
			mTV_Rec.setTextBold();
			mTV_Rec.setTextColor(Color.WHITE);
			mTV_Rec.getView().setVisibility(View.INVISIBLE);

			// The 83×33-unit REC layout is shown 50 dp wide, so the height is 50 × 33 / 83 ≈ 19.88
			// dp, which is the same as 20 × 0.993976. This keeps the aspect ratio without
			// distortion.
			FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(Tool_App.dp(50.f), Tool_App.dp(20.f * 0.993976f), Gravity.TOP | Gravity.RIGHT);
			fllp.setMargins(0, Tool_App.dp(20.f), Tool_App.dp(5.f), 0);
			mFL_Main.addView(mSL_Rec.getView(), fllp);
		} else {
			// 가로

			mFL_Main.addView(mTop_ASS.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.TOP, 0f, 0f, 0f, 0f);

			mSL_Report = new MLScalableLayout(getMLContent(), 80, 40);
			VS_Report_SSA lVS_Report = new VS_Report_SSA(getMLContent(), aSong, mCMMedia, true);
			mSL_Report.addView(lVS_Report.getView(), 0, 0, lVS_Report.getScaleWidth() * 0.4f, lVS_Report.getScaleHeight() * 0.4f);
			FrameLayout.LayoutParams fllp_Report = new FrameLayout.LayoutParams(Tool_App.dp(80.f), Tool_App.dp(40.f), Gravity.TOP | Gravity.LEFT);
			fllp_Report.setMargins(Tool_App.dp(5.f), Tool_App.dp(5.f), 0, 0);
			mFL_Main.addView(mSL_Report.getView(), fllp_Report);

			mSL_Rec = new MLScalableLayout(getMLContent(), 83.f, 33.f);
			mIV_Rec = mSL_Rec.addNewImageView(Tool_App.createButtonDrawable(R.drawable.player_rec_n, R.drawable.player_rec_p), 43.f, 0, 33.f, 33.f);
			mIV_Rec.setVisibility(View.INVISIBLE);
			mTV_Rec = mSL_Rec.addNewTextView("REC", 18, 0, 0, 45.f, 33.f);
			mTV_Rec.setTextBold();
			mTV_Rec.setTextColor(Color.WHITE);
			mTV_Rec.getView().setVisibility(View.INVISIBLE);

			FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(Tool_App.dp(50.f), Tool_App.dp(20.f * 0.993976f), Gravity.TOP | Gravity.RIGHT);
			fllp.setMargins(0, Tool_App.dp(5.f), Tool_App.dp(5.f), 0);
			mFL_Main.addView(mSL_Rec.getView(), fllp);
		}

		// The skip button is centred on screen, pushed 30 dp down by its top margin, and sized
		// 180×60 dp.
		mMid_SkipButton = mCMMedia.createSkipButton();
		FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(Tool_App.dp(180.f), Tool_App.dp(60.f), Gravity.CENTER);
		fllp.topMargin = Tool_App.dp(30.f);
		mFL_Main.addView(mMid_SkipButton.getView(), fllp);

		// A duet joining a posting uses the bar constructor with an extra false flag; other takes
		// use the shorter one.
		if (aDuet != null && aDuet.mOrder == 1) {
			mBottom_2Recording = new VS_CPlayer_Record__Parent_Bottom_2Recording(this, null, mCameraView.getOrientation(), false, false);
		} else {
			mBottom_2Recording = new VS_CPlayer_Record__Parent_Bottom_2Recording(this, null, mCameraView.getOrientation(), false);
		}
		// Pause stays off until one second into the recording; see the last delayed task below.
		mBottom_2Recording.setPauseButtonEnable(false);
		canPause = false;
		mFL_Main.addView(mBottom_2Recording.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

		// Must follow the creation of mTop_ASS, because showLyricsGuide reads its guide text.
		showLyricsGuide(); // 3초 가이드

		// 3초 카운트
		final ImageView lIV_Count = new android.widget.ImageView(getMLActivity());
		lIV_Count.setImageDrawable(new RD_Resource(R.drawable.cplayer_video_record_count_bg));
		mFL_Main.addView(lIV_Count, MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);

		final MLTextView lTV_Count = new MLTextView(getMLContent());
		mFL_Main.addView(lTV_Count.getView(), MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);
		lTV_Count.setText("3");
		lTV_Count.setTextSize(80.f);
		lTV_Count.setTextColor(Color.WHITE);
		lTV_Count.setTextBold();

		// Countdown timeline: "3" at 0 ms, "2" at 1000 ms, "1" at 2000 ms. At 3000 ms the overlay
		// is removed and recording starts. Pause is re-enabled at 4000 ms.
		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				lTV_Count.setText("2");
			}
		}, 1000);

		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				lTV_Count.setText("1");
			}
		}, 1000 * 2);

		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				mFL_Main.getView().removeView(lIV_Count);
				mFL_Main.getView().removeView(lTV_Count.getView());
				mIV_Rec.setVisibility(View.VISIBLE);
				mTV_Rec.getView().setVisibility(View.VISIBLE);
				// The null check covers the screen being destroyed during the countdown, since
				// on9Destroy nulls both objects.
				if (mCMMedia != null && mCameraView != null) {
					mCMMedia.start();
					mCameraView.startRecord();
				}

				mPlayStartTime = JMDate.getCurrentTime();
				// The enable is skipped if on9Destroy has already nulled the bar, but canPause is
				// still restored.
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mBottom_2Recording != null) {
							mBottom_2Recording.setPauseButtonEnable(true);
						}
						canPause = true;
					}
				}, 1000);
			}
		}, 1000 * 3);

	}

	/**
	 * Re-reads the display orientation into the camera on rotation, unless the camera is gone or
	 * destroyed.
	 */
	@Override
	public void onConfigurationChanged(Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);
		if (mCameraView == null || mCameraView.isDestroyed())
			return;
		mCameraView.setOrientation(mCameraView.getOrientationFromDisplay(), true);
	}

	/**
	 * Stores the duet flag and clears both colour pairs to empty strings and the current part to
	 * -1. initDuetSetting writes the real colours afterwards.
	 */
	public void initDuetMode(boolean pIsDuet) {
		Manager_Pref.CZZ_IS_Duet_Mode.set(pIsDuet);
		Manager_Pref.CZZ_Duet_MyColor_Base.set("");
		Manager_Pref.CZZ_Duet_OtherColor_Base.set("");
		Manager_Pref.CZZ_Duet_MyColor_Overlap.set("");
		Manager_Pref.CZZ_Duet_OtherColor_Overlap.set("");
		Manager_Pref.CZZ_Duet_Cur_Part.set(-1);
	}

	/**
	 * Builds the save info from aDuet. Order 1 becomes a Duet type that carries aPosting, and
	 * order 0 becomes a Part type. Part 0 keeps the normal screen. Any other part enables the duet
	 * screen and copies the part colours into preferences.
	 */
	private void initDuetSetting() {
		mSaveInfo = new SNDuetSaveInfo();
		if (aDuet != null) {
			mSaveInfo.mDuetMode = E_DuetMode.Duet;
			mSaveInfo.mDuet = aDuet;
			if (aDuet.mOrder == 1) {
				mSaveInfo.mUserPosting = aPosting;
				mSaveInfo.mDuetType = E_DuetType.Duet;
			} else if (aDuet.mOrder == 0) {
				mSaveInfo.mDuetType = E_DuetType.Part;
			}

			if (aDuet.mPart == 0) {
				mDuetScreen = false;
				initDuetMode(false);
			} else {
				mDuetScreen = true;
				initDuetMode(true);

				mList_LyricsPart = aColorSong.mList_LyricsPart;

				// The part whose number matches aDuet.mPart supplies my colours and mS_MyColor.
				// Every other part writes the "other" colour preferences, so when several parts
				// differ the last one in the list wins.
				for (int idx = 0; idx < mList_LyricsPart.size(); idx++) {
					SNLyricsPart part = mList_LyricsPart.get(idx);
					if (aDuet.mPart == part.mPart) {
						Manager_Pref.CZZ_Duet_MyColor_Base.set(part.mColor_Lyrics);
						Manager_Pref.CZZ_Duet_MyColor_Overlap.set(part.mColor_Overlap);
						mS_MyColor = "#" + part.mColor_Overlap;
					} else {
						Manager_Pref.CZZ_Duet_OtherColor_Base.set(part.mColor_Lyrics);
						Manager_Pref.CZZ_Duet_OtherColor_Overlap.set(part.mColor_Overlap);
					}
				}
			}
			// Duet mode on the media is set for every duet, including part 0.
			mCMMedia.setDuetMode(true);
		} else {
			mDuetScreen = false;
			initDuetMode(false);
		}
	}

	/**
	 * Prepares the screen before any loading: it clears old temp files, creates the media, applies
	 * the duet settings, goes full screen with the screen kept on, and then builds the camera
	 * preview, black bars, optional partner video and duet guide, start controls and the headset
	 * and guide dialogs.
	 */
	@Override
	public void on0Create() {
		super.on0Create();
		log("on0Create start");

		// Clears leftover recordings so that the size check in onSaveButtonClicked sees only files
		// from this session.
		Manager_File.getFile_RecordTempFile_Audio_m4a().delete();
		Manager_File.getFile_RecordTempFile_Video_mp4().delete();
		Manager_File.getFile_RecordTempFile_Video_ExtractedAudio_m4a().delete();

		// 음원 생성
		log("isHeadsetConnected:" + isHeadsetConnected());
		// Must come before initDuetSetting, which calls mCMMedia.setDuetMode.
		mCMMedia = CMMedia.createMedia(this, true, E_RecordMode.Video, isHeadsetConnected());

		initDuetSetting();

		getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The low-profile system UI flag needs API level 14 or later.
		if (Build.VERSION.SDK_INT >= 14) // Build.VERSION_CODES.ICE_CREAM_SANDWICH
			getMLActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

		// Any recording mode other than None needs an SD card; without one the screen closes
		// before any view is built.
		if (aRecordMode != E_RecordMode.None && Tool_App.checkExistSDCard() == false) {
			Tool_App.toastL(LSA.My.YouCanNotRecordSongWithoutSDCard.get());
			getMLActivity().finish();
			return;
		}

		getRoot().setBackgroundColor(Color.BLACK);

		mFL_Main = new MLFrameLayout(getMLContent());
		getRoot().addView(mFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		mCameraView = new MLCameraView(getMLContent(), this);
		// Tapping the preview toggles the recording tools: hidden if the volume panel is showing,
		// shown otherwise. Before recording starts mBottom_2Recording is null and taps do nothing.
		mCameraView.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mBottom_2Recording != null) {
					if (mBottom_2Recording.isShowingVolume()) {
						showTool(false, false);
					} else {
						showTool(true, false);
					}
				}
			}
		});
		// The saved back-camera preference applies only on devices with more than one camera;
		// otherwise the camera view keeps its own choice.
		if (mCameraView.getAvailableCameraTypes().size() > 1) { // 전면 카메라가 있는 경우에는 pref에 저장된대로
			if (Manager_Pref.CPlayer_Video_Camera_Back.get())
				mCameraView.setCameraType(MLCameraView.CameraType.Back);
			else
				mCameraView.setCameraType(MLCameraView.CameraType.Front);
		}
		mFL_Main.addView(mCameraView.getView(), MLFrameLayout_LayoutType.AllMatch);

		// 상단, 하단 검은 배경
		final int topHeight = Tool_App.getDisplayWidth() * 114 / 640;
		final int botHeight = Tool_App.getDisplayWidth() * 304 / 640;
		View lV_TopBg = new View(Tool_App.getContext());
		lV_TopBg.setBackgroundColor(Color.parseColor("#000000"));
		FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topHeight, Gravity.TOP);
		mFL_Main.addView(lV_TopBg, topParams);
		
		View lV_BotBg = new View(Tool_App.getContext());
		lV_BotBg.setBackgroundColor(Color.parseColor("#000000"));
		FrameLayout.LayoutParams botParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, botHeight, Gravity.BOTTOM);
		mFL_Main.addView(lV_BotBg, botParams);

			// When joining a posting, the partner's video plays in a 160×180-unit box at the
			// bottom left, lifted 10 dp above the bottom bar. On a 1080-px screen that is 270×303
			// px.
			if (aDuet != null && aDuet.mOrder == 1) {
				int videoWidth = (Tool_App.getDisplayWidth() * 160 / 640);
				int videoHeight = (Tool_App.getDisplayWidth() * 180 / 640);
				int leftMargin = Tool_App.dp(10f);
				int botMargin = Tool_App.dp(10f) + botHeight;
				mFL_Video = new MLFrameLayout(getMLContent());
				FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.BOTTOM);
				videoParams.leftMargin = leftMargin;
				videoParams.bottomMargin = botMargin;
				mFL_Main.addView(mFL_Video.getView(), videoParams);
				
				// 상대 듀엣 비디오
				mVideoView = new TextureVideoView(Tool_App.getContext());
				mFL_Video.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				mVideoView.setListener(new TextureVideoView.MediaPlayerListener() {

					@Override
					public void onVideoPrepared() {
						mIsVideoPrepared = true;
					}

					@Override
					public void onVideoEnd() {
					}

				});
				// Key slot 3 exists only in initS3Keys' order-1 branch, which is the same
				// condition as this block.
				String videoPath = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, getS3Keys()[3]).getPath();
				mVideoView.setDataSource(videoPath);
					
					if (aPosting != null && aPosting.mSingUserType == E_SingUserType.FantasticDuo ) {
						log("parttest topHeight=" + topHeight);
						int lFantasticWidth = Tool_App.getDisplayWidth() * 335 / 640;
						int lFantasticHeight = Tool_App.getDisplayWidth() * 66 / 640;
						
					}
				}

				// The duet part legend and guide overlay are built only when a part is chosen. The
				// legend strip has the same height as the top black bar and stays hidden until the
				// Playing state shows it.
				if (aDuet != null && aDuet.mPart != 0) {
					
					// 듀엣 표지
					mLL_Duet = new LinearLayout(Tool_App.getContext());
					mLL_Duet.setOrientation(LinearLayout.HORIZONTAL);
					mLL_Duet.setGravity(Gravity.CENTER);
					if (mLL_Duet != null)
						mLL_Duet.setVisibility(View.GONE);

					FrameLayout.LayoutParams partParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topHeight, Gravity.TOP);
					mFL_Main.addView(mLL_Duet, partParams);

					LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iconParams.rightMargin = Tool_App.dp(2f);
					LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					txtParams.rightMargin = Tool_App.dp(13.33f);

					mIV_OtherPart = new ImageView(Tool_App.getContext());
					mTV_OtherPart = new TextView(Tool_App.getContext());
					mIV_MyPart = new ImageView(Tool_App.getContext());
					mTV_MyPart = new TextView(Tool_App.getContext());
					mIV_TogetherPart = new ImageView(Tool_App.getContext());
					mTV_TogetherPart = new TextView(Tool_App.getContext());

					mLL_Duet.addView(mIV_OtherPart, iconParams);
					mLL_Duet.addView(mTV_OtherPart, txtParams);
					mLL_Duet.addView(mIV_MyPart, iconParams);
					mLL_Duet.addView(mTV_MyPart, txtParams);
					mLL_Duet.addView(mIV_TogetherPart, iconParams);
					mLL_Duet.addView(mTV_TogetherPart);
					mTV_MyPart.setText(LSA.Sing.DuetMy.get());
					mTV_TogetherPart.setText(LSA.Sing.DuetTogether.get());

					// Each legend dot is the same circle icon tinted by Picasso: grey for the
					// other part, my colour, and white for together.
					Picasso.with(Tool_App.getContext()).load(R.drawable.duet_guide_ico_circle).placeholder(R.drawable.duet_guide_ico_circle).transform(new ColorFilterTransformation(Color.parseColor("#898989"))).into(mIV_OtherPart);
					Picasso.with(Tool_App.getContext()).load(R.drawable.duet_guide_ico_circle).placeholder(R.drawable.duet_guide_ico_circle).transform(new ColorFilterTransformation(Color.parseColor(mS_MyColor))).into(mIV_MyPart);
					Picasso.with(Tool_App.getContext()).load(R.drawable.duet_guide_ico_circle).placeholder(R.drawable.duet_guide_ico_circle).transform(new ColorFilterTransformation(Color.parseColor("#FFFFFF"))).into(mIV_TogetherPart);

					mTV_OtherPart.setTextSize(13);
					mTV_MyPart.setTextSize(14);
					mTV_TogetherPart.setTextSize(14);

					mTV_OtherPart.setTextColor(Color.parseColor("#898989"));
					mTV_MyPart.setTextColor(Color.parseColor(mS_MyColor));
					mTV_TogetherPart.setTextColor(Color.parseColor("#FFFFFF"));

					// The guide overlay is a 640×450-unit layout over a 60% black background
					// (alpha 153 of 255). reset shows it again and the start button hides it.
					mSL_Duet = new MLScalableLayout(getMLContent(), 640, 450);
					mSL_Duet.getView().setBackgroundColor(Color.argb(153, 0, 0, 0));
					FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
					mFL_Main.addView(mSL_Duet.getView(), previewParams);

					mTV_DuetTitle = mSL_Duet.addNewTextView(LSA.Sing.DuetLyricPartGuide.get(), 36, 0, 157, 640, 44);
					mTV_DuetTitle.setTextColor(Color.WHITE);
					mTV_DuetTitle.setGravity(Gravity.CENTER);

					mLineView = new View(Tool_App.getContext());
					mLineView.setBackgroundColor(Color.parseColor("#6f6f6f"));
					mSL_Duet.addView(mLineView, 192f, 225f, 240f, 2f);

					// All three guide icons share the x position 410 and sit beside rows at y 246,
					// 300 and 354.
					int limagePosition = 410;

					mTV_Other = mSL_Duet.addNewTextView("", 28, 192, 246, 230, 44);
					mTV_Other.setTextColor(Color.parseColor("#898989"));
					mTV_Other.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					mTV_Other.setSingleLine();
					mTV_Other.setEllipsize(TruncateAt.END);

					mIV_Other = mSL_Duet.addNewImageView(limagePosition, 246, 44, 44);

					Picasso.with(Tool_App.getContext()).load(R.drawable.duet_popup_ico_solo).placeholder(R.drawable.duet_popup_ico_solo).transform(new ColorFilterTransformation(Color.parseColor("#898989"))).into(mIV_Other.getView());

					mTV_My = mSL_Duet.addNewTextView(LSA.Sing.DuetMyPart.get(), 28, 192, 300, 218, 44);
					mTV_My.setTextColor(Color.parseColor(mS_MyColor));
					mTV_My.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					mTV_My.setSingleLine();
					mTV_My.setEllipsize(TruncateAt.END);
					mIV_My = mSL_Duet.addNewImageView(limagePosition, 300, 44, 44);
					Picasso.with(Tool_App.getContext()).load(R.drawable.duet_popup_ico_solo).placeholder(R.drawable.duet_popup_ico_solo).transform(new ColorFilterTransformation(Color.parseColor(mS_MyColor))).into(mIV_My.getView());

					mTV_Together = mSL_Duet.addNewTextView(LSA.Sing.DuetTogetherPart.get(), 28, 192, 354, 218, 44);
					mTV_Together.setTextColor(Color.parseColor("#FFFFFF"));
					mTV_Together.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					mTV_Together.setSingleLine();
					mTV_Together.setEllipsize(TruncateAt.END);

					mIV_Together = mSL_Duet.addNewImageView(limagePosition, 354, 44, 44);
					Picasso.with(Tool_App.getContext()).load(R.drawable.duet_popup_ico_duet).placeholder(R.drawable.duet_popup_ico_duet).transform(new ColorFilterTransformation(Color.parseColor("#FFFFFF"))).into(mIV_Together.getView());

					// The other singer is labelled as a star for FantasticDuo and SingWithStar
					// postings, and as the other part otherwise, including when there is no
					// posting.
					if (aPosting == null) {
						mTV_OtherPart.setText(LSA.Sing.DuetOther.get());
						mTV_Other.setText(LSA.Sing.DuetOtherPart.get());
					} else if (aPosting.mSingUserType == E_SingUserType.FantasticDuo||aPosting.mSingUserType == E_SingUserType.SingWithStar) {
						mTV_OtherPart.setText(LSA.Sing.DuetStar.get());
						mTV_Other.setText(LSA.Sing.DuetStarPart.get());
					} else {
						mTV_OtherPart.setText(LSA.Sing.DuetOther.get());
						mTV_Other.setText(LSA.Sing.DuetOtherPart.get());
					}
					// In any language other than Korean, the "other" dot and label are hidden from
					// the legend strip.
					if (Tool_App.getLanguage() != JMLanguage.Korean) {
						mIV_OtherPart.setVisibility(View.GONE);
						mTV_OtherPart.setVisibility(View.GONE);
					}
				}

			// The gradient covers the whole preview until removePreview hides it when recording
			// starts.
			mIV_PreviewGrad = new ImageView(getMLActivity());
			mIV_PreviewGrad.setVisibility(View.VISIBLE);
			mFL_Main.addView(mIV_PreviewGrad, MLFrameLayout_LayoutType.AllMatch);
			// bottom 1 BTN
			mBottom_1BTNs = new Bottom_1BTNs(getMLContent());
			mBottom_1BTNs.getView().setVisibility(View.VISIBLE);
			mFL_Main.addView(mBottom_1BTNs.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

			// 커버
			mCoverView = new View(getMLActivity());
			mCoverView.setBackgroundColor(Color.BLACK);
			mCoverView.setVisibility(View.INVISIBLE);
			mFL_Main.addView(mCoverView, MLFrameLayout_LayoutType.AllMatch);
			
			// JMM 세팅
			mJMM_Android_SyncProblem.Call_AppVersionName = Tool_App.getAppVersionName();
			mJMM_Android_SyncProblem.Call_Brand = android.os.Build.BRAND;
			mJMM_Android_SyncProblem.Call_Model = android.os.Build.MODEL;

			// Flips the pressed and selected states of the REC icon and reposts itself one second
			// later, so the icon alternates between its two drawables each second until the task
			// is cancelled.
			mRunnable_REC = new Runnable() {
				@Override
				public void run() {
					if (mIV_Rec != null) {
						mIV_Rec.getView().setPressed(!mIV_Rec.getView().isPressed());
						mIV_Rec.getView().setSelected(mIV_Rec.getView().isSelected() ? false : true);
					}
					if (mRunnable_REC != null)
						Tool_App.postDelayed(mRunnable_REC, 1000);
				}
			};

			// 이어폰 체크
			if (isHeadsetConnected() == false) {
				mHeadsetDialog = new DialogS_Video_Headset(getMLContent());
				mHeadsetDialog.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
					@Override
					public void onDialogResult(Dialog_Basic pDialog) {
						pDialog.dismiss();
					}
				});
				mHeadsetDialog.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
					@Override
					public void onDialogResult(Dialog_Basic pDialog) { 
						// Cleared first so that onHeadsetConnectionChanged does not try to dismiss
						// a dialog that is already closing.
						mHeadsetDialog = null;

						if (Manager_Pref.CPlayer_Video_Guide_DateTime_DontShow.get() <= 0) {
							new DialogS_Video_Record_Guide().setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
								@Override
								public void onDialogResult(Dialog_Basic pDialog) {
									pDialog.dismiss();
									showDuetDialog();
								}
							}).show().getDialog().setCanceledOnTouchOutside(false);
						} else {
							showDuetDialog();
						}

					}
				});
				mHeadsetDialog.show().getDialog().setCanceledOnTouchOutside(false);
			} else {
				if (Manager_Pref.CPlayer_Video_Guide_DateTime_DontShow.get() <= 0) {
					new DialogS_Video_Record_Guide().setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override
						public void onDialogResult(Dialog_Basic pDialog) {
							pDialog.dismiss();
							showDuetDialog();
						}
					}).show().getDialog().setCanceledOnTouchOutside(false);
				} else {
					showDuetDialog();
				}
			}

			log("on0Create end");
	}

	private void showDuetDialog() {
	}

	/**
	 * Rotates the three start buttons from the old orientation's angle to the new one over 400 ms.
	 * Landscape maps to 90°, reverse landscape to −90° and portrait to 0°. For example, going from
	 * landscape to portrait animates from 90° to 0°.
	 */
	private void setOrientation(int pNewOrientation) {

		if (mPrevOrientation != pNewOrientation) {
			float prevDegree = 0;
			float tempTargetDegree = 0;
			// 이전이 어느 방향인지
			if (mPrevOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				prevDegree = 90f;
			} else if (mPrevOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
				prevDegree = -90f;
			} else if (mPrevOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				prevDegree = 0f;
			}

			if (pNewOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				tempTargetDegree = 90f;
			} else if (pNewOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
				tempTargetDegree = -90f;
			} else if (pNewOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				tempTargetDegree = 0f;
			}
			final float targetDegree = tempTargetDegree;

			// Returning here leaves mPrevOrientation unchanged, so a later call retries the same
			// change.
			if (mBottom_1BTNs == null)
				return;
			// The static rotation is zeroed while the animation runs so the animated angle is not
			// added on top of the old one. The end listener then sets the final angle.
			mBottom_1BTNs.mBTN_Start.setRotation(0);
			mBottom_1BTNs.mBTN_Back.setRotation(0);
			mBottom_1BTNs.mBTN_Rotate.setRotation(0);
			RotateAnimation rotateAni = new RotateAnimation(prevDegree, targetDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAni.setDuration(400);
			rotateAni.setFillEnabled(true);
			mBottom_1BTNs.mBTN_Start.startAnimation(rotateAni);

			RotateAnimation rotateAni1 = new RotateAnimation(prevDegree, targetDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAni1.setDuration(400);
			rotateAni1.setFillEnabled(true);

			RotateAnimation rotateAni2 = new RotateAnimation(prevDegree, targetDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAni2.setDuration(400);
			rotateAni2.setFillEnabled(true);
			mBottom_1BTNs.mBTN_Back.startAnimation(rotateAni2);

			RotateAnimation rotateAni3 = new RotateAnimation(prevDegree, targetDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAni3.setDuration(400);
			rotateAni3.setFillEnabled(true);
			mBottom_1BTNs.mBTN_Rotate.startAnimation(rotateAni3);

			// All three animations share the same 400 ms duration, so one listener on the last of
			// them sets every button's final rotation.
			rotateAni3.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					if (mBottom_1BTNs != null) {

						if (mBottom_1BTNs.mBTN_Start != null)
							mBottom_1BTNs.mBTN_Start.setRotation(targetDegree);
						if (mBottom_1BTNs.mBTN_Back != null)
							mBottom_1BTNs.mBTN_Back.setRotation(targetDegree);
						if (mBottom_1BTNs.mBTN_Rotate != null)
							mBottom_1BTNs.mBTN_Rotate.setRotation(targetDegree);
					}
				}
			});
			mPrevOrientation = pNewOrientation;
		}
	}

	/**
	 * Returns the screen to the pre-recording state: portrait orientation, deleted temp files, a
	 * reset media with the current headset state, and the partner video rewound to the start. It
	 * also removes the views startRecording added, so it relies on startRecording having run, and
	 * it shows the start buttons and duet guide again.
	 */
	@Override
	public void reset() {
		super.reset();
		log("dev00000x video reset called");
		// Forcing portrait also matches the orientation the start button treats as "record now".
		getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Manager_File.getFile_RecordTempFile_Audio_m4a().delete();
		Manager_File.getFile_RecordTempFile_Video_mp4().delete();
		Manager_File.getFile_RecordTempFile_Video_ExtractedAudio_m4a().delete();
		if (getMedia() != null) {
			getMedia().reset();
			getMedia().setHeadsetConnected(isHeadsetConnected());
		}
		if (mVideoView != null)
			mVideoView.seekTo(0);
		mBottom_1BTNs.getView().setVisibility(View.VISIBLE);
		mFL_Main.getView().removeView(mTop_ASS.getView());
		mFL_Main.getView().removeView(mBottom_2Recording.getView());
		mFL_Main.getView().removeView(mMid_SkipButton.getView());
		mFL_Main.getView().removeView(mSL_Report.getView());
		mFL_Main.getView().removeView(mSL_Rec.getView());
		mIV_Rec.setVisibility(View.INVISIBLE);
		mTV_Rec.getView().setVisibility(View.INVISIBLE);

		// camera
		mTop_ASS.getView().setVisibility(View.VISIBLE);
		mCameraView.getView().setVisibility(View.VISIBLE);

		// 듀엣 파트 안내
		if (mSL_Duet != null)
			mSL_Duet.setVisibility(View.VISIBLE);
		if (mLL_Duet != null)
			mLL_Duet.setVisibility(View.GONE);
	}

	/**
	 * Lists the files to download before the screen opens. Joining a posting uses 4 slots: 0 is
	 * the posting's audio, 2 the lyrics in the app language, and 3 the partner's video part. Other
	 * takes use 3 slots, where slot 0 is the easy track for type 556, the other-gender track for
	 * 557, and the original otherwise. Slot 1 is left null in both cases.
	 */
	@Override
	public String[] initS3Keys() {
		String[] ret;
		if (aDuet != null && aDuet.mOrder == 1) {
			ret = new String[4];
			ret[0] = Tool_Common.getS3Key_Posting_User_Audio(aPosting.mUserPostingUUID);
			ret[2] = aSong.getS3Key_Streaming_Lyrics(Tool_App.getLanguage());
			ret[3] = Tool_Common.getS3Key_Recorded_User_Video_Part(aPosting.mUserRecorded.mUserRecordedUUID);
		} else {

			ret = new String[3];
			if (aSong_ProductType == 556) {
				ret[0] = aSong.getS3Key_Streaming_Easy();
			} else if (aSong_ProductType == 557) {
				ret[0] = aSong.getS3Key_Streaming_OtherGender();
			} else {
				ret[0] = aSong.getS3Key_Streaming_Original();
			}

			ret[2] = aSong.getS3Key_Streaming_Lyrics(Tool_App.getLanguage());
		}
		return ret;
	}

	/**
	 * Feeds the downloaded files to the media. Slot 0 becomes input 0 at 100% volume when present,
	 * lyrics are resolved in a fixed fallback order, and prepare is called. Any exception shows an
	 * environment error and closes the screen.
	 */
	@Override
	public void on1Load() {
		super.on1Load();
		try {
			log("on1Load 0");

			log("on1Load 1");
			if (mCMMedia == null) {
				JMLog.uex(new NullPointerException("CPlayer_Video_Record.on1Load] mCMMedia is null"));
				getMLActivity().finish();
			} else {
				boolean mS3Key0 = false;
				if (getS3Keys()[0] != null) {
					mCMMedia.setInputFile(0, Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, getS3Keys()[0]));
					mS3Key0 = true;
				}
				log("on1Load 2");
				if (mS3Key0)
					mCMMedia.setInput_VolumePercent(0, 100);
				log("on1Load 3");
				// ASS
				String lASSCacheKey = null;
				JMLanguage lGotLanguage = null;
				log("=======aLanguageFromCountryTag:" + aLanguageFromCountryTag);

				// 0. check favorite local stroage first.
				if (lASSCacheKey == null && Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
					lASSCacheKey = aSong.getS3Key_Streaming_Lyrics(Tool_App.getLanguage());
					lGotLanguage = Tool_App.getLanguage();
					File f = Manager_FavoriteLocalStorage.getFile_FromS3Key(lASSCacheKey);
					// The favourites copy is duplicated into the S3 cache so setASS below always
					// reads from the cache path. If the copy is missing, both variables reset and
					// the next step is tried.
					if (f.exists()) {
						// copy the favorite file into the cache
						Manager_File.copyFile(Manager_FavoriteLocalStorage.getFile_FromS3Key(lASSCacheKey), Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, lASSCacheKey));
					} else {
						lASSCacheKey = null;
						lGotLanguage = null;
					}
				}

				if (lASSCacheKey == null && aLanguageFromCountryTag != null && Manager_FavoriteLocalStorage.isDownloaded(getSong())) {
					lASSCacheKey = aSong.getS3Key_Streaming_Lyrics(aLanguageFromCountryTag);
					lGotLanguage = aLanguageFromCountryTag;
					File f = Manager_FavoriteLocalStorage.getFile_FromS3Key(lASSCacheKey);

					if (f.exists()) {
						// copy the favorite file into the cache
						Manager_File.copyFile(Manager_FavoriteLocalStorage.getFile_FromS3Key(lASSCacheKey), Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, lASSCacheKey));
					} else {
						lASSCacheKey = null;
						lGotLanguage = null;
					}
				}

				// current app language
				if (lASSCacheKey == null) {
					lASSCacheKey = aSong.getS3Key_Streaming_Lyrics(Tool_App.getLanguage());
					lGotLanguage = Tool_App.getLanguage();

					// A false return drops this key and falls through to the country-tag language.
					if (!Manager_CDN.receiveIfDifferentFromCloudFront(lASSCacheKey)) {
						lASSCacheKey = null;
						lGotLanguage = null;
					}
				}

				// language from the given country tag
				if (lASSCacheKey == null && aLanguageFromCountryTag != null) {
					lASSCacheKey = aSong.getS3Key_Streaming_Lyrics(aLanguageFromCountryTag);
					lGotLanguage = aLanguageFromCountryTag;

					if (!Manager_CDN.receiveIfDifferentFromCloudFront(lASSCacheKey)) {
						lASSCacheKey = null;
						lGotLanguage = null;
					}
				}

				// With no lyrics found, the media plays without lyrics. The flag is true only when
				// both the country tag and the resolved lyrics language are Japanese.
				if (lASSCacheKey != null)
					mCMMedia.setASS(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, lASSCacheKey), aLanguageFromCountryTag == JMLanguage.Japanese && lGotLanguage == JMLanguage.Japanese);

				log("on1Load 4");
				mCMMedia.prepare();

				log("on1Load 5");
				// Set only after prepare returns, so a throwing prepare leaves the flag false
				// through the catch below.
				mIsWellLoaded = true;
			}

		} catch (Throwable e) {
			mIsWellLoaded = false;
			String lErrorMessage = LSA.Error.EnvironmentalError.get();
			JMLog.ex(e, lErrorMessage);
			Tool_App.toastL(lErrorMessage);
			getMLActivity().finish();
		}
	}

	/**
	 * Pauses only when the camera is alive and the activity is not finishing. The Paused state
	 * then stops the camera and shows the pause dialog.
	 */
	@Override
	public void on7Pause() {
		super.on7Pause();

		if (mCameraView != null && mCameraView.isDestroyed() == false && getMLActivity().isFinishing() == false) {
			mCMMedia.pause();
		}
	}

	/**
	 * Saves the last key for the song, releases the screen flags and listener, cancels the
	 * repeating tasks, sends the sing analytics, and then destroys the dialog, camera, media and
	 * bottom bars, nulling each one.
	 */
	@Override
	public void on9Destroy() {
		super.on9Destroy();

		// Runs before mCMMedia is destroyed below, because it reads the current pitch from the
		// media.
		Manager_Pref.CPlayer_LastKeysForSong_update(aSong.mSongUUID.mUUID, aSong_ProductType, mCMMedia.getPitchSemiTones());
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getMLActivity().removeOnActivityResultListener(mActivityResultListener);
		if (mRunnable_REC != null)
			Tool_App.postCancel(mRunnable_REC);
		if (mRunnable_Video != null)
			Tool_App.postCancel(mRunnable_Video);

		if (mIsWellLoaded) {
			// Play time is whole seconds since recording began. For example, starting 95,000 ms
			// before destruction gives 95, and a take that never started reports 0.
			if (aSong_ProductType > 0)
				Manager_Analytics.sendEvent_SongSing(aSong, aRecordMode, isHeadsetConnected(), aSong_ProductType, (mPlayStartTime > 0 ? (int) ((JMDate.getCurrentTime() - mPlayStartTime) / 1000) : 0));
		}

		if (mDialog_Pause != null) {
			mDialog_Pause.dismiss();
			mDialog_Pause = null;
		}
		if (mCameraView != null) {
			mCameraView.destroy();
			mCameraView = null;
		}

		if (mCMMedia != null) {
			mCMMedia.destroy();
			mCMMedia = null;
		}
		if (mBottom_1BTNs != null) {
			mBottom_1BTNs.onDestroy();
			mBottom_1BTNs = null;
		}
		if (mBottom_2Recording != null) {
			mBottom_2Recording.onDestroy();
			mBottom_2Recording = null;
		}
	}

	/**
	 * Consumes the back press whenever media exists. When nothing is playing, it hides the camera,
	 * leaves full screen and finishes 100 ms later. During playback it pauses instead, which leads
	 * to the pause dialog through the Paused state.
	 */
	@Override
	public boolean onPressed_Back() {
		if (mCMMedia == null)
			return false;
		if (mCMMedia.isPlaying() == false) {
			mCameraView.getView().setVisibility(View.GONE);
			getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					getMLActivity().finish();
				}
			}, 100);
		} else
			mCMMedia.pause();
		return true;
	}

	/**
	 * Volume keys always adjust the music stream and show the system volume UI. Back goes to the
	 * parent only when canPause is true, so it is ignored during the countdown and the first
	 * second of recording.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (canPause == true) {

				return super.onKeyDown(keyCode, event);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Unplugging the headset during playback pauses the take with a warning when no pause dialog
	 * is open and the mode records. For duets it also sets mIsEarPhone. When nothing is playing,
	 * the new state is only recorded.
	 */
	@Override
	public void onHeadsetConnectionChanged() {
		super.onHeadsetConnectionChanged();
		log("onHeadsetConnectionChanged ");

		if (isHeadsetConnected() == false) {
			log("onHeadsetConnectionChanged 1 " + aRecordMode + " Dialog:" + mDialog_Pause);
			if (mDialog_Pause == null && aRecordMode != E_RecordMode.None) {
				if (getMedia().isPlaying()) // 녹음 중일 때만 toast 후 pause
				{
					log("onHeadsetConnectionChanged 1.1 ");
					if (aDuet != null) {
						mIsEarPhone = true;
					}
					Tool_App.toastL(LSA.My.TheRecordingCanCauseErrosIfEarPhone.get());
					mCMMedia.pause();
				} else {
					log("onHeadsetConnectionChanged 1.2 ");
					setWasHeadsetConnected(isHeadsetConnected());
				}
			}
		} else {
			log("onHeadsetConnectionChanged 2 ");
			// Plugging in a headset while the headset prompt is showing closes the prompt, which
			// continues the dialog chain through its dismiss listener. Otherwise plugging in
			// during playback also pauses the take with the same warning.
			if (mHeadsetDialog != null) {
				mHeadsetDialog.dismiss();
				mHeadsetDialog = null;
				setWasHeadsetConnected(isHeadsetConnected());
			} else {
				if (getMedia().isPlaying()) {
					Tool_App.toastL(LSA.My.TheRecordingCanCauseErrosIfEarPhone.get());
					mCMMedia.pause();
				} else {
					setWasHeadsetConnected(isHeadsetConnected());
				}
			}
		}
	}

	/**
	 * Paused stops the camera and then shows the pause dialog, pauses the partner video, stops the
	 * REC blink and reports the camera usage. Playing shows the duet legend, syncs the partner
	 * video to the media position and starts the REC blink.
	 */
	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		super.onCMMedia_StateChanged(pMedia);
		switch (pMedia.getState()) {
		case Paused:
			// The dialog is built in the camera's stop callback, so it appears only after the
			// camera has stopped.
			if (mCameraView != null && mCameraView.isDestroyed() == false)
				mCameraView.stop(new Runnable() {
					@Override
					public void run() {
						// An open dialog is kept and nothing more happens. A closed but non-null
						// dialog is released and rebuilt.
						if (mDialog_Pause != null) {
							if (mDialog_Pause.getDialog() != null && mDialog_Pause.getDialog().isShowing())
								return;
							mDialog_Pause.dismiss();
							mDialog_Pause = null;
						}
						if (mDialog_Pause == null) {

							// Duet sessions that join a posting use the three-argument pause
							// dialog with true, and other takes use the shorter forms. The
							// mIsEarPhone flag is passed through where it is set.
							if (aDuet != null && aDuet.mOrder == 1) {

								if (mIsEarPhone) {
									mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Video_Record.this, mIsEarPhone, true);
								} else {
									mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Video_Record.this, false, true);
								}

							} else {
								if (mIsEarPhone) {
									mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Video_Record.this, mIsEarPhone);
								} else {
									mDialog_Pause = new DialogS_CPlayer_Pause(CPlayer_Video_Record.this);
								}
							}

							mDialog_Pause.setOnDismissListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
								@Override
								public void onDialogResult(Dialog__Parent_Blank pArg0) {
									mDialog_Pause = null;
								}
							});
							mDialog_Pause.show().getDialog().setCanceledOnTouchOutside(false);
							// Lyrics and camera are hidden behind the dialog. reset makes them
							// visible again.
							mTop_ASS.getView().setVisibility(View.INVISIBLE);
							mCameraView.getView().setVisibility(View.INVISIBLE);
						}
					}
				});

			if (mVideoView != null && mVideoView.isPlaying())
				mVideoView.pause();

			Tool_App.postCancel(mRunnable_REC);
			if (mRunnable_Video != null)
				Tool_App.postCancel(mRunnable_Video);
			// Elapsed whole seconds since recording started.
			long lRecordDuration = (JMDate.getCurrentTime() - mPlayStartTime) / 1000;
			if (lRecordDuration > 600) {
				lRecordDuration = 50;
			}
			// Camera usage is reported only for takes longer than 2 seconds, keyed by orientation
			// and front or back camera. An orientation outside these four values sends nothing.
			if (lRecordDuration > 2) {
				switch (mCameraView.getOrientation()) {
				case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
					if (mCameraView.getCameraType() == MLCameraView.CameraType.Front)
						Manager_Analytics.sendEvent("SingOption", "Sing_with_cam", "FrontHorizontal", lRecordDuration);
					else if (mCameraView.getCameraType() == MLCameraView.CameraType.Back)
						Manager_Analytics.sendEvent("SingOption", "Sing_with_cam", "BackHorizontal", lRecordDuration);
					break;
				case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
					if (mCameraView.getCameraType() == MLCameraView.CameraType.Front)
						Manager_Analytics.sendEvent("SingOption", "Sing_with_cam", "FrontVertical", lRecordDuration);
					else if (mCameraView.getCameraType() == MLCameraView.CameraType.Back)
						Manager_Analytics.sendEvent("SingOption", "Sing_with_cam", "BackVertical", lRecordDuration);
					break;
				}
			}
			break;
		case Playing:
			if (mLL_Duet != null)
				mLL_Duet.setVisibility(View.VISIBLE);

			if (mVideoView != null) {
				// A prepared video is sought to the media's current millisecond and played so it
				// matches the audio. Otherwise the check repeats every 500 ms until preparation
				// finishes.
				if (mIsVideoPrepared) {
					mVideoView.seekTo(mCMMedia.getCurrentPosition_msec());
					mVideoView.play();
				} else {
					// 준비될 때까지 500ms 간격으로 다시 확인
					mRunnable_Video = new Runnable() {
						@Override
						public void run() {
							if (mIsVideoPrepared == false)
								Tool_App.postDelayed(this, 500);
							else {
								mVideoView.seekTo(mCMMedia.getCurrentPosition_msec());
								mVideoView.play();
								Tool_App.postCancel(mRunnable_Video);
							}
						}
					};
					Tool_App.postDelayed(mRunnable_Video, 500);
				}
			}

			// The first REC blink happens one second after playback starts.
			Tool_App.postDelayed(mRunnable_REC, 1000);
			break;
		default:
			break;

		}
	}

	/**
	 * The lyrics bar shown while recording. It sizes itself around the lyrics view for the camera
	 * orientation, places left and right arrow buttons over the lyrics area, and stores the chosen
	 * alignment in preferences so it carries over to later takes.
	 */
	private class Top_ASS extends MLScalableLayout {

		/**
		 * Landscape spaces the lyrics by mMargin × 2.4 = 96 units on each side and adds 40 units
		 * of height. Portrait uses 40 units per side and no extra height.
		 */
		private float mMargin = 40;
		private MLImageView mIV_LyricLeft = null;
		private MLImageView mIV_LyricRight = null;
		private CMMedia_ASSView mASSView;
		private MLTextView mTV_LyricGuide;

		public Top_ASS(MLContent pMLContent) {
			super(pMLContent, 0, 0);
			switch (mCameraView.getOrientation()) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				// 가로
				mASSView = mCMMedia.createASSView(CMMedia_ASSView.CMMedia_ASSView_Style.Video_Hor);

				((ScalableLayout) getView()).setScaleWidth(mASSView.getInitialWidth() + (mMargin * 2 * 2.4f));
				((ScalableLayout) getView()).setScaleHeight(mASSView.getInitialHeight() + mMargin);
				((ScalableLayout) getView()).addView(mASSView.getView(), mMargin * 2.4f, 0, mASSView.getInitialWidth(), mASSView.getInitialHeight());

				// The height above the lyrics-only area. Adding half of (lyrics height − button
				// size) to it centres each arrow vertically on the lyrics. Landscape arrows are
				// 110 units, set 100 units in from each edge.
				float lMargin_ByCountImage = mASSView.getInitialHeight() - mASSView.getInitialHeight_LyricsOnly();
				mTV_LyricGuide = addNewTextView(LSA.Sing.YouCanChangeLyricsPosition.get(), 45.f, 0.0f, 0.0f, ((ScalableLayout) getView()).getScaleWidth(), ((ScalableLayout) getView()).getScaleHeight());
				mTV_LyricGuide.setTextColor(Color.WHITE);
				mTV_LyricGuide.setGravity(Gravity.CENTER);
				mTV_LyricGuide.setVisibility(View.INVISIBLE);

				float l_ArrowButtonSize = 110f;
				mIV_LyricLeft = addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_record_lyrics_left_btn_n, R.drawable.cplayer_video_record_lyrics_left_btn_p), 100f, lMargin_ByCountImage + ((mASSView.getInitialHeight_LyricsOnly() - l_ArrowButtonSize) / 2f), l_ArrowButtonSize, l_ArrowButtonSize);
				mIV_LyricRight = addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_record_lyrics_right_btn_n, R.drawable.cplayer_video_record_lyrics_right_btn_p), ((ScalableLayout) getView()).getScaleWidth() - (l_ArrowButtonSize) - 100f, lMargin_ByCountImage + ((mASSView.getInitialHeight_LyricsOnly() - l_ArrowButtonSize) / 2f), l_ArrowButtonSize, l_ArrowButtonSize);
				break;
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				// 세로
				mASSView = mCMMedia.createASSView(CMMedia_ASSView.CMMedia_ASSView_Style.Video);
				CPlayer_Video_Record.this.log("Top_ASS Ass Width=" + mASSView.getInitialWidth());
				CPlayer_Video_Record.this.log("Top_ASS Ass Heigth=" + mASSView.getInitialHeight());

				((ScalableLayout) getView()).setScaleWidth(mASSView.getInitialWidth() + (mMargin * 2));
				((ScalableLayout) getView()).setScaleHeight(mASSView.getInitialHeight());
				((ScalableLayout) getView()).addView(mASSView.getView(), mMargin, 0, mASSView.getInitialWidth(), mASSView.getInitialHeight());

				// Same centring as the landscape case, with 160-unit arrows placed 30 units in
				// from each edge.
				float lMargin_ByCountImage2 = mASSView.getInitialHeight() - mASSView.getInitialHeight_LyricsOnly();

				mTV_LyricGuide = addNewTextView(LSA.Sing.YouCanChangeLyricsPosition.get(), 60.f, 0.0f, 0.0f, ((ScalableLayout) getView()).getScaleWidth(), ((ScalableLayout) getView()).getScaleHeight());
				mTV_LyricGuide.setTextColor(Color.WHITE);
				mTV_LyricGuide.setGravity(Gravity.CENTER);
				mTV_LyricGuide.setVisibility(View.INVISIBLE);

				float l_ArrowButtonSize2 = 160f;

				float lyricLeftTop = lMargin_ByCountImage2 + (((mASSView.getInitialHeight_LyricsOnly()) - (l_ArrowButtonSize2)) / 2f);
				CPlayer_Video_Record.this.log("Top_ASS lyricLeftTop=" + lyricLeftTop);

				mIV_LyricLeft = addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_record_lyrics_left_btn_n, R.drawable.cplayer_video_record_lyrics_left_btn_p), 30f, lMargin_ByCountImage2 + ((mASSView.getInitialHeight_LyricsOnly() - l_ArrowButtonSize2) / 2f), l_ArrowButtonSize2, l_ArrowButtonSize2);
				mIV_LyricRight = addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_record_lyrics_right_btn_n, R.drawable.cplayer_video_record_lyrics_right_btn_p), ((ScalableLayout) getView()).getScaleWidth() - (l_ArrowButtonSize2) - 30f, lMargin_ByCountImage2 + ((mASSView.getInitialHeight_LyricsOnly() - l_ArrowButtonSize2) / 2f), l_ArrowButtonSize2, l_ArrowButtonSize2);
				break;
			}
			// Both arrows start unclickable. setLyricsAlign below then enables every arrow except
			// the one pointing to the current side.
			mIV_LyricLeft.getView().setClickable(false);
			mIV_LyricLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The left arrow goes from centre to left, and from any other alignment back
					// to centre. So from right alignment it returns to centre, not to left.
					if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() == Align.CENTER)
						setLyricsAlign(Align.LEFT);
					else
						setLyricsAlign(Align.CENTER);
				}
			});

			mIV_LyricRight.getView().setClickable(false);
			mIV_LyricRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() == Align.CENTER)
						setLyricsAlign(Align.RIGHT);
					else
						setLyricsAlign(Align.CENTER);
				}
			});

			setLyricsAlign(Manager_Pref.CPlayer_Video_Lyrics_Align.get());

			runToolHide();

		}

		/**
		 * Saves and applies the alignment. The arrow pointing to the side the lyrics already use
		 * is made fully transparent and unclickable, and the other arrow is shown and clickable.
		 * For example, LEFT hides the left arrow and keeps the right one.
		 */
		private void setLyricsAlign(Align pDirection) {
			Manager_Pref.CPlayer_Video_Lyrics_Align.set(pDirection);
			mASSView.setAlignment(pDirection);
			((ScalableLayout) getView()).forceLayout();
			mIV_LyricLeft.getView().setAlpha(pDirection == Align.LEFT ? 0.f : 1.f);
			mIV_LyricLeft.getView().setClickable(pDirection == Align.LEFT ? false : true);

			mIV_LyricRight.getView().setAlpha(pDirection == Align.RIGHT ? 0.f : 1.f);
			mIV_LyricRight.getView().setClickable(pDirection == Align.RIGHT ? false : true);

			runToolHide();
		}

		/**
		 * Shows or hides the arrows, with a 500 ms fade when animated or an immediate alpha change
		 * otherwise. The arrow matching the current alignment is never touched, so it stays
		 * hidden.
		 */
		private void showLyricArrow(boolean visible, boolean animate) {
			if (animate) {
				if (visible) {
					if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.LEFT) {
						mIV_LyricLeft.getView().setClickable(true);
						mIV_LyricLeft.getView().startAnimation(Tool_App.animationFadeIn(500));
					}
					
					if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.RIGHT){
						mIV_LyricRight.getView().setClickable(true);
						mIV_LyricRight.getView().startAnimation(Tool_App.animationFadeIn(500));
					}
				} else {
					if (visible == false) {
						if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.LEFT) {
							mIV_LyricLeft.getView().setClickable(false);
							mIV_LyricLeft.getView().startAnimation(Tool_App.animationFadeOut(500));
						}
						
						if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.RIGHT) {
							mIV_LyricRight.getView().setClickable(false);
							mIV_LyricRight.getView().startAnimation(Tool_App.animationFadeOut(500));
						}
					}
				}
			} else {
				if (animate == false) {
					if (visible) {
						if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.LEFT) {
							mIV_LyricLeft.getView().setClickable(true);
							mIV_LyricLeft.getView().setAlpha(1.f);
						}
						
						if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.RIGHT) {
							mIV_LyricRight.getView().setClickable(true);
							mIV_LyricRight.getView().setAlpha(1.f);
						}
					} else {
						if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.LEFT) {
							mIV_LyricLeft.getView().setClickable(false);
							mIV_LyricLeft.getView().setAlpha(0.f);
						}
						
						if (Manager_Pref.CPlayer_Video_Lyrics_Align.get() != Align.RIGHT) {
							mIV_LyricRight.getView().setClickable(false);
							mIV_LyricRight.getView().setAlpha(0.f);
						}
					}
				}
			}
		}

		public boolean isDrawedASS() {
			return mASSView.isDrawedASS();
		}
	}

	/**
	 * Hides the preview gradient. It does nothing before on0Create has created it.
	 */
	public void removePreview() {
		if (mIV_PreviewGrad == null || mIV_PreviewGrad == null)
			return;
		mIV_PreviewGrad.setVisibility(View.INVISIBLE);
	}



	/**
	 * The three start-screen buttons: back finishes the activity, start begins a take, and rotate
	 * switches cameras. It also has an optional blinking loop for the start button.
	 */
	private class Bottom_1BTNs extends MLFrameLayout {
		public ImageView mBTN_Back = null;
		public ImageView mBTN_Start = null;
		public ImageView mBTN_Rotate = null;
		public Runnable mRunnable_StartButtonBlink_Tic = null;
		public Runnable mRunnable_StartButtonBlink_Toc = null;
		private int mAnimationCount = 0;

		public Bottom_1BTNs(MLContent pMLContent) {
			super(pMLContent);
			// Padding is in the layout's scale units: 25 on the left, right and bottom.
			setPadding(25f, 0f, 25f, 25f);

			mBTN_Back = new ImageView(getMLActivity());
			mBTN_Back.setImageDrawable(new RD_Resource(R.drawable.cplayer_video_record_back_btn_n));
			mBTN_Back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					getMLActivity().finish();
				}
			});
			addView(mBTN_Back, 80f, 40f, Gravity.CENTER_VERTICAL | Gravity.LEFT);

			CyclicTransitionDrawable cyclicDrawable = new CyclicTransitionDrawable(new Drawable[] {
					new RD_Resource(R.drawable.cplayer_video_record_start_white_red),
							new RD_Resource(R.drawable.cplayer_video_record_start_white_white),
					});
			cyclicDrawable.startTransition(1400, 0);
			mBTN_Start = new ImageView(getMLActivity());
			mBTN_Start.setImageDrawable(Tool_App.createButtonDrawable(cyclicDrawable, new RD_Resource(R.drawable.cplayer_video_record_start_gray_gray)));
			// Stops any blinking and hides the start controls and duet guide. In portrait it
			// records at once. In other orientations it covers the screen, shrinks the camera to
			// 50×50 px, requests that orientation and restores full size, then fades the cover out
			// after 1000 ms and starts recording 200 ms after that.
			mBTN_Start.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					Tool_App.postCancel(mRunnable_StartButtonBlink_Tic);
					Tool_App.postCancel(mRunnable_StartButtonBlink_Toc);
					
					mBottom_1BTNs.getView().setVisibility(View.GONE);
					if(mSL_Duet !=null)
						mSL_Duet.setVisibility(View.GONE);
					if (mPrevOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						startRecording();
					} else {
						setRecordViewVisible(false);
						
						mCameraView.getView().setLayoutParams(new FrameLayout.LayoutParams(50, 50, Gravity.CENTER));
						mFL_Main.getView().forceLayout();
						getMLActivity().setRequestedOrientation(mPrevOrientation);
						// 화면을 가렸다가 다시 보이게 한 뒤 자동 녹화
						if (mCameraView != null && mCameraView.isDestroyed() == false) {
							mCameraView.getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
							mFL_Main.getView().forceLayout();
							Tool_App.postDelayed(new Runnable() {

								@Override
								public void run() {
									setRecordViewVisible(true);
									Tool_App.postDelayed(new Runnable() {

										@Override
										public void run() {
											startRecording();
										}
									}, 200);
								}
							}, 1000);
						}

					}
				}
			});
			addView(mBTN_Start, 80f, 80f, Gravity.CENTER);

			mBTN_Rotate = new ImageView(getMLActivity());
			mBTN_Rotate.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cplayer_video_record_camera_btn_n, R.drawable.cplayer_video_record_camera_btn_p));
			// Switching cameras also stores the choice in preferences. With one camera or fewer,
			// both branches show the same camera error toast.
			mBTN_Rotate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					CPlayer_Video_Record.this.log("onClick getAvailableCameraTypes " + mCameraView.getAvailableCameraTypes().size());
					if (mCameraView.getAvailableCameraTypes().size() > 1) {
						if (mCameraView.getCameraType() == MLCameraView.CameraType.Front) {
							Manager_Pref.CPlayer_Video_Camera_Back.set(true);
							mCameraView.setCameraType(MLCameraView.CameraType.Back);

						} else if (mCameraView.getCameraType() == MLCameraView.CameraType.Back) {
							Manager_Pref.CPlayer_Video_Camera_Back.set(false);

							mCameraView.setCameraType(MLCameraView.CameraType.Front);
						}
					} else {
						if (mCameraView.getCameraType() == MLCameraView.CameraType.Back)
							Tool_App.toastL(LSA.Error.CameraError.get());
						else if (mCameraView.getCameraType() == MLCameraView.CameraType.Front)
							Tool_App.toastL(LSA.Error.CameraError.get());
					}
				}
			});
			addView(mBTN_Rotate, 80f, 40f, Gravity.CENTER_VERTICAL | Gravity.RIGHT);

		}

		/**
		 * Hides the start button and then alternates fades. Toc fades the button in at 300 ms, and
		 * each step then schedules the other 1500 ms later, so one fade-in/fade-out cycle lasts
		 * 3000 ms. Both tasks are cancelled first so repeat calls do not run two loops.
		 */
		public void startButtonBlink() {
			Tool_App.postCancel(mRunnable_StartButtonBlink_Tic);
			Tool_App.postCancel(mRunnable_StartButtonBlink_Toc);
			mBTN_Start.setVisibility(View.INVISIBLE);

			mRunnable_StartButtonBlink_Tic = new Runnable() {
				@Override
				public void run() {
					mBTN_Start.startAnimation(Tool_App.animationFadeOut(700));
					Tool_App.postDelayed(mRunnable_StartButtonBlink_Toc, 300 + 1200);
				}
			};

			mRunnable_StartButtonBlink_Toc = new Runnable() {
				@Override
				public void run() {
					mBTN_Start.startAnimation(Tool_App.animationFadeIn(700));
					Tool_App.postDelayed(mRunnable_StartButtonBlink_Tic, 300 + 1200);
				}
			};
			Tool_App.postDelayed(mRunnable_StartButtonBlink_Toc, 300);
		}

		/**
		 * Cancels both blink tasks so they cannot run after the screen is gone.
		 */
		public void onDestroy() {
			Tool_App.postCancel(mRunnable_StartButtonBlink_Tic);
			Tool_App.postCancel(mRunnable_StartButtonBlink_Toc);
		}
	}

	/**
	 * Fades the black cover from opaque to clear over 300 ms when visible is true, or shows it and
	 * fades it to opaque over 200 ms otherwise. fillAfter keeps the final alpha after the
	 * animation ends.
	 */
	public void setRecordViewVisible(boolean visible) {
		if (visible) {
			AlphaAnimation fadeIn = new AlphaAnimation(1.0f, 0.0f);
			fadeIn.setDuration(300);
			fadeIn.setFillAfter(true);
			mCoverView.setAnimation(fadeIn);
			fadeIn.start();
		} else {
			mCoverView.setVisibility(View.VISIBLE);
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			fadeIn.setDuration(200);
			fadeIn.setFillAfter(true);
			mCoverView.setAnimation(fadeIn);
			fadeIn.start();
		}

	}

	/**
	 * Shows the "you can move the lyrics" hint and starts a fade-out on it. It needs mTop_ASS, so
	 * only startRecording's order makes it valid.
	 */
	public void showLyricsGuide() {
		mTop_ASS.mTV_LyricGuide.setVisibility(View.VISIBLE);
		((TextView) mTop_ASS.mTV_LyricGuide.getView()).startAnimation(Tool_App.animationFadeOut(500, 3000));
	}

	/**
	 * Stops playback and, when the temporary video is at least 50 KiB (51,200 bytes), runs a
	 * background job. The job extracts the audio and re-encodes the mixed WAV into the temp m4a.
	 * On success it releases the camera and partner video, then uploads a duet take or opens the
	 * save screen. A smaller or missing video only shows a recording error.
	 */
	@Override
	public void onSaveButtonClicked() {
		if (getMedia() != null)
			getMedia().stop();
		if (Manager_File.getFile_RecordTempFile_Video_mp4().exists() == true && Manager_File.getFile_RecordTempFile_Video_mp4().length() >= 1024 * 50) {
			final AsyncTask_ProgressDialog lAsyncTask = new AsyncTask_ProgressDialog(getMLContent(), false) {
				private CMCodecFDKAAC.CMCodecFDKAACEncoder mEncoder;

				@Override
				public void task2_InBackground() throws Throwable {
					long lStartTime = JMDate.getCurrentTime();
					// Extraction fills the first part of the progress bar: 1 + percent × 0.75, so
					// 0% shows 1 and 100% shows 76.
					new Manager_JavaCV.AudioExtractor(new Manager_JavaCV.ProgressListener() {
						@Override
						public void onProgressChange(int percent) {
							publishProgress((int) (1f + (percent * 0.75f)));
						}
					}).progress();

					long lEndTime = JMDate.getCurrentTime();

					// The encoder writes to the temp audio m4a, which saveDuetInfo later measures.
					// The second argument is passed through as 2.
					mEncoder = CMCodecFDKAAC.createEncoder(Manager_File.getFile_RecordTempFile_Audio_m4a().getPath(), 2);
					JMFileStream fs = new JMFileStream(Manager_File.getFile_MixResultFile_wav());
					try {
					// WAV 헤더 44바이트 건너뛰기
					int lTotalSize = (int) fs.length() - 44;
					fs.skipBytes(44);
					// Each frame holds 2048 16-bit samples, and the byte buffer matches it at 2048
					// × 16 / 8 = 4096 bytes.
					short[] lFrame = new short[4096 / 2];
					ByteBuffer lByteBuffer = ByteBuffer.wrap(new byte[lFrame.length * Short.SIZE / Byte.SIZE]);
					int lReadLen = 0, lCurRead = 0;

					CPlayer_Video_Record.this.log("\uc778\ucf54\ub529 \uc2dc\uc791");
					do {
						lReadLen = fs.read(lByteBuffer.array());
						// A read shorter than a full 4096-byte buffer ends the loop and reports
						// 100%.
						if (lReadLen < lByteBuffer.capacity()) {
							publishProgress(100);
							break;
						}
						// Cancellation is checked before and after encoding each frame. The
						// exception leaves through the finally block, which closes the stream and
						// encoder.
						if (isAsyncTaskCancelled()) {
							CPlayer_Video_Record.this.log("\uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574 \ucde8\uc18c");
							throw new CancellationException("\uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574 \ucd5c\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
						}
						// WAV PCM is little-endian, so the bytes are viewed as little-endian
						// shorts before encoding.
						lByteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(lFrame);
						mEncoder.encodeFrame(lFrame, 0, lFrame.length);
						lCurRead += lReadLen;
						// Encoding fills the last 25%. For example, after 1,024,000 of 4,096,000
						// data bytes the bar shows 75 + 25 × 1,024,000 / 4,096,000 = 81, using
						// integer division.
						publishProgress(75 + (25 * lCurRead / lTotalSize));
						if (isAsyncTaskCancelled()) {
							CPlayer_Video_Record.this.log("\uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574 \ucde8\uc18c");
							throw new CancellationException("\uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574 \ucd5c\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
						}
					} while (true);

					lEndTime = JMDate.getCurrentTime();
					short[] flush = new short[0];
					// Empty frames are fed until the encoder returns zero or less.
					while (mEncoder.encodeFrame(flush, 0, 0) > 0) {
					}
					} finally {
						fs.close();
						mEncoder.stop();
					}
					
					// The thumbnail file is deleted except when joining a posting.
					if (aDuet == null)
						Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
					else if(aDuet.mOrder != 1 )
						Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
				}

				@Override
				public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
					super.task9_InPostExecute(pE, pIsCancelled);
					if (pIsCancelled)
						Tool_App.toastL(LSA.Basic.Cancel.get());
					else if (pE != null) {
						Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
						JMLog.uex(pE);
					} else {
						try {
							if (mTop_ASS != null)
								mTop_ASS.getView().setVisibility(View.GONE);
							if (mCameraView != null) {
								mCameraView.destroy();
								mCameraView.getView().setVisibility(View.GONE);
							}
							if (mVideoView != null) {
								mVideoView.stop();
								mVideoView.release();
							}
							CPlayer_Video_Record.this.getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							// Result request code 1 comes from the startActivityForResult calls
							// below. An OK result from the save screen closes this screen too.
							if (mActivityResultListener == null) {
								mActivityResultListener = new OnActivityResultListener() {
									@Override
									public boolean onActivityResult(int pRequestCode, int pResultCode, Intent arg2) {
										if (pRequestCode == 1 && pResultCode == Activity.RESULT_OK) {
											CPlayer_Video_Record.this.getMLActivity().finish();
										}
										return false;
									}
								};
								CPlayer_Video_Record.this.getMLActivity().addOnActivityResultListener(mActivityResultListener);
							}
							RobustDrawable.recycleAll(false, false);
							System.gc();
							// Joining a posting saves and uploads from here with no save screen.
							// Order 0 opens the save screen with the colour song. Solo takes open
							// it with aSong.
							if (aDuet != null && aDuet.mOrder == 1) {
								if (mSaveInfo.mUserRecorded == null) // 한번만 저장
								{
									// A placeholder is assigned before the background save starts.
									// A second save in the same session therefore skips
									// saveDuetInfo and goes straight to the upload branch below,
									// unless saveDuetInfo failed and cleared it.
									mSaveInfo.mUserRecorded = new SNUserRecorded();
									new AsyncTask_ProgressDialog(CPlayer_Video_Record.this.getMLContent(), true) {
										@Override
										public void task2_InBackground() throws Throwable {
											try {
												CPlayer_Video_Record.this.log("Mixing onSaveClicked 2");
												// Without a headset, the timing and volume are sent
												// as −1. With one, the last saved values are sent.
												if (getWasHeadsetConnected() == false)
													Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), -1, -1, mCMMedia.getDuration_msec() / 1000);
												else
													Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(), mCMMedia.getDuration_msec() / 1000);
												// The colour song is recorded as the song, the pitch
												// is the key, and the rotation is fixed at 90°.
												mSaveInfo.mUserRecorded = saveDuetInfo(E_RecordMode.Video, aColorSong, mSaveInfo, mCMMedia.getDuration_msec() / 1000, getSong_ProductType(), mCMMedia.getPitchSemiTones(), aSong.mSongName, getCameraViewSize().mWidth, getCameraViewSize().mHeight, 90);

												// Save events are sent only for takes longer than 2
												// seconds, split by speaker or headset. Headset
												// takes also report the reverb type. Types outside
												// the four listed send nothing.
												if (getWasHeadsetConnected() == false) {
													if (mCMMedia.getDuration_msec() / 1000 > 2)
														Manager_Analytics.sendEvent("Save", "Save_recording", "Save_video_with_speaker", mCMMedia.getDuration_msec() / 1000L);

												} else {

													if (mCMMedia != null && mCMMedia.getDuration_msec() / 1000 > 2)
														Manager_Analytics.sendEvent("Save", "Save_recording", "Save_video_with_headset", mCMMedia.getDuration_msec() / 1000L);

													if (mCMMedia != null) {
														switch (Manager_Pref.CPlayer_Mix_Last_FXType.get()) {
														case None:
															Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_off_g", mCMMedia.getDuration_msec() / 1000L);
															CPlayer_Video_Record.this.log("SongEffect Recording_reverb Reverb_off_g " + mCMMedia.getDuration_msec() / 1000L);
															break;
														case Dance:
															Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_dance_g", mCMMedia.getDuration_msec() / 1000L);
															CPlayer_Video_Record.this.log("SongEffect Recording_reverb Reverb_dance_g " + mCMMedia.getDuration_msec() / 1000L);
															break;
														case Pop:
															Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_pop_g", mCMMedia.getDuration_msec() / 1000L);
															CPlayer_Video_Record.this.log("SongEffect Recording_reverb Reverb_pop_g " + mCMMedia.getDuration_msec() / 1000L);
															break;
														case Concert:
															Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_concert_g", mCMMedia.getDuration_msec() / 1000L);
															CPlayer_Video_Record.this.log("SongEffect Recording_reverb Reverb_concert_g " + mCMMedia.getDuration_msec() / 1000L);
															break;
														default:
															break;
														}
													}

												}
											} catch (CancellationException e) {
												cancelAsyncTask();
												CPlayer_Video_Record.this.log("Mixing onSaveClicked Cancel");
											} catch (CMMedia.CMMediaThrowable e) {
												// Clearing the record lets the next press of save
												// run saveDuetInfo again instead of taking the
												// upload-only branch.
												mSaveInfo.mUserRecorded = null;
												if (e.mType == CMMedia.CMMediaThrowable.CMMediaExceptionType.Save_NotEnoughSpace) {
													Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCard.get());
												} else {
													JMLog.ex(e);
													Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
												}
											}
										}

										@Override
										public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
											super.task9_InPostExecute(pE, pIsCancelled);
											if (pIsCancelled)
												Tool_App.toastL(LSA.Basic.Cancel.get());
											else if (pE != null) {
												Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
											} else if (mSaveInfo.mUserRecorded != null) {
												RobustDrawable.recycleAll(true, false);
												System.gc();
												if (getWasHeadsetConnected() == false) {
													Manager_Login.sendDuetVideoUpload(mSaveInfo, aSong, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight);
												} else {
													Manager_Login.sendDuetVideoUpload(mSaveInfo, aSong, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight, getS3Keys()[0]);
												}
											}
										}
									}.executeAsyncTask();
								} else {
									if (getWasHeadsetConnected() == false) {
										Manager_Login.sendDuetVideoUpload(mSaveInfo, aSong, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight);
									} else {
										Manager_Login.sendDuetVideoUpload(mSaveInfo, aSong, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight, getS3Keys()[0]);
									}
								}
							} else if (aDuet != null && aDuet.mOrder == 0) {
								if (getWasHeadsetConnected() == false) {
									CPlayer_Video_Record.this.getMLContent().startActivityForResult(new CPlayer_Video_Save(aColorSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight), 1);
								} else {
									CPlayer_Video_Record.this.getMLContent().startActivityForResult(new CPlayer_Video_Save(aColorSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight, getS3Keys()[0]), 1);
								}
							} else {
								if (getWasHeadsetConnected() == false) {
									CPlayer_Video_Record.this.getMLContent().startActivityForResult(new CPlayer_Video_Save(aSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight), 1);
								} else {
									CPlayer_Video_Record.this.getMLContent().startActivityForResult(new CPlayer_Video_Save(aSong, mSaveInfo, getSong_ProductType(), mCMMedia.getPitchSemiTones(), -1, getCameraViewSize().mWidth, getCameraViewSize().mHeight, getS3Keys()[0]), 1);
								}
							}
						} catch (Throwable e) {
							JMLog.uex(e);
							Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
						}
					}
				}
			};
			lAsyncTask.executeAsyncTask();
		} else {
			Tool_App.toastL(LSA.Error.RecordingError.get());
		}
	}

	/**
	 * Shows or hides the recording bar's volume panel and the lyric arrows. The arrows fade only
	 * after 3 seconds of playback once lyrics are drawn, or when forced, and switch instantly
	 * otherwise. Showing starts the auto-hide timer and hiding cancels it.
	 */
	@Override
	public void showTool(boolean visible, boolean forceAnimation) {
		if (mBottom_2Recording != null) {
			mBottom_2Recording.showVolume(visible);
		}
		if ((mCMMedia != null && mCMMedia.getCurrentPosition_msec() > 1000 * 3 && mTop_ASS != null && mTop_ASS.isDrawedASS()) || forceAnimation) {
			mTop_ASS.showLyricArrow(visible, true);
			
		} else {
			mTop_ASS.showLyricArrow(visible, false);
		}

		if (visible) {
			runToolHide();

		} else {
			pendingToolHide();
		}
	}
}
