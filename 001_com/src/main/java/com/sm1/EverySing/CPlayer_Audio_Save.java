/*
 * Plays back a new or previously saved audio recording and saves it under a name the user types,
 * after optional changes to the effect, voice timing and volume. The constructor picks a Mode:
 * Mode_Save for a fresh take, Mode_Modify for an existing SNUserRecorded. on0Create gives the
 * screen to that mode through setSave, builds the layout and option boxes, then runs the mode's
 * initMedia and the media's prepare on a background task. From then on the mode reaches the
 * screen's private media and name field through that back-reference. A submit from the option
 * container pauses playback and goes through Mode.onSubmit, which checks the name before the
 * mode-specific save runs.
 */
package com.sm1.EverySing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.CMultipleBoxContainer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Downloader;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_File.CacheFileType;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia.CMMediaProcessListener;
import com.sm1.EverySing.lib.media.CMMedia.CMMediaThrowable;
import com.sm1.EverySing.lib.media.CMMedia.CMMediaThrowable.CMMediaExceptionType;
import com.sm1.EverySing.lib.media.CMMedia.ICMMediaWrapper;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_ProgressDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Basic.MLDialog_Basic_Style;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLFrameLayout.MLFrameLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_FXEffect;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_TimingVolume;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer.BoxType;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.IOException;
import java.util.concurrent.CancellationException;

/**
 * Owns one CMMedia, created in on0Create and released in destroy; the active Mode decides which
 * files feed it and how the result is saved.
 */
public class CPlayer_Audio_Save extends CMultipleBoxContainer__Parent implements ICMMediaWrapper {
	/**
	 * on0Create calls aMode.setSave as its first own step, so a Mode must be set before the screen
	 * is created; the no-argument constructor does not set one.
	 */
	public Mode							aMode;

	private CMMedia						mCMMedia;
	/**
	 * mPB is placed in the bottom bar; mPB2 is created but only attached where the option
	 * container asks for it through detach_Media_ProgressView.
	 */
	private CMMedia_ProgressView		mPB, mPB2;
	private MLEditText					mET_Name;
	private CMBox_TimingVolume			mBox_TimingVolume;
	private MLImageView					mIV_LeftProfile, mIV_RightProfile, mIV_SingleProfile;
	private MLTextView					mTV_LeftName, mTV_RightName, mTV_SingleName;

	private static void log(String pLog) {
		JMLog.e("CPlayer_Audio_Save] " + pLog);
	}

	public CPlayer_Audio_Save() {
		super();
	}

	public CPlayer_Audio_Save(SNSong pSong, SNDuetSaveInfo pSaveInfo, int pSong_ProductType, int pSong_Key) {
		this(pSong, pSaveInfo, pSong_ProductType, pSong_Key, null);
	}

	public CPlayer_Audio_Save(SNSong pSong, SNDuetSaveInfo pSaveInfo, int pSong_ProductType, int pSong_Key, String pS3Key_MR) {
		super();
		aMode = new Mode_Save(pSong, pSaveInfo, pSong_ProductType, pSong_Key, pS3Key_MR);
	}

	public CPlayer_Audio_Save(SNUserRecorded pUserRecorded) {
		super();
		aMode = new Mode_Modify(pUserRecorded);
	}

	@Override
	public void on0Create() {
		super.on0Create();
		log("on0Create ");

		// Must come before anything the mode does, since initMedia and onSubmit reach the media
		// and the name field through mSave.
		aMode.setSave(this);

		getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The last argument is true only when a separate MR track will be mixed with the voice,
		// that is when the mode is not recorded with MR.
		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Audio, !aMode.isRecordedWithMR());

