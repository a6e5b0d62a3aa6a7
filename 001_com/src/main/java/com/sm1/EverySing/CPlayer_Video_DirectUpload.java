/*
 * Builds the screen where a user previews a duet video part they just recorded, mixes it, saves it
 * and uploads it. on0Create lays out the song title, a split view with the user's video on one
 * side and the partner's image on the other, and option boxes for thumbnail, effect, timing/volume
 * and post text. It then prepares a CMMedia player in the background through the Mode_Save
 * strategy. Submitting runs Mode.onSubmit, then Mode_Save.onSubmit_Inner, which renders the mix
 * with CMMedia.save; on success doSubmit starts Task_Submit, which reserves UUIDs, uploads three
 * files to S3 and registers the recording and the posting with the server. The screen and its Mode
 * read each other's state: the Mode reaches the media, title view and thumbnail box through mSave.
 */
package com.sm1.EverySing;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.CMultipleBoxContainer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_ProgressDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Progress;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Fantastic_Join;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_UserRecorded_Video;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_DirectThumbnail;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_EditText;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_FXEffect;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_TimingVolume;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.specific.VS_SettingRange;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.message.JMM_ZZ_Get_NewUUID;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

/**
 * Implements ICMMediaWrapper so the CMMedia created in on0Create can report state changes and
 * fatal errors back to this screen.
 */
public class CPlayer_Video_DirectUpload extends CMultipleBoxContainer__Parent implements CMMedia.ICMMediaWrapper {
	private static void log(String pLog) {
		JMLog.e("CPlayer_Video_DirectUpload] " + pLog);
	}

	private MLTextView mTV_SongName;

	private MLImageView mIV_LeftSurface;
	private MLImageView mIV_RightSurface;

	private MLImageView mIV_SurfaceView_BG;

	private MLFrameLayout mFL_Main;
	private CMBox_EditText mBox_EditPost;

	private Dialog_Basic mD_Really;

	/**
	 * Save strategy that supplies song data, file locations and rotation; on0Create binds it back
	 * to this screen with setSave before anything else reads it.
	 */
	public Mode_Save aMode;
	/**
	 * Created in on0Create and set to null by destroy, which is why the Mode methods and tasks
	 * check it before use.
	 */
	private CMMedia mCMMedia;
	/**
	 * Only created when isRecordedWithMR is false, so it stays null for recordings without an MR
	 * key.
	 */
	private CMBox_TimingVolume mBox_TimingVolume;
	/**
	 * Lets the user pick a frame as the thumbnail; destroy cancels its thumbnail generation and
	 * the save task calls its submit.
	 */
	private CMBox_DirectThumbnail mBox_Thumbnail;

	public CPlayer_Video_DirectUpload() {
	}

	/**
	 * Passes a null MR key, so Mode_Save.isRecordedWithMR returns true for screens built this way.
	 */
	public CPlayer_Video_DirectUpload(SNDuetSaveInfo pDuetSaveInfo, SNSong pSong, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight) {
		this(pDuetSaveInfo, pSong, pSong_ProductType, pSong_Key, pActivityOrientation, pVideoWidth, pVideoHeight, null);
	}

	/**
	 * A non-null pS3Key_MR makes isRecordedWithMR false, which adds the timing/volume box and
	 * mixes the partner's MR with the user's voice in initMedia.
	 */
	public CPlayer_Video_DirectUpload(SNDuetSaveInfo pDuetSaveInfo, SNSong pSong, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight, String pS3Key_MR) {
		aMode = new Mode_Save(pDuetSaveInfo, pSong, pSong_ProductType, pSong_Key, pActivityOrientation, pVideoWidth, pVideoHeight, pS3Key_MR);
	}

	public CMMedia getCMMedia() {
		return mCMMedia;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		log("on0Create ");
		// Must run first, because the Mode's getMLContent, initMedia and onSubmit all read the
		// screen through mSave.
		aMode.setSave(this);

		// Hardware acceleration is requested only on API 11 and later; any failure is logged and
		// the screen carries on without it.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				getMLActivity().getWindow().setFlags(//
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, //
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}

		// Keeps the display awake during preview and upload; on9Destroy clears the flag again.
		getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The last argument is the negation of isRecordedWithMR, so it is true only when an MR key
		// was supplied.
		mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Video, !aMode.isRecordedWithMR());
		mContainer = new CMOptionBoxContainer(getMLContent(), LSA.FantasticDuo.PreviewAndUpload.get()) {
			@Override
			public void openBoxes(CMBox__Parent pBox) {
				super.openBoxes(pBox);
			}

			@Override
			public View detach_Media_ProgressView() {
				// One progress view is shared: if it is already attached it is detached so the
				// caller can re-parent it, otherwise a new one is created; the view is returned in
				// both cases.
				if (mCMMedia_ProgressView_Sub.getView().getParent() != null) {
					((ViewGroup) mCMMedia_ProgressView_Sub.getView().getParent()).removeView(mCMMedia_ProgressView_Sub.getView());
				} else {
					mCMMedia_ProgressView_Sub = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin_Replay);
				}

				return mCMMedia_ProgressView_Sub.getView();
			}

			@Override
			public void onSubmit() {
				try {
					// Playback is paused first so the preview does not keep playing behind the
					// save dialog.
					if (mCMMedia != null && mCMMedia.isPlaying()) {
						mCMMedia.pause();
					}

					if (aMode != null) {
						// ApplyNow sets mIsFantasticJoin, which makes Task_Submit open
						// CFantastic_Join after a successful upload. An IOException in this branch
						// is only printed, while in the else branch it reaches the outer catch and
						// shows the unknown-error toast.
						if (aMode.getDuetSaveInfo().mUserPosting.mUserPosting_StarStatus == E_UserPosting_StarStatus.ApplyNow) {
							mIsFantasticJoin = true;

							if (aMode != null) {
								try {
									aMode.onSubmit();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						} else {
							aMode.onSubmit();
						}
					}
				} catch (Throwable tr) {
					JMLog.uex(tr);
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
				}
			}
		};

		getRoot().addView(mContainer.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mFL_Main = new MLFrameLayout(getMLContent());
		mContainer.getMain().addView(mFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

		LinearLayout lLL_Main = new LinearLayout(getMLActivity());
		mFL_Main.addView(lLL_Main, MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);

		mTV_SongName = new MLTextView(getMLContent());
		// The title view starts with getName and the user may edit it; Mode.onSubmit later reads
		// the final text from this view.
		mTV_SongName.setText(aMode.getName());
		mTV_SongName.setTextSize(20);
		mTV_SongName.setTextColor(Color.rgb(93, 91, 93));
		mTV_SongName.setSingleLine();
		mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER);
		mTV_SongName.getView().setPadding(Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15));
		lLL_Main.addView(mTV_SongName.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.f));

		VS_SettingRange lVSR_SettingRange = new VS_SettingRange(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal, false);

		// The range setting view is added for every country except China.
		if (Tool_App.getCountry() != JMCountry.China) {
			lLL_Main.addView(lVSR_SettingRange.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
		mContainer.getMain().addView(lFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand, 0, 0, 0, 0);

		mIV_SurfaceView_BG = new MLImageView(getMLContent());
		lFL_Main.addView(mIV_SurfaceView_BG.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

		// Scalable layouts position children in a fixed design space, here 640 by 16 units, so the
		// numbers below are in those units rather than pixels.
		MLScalableLayout lSL_DropDown = new MLScalableLayout(getMLContent(), 640, 16);
		lFL_Main.addView(lSL_DropDown.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
		lSL_DropDown.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 25, 0, 28, 16);

		MLScalableLayout lSL_Play = new MLScalableLayout(getMLContent(), 640, 620);
		lFL_Main.addView(lSL_Play.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER);

		MLLinearLayout lLL_IVArea = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		// The two surfaces share a 592 by 333 unit strip, each taking half through equal layout
		// weights.
		lSL_Play.addView(lLL_IVArea.getView(), 24, 27, 592, 333);
		mIV_LeftSurface = new MLImageView(getMLContent());
		lLL_IVArea.addView(mIV_LeftSurface.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.f));

		mIV_RightSurface = new MLImageView(getMLContent());
		lLL_IVArea.addView(mIV_RightSurface.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.f));

		// For videos rotated 270 degrees, the user's own side is mirrored horizontally: the right
		// side when the part is not 0 or 1, the left side otherwise. Mirroring is skipped when
		// Tool_App's model check returns true.
		if (aMode.getRotate() == 270) {
			if (aMode.getUserRecorded().mPart != 0 && aMode.getUserRecorded().mPart != 1) {
				if (!Tool_App.isVEGAModel()) {
					mIV_RightSurface.getView().setScaleX(-1);
				}
			} else {
				if (!Tool_App.isVEGAModel()) {
					mIV_LeftSurface.getView().setScaleX(-1);
				}
			}
		}

		lSL_Play.addNewImageView(R.drawable.cplayer_video_preview_text, 251, 378, 143, 53);
		MLImageView lIV_Play = lSL_Play.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_play_btn_n, R.drawable.cplayer_video_play_btn_p), 245, 430, 155, 155);
		lIV_Play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				aMode.play();
			}
		});

		// The partner's posting image key, shown on the side opposite the user's video.
		final String otherS3Thumb = aMode.getDuetSaveInfo().mUserPosting.getS3Key_Audio_Image();

		// The background shows a blurred frame of the user's temp video, with a bundled blurred
		// image as the fallback.
		mIV_SurfaceView_BG.setImageDrawable(//
				new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()) //
						.addOption(new RDOption_Blur())//
						.setDefaultBitmapResource(R.drawable.aa_image_blured));

		// Part values other than 0 and 1 put the user's video on the right and the partner on the
		// left; parts 0 and 1 reverse this. play() uses the same rule for isMyLeft.
		if (aMode.getUserRecorded().mPart != 0 && aMode.getUserRecorded().mPart != 1) {
			if (aMode.getRotate() == 270) {
				mIV_RightSurface.setImageDrawable(new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()).setDefaultBitmapResource(0));
			} else {
				mIV_RightSurface.setImageDrawable(new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()));
			}
			mIV_LeftSurface.setImageDrawable(new RD_S3_CloudFront(otherS3Thumb));
		} else {
			if (aMode.getRotate() == 270) {
				mIV_LeftSurface.setImageDrawable(new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()).setDefaultBitmapResource(0));
			} else {
				mIV_LeftSurface.setImageDrawable(new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()));
			}
			mIV_RightSurface.setImageDrawable(new RD_S3_CloudFront(otherS3Thumb));
		}

		// Created here and reused by detach_Media_ProgressView for as long as it stays attached.
		mCMMedia_ProgressView_Sub = mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin_Replay);

		// The last timing, volume and effect choices saved in preferences seed the option boxes;
		// initMedia reads the same preferences for the mix.
		int lTiming = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
		int lVolume = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();

		E_FXType lFX = Manager_Pref.CPlayer_Mix_Last_FXType.get();

		mBox_Thumbnail = new CMBox_DirectThumbnail(this);
		mBox_Thumbnail.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker pPicker, int pOldVal, int pNewVal) {
				// Choosing a thumbnail updates the blurred background and the user's own side,
				// using the same part rule as the initial images.
				mIV_SurfaceView_BG.setImageDrawable(new RD_LocalImage(mBox_Thumbnail.getFile_SelectedImage()).addOption(new RDOption_Blur()));
				if (aMode.getUserRecorded().mPart != 0 && aMode.getUserRecorded().mPart != 1) {
					mIV_RightSurface.setImageDrawable(new RD_LocalImage(mBox_Thumbnail.getFile_SelectedImage()));
				} else {
					mIV_LeftSurface.setImageDrawable(new RD_LocalImage(mBox_Thumbnail.getFile_SelectedImage()));
				}
			}
		});
		mContainer.addBox(mBox_Thumbnail);

		// The effect box is left out only when the posting is ApplyNow and the recording also has
		// no MR key.
		if (aMode.getDuetSaveInfo().mUserPosting.mUserPosting_StarStatus != E_UserPosting_StarStatus.ApplyNow || !aMode.isRecordedWithMR()) {
			mContainer.addBox(new CMBox_FXEffect(mContainer, mCMMedia, lFX));
		}

		if (!aMode.isRecordedWithMR()) {
			mBox_TimingVolume = new CMBox_TimingVolume(mContainer, mCMMedia, true, lTiming, lVolume);
			mContainer.addBox(mBox_TimingVolume);

			if (aMode instanceof Mode_Save) {
				// The preference is set to true before the dialog is shown, so the timing prompt
				// appears only once per install; accepting it opens the timing/volume box.
				if (!Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Video.get()) {
					Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Video.set(true);

					new Dialog_Basic(LSA.Sing.WouldYouAdjustTimingBetweenYourVoiceAndMR.get(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override
						public void onDialogResult(Dialog_Basic pDialog) {
							pDialog.dismiss();
							mContainer.openBoxes(mBox_TimingVolume);
						}
					}).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		}

		// Task_Submit reads this box's mSavedContent as the posting text.
		mBox_EditPost = new CMBox_EditText(mContainer);
		mContainer.addBox(mBox_EditPost);

		mContainer.flushBox(CMOptionBoxContainer.BoxType.SendToCh);

		// initMedia sets the media inputs and must finish before prepare. An error or a user
		// cancel closes the activity, so the screen is never left with an unprepared player.
		new AsyncTask_IndeterminateDialog(getMLContent()) {
			@Override
			public void task2_InBackground() throws Throwable {
				if (aMode != null) {
					aMode.initMedia();
				}

				if (mCMMedia != null) {
					mCMMedia.prepare();
				}
			}

			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
				super.task9_InPostExecute(pE, pIsCancelled);

				if (pE != null) {
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.uex(pE);
					getMLActivity().finish();
				}

				if (pIsCancelled) {
					getMLActivity().finish();
				}
			}
		}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
	}

	/**
	 * Pauses playback; if the activity is finishing, the media is released here instead of waiting
	 * for on9Destroy.
	 */
	@Override
	public void on7Pause() {
		super.on7Pause();

		if (mCMMedia != null) {
			mCMMedia.pause();
			if (getMLActivity().isFinishing()) {
				destroy();
			}
		}
	}

	/**
	 * destroy may run from both on7Pause and on9Destroy; nulling mCMMedia makes the second call
	 * skip the media release and only cancel thumbnail creation again.
	 */
	private void destroy() {
		if (mCMMedia != null) {
			mCMMedia.destroy();
			mCMMedia = null;
		}

		if (mBox_Thumbnail != null) {
			mBox_Thumbnail.cancelCreateThumbnail();
		}
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();

		// Undoes the keep-screen-on flag from on0Create and removes the temp thumbnail image
		// before releasing the media.
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Manager_File.getFile_RecordTempFile_Video_Thumbnail_png().delete();
		destroy();
	}

	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia) {
		// No state change is handled yet; every state falls to the default branch.
		switch (pMedia.getState()) {
		default:
			break;
		}
	}

	@Override
	public void onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMedia.CMMediaThrowable pThrowable) {
		JMLog.uex(pThrowable, //
				"CPlayer_Video_Save]" //
						+ " MediaState: " + pMedia.getState() //
						+ "\nExceptionType: " + pThrowable.mType //
						+ "\n" + pMessage //
						+ ", ThrowableMessage: " + pThrowable.getMessage());
		Tool_App.toastL(pMessage);
		getMLActivity().finish();
	}

	@Override
	public SNSong getSong() {
		return aMode.getSong();
	}

	/**
	 * Set only in onSubmit for ApplyNow postings and read in Task_Submit.onPostExecute.
	 */
	private boolean mIsFantasticJoin = false;
	private DialogS_Fantastic_Join mD_FantasitcJoin;

	/**
	 * Progress bar shared between this screen and the option box container's
	 * detach_Media_ProgressView.
	 */
	private CMMedia_ProgressView mCMMedia_ProgressView_Sub;

	/**
	 * Base strategy for the save flow. It keeps the activity orientation and video size, caches
	 * the video rotation, and leaves song data, files, media setup, submit and play to subclasses.
	 */
	public abstract static class Mode extends JMStructure {
		protected CPlayer_Video_DirectUpload mSave = null;

		public int mActivityOrientation = 0;
		public int mVideoWidth = 0;
		public int mVideoHeight = 0;

		public void setSave(CPlayer_Video_DirectUpload pSave) {
			mSave = pSave;
		}

		public Mode() {
		}

		/**
		 * A negative orientation is derived from the video's rotation: 0 gives landscape, 90
		 * portrait, 180 reverse landscape, 270 reverse portrait, and any other angle portrait.
		 * getRotate runs here before mActivityOrientation holds a real value, so if the file
		 * cannot be parsed its fallback sees the negative value, picks 270, and the orientation
		 * becomes reverse portrait.
		 */
		public Mode(int pActivityOrientation, int pVideoWidth, int pVideoHeight) {
			mActivityOrientation = pActivityOrientation;

			if (mActivityOrientation < 0) {
				switch (getRotate()) {
				case 0: {
					mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				}
					break;

				case 90: {
					mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				}
					break;

				case 270: {
					mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				}
					break;

				case 180: {
					mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				}
					break;

				default: {
					mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 세로
				}
					break;
				}
			}

			mVideoWidth = pVideoWidth;
			mVideoHeight = pVideoHeight;
		}

		public MLContent getMLContent() {
			return mSave.getMLContent();
		}

		public MLActivity getMLActivity() {
			return mSave.getMLActivity();
		}

		/**
		 * Collapses reverse variants to plain portrait or landscape; any value that is not one of
		 * the four cases counts as landscape.
		 */
		protected int getNormalizedOrientation() {
			int lNormalizedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			switch (mActivityOrientation) {
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT: {
				lNormalizedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
				break;

			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: {
				lNormalizedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}
				break;
			}
			return lNormalizedOrientation;
		}

		/**
		 * -1 means the rotation has not been worked out yet; once getRotate sets it, the value is
		 * cached.
		 */
		private int mRotate = -1;

		/**
		 * Reads the rotation from the MP4 metadata of getVideoFile. If parsing throws, it maps the
		 * orientation instead: reverse landscape 180, landscape 0, portrait 90, and anything else,
		 * including reverse portrait and negative values, 270.
		 */
		public int getRotate() {
			if (mRotate < 0) {
				try {
					mRotate = CMCodecFDKAAC.ISOParser.getRotation(getVideoFile().getPath());
				} catch (Exception e) {
				    JMLog.ex(e);
					switch (mActivityOrientation) {
					case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: {
						mRotate = 180;
					}
						break;
					case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
						mRotate = 0;
					}
						break;
					case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
						mRotate = 90;
					}
						break;
					default: {
						mRotate = 270;
					}
						break;
					}
				}
			}
			return mRotate;
		}

		protected abstract SNDuetSaveInfo getDuetSaveInfo();

		protected abstract SNUserRecorded getUserRecorded();

		public abstract SNSong getSong();

		public abstract File getVideoFile();

		public abstract File getVideoThumnailFile();

		protected abstract void initMedia() throws Throwable;

		protected abstract boolean isRecordedWithMR();

		/**
		 * Nothing happens when the media has been released. An empty title only shows a toast; a
		 * title of one character or more goes on to onSubmit_Inner.
		 */
		protected void onSubmit() throws IOException {
			String lName = "";

			if (mSave.mCMMedia != null) {
				lName = ((TextView) mSave.mTV_SongName.getView()).getText().toString();

				if (lName.length() < 1) {
					Tool_App.toastL(LSA.Error.NameTooShort.get());
				} else {
					onSubmit_Inner(lName);
				}
			}
		}

		protected abstract void onSubmit_Inner(String pName) throws IOException;

		public abstract void play();

		protected abstract String getName();
	}

	public static class Mode_Save extends Mode {
		/**
		 * Song, product type, key and MR key are passed unchanged to CMMedia.save and
		 * CPlayer_Video_DualPlay.
		 */
		public SNSong mSong = new SNSong();
		public int mSong_ProductType = -1;
		public int mSong_Key = -1;
		public String mS3Key_MR = null;

		/**
		 * Replaced by setRecordInfo with the record returned from CMMedia.save, so Task_Submit
		 * uploads the saved record, not the one from the save info.
		 */
		public SNUserRecorded mUserRecorded;
		public SNDuetSaveInfo mSaveInfo;

		public Mode_Save() {
		}

		public Mode_Save(SNDuetSaveInfo pDuetSaveInfo, SNSong pSong, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight, String pS3Key_MR) {
			super(pActivityOrientation, pVideoWidth, pVideoHeight);

			mSaveInfo = pDuetSaveInfo;
			mUserRecorded = pDuetSaveInfo.mUserRecorded;
			mSong = pSong;
			mSong_ProductType = pSong_ProductType;
			mSong_Key = pSong_Key;
			mS3Key_MR = pS3Key_MR;

		}

		@Override
		protected SNDuetSaveInfo getDuetSaveInfo() {
			return mSaveInfo;
		}

		@Override
		protected SNUserRecorded getUserRecorded() {
			return mUserRecorded;
		}

		public void setRecordInfo(SNUserRecorded pRecorded) {
			mUserRecorded = pRecorded;
		}

		@Override
		public boolean isRecordedWithMR() {
			// True only when no MR key was given.
			return mS3Key_MR == null;
		}

		@Override
		protected String getName() {
			// Outside Korea, a song name containing Hangul is replaced by the current date-time
			// string; otherwise the song name is used as is.
			return (Tool_App.getCountry() != JMCountry.Korea && MLTextView.containsHangul(mSong.mSongName)) ? JMDate.getCurrentDateTimeString() : mSong.mSongName;
		}

		@Override
		public File getVideoFile() {
			// Fixed temp paths shared with the recorder; Task_Submit deletes the temp video and
			// audio after a successful upload.
			return Manager_File.getFile_RecordTempFile_Video_mp4();
		}

		@Override
		public File getVideoThumnailFile() {
			return Manager_File.getFile_RecordTempFile_Video_Thumbnail_png();
		}

		@Override
		protected void initMedia() throws Throwable {
			if (isRecordedWithMR()) {
				if (mSave != null && mSave.mCMMedia != null) {
					mSave.mCMMedia.setInputFile(0, Manager_File.getFile_RecordTempFile_Audio_m4a());
				}

				if (mSave != null && mSave.mCMMedia != null) {
					mSave.mCMMedia.setInput_VolumePercent(0, 100);
				}
			} else {
				// 상대 노래
				CMSoundTouch.setDuetMR(mSave.mCMMedia, getDuetSaveInfo().mUserPosting.mUserPostingUUID);

				if (mSave != null && mSave.mCMMedia != null) {
					mSave.mCMMedia.setInput_TimingOffsetInMilliSec(0, Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get() * -1);
				}

				// 내 녹음본
				if (mSave != null && mSave.mCMMedia != null) {
					mSave.mCMMedia.setInputFile(1, Manager_File.getFile_RecordTempFile_Audio_m4a());
				}
				if (mSave != null && mSave.mCMMedia != null) {
					mSave.mCMMedia.setInput_Reverbs(1, Manager_Pref.CPlayer_Mix_Last_FXType.get().getReverbs());
				}
				if (mSave != null && mSave.mCMMedia != null) {
					mSave.mCMMedia.setInput_VolumePercent(1, Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get());
				}
			}
		}

		/**
		 * The saved record must be stored before doSubmit, because Task_Submit reads every upload
		 * detail from getUserRecorded.
		 */
		protected void onSuccess(SNUserRecorded pTag) {
			setRecordInfo(pTag);

			mSave.doSubmit();
		}

		@Override
		public void onSubmit_Inner(String pName) {
			// Renders the final mix in the background behind a non-cancelable progress dialog,
			// then hands the resulting record to onSuccess.
			new AsyncTask_ProgressDialog(mSave.getMLContent(), false) {

				private SNUserRecorded mTag;

				@Override
				public void task2_InBackground() throws Throwable {
					try {
						String lName = ((TextView) mSave.mTV_SongName.getView()).getText().toString();

					if (isRecordedWithMR()) {
						// Without an MR key, timing and volume are sent as -1. Durations are whole
						// seconds, so 95400 ms becomes 95.
						Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(),//
								-1,//
								-1,//
								mSave.mCMMedia.getDuration_msec()/1000);
					} else {
						Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(),//
								Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get(),//
								Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get(),//
								mSave.mCMMedia.getDuration_msec()/1000);
					}

						// save renders and stores the mix and returns the new recording record;
						// its progress is forwarded to this task's dialog through publishProgress.
						mTag = mSave.mCMMedia.save(//
								mSong, //
								mSaveInfo, //
								mSave.mCMMedia.getDuration_msec() / 1000, //
								mSong_ProductType, //
								mSong_Key, //
								lName, //
								mVideoWidth, //
								mVideoHeight, //
								getRotate(), //
								new CMMedia.CMMediaProcessListener() {
									@Override
									public void onProgress(int pProgress) {
										publishProgress(pProgress);
									}
								});

						if (mSave.mBox_Thumbnail != null) {
							mSave.mBox_Thumbnail.submit();
						}

						if (isRecordedWithMR()) {
							if (mSave != null) {
								// Integer division means only recordings of 3 seconds or longer
								// are counted, since 2999 ms gives 2.
								if (mSave.mCMMedia.getDuration_msec() / 1000 > 2) {
									Manager_Analytics.sendEvent("Save", "Save_recording", "Save_video_with_speaker", mSave.mCMMedia.getDuration_msec() / 1000);
								}
							}
						} else {
						if (mSave != null && mSave.mCMMedia != null) {
							if (mSave.mCMMedia.getDuration_msec() / 1000 > 2) {
								Manager_Analytics.sendEvent("Save", "Save_recording", "Save_video_with_headset", mSave.mCMMedia.getDuration_msec() / 1000);
							}
						}

						if (mSave != null && mSave.mCMMedia != null) {
							// Only the None, Dance, Pop and Concert effects send a reverb event;
							// other effect types send nothing.
							switch (Manager_Pref.CPlayer_Mix_Last_FXType.get()) {
							case None:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_off_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_off_g " + mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							case Dance:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_dance_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_dance_g " + mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							case Pop:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_pop_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_pop_g " + mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							case Concert:
								Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_concert_g", mSave.mCMMedia.getDuration_msec() / 1000);
								log("SongEffect Recording_reverb Reverb_concert_g " + mSave.mCMMedia.getDuration_msec() / 1000);
								break;
							default:
								break;
							}
						}
						}
					} catch (CancellationException ce) {
						cancelAsyncTask();
					} catch (Throwable tr) {
						throw tr;
					}
				}

				@Override
				public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
					super.task9_InPostExecute(pE, pIsCancelled);

					// Cancel and error only show a toast; only a clean run reaches onSuccess,
					// which starts the upload.
					if (pIsCancelled) {
						Tool_App.toastL(LSA.Basic.Cancel.get());
					} else if (pE != null) {
						JMLog.uex(pE);
						Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					} else {
						onSuccess(mTag);
					}
				}
			}.executeAsyncTask();
		}

		@Override
		public void play() {
			boolean isMyLeft = false;
			if (mSaveInfo.mUserRecorded.mPart != 0 && mSaveInfo.mUserRecorded.mPart != 1) {
				isMyLeft = false;
			} else {
				isMyLeft = true;
			}

			String otherVideoS3Key = Tool_Common.getS3Key_Recorded_User_Video_Part(getDuetSaveInfo().mUserPosting.mUserRecorded.mUserRecordedUUID);

			int rotate = getRotate();

			if (isRecordedWithMR()) {
				new CPlayer_Video_DualPlay(rotate, isMyLeft, mVideoWidth, otherVideoS3Key, mActivityOrientation, //
						Manager_Pref.CPlayer_Mix_Last_FXType.get()//
				).createAndStartActivity(getMLContent());
			} else {
				new CPlayer_Video_DualPlay(rotate, isMyLeft, mVideoWidth, otherVideoS3Key, mActivityOrientation, //
						Manager_Pref.CPlayer_Mix_Last_FXType.get(), //
						Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get(),//
						Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get(),//
						mS3Key_MR, //
						getSong(), //
						mSong_ProductType, //
						mSong_Key).createAndStartActivity(getMLContent());
			}
		}

		@Override
		public SNSong getSong() {
			return mSong;
		}

	}

	/**
	 * A new task is created on every call, because an AsyncTask instance can run only once.
	 */
	public void doSubmit() {
		Task_Submit t = new Task_Submit();
		t.execute();
	}

	private class Task_Submit extends AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh> {
		private Dialog_Progress mDP;
		/**
		 * The first UUID reserved in doInBackground; it identifies the new posting and keys the
		 * uploaded thumbnail.
		 */
		private long mPostingUUID;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDP = new Dialog_Progress(getMLContent(), true);
			mDP.show();
		}

		@Override
		protected JMM_UserRecorded_UploadToMyCh doInBackground(Void... urls) {
			// If the user canceled the dialog before the task started, it returns null straight
			// away.
			if (mDP.isCanceled())
				return null;

			// Holds running byte totals: element i+1 is the size of the first i+1 files, so
			// element 3 is the total. Files of 9000, 800 and 200 KB give 0, 9000, 9800 and 10000
			// KB.
			long[] lFileTotalSize = new long[4];
			File[] lFiles = new File[3];
			String[] lTargetS3Key = new String[3];

			lFiles[0] = Manager_MyRecord.getFile_Recorded_Video_mp4(aMode.getUserRecorded().mRecordFileName);
			lFiles[1] = Manager_MyRecord.getFile_Recorded_Audio_m4a(aMode.getUserRecorded().mRecordFileName);
			lFiles[2] = Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(aMode.getUserRecorded().mRecordFileName);

			lFileTotalSize[0] = 0;
			for (int i = 0; i < lFiles.length; i++)
				lFileTotalSize[i + 1] = lFiles[i].length() + lFileTotalSize[i];
			mDP.setMaxProgress((int) (lFileTotalSize[3] / 1024));
			mDP.setSizePostFix("KB");

			FileInputStream fis = null;
			HttpURLConnection conn = null;

			try {
				{
					// The first new UUID becomes the posting UUID; a zero reply aborts with null,
					// which shows the failure toast.
					JMM_ZZ_Get_NewUUID jmm_n = new JMM_ZZ_Get_NewUUID();

					Tool_App.sendJMM(jmm_n);
					if (jmm_n.Reply_NewUUID == 0)
						return null;
					else
						mPostingUUID = jmm_n.Reply_NewUUID;
					publishProgress(1);
				}
				{
					// The second new UUID is written into the recording before the target S3 keys
					// are built below.
					JMM_ZZ_Get_NewUUID jmm_n = new JMM_ZZ_Get_NewUUID();
					Tool_App.sendJMM(jmm_n);
					if (jmm_n.Reply_NewUUID == 0)
						return null;
					publishProgress(2);
					aMode.getUserRecorded().mUserRecordedUUID = jmm_n.Reply_NewUUID;
				}

				// Cancel checks throw CancellationException; the catch turns it into cancel(false)
				// so onCancelled shows the cancel toast.
				if (mDP == null || mDP.isCanceled())
					throw new CancellationException("사용자의 취소");

				lTargetS3Key[0] = aMode.getUserRecorded().getS3Key_Video_Original();
				lTargetS3Key[1] = aMode.getUserRecorded().getS3Key_Audio_Original();
				lTargetS3Key[2] = Tool_Common.getS3Key_Posting_User_Audio_Image(mPostingUUID, 0);
				// Each file takes a share of progress 2 to 98 by its size: from 2 + 96 × start ÷
				// total to 2 + 96 × end ÷ total. With the sizes above, the video covers 2 to 88,
				// the audio 88 to 96 and the thumbnail 96 to 98.
				for (int i = 0; i < lFiles.length; i++) {
					log("File " + i + " " + lTargetS3Key[i] + ", " + (2 + 96 * lFileTotalSize[i] / lFileTotalSize[3]) + " -> " + (2 + 96 * lFileTotalSize[i + 1] / lFileTotalSize[3]));
					Tool_App.uploadFileToS3(lTargetS3Key[i], lFiles[i], mDP, 2 + (int) (96 * lFileTotalSize[i] / lFileTotalSize[3]), 2 + (int) (96 * lFileTotalSize[i + 1] / lFileTotalSize[3]));

					if (mDP == null || mDP.isCanceled()) {
						throw new CancellationException("사용자의 취소");
					}
				}

				// User effect settings go into a small JSON string, for example
				// {"DelayLevel":"0.5", "DelayTime":"120"}; it is attached only when the
				// recording's effect type is User.
				String lDelayLevel = Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
				String lDelayTime = Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get());

				String lVocal_FXUser_Setting_Android = ("{\"DelayLevel\":\"" + lDelayLevel + "\", \"DelayTime\":\"" + lDelayTime + "\"}");

				// ■ 서버에 녹음 정보 등록
				JMM_UserRecorded_Uploaded jmm = new JMM_UserRecorded_Uploaded();
				jmm.Call_UserRecorded = aMode.getUserRecorded();
				log("uploadtest aMode.getUserRecorded() song=" + aMode.getUserRecorded().mSong);
				if (aMode.getUserRecorded().mSong != null)
					log("uploadtest lyridfsdg=" + aMode.getUserRecorded().mSong.mList_LyricsPart);
				jmm.Call_UserRecorded.mGeoLocation = Manager_GeoLocation.getData();
				jmm.Call_DeviceModelName = Build.MODEL;

				if (aMode.getUserRecorded().mFXType == E_FXType.User) {
					jmm.Call_Vocal_FXUser_Setting_Android = lVocal_FXUser_Setting_Android;
				}

				jmm.Call_UserRecorded.mDuetMode = aMode.getUserRecorded().mDuetMode;
				// Duet version is always sent as 1; the duet mode and part are copied from the
				// same record.
				jmm.Call_UserRecorded.mDuetVersion = 1;
				jmm.Call_UserRecorded.mPart = aMode.getUserRecorded().mPart;

				// A failed send or a non-zero result code throws; the generic catch logs it and
				// the method returns null, which shows the failure toast.
				if (!Tool_App.sendJMM(jmm) || jmm.Reply_ZZ_ResultCode != 0)
					throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + jmm.Call_UserRecorded.mUserRecordedUUID);

				publishProgress(99);

				// ■ 유저 포스팅 행을 추가하고, 녹음 정보를 연결
				JMM_UserRecorded_UploadToMyCh jmm2 = new JMM_UserRecorded_UploadToMyCh();
				jmm2.Call_UserPostingUUID = mPostingUUID;
				jmm2.Call_UserRecordedUUID = aMode.getUserRecorded().mUserRecordedUUID;

				// The posting's external type depends only on the app's country setting.
				if (Tool_App.getCountry() == JMCountry.China) {
					jmm2.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
				} else {
					jmm2.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;
				}

				jmm2.Call_Title = "";
				jmm2.Call_Posting = mBox_EditPost.mSavedContent;
				jmm2.Call_BackgroundImage_Count = 1;
				jmm2.Call_BackgroundImage_ThumbnailIndex = 0;
				jmm2.Call_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();

				// A posting with duet save info is linked to the partner's posting as a Duet;
				// otherwise a recording in Duet mode is marked as a Part, and in every other case
				// the duet type is left unset.
				if (aMode.getDuetSaveInfo() != null) {
					jmm2.Call_DuetType = E_DuetType.Duet;
					jmm2.Call_DuetUserPostingUUID = aMode.getDuetSaveInfo().mUserPosting.mUserPostingUUID.mUUID;
					jmm2.Call_DuetPart = aMode.getUserRecorded().mPart;
				} else if (aMode.getUserRecorded().mDuetMode == E_DuetMode.Duet) {
					jmm2.Call_DuetType = E_DuetType.Part;
					jmm2.Call_DuetPart = aMode.getUserRecorded().mPart;
				}

				jmm2.Call_UserStarType = Manager_Login.getUser().mUserStarType;

				if (Tool_App.sendJMM(jmm2) == false || jmm2.Reply_ZZ_ResultCode != 0)
					throw new IllegalStateException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + jmm2.Call_UserPostingUUID + ", UserRecordedUUID:" + jmm2.Call_UserRecordedUUID);

				// Other screens are refreshed and the analytics event is sent only after both
				// server calls succeed.
				Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);
				Manager_Analytics.sendEvent("Town", "Upload_posting", "", 1);
				publishProgress(100);

				return jmm2;
			} catch (CancellationException tr) {
				cancel(false);
			} catch (Throwable tr) {
				JMLog.ex(tr);
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (Throwable ig) {}
				}

				if (conn != null) {
					try {
						conn.disconnect();
					} catch (Throwable ig) {
					}
				}
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			if (mDP != null)
				mDP.setProgress(progress[0]);
		}

		@Override
		protected void onCancelled() {
			onPostExecute(null);
		}

		@Override
		protected void onPostExecute(JMM_UserRecorded_UploadToMyCh result) {
			// A dialog the user already canceled is not dismissed again; the reference is cleared
			// in both cases.
			if (mDP != null) {
				if (!mDP.isCanceled())
					mDP.dismiss();

				mDP = null;
			}

			if (isCancelled()) {
				Tool_App.toastL(LSA.Basic.Cancel.get());
			} else if (result == null) {
				Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
			} else {
				Tool_App.toastL(Html.fromHtml(LSA.My.SuccessfullyUploadedToChannel.get()));

				// Temp mix and recording files are deleted only after a successful upload, so a
				// failed or canceled upload keeps them for another try.
				Manager_File.getFile_MixTempFile(0).delete();
				Manager_File.getFile_MixTempFile(1).delete();
				Manager_File.getFile_MixEncodeFile_m4a().delete();
				Manager_File.getFile_MixResultFile_wav().delete();
				Manager_File.getFile_RecordTempFile_Audio_m4a().delete();
				Manager_File.getFile_RecordTempFile_Video_mp4().delete();
				Manager_File.getFile_RecordTempFile_Video_ExtractedAudio_m4a().delete();

				// Only ApplyNow postings, flagged in onSubmit, continue to the join screen with
				// the partner's posting and the new posting UUID.
				if (mIsFantasticJoin) {
					getMLActivity().startActivity(new CFantastic_Join(aMode.getDuetSaveInfo().mUserPosting, mPostingUUID));
				}

				// RESULT_OK tells the calling activity that the upload finished before this screen
				// closes.
				getMLActivity().setResult(Activity.RESULT_OK);
				getMLActivity().finish();

			}
		}
	}

}