		// Container
		mContainer = new CMOptionBoxContainer(getMLContent(), LSA.Sing.Save.get()) {
			@Override
			public void openBoxes(CMBox__Parent p) {
				super.openBoxes(p);
			}

			@Override
			public View detach_Media_ProgressView() {
				// An Android View can have only one parent, so mPB2 is removed from wherever it
				// currently sits before it is handed back for re-attachment.
				if (mPB2.getView().getParent() != null)
					((ViewGroup) mPB2.getView().getParent()).removeView(mPB2.getView());
				return mPB2.getView();
			}

			@Override
			public void onSubmit() {
				try {
					// Playback is paused first; any Throwable from the mode's save is logged and
					// shown as a generic error toast instead of propagating out of the container.
					if (mCMMedia != null && mCMMedia.isPlaying())
						mCMMedia.pause();

					aMode.onSubmit();
				} catch (Throwable e) {
					JMLog.uex(e);
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
				}
			}
		};
		getRoot().addView(mContainer.getView(), -1, -1);

		MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
		mContainer.getMain().addView(lFL_Main.getView(), MLLinearLayout_LayoutType.AllMatch, 0, 0, 0, 0);

		View v = new View(getMLActivity());
		lFL_Main.addView(v, MLFrameLayout_LayoutType.AllMatch, 0, 0, 0, 0);

		MLImageView lIV_Main_NoBackground = new MLImageView(getMLContent());
		lIV_Main_NoBackground.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_Blur()));
		lFL_Main.addView(lIV_Main_NoBackground.getView(), MLFrameLayout_LayoutType.AllMatch);

		// Children of this layout use a 1080 by 607.5 coordinate space; for example the profile
		// image at x 423 with width 235 has its centre at 540.5, about half of 1080.
		MLScalableLayout lSL_Profile = new MLScalableLayout(getMLContent(), 1080, 607.5f);
		lFL_Main.addView(lSL_Profile.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL);
		lSL_Profile.addNewImageView(R.drawable.my_channel_blur_filter, 0, 0, 1080, 607.5f).getView().setScaleType(ScaleType.FIT_XY);

		// The song title label is added only when the mode has a song with a name.
		if (aMode.getSong() != null && aMode.getSong().mSongName != null) {
			MLTextView lTV_SongName = lSL_Profile.addNewTextView(aMode.getSong().mSongName, 45f, 0, 92, 1080, 64);
			lTV_SongName.setTextColor(Color.WHITE);
			lTV_SongName.setGravity(Gravity.CENTER);
		}

		mIV_SingleProfile = lSL_Profile.addNewImageView(423, 184, 235, 235);
		mIV_SingleProfile.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));

		// The nickname label exists only for a logged-in user, so mTV_SingleName stays null
		// otherwise.
		if (Manager_Login.isLogined()) {
			mTV_SingleName = lSL_Profile.addNewTextView(Manager_Login.getUser().mNickName, 32, 0, 438, 1080, 46);
			mTV_SingleName.setTextColor(Color.WHITE);
			mTV_SingleName.setGravity(Gravity.CENTER);
		}

		MLScalableLayout lSL_Top = new MLScalableLayout(getMLContent(), 640, 250);
		lFL_Main.addView(lSL_Top.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);

		lSL_Top.addNewImageView_Old(new ColorDrawable(0xFFFFFFFF), 0, 0, 640, 90);
		lSL_Top.addNewImageView_Old(R.drawable.zl_list_bg_dropdown_pointer, 50, 90, 28, 16);
		mET_Name = lSL_Top.addNewEditText(38, 20, 12.5f, 600, 65);
		mET_Name.getView().setBackgroundResource(R.drawable.bg_edittext);
		mET_Name.getView().setTextColor(Clrs.Text_GrayDark.getARGB());
		mET_Name.getView().setPadding(Tool_App.dp(10), 0, Tool_App.dp(35), 0);
		mET_Name.getView().setSingleLine();
		mET_Name.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mET_Name.setText(aMode.getName());
		ImageView lIV_ClearEditText = lSL_Top.addNewImageView_Old(R.drawable.zz_common_btn_smallcancel_n, 565, 27.5f, 35, 35);
		lIV_ClearEditText.setScaleType(ScaleType.FIT_XY);
		lIV_ClearEditText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear button empties the name and reopens the keyboard so the user can type
				// a new one at once.
				mET_Name.setText("");
				mET_Name.showKeyboard();
			}
		});

		MLScalableLayout lSL_Bot = new MLScalableLayout(getMLContent(), 640, 250);
		lFL_Main.addView(lSL_Bot.getView(), MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM);
		lSL_Bot.addNewImageView_Old(R.drawable.my_favorite_folder_listitem_grade, 0, 135, 640, 15);
		mPB = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin_Replay);
		lSL_Bot.addView(mPB.getView(), 0, 10, 640, 240);

		lSL_Bot.addNewImageView_Old(R.drawable.my_favorite_folder_listitem_grade, 0, 235, 640, 15);
		mPB2 = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin_Replay);

		// Starting values come from the last mix stored in preferences; for Mode_Modify they are
		// replaced by the timing, volume and FX stored on the recording being edited.
		int lTiming = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
		int lVolume = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
		E_FXType lFX = Manager_Pref.CPlayer_Mix_Last_FXType.get();
		if (aMode instanceof Mode_Modify) {
			Mode_Modify lModify = ((Mode_Modify) aMode);

			lTiming = lModify.mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond;
			lVolume = lModify.mUserRecorded.mMix_Voice_VolumePercent;
			lFX = lModify.mUserRecorded.mFXType;
		}

		mContainer.addBox(new CMBox_FXEffect(mContainer, mCMMedia, lFX));
		log("aMode.isRecordedWithMR(): " + aMode.isRecordedWithMR());
		// Timing/volume adjustment only applies when the voice is mixed with a separate MR
		if (!aMode.isRecordedWithMR()) {
			// Keeps a reference to the box so the first-time prompt below can open it.
			mContainer.addBox(mBox_TimingVolume = new CMBox_TimingVolume(mContainer, mCMMedia, false, lTiming, lVolume));

			if (aMode instanceof Mode_Save) {
				// The preference is set to true before the dialog is shown, so this prompt appears
				// at most once while the preference stays set; choosing submit opens the
				// timing/volume box.
				if (!Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Audio.get()) {
					Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Audio.set(true);
					new Dialog_Basic(LSA.Sing.WouldYouAdjustTimingBetweenYourVoiceAndMR.get(), MLDialog_Basic_Style.SubmitAndCancel).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override
						public void onDialogResult(Dialog_Basic pDialog) {
							pDialog.dismiss();

							mContainer.openBoxes(mBox_TimingVolume);
						}
					}).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		}

		mContainer.flushBox(BoxType.Save);

		new AsyncTask_IndeterminateDialog(getMLContent()) {
			@Override
			public void task2_InBackground() throws Throwable {
				// initMedia can block (Mode_Modify may download the MR here), hence the background
				// task; if destroy has already cleared the media, the task is cancelled instead of
				// calling prepare.
				aMode.initMedia();
				if (mCMMedia == null)
					cancelAsyncTask();
				else
					mCMMedia.prepare();
			}

			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
				super.task9_InPostExecute(pE, pIsCancelled);
				// A failure during setup toasts a generic error and closes the screen, since there
				// is nothing playable to save; a cancelled task also closes it.
				if (pE != null) {
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.ex(pE);
					getMLActivity().finish();
				}

				if (pIsCancelled) {
					getMLActivity().finish();
				}
			}

		}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
	}

	/**
	 * Clearing mCMMedia makes a second call a no-op and makes the null checks in Mode skip their
	 * work after the screen is destroyed.
	 */
	private void destroy() {
		log("destroy " + mCMMedia);
		if (mCMMedia != null) {
			mCMMedia.destroy();
			mCMMedia = null;
		}
	}

	@Override
	public void on7Pause() {
		super.on7Pause();

		// Playback stops when the screen goes to the background; it is not resumed automatically.
		if (mCMMedia != null && mCMMedia.isPlaying()) {
			mCMMedia.pause();
		}
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();

		// Undoes the keep-screen-on flag set in on0Create before the media is released.
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.fade_out);

		destroy();
		// A full-screen ad is shown on close only when the app's country is China.
		if (Tool_App.getCountry() == JMCountry.China)
			VS_AdView.showFullAd(getMLContent());
	}

	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		// The switch has only a default branch, so no media state change triggers any action here.
		switch (pMedia.getState()) {
		default:
			break;
		}

	}

	@Override
	public void onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMediaThrowable pThrowable) {
		// Logs the media state, exception type and both messages, shows the message as a long
		// toast and closes the screen.
		JMLog.uex(pThrowable, "CPlayer_Audio_Save] MediaState: " + pMedia.getState() + "\nExceptionType: " + pThrowable.mType + "\n" + pMessage + ", ThrowableMessage: " + pThrowable.getMessage());
		Tool_App.toastL(pMessage);
		getMLActivity().finish();
	}

	@Override
	public SNSong getSong() {
		return aMode.getSong();
	}

	/**
	 * Base for the two save strategies; mSave is the back-reference that setSave fills in from
	 * on0Create and that every subclass method uses to reach the media and name field.
	 */
	public static abstract class Mode extends JMStructure {
		protected CPlayer_Audio_Save	mSave	= null;

		public void setSave(CPlayer_Audio_Save pSave) {
			mSave = pSave;
		}

		/**
		 * 입력된 이름을 확인한 뒤 모드별 저장을 수행
		 */
		protected void onSubmit() throws IOException {
			// Does nothing when the media is already gone. The name is trimmed first, so input of
			// only spaces becomes length 0 and is rejected with NameTooShort instead of reaching
			// onSubmit_Inner.
			if (mSave.mCMMedia != null) {
				String lName = mSave.mET_Name.getText().toString().trim();

				if (lName.length() < 1) {
					Tool_App.toastL(LSA.Error.NameTooShort.get());
				} else {
					onSubmit_Inner(lName);
				}
			}
		}

		/**
		 * True selects a single input, the recorded file on input 0; false selects two inputs, the
		 * MR on input 0 and the voice on input 1 with its own timing offset and volume.
		 */
		protected abstract boolean isRecordedWithMR();

		protected abstract SNSong getSong();

		protected abstract String getName();

		protected abstract void onSubmit_Inner(String pName) throws IOException;

		protected abstract SNDuetSaveInfo getDuetSaveInfo();

		protected abstract void initMedia() throws Throwable;
	}

	public static class Mode_Save extends Mode {
		/**
		 * The fields keep their defaults only when the no-argument constructor is used; product
		 * type -1 and a null MR key are those defaults.
		 */
		public SNSong		mSong				= new SNSong();
		public int			mSong_ProductType	= -1;
		public String		mS3Key_MR			= null;
		public int			mSong_Key;
		public SNDuetSaveInfo	mSaveInfo;

		public Mode_Save() {
			super();
		}

		public Mode_Save(SNSong pSong, SNDuetSaveInfo pSaveInfo, int pSong_ProductType, int pSong_Key, String pS3Key_MR) {
			super();

			mSong = pSong;
			mSong_ProductType = pSong_ProductType;
			mSong_Key = pSong_Key;
			mS3Key_MR = pS3Key_MR;
			mSaveInfo = pSaveInfo;
		}

		@Override
		public boolean isRecordedWithMR() {
			// A new take counts as recorded with MR when no MR S3 key was given; the four-argument
			// screen constructor passes null, so it takes this path.
			return mS3Key_MR == null;
		}

		@Override
		protected String getName() {
			return mSong.mSongName;
		}

		@Override
		protected SNSong getSong() {
			return mSong;
		}

		@Override
		protected void initMedia() throws Throwable {
			if (mSave != null && mSave.mCMMedia != null) {
				if (isRecordedWithMR()) {
					// Single-input setup: the temporary recorded file plays at full volume on
					// input 0.
					if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(0, Manager_File.getFile_RecordTempFile_Audio_m4a());
					if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(0, 100);
				} else {
					// CMSoundTouch.setMR sets up the MR for this song, product type and key; the
					// voice temp file then goes on input 1 with the last stored timing and volume,
					// the same values the timing/volume box started from.
					CMSoundTouch.setMR(mSave.mCMMedia, mSong, mSong_ProductType, mSong_Key);

					if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(0, 100); 

					if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(1, Manager_File.getFile_RecordTempFile_Audio_m4a());
					if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_TimingOffsetInMilliSec(1, Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get());
					if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(1, Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get());
				}
			}
		}

		@Override
		public void onSubmit_Inner(final String pName) {
			// Single-input saves run on the calling thread with no progress display; the mixing
			// path runs in a progress dialog task because save reports progress through the
			// listener.
			if (isRecordedWithMR()) {
				try {
					// Timing and volume are sent as -1 since nothing is mixed. Durations are whole
					// seconds by integer division: 2999 ms gives 2, which fails the > 2 check and
					// sends no analytics event, while 3000 ms gives 3 and sends one.
					Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), -1, -1, mSave.mCMMedia.getDuration_msec() / 1000);
					SNUserRecorded tag = mSave.mCMMedia.save(mSong, mSaveInfo, mSave.mCMMedia.getDuration_msec() / 1000, mSong_ProductType, mSong_Key, pName, 0, 0, 0, null);
					if (mSave.mCMMedia.getDuration_msec() / 1000 > 2) {
						Manager_Analytics.sendEvent("Save", "Save_recording", "Save_audio_with_speaker", mSave.mCMMedia.getDuration_msec() / 1000);
					}
					onSuccess(tag);
				} catch (CMMediaThrowable e) {
					if (e.mType == CMMediaExceptionType.Save_NotEnoughSpace) {
						Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCard.get());
					} else {
						JMLog.ex(e);
						Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
					}
				} catch (Throwable e) {
					JMLog.ex(e);
					Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
				}
			} else {
				new AsyncTask_ProgressDialog(mSave.getMLContent(), true) {
					private SNUserRecorded	mTag;

					@Override
					public void task2_InBackground() throws Throwable {
						try {
							log("Mixing onSaveClicked 2");
							Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(),
									mSave.mCMMedia.getDuration_msec() / 1000);
							mTag = mSave.mCMMedia.save(mSong, mSaveInfo, mSave.mCMMedia.getDuration_msec() / 1000, mSong_ProductType, mSong_Key, pName, 0, 0, 0, new CMMediaProcessListener() {
								@Override
								public void onProgress(int pProgress) {
									publishProgress(pProgress);
								}
							});

							if (mSave.mCMMedia.getDuration_msec() / 1000 > 2) {
								Manager_Analytics.sendEvent("Save", "Save_recording", "Save_audio_with_headset", mSave.mCMMedia.getDuration_msec() / 1000);
							}
							log("Mixing onSaveClicked 3 "+ mSave.mCMMedia);
							 
							// Sends one SongEffect event for each FX type that has a case; any
							// other E_FXType value sends nothing.
							switch (Manager_Pref.CPlayer_Mix_Last_FXType.get()) {
							case None:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_off_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_off_g "+ mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							case Dance:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_dance_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_dance_g "+ mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							case Pop:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_pop_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_pop_g "+ mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							case Concert:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_concert_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_concert_g "+ mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							}
						} catch (CancellationException e) {
							cancelAsyncTask();
							log("Mixing onSaveClicked Cancel");

						} catch (CMMediaThrowable e) {
							if (e.mType == CMMediaExceptionType.Save_NotEnoughSpace) {
								Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCard.get());
							} else {
								JMLog.ex(e);
								Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
							}
							throw e;
						} catch (Throwable e) {
							throw e;
						}
					}

					@Override
					public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
						super.task9_InPostExecute(pE, pIsCancelled);
						if (pIsCancelled) {
							Tool_App.toastL(LSA.Basic.Cancel.get());
						} else if (pE != null) {
							if (!(pE instanceof CMMediaThrowable))
								Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());

						} else {
							Tool_App.toastL(LSA.Sing.SuccessfullyMixed.get());
							onSuccess(mTag);
						}
					};
				}.executeAsyncTask();
			}
		}

		/**
		 * Finishes this screen with RESULT_OK, calls finishAllActivitiesWithoutRoot, then switches
		 * the root to tab 4 showing the new recording; the start animation is set before those
		 * activity changes.
		 */
		protected void onSuccess(SNUserRecorded pTag) {
			mSave.getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
			mSave.getMLActivity().setResult(Activity.RESULT_OK);
			mSave.getMLActivity().finish();

			mSave.getMLActivity().setStartActivityAnimation(R.anim.slide_right_in, R.anim.stay);

			Tool_App.finishAllActivitiesWithoutRoot();

			C00Root.setTab(4, false, new C4My_30Recorded(pTag));
		};

		@Override
		protected SNDuetSaveInfo getDuetSaveInfo() {
			return mSaveInfo;
		}
	}

	public static class Mode_Modify extends Mode {
		/**
		 * Filled only in the constructor and only for records not made with MR; otherwise it stays
		 * null.
		 */
		public String			mS3Key_MR	= null;
		public SNUserRecorded	mUserRecorded	= null;

		public Mode_Modify() {
			super();
		}

		public Mode_Modify(SNUserRecorded pUserRecorded) {
			super();
			mUserRecorded = pUserRecorded;
			log("Mode_Modify mRecordedWithMR:"+ mUserRecorded.mRecordedWithMR);
			if (!mUserRecorded.mRecordedWithMR) {
				// Product type 556 picks the Easy streaming key, 557 the OtherGender key, and any
				// other value the Original key.
				if (mUserRecorded.mSong_ProductType == 556) {
					mS3Key_MR = mUserRecorded.mSong.getS3Key_Streaming_Easy();
				} else if (mUserRecorded.mSong_ProductType == 557) {
					mS3Key_MR = mUserRecorded.mSong.getS3Key_Streaming_OtherGender();
				} else {
					mS3Key_MR = mUserRecorded.mSong.getS3Key_Streaming_Original();
				}
			}
		}

		@Override
		public boolean isRecordedWithMR() {
			return mUserRecorded.mRecordedWithMR;
		}

		@Override
		protected String getName() {
			return mUserRecorded.mName;
		}

		@Override
		protected SNSong getSong() {
			return mUserRecorded.mSong;
		}

		@Override
		protected void initMedia() throws Throwable {
			if (isRecordedWithMR()) {
				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(0, 100);
			} else {
				// The MR is downloaded into the S3 cache before the cached file is set as input 0;
				// this call blocks, which is why initMedia runs inside the background task.
				if (mS3Key_MR != null) Manager_Downloader.createBJ_S3(mS3Key_MR, false, false).download();

				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(0, Manager_File.getFile_Cache(CacheFileType.S3, mS3Key_MR));
				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(0, 100);

				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInputFile(1, Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
				// Timing and volume come from the stored recording rather than from preferences,
				// matching the values the timing/volume box was opened with.
				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_TimingOffsetInMilliSec(1, mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond);
				if (mSave != null && mSave.mCMMedia != null) mSave.mCMMedia.setInput_VolumePercent(1, mUserRecorded.mMix_Voice_VolumePercent);
			}
		}

		@Override
		public void onSubmit_Inner(final String pName) throws IOException {
			// The name is read again from the edit field rather than taken from pName; when
			// reached through Mode.onSubmit both hold the same trimmed text.
			String lName = mSave.mET_Name.getText().toString().trim();

			if (lName.length() < 1) {
				Tool_App.toastL(LSA.Error.NameTooShort.get());
			} else {
				Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get(),
						mSave.mCMMedia.getDuration_msec() / 1000);
				 // Saves against the existing recording object, which is then returned to the
				 // caller as the UserRecorded extra with RESULT_OK before the screen closes.
				 mSave.mCMMedia.saveWithUserRecorded(mUserRecorded, pName, null);
				 
				 Intent lData = new Intent();
					lData.putExtra("UserRecorded", mUserRecorded);
				 mSave.getMLActivity().setResult(Activity.RESULT_OK, lData);
				 
				 mSave.getMLActivity().finish();
				 
			}
		}

		@Override
		protected SNDuetSaveInfo getDuetSaveInfo() {
			// Editing an existing recording carries no duet save info, so callers receive null.
			return null;
		}
	}
}
