/*
 * Drives the screen shown after a video recording, where the user names the recording, picks a
 * thumbnail, adjusts effect, timing and volume, previews it and saves it. CPlayer_Video_Save
 * builds the views and the option boxes in on0Create, then sets up the CMMedia inputs and prepares
 * them on a background task. Everything that differs between a fresh recording and editing an
 * existing SNUserRecorded is held in a Mode subclass, which the screen hands itself to through
 * setSave before anything else runs. Submitting pauses playback and routes through Mode.onSubmit
 * into the mode's onSubmit_Inner, which writes the result and finishes the activity.
 */
package com.sm1.EverySing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.manager.JMManager_Bitmap;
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
import com.sm1.EverySing.lib.manager.Manager_File.CacheFileType;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.media.CMMedia.CMMediaProcessListener;
import com.sm1.EverySing.lib.media.CMMedia.CMMediaThrowable;
import com.sm1.EverySing.lib.media.CMMedia.CMMediaThrowable.CMMediaExceptionType;
import com.sm1.EverySing.lib.media.CMMedia.ICMMediaWrapper;
import com.sm1.EverySing.lib.media.CMMedia_ProgressView;
import com.sm1.EverySing.lib.media.CMSoundTouch;
import com.sm1.EverySing.lib.media.codec.CMCodecFDKAAC;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_ProgressDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Basic.MLDialog_Basic_Style;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_UserRecorded_Video;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_FXEffect;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_Thumbnail;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_TimingVolume;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer.BoxType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

/**
 * The screen implements ICMMediaWrapper so the CMMedia it creates can report state changes and
 * fatal errors back through the two onCMMedia_ callbacks below.
 */
public class CPlayer_Video_Save extends CMultipleBoxContainer__Parent implements ICMMediaWrapper
{
	/**
	 * Logs at error level with a class prefix so these lines are easy to filter.
	 */
	private static void log(String pLog)
	{
		JMLog.e("CPlayer_Video_Save] " + pLog);
	}
	
	/**
	 * Chosen by the constructor used: Mode_Save for a new recording, Mode_Modify for an existing
	 * one. The no-argument constructor leaves it null, so on0Create needs one of the other
	 * constructors to have run.
	 */
	public Mode aMode;
	/**
	 * Created in on0Create and set to null by destroy(); many calls elsewhere check it for null
	 * because of that.
	 */
	private CMMedia mCMMedia;
	/**
	 * The rounded preview image and the blurred full-size background behind it; both are replaced
	 * when another thumbnail is picked.
	 */
	private MLImageView mIV_SurfaceView, mIV_SurfaceView_BG;
	/**
	 * Progress bar handed to the option container on request; detach_Media_ProgressView may
	 * replace it with a new instance.
	 */
	private CMMedia_ProgressView mCMMedia_ProgressView_Sub;
	/**
	 * Holds the recording name; its trimmed text is what gets saved.
	 */
	private MLEditText mET_Name;
	private CMBox_Thumbnail mBox_Thumbnail;
	/**
	 * Only created when the recording was not made in MR mode, so it stays null otherwise.
	 */
	private CMBox_TimingVolume mBox_TimingVolume;
	
	public CPlayer_Video_Save()
	{
		super();
	}
	public CPlayer_Video_Save(SNSong pSong, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight)
	{
		// Delegates with no duet info and a null MR key. With Mode_Save, a null key makes
		// isRecordedWithMR() return true.
		this(pSong, null, pSong_ProductType, pSong_Key, pActivityOrientation, pVideoWidth, pVideoHeight, null);
	}
	public CPlayer_Video_Save(SNSong pSong, SNDuetSaveInfo pSaveInfo, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight)
	{
		this(pSong, pSaveInfo, pSong_ProductType, pSong_Key, pActivityOrientation, pVideoWidth, pVideoHeight, null);
	}
	public CPlayer_Video_Save(SNSong pSong, SNDuetSaveInfo pSaveInfo, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight, String pS3Key_MR)
	{
		super();
		// Negative pActivityOrientation values are resolved from the video rotation inside the
		// Mode constructor.
		this.aMode = new Mode_Save(pSong, pSaveInfo, pSong_ProductType, pSong_Key, pActivityOrientation, pVideoWidth, pVideoHeight, pS3Key_MR);
	}
	public CPlayer_Video_Save(SNUserRecorded pUserRecorded)
	{
		super();
		// Orientation and video size are read from the stored recording in the Mode_Modify
		// constructor.
		this.aMode = new Mode_Modify(pUserRecorded);
	}
	public CMMedia getCMMedia()
	{
		return this.mCMMedia;
	}
	@Override
	public void on0Create()
	{
		super.on0Create();
		log("on0Create ");
		// Must run first: every Mode helper used below reaches the activity, views and media
		// through this back reference.
		this.aMode.setSave(this);
		{
			// Hardware acceleration is set on the window for API 11 and up; any failure is only
			// logged so the screen still opens.
			if (Build.VERSION.SDK_INT >= 11)
			{
				try
				{
					getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
				}
			}
			// Keeps the screen awake while this screen is open; on9Destroy clears the flag.
			getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// The last argument is the inverse of isRecordedWithMR(), so the media object is
			// configured differently for the two recording kinds.
			this.mCMMedia = CMMedia.createMedia(this, false, E_RecordMode.Video, !this.aMode.isRecordedWithMR());
			// The anonymous container supplies the progress view on demand and turns the Save
			// action into a call on the current mode.
			this.mContainer = new CMOptionBoxContainer(getMLContent(), LSA.Sing.Save.get()) {
				@Override
				public void openBoxes(CMBox__Parent pBox)
				{
					super.openBoxes(pBox);
				}
				@Override
				public View detach_Media_ProgressView()
				{
					log("detach_Media_ProgressView");
					// If the progress view is still attached somewhere, it is removed from that
					// parent so the caller can re-attach the same instance. If it has no parent, a
					// new progress bar replaces the field instead. Either way the returned view
					// has no parent.
					if (((ScalableLayout) CPlayer_Video_Save.this.mCMMedia_ProgressView_Sub.getView()).getParent() != null)
					{
						((ViewGroup) ((ScalableLayout) CPlayer_Video_Save.this.mCMMedia_ProgressView_Sub.getView()).getParent()).removeView(CPlayer_Video_Save.this.mCMMedia_ProgressView_Sub.getView());
					}
					else
					{
						CPlayer_Video_Save.this.mCMMedia_ProgressView_Sub = CPlayer_Video_Save.this.mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin_Replay);
					}
					return CPlayer_Video_Save.this.mCMMedia_ProgressView_Sub.getView();
				}
				@Override
				public void onSubmit()
				{
					try
					{
						// Playback is paused before saving so the save starts from a stopped media
						// state.
						if (CPlayer_Video_Save.this.mCMMedia != null)
						{
							if (CPlayer_Video_Save.this.mCMMedia.isPlaying()) CPlayer_Video_Save.this.mCMMedia.pause();
						}
						if (CPlayer_Video_Save.this.aMode != null)
						{
							CPlayer_Video_Save.this.aMode.onSubmit();
						}
					}
					catch (Throwable e)
					{
						// Any failure during submit is logged and shown as a generic error toast
						// instead of leaving the screen.
						JMLog.uex(e);
						Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					}
				}
			};
			// -1, -1 stand for MATCH_PARENT in both directions, so the container fills the root.
			getRoot().addView(this.mContainer.getView(), -1, -1);
		}
		// The top bar is laid out in a 640 by 106 scaled coordinate space; the positions below are
		// in those units.
		MLScalableLayout lSL_Top = new MLScalableLayout(getMLContent(), 640, 106);
		this.mContainer.getMain().addView(lSL_Top.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
		{
			lSL_Top.addNewImageView_Old(new ColorDrawable(Color.WHITE), 0, 0, 640, 90);
			this.mET_Name = lSL_Top.addNewEditText(38, 20, 12, 600, 75);
			this.mET_Name.getView().setBackgroundResource(R.drawable.bg_edittext);
			this.mET_Name.getView().setTextColor(Clrs.Text_GrayDark.getARGB());
			// Right padding leaves room for the clear button drawn over the field at x 565.
			this.mET_Name.getView().setPadding(Tool_App.dp(10), 0, Tool_App.dp(35), 0);
			this.mET_Name.getView().setSingleLine();
			this.mET_Name.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			// The initial text comes from the mode: the song name or a date string when saving, or
			// the stored name when editing.
			this.mET_Name.setText(this.aMode.getName());
			ImageView lIV_ClearEditText = lSL_Top.addNewImageView_Old(R.drawable.zz_common_btn_smallcancel_n, 565, 35, 35, 35);
			{
				lIV_ClearEditText.setScaleType(ScaleType.FIT_XY);
				lIV_ClearEditText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v)
					{
						// Clearing the name also opens the keyboard so the user can type a new one
						// right away.
						CPlayer_Video_Save.this.mET_Name.setText("");
						CPlayer_Video_Save.this.mET_Name.showKeyboard();
					}
				});
			}
		}
		MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
		this.mContainer.getMain().addView(lFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand, 0, 0, 0, 0);
		{
			this.mIV_SurfaceView_BG = new MLImageView(getMLContent());
			lFL_Main.addView(this.mIV_SurfaceView_BG.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
			
			// A 16-unit strip at the top carries the dropdown pointer over the blurred background.
			MLScalableLayout lSL_DropDown = new MLScalableLayout(getMLContent(), 640, 16);
			lFL_Main.addView(lSL_DropDown.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
			{
				lSL_DropDown.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 25, 0, 28, 16);
			}

			// Play area in a 640 by 620 scaled space: a 340 by 340 preview at (150, 27.5), a
			// caption beneath it and the play button at (245, 430).
			MLScalableLayout lSL_Play = new MLScalableLayout(getMLContent(), 640, 620);
			lFL_Main.addView(lSL_Play.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER);
			{
				this.mIV_SurfaceView = new MLImageView(getMLContent());
				// A 270-degree video is mirrored horizontally with setScaleX(-1), except on
				// devices where Tool_App.isVEGAModel() is true.
				if (this.aMode.getRotate() == 270 && !Tool_App.isVEGAModel()) this.mIV_SurfaceView.getView().setScaleX(-1);
				lSL_Play.addView(this.mIV_SurfaceView.getView(), 150, 27.5f, 340, 340);
				lSL_Play.addNewImageView(R.drawable.cplayer_video_preview_text, 251, 378, 143, 53);
				MLImageView lIV_Play = lSL_Play.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_play_btn_n, R.drawable.cplayer_video_play_btn_p), 245, 430, 155, 155);
				{
					lIV_Play.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View pV)
						{
							// Preview playback is delegated to the mode, which opens a separate
							// player activity with the current settings.
							CPlayer_Video_Save.this.aMode.play();
						}
					});
				}
				
			}
		}
			
		// Both images are first built from the recorded video and its thumbnail file; the
		// background gets a blur and the preview rounded corners.
		this.mIV_SurfaceView_BG.setImageDrawable(new RD_UserRecorded_Video(this.aMode.getVideoFile(), this.aMode.getVideoThumnailFile()).addOption(new RDOption_Blur()).setDefaultBitmapResource(R.drawable.aa_image_blured));
		// For a 270-degree rotation the preview drawable is given default bitmap resource 0, while
		// the other branch keeps the drawable's own default.
		if (this.aMode.getRotate() == 270) this.mIV_SurfaceView.setImageDrawable(new RD_UserRecorded_Video(this.aMode.getVideoFile(), this.aMode.getVideoThumnailFile()).addOption(new RDOption_RoundedRect()).setDefaultBitmapResource(0));
		else this.mIV_SurfaceView.setImageDrawable(new RD_UserRecorded_Video(this.aMode.getVideoFile(), this.aMode.getVideoThumnailFile()).addOption(new RDOption_RoundedRect()));
			
		this.mCMMedia_ProgressView_Sub = this.mCMMedia.createProgressBar(CMMedia_ProgressView.CMMedia_ProgressView_Style.W640_NoMargin_Replay);
		// Starting values for the timing, volume and FX boxes come from the last values saved in
		// preferences.
		int lTiming = Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
		int lVolume = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();
		E_FXType lFX = Manager_Pref.CPlayer_Mix_Last_FXType.get();
		// When editing, the values stored with the recording override the preference defaults.
		if (this.aMode instanceof Mode_Modify)
		{
			lTiming = ((Mode_Modify) this.aMode).mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond;
			lVolume = ((Mode_Modify) this.aMode).mUserRecorded.mMix_Voice_VolumePercent;
			lFX = ((Mode_Modify) this.aMode).mUserRecorded.mFXType;
		}
		this.mBox_Thumbnail = new CMBox_Thumbnail(this);
		{
			this.mBox_Thumbnail.setOnValueChangeListener(new OnValueChangeListener() {
				
				@Override
				public void onValueChange(NumberPicker pPicker, int pOldVal, int pNewVal)
				{
					// Picking another thumbnail frame swaps both images to the selected local
					// image, with the same blur and rounded-corner options as the video-based
					// drawables.
					CPlayer_Video_Save.this.mIV_SurfaceView_BG.setImageDrawable(new RD_LocalImage(CPlayer_Video_Save.this.mBox_Thumbnail.getFile_SelectedImage()).addOption(new RDOption_Blur()));
					CPlayer_Video_Save.this.mIV_SurfaceView.setImageDrawable(new RD_LocalImage(CPlayer_Video_Save.this.mBox_Thumbnail.getFile_SelectedImage()).addOption(new RDOption_RoundedRect()));
				}
			});
			this.mContainer.addBox(this.mBox_Thumbnail);
		}
		// The FX box is added in every mode. The timing and volume box below is added only when
		// the recording was not made in MR mode, since only then are voice and backing track
		// mixed.
		this.mContainer.addBox(new CMBox_FXEffect(this.mContainer, this.mCMMedia, lFX));
		if (!this.aMode.isRecordedWithMR())
		{
			this.mBox_TimingVolume = new CMBox_TimingVolume(this.mContainer, this.mCMMedia, true, lTiming, lVolume);
			this.mContainer.addBox(this.mBox_TimingVolume);
			// Shown only for a new save and only once: the preference is set to true before the
			// dialog opens, so later saves skip it even if this one is dismissed.
			if (this.aMode instanceof Mode_Save && !Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Video.get())
			{
				Manager_Pref.CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Video.set(true);
				(new Dialog_Basic(LSA.Sing.WouldYouAdjustTimingBetweenYourVoiceAndMR.get(), MLDialog_Basic_Style.SubmitAndCancel)).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
					
					@Override
					public void onDialogResult(Dialog_Basic pDialog)
					{
						pDialog.dismiss();
						// Accepting the prompt opens the timing and volume box directly.
						CPlayer_Video_Save.this.mContainer.openBoxes(CPlayer_Video_Save.this.mBox_TimingVolume);
					}
				}).show().getDialog().setCanceledOnTouchOutside(false);
			}
		}
		// Shows the box set for the Save action once all boxes are added.
		this.mContainer.flushBox(BoxType.Save);
		new AsyncTask_IndeterminateDialog(getMLContent()) {
			
			@Override
			public void task2_InBackground() throws Throwable
			{
				// Inputs are set on the media before prepare() runs, so prepare works on the
				// configured files and offsets. Both steps run off the UI thread behind a
				// cancelable indeterminate dialog.
				if (CPlayer_Video_Save.this.aMode != null) CPlayer_Video_Save.this.aMode.initMedia();
				if (CPlayer_Video_Save.this.mCMMedia != null) CPlayer_Video_Save.this.mCMMedia.prepare();
			}
			
			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
			{
				super.task9_InPostExecute(pE, pIsCancelled);
				// A preparation failure or a user cancel both end the activity, because the screen
				// cannot work without prepared media.
				if (pE != null)
				{
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.uex(pE);
					CPlayer_Video_Save.this.getMLActivity().finish();
				}
				if (pIsCancelled) CPlayer_Video_Save.this.getMLActivity().finish();
			}
		}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
	}
	@Override
	public void on7Pause()
	{
		super.on7Pause();
		// Logs how many bitmaps are still held, to help track memory while the screen is paused.
		log("on7Pause: getAcquiredBitmaps:" + JMManager_Bitmap.getAcquiredBitmaps(getMLContent()).size());
		if (this.mCMMedia != null)
		{
			this.mCMMedia.pause();
			{
				// When the activity is finishing, resources are released here rather than waiting
				// for on9Destroy.
				if (getMLActivity().isFinishing()) destroy();
			}
		}
	}
	/**
	 * Can be called more than once: the media is nulled after its first destroy, so on9Destroy
	 * after on7Pause only cancels thumbnail creation again.
	 */
	private void destroy()
	{
		log("!@ destroy " + this.mCMMedia);
		if (this.mCMMedia != null)
		{
			this.mCMMedia.destroy();
			this.mCMMedia = null;
		}
		// Stops any thumbnail generation still running in the thumbnail box.
		if (this.mBox_Thumbnail != null) this.mBox_Thumbnail.cancelCreateThumbnail();
	}
	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		log("on9Destroy: getAcquiredBitmaps:" + JMManager_Bitmap.getAcquiredBitmaps(getMLContent()).size());
		getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		destroy();
	}
	@Override
	public void onCMMedia_StateChanged(CMMedia pMedia)
	{
		log("onCMMedia_StateChanged" + pMedia.getState());
		// Only logs the new state; the switch has nothing but a default case.
		switch (pMedia.getState())
		{
			default:
				break;
		}
	}
	@Override
	public void onCMMedia_FatalException(CMMedia pMedia, String pMessage, CMMediaThrowable pThrowable)
	{
		// Logs media state, exception type and both messages before showing the message to the
		// user and closing the screen.
		JMLog.uex(pThrowable, "CPlayer_Video_Save] MediaState: " + pMedia.getState() + "\nExceptionType: " + pThrowable.mType + "\n" + pMessage + ", ThrowableMessage: " + pThrowable.getMessage());
		Tool_App.toastL(pMessage);
		getMLActivity().finish();
	}
	@Override
	public SNSong getSong()
	{
		return this.aMode.getSong();
	}
	
	/**
	 * Base for the two screen modes. It holds the back reference to the screen, the activity
	 * orientation, the video size and a lazily read rotation, and it checks the name before
	 * handing off to the subclass's save logic.
	 */
	public static abstract class Mode extends JMStructure
	{
		/**
		 * Set by setSave from on0Create; getMLContent, getMLActivity and onSubmit all need it to
		 * be non-null.
		 */
		protected CPlayer_Video_Save mSave = null;
		public int mActivityOrientation = 0;
		public int mVideoWidth = 0;
		public int mVideoHeight = 0;
		/**
		 * -1 means the rotation has not been read yet; getRotate fills it on first use.
		 */
		private int mRotate = -1;

		public Mode()
		{
			super();
		}

		public Mode(int pActivityOrientation, int pVideoWidth, int pVideoHeight)
		{
			super();
			this.mActivityOrientation = pActivityOrientation;
			// A negative orientation is derived from the video rotation: 0 gives landscape, 90
			// portrait, 180 reverse landscape, 270 reverse portrait, and any other value portrait.
			// For example, a file rotated 90 degrees gives SCREEN_ORIENTATION_PORTRAIT.
			if (this.mActivityOrientation < 0)
			{
				// Because getRotate caches its result, calling it here in the constructor also
				// fixes the rotation used later.
				switch (getRotate())
				{
					case 0:
						this.mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
						break;
					case 90:
						this.mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
						break;
					case 180:
						this.mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
						break;
					case 270:
						this.mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
						break;
					default:
						this.mActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
						break;
				}
			}
			this.mVideoWidth = pVideoWidth;
			this.mVideoHeight = pVideoHeight;
		}
		public void setSave(CPlayer_Video_Save pSave)
		{
			this.mSave = pSave;
		}
		public MLContent getMLContent()
		{
			return this.mSave.getMLContent();
		}
		public MLActivity getMLActivity()
		{
			return this.mSave.getMLActivity();
		}
		/**
		 * Maps the orientation to 1 for either portrait value and 0 for either landscape value.
		 * Any other orientation also gives 0, so only portrait yields 1.
		 */
		protected int getNormalizedOrientation()
		{
			int lReturn = 0;
			if (this.mActivityOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || this.mActivityOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
			{
				lReturn = 1;
			}
			else if (this.mActivityOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || this.mActivityOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
			{
				lReturn = 0;
			}
			return lReturn;
		}
		/**
		 * Reads the rotation from the video file's metadata once and caches it while it is
		 * non-negative.
		 */
		public int getRotate()
		{
			if (this.mRotate < 0)
			{
				try
				{
					this.mRotate = CMCodecFDKAAC.ISOParser.getRotation(getVideoFile().getPath());
				}
				catch (Exception e)
				{
					JMLog.ex(e);
					// If reading fails, the rotation is inferred from the activity orientation:
					// reverse landscape gives 180, portrait 90, landscape 0, and reverse portrait
					// or anything else 270. A portrait activity therefore falls back to 90.
					switch (this.mActivityOrientation)
					{
						case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
							this.mRotate = 180;
							break;
						case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
							this.mRotate = 90;
							break;
						case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
							this.mRotate = 0;
							break;
						case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
						default:
							this.mRotate = 270;
							break;
					}
				}
			}
			return this.mRotate;
		}
		/**
		 * Does nothing when the media has already been released, and rejects a name that is empty
		 * after trimming. For example, "  " is refused with a toast, while " My song " is passed
		 * on as "My song".
		 */
		protected void onSubmit() throws IOException
		{
			if (this.mSave.mCMMedia != null)
			{
				String lName = this.mSave.mET_Name.getText().toString().trim();
				if (lName.length() < 1)
				{
					Tool_App.toastL(LSA.Error.NameTooShort.get());
				}
				else
				{
					onSubmit_Inner(lName);
				}
			}
		}
		/**
		 * Performs the actual save once the name has passed the check.
		 */
		protected abstract void onSubmit_Inner(String pName) throws IOException;
		public abstract void play();
		/**
		 * Supplies the text placed in the name field on creation.
		 */
		protected abstract String getName();
		/**
		 * Selects between the single-input setup and the two-input mix with a backing track, for
		 * media setup, the boxes shown and saving.
		 */
		protected abstract boolean isRecordedWithMR();
		/**
		 * Runs on the background task in on0Create, before the media is prepared.
		 */
		protected abstract void initMedia() throws Throwable;
		public abstract File getVideoFile();
		public abstract File getVideoThumnailFile();
		public abstract SNSong getSong();
	}
	
	/**
	 * Mode for a fresh recording whose audio and video sit in the temporary recording files; a
	 * successful save moves the user to the tab created with the new recording.
	 */
	public static class Mode_Save extends Mode
	{
		public SNSong mSong = new SNSong();
		public int mSong_ProductType = -1;
		public int mSong_Key = -1;
		/**
		 * When null, this mode counts as recorded with MR; when set, it is passed to the preview
		 * player as the backing-track key.
		 */
		public String mS3Key_MR = null;
		public SNDuetSaveInfo mSaveInfo;
		
		public Mode_Save()
		{
			super();
		}
		public Mode_Save(SNSong pSong, SNDuetSaveInfo pSaveInfo, int pSong_ProductType, int pSong_Key, int pActivityOrientation, int pVideoWidth, int pVideoHeight, String pS3Key_MR)
		{
			super(pActivityOrientation, pVideoWidth, pVideoHeight);
			this.mSong = pSong;
			this.mSong_ProductType = pSong_ProductType;
			this.mSong_Key = pSong_Key;
			this.mS3Key_MR = pS3Key_MR;
			this.mSaveInfo = pSaveInfo;
		}
		
		@Override
		public boolean isRecordedWithMR()
		{
			// A null MR key makes this return true, which is what the default constructor call in
			// the screen produces.
			return this.mS3Key_MR == null;
		}
		@Override
		protected String getName()
		{
			// Outside Korea, a song name containing Hangul is replaced by the current date-time
			// string as the default recording name.
			if (Tool_App.getCountry() != JMCountry.Korea && MLTextView.containsHangul(this.mSong.mSongName)) return JMDate.getCurrentDateTimeString();
			else return this.mSong.mSongName;
		}
		@Override
		public File getVideoFile()
		{
			return Manager_File.getFile_RecordTempFile_Video_mp4();
		}
		@Override
		public File getVideoThumnailFile()
		{
			return Manager_File.getFile_RecordTempFile_Video_Thumbnail_png();
		}
		@Override
		protected void initMedia() throws Throwable
		{
			// MR mode uses one input: the recorded audio at slot 0 at 100 percent. Otherwise
			// CMSoundTouch.setMR sets up the backing track, slot 0 gets the negated saved timing,
			// and slot 1 holds the voice with the saved reverb and volume.
			if (isRecordedWithMR())
			{
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInputFile(0, Manager_File.getFile_RecordTempFile_Audio_m4a());
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_VolumePercent(0, 100);
			}
			else
			{
				CMSoundTouch.setMR(this.mSave.mCMMedia, this.mSong, this.mSong_ProductType, this.mSong_Key);
				// The saved timing is applied with its sign flipped, so a stored 200 ms becomes an
				// offset of -200 ms on slot 0.
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_TimingOffsetInMilliSec(0, Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get() * -1);
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInputFile(1, Manager_File.getFile_RecordTempFile_Audio_m4a());
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_Reverbs(1, Manager_Pref.CPlayer_Mix_Last_FXType.get().getReverbs());
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_VolumePercent(1, Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get());
			}
		}
		@Override
		public void onSubmit_Inner(String pName)
		{
			// The MR branch saves synchronously on the calling thread with no progress listener.
			// The other branch mixes on a background task behind a progress dialog.
			if (isRecordedWithMR())
			{
				try
				{
					String lName = this.mSave.mET_Name.getText().toString().trim();
					if (lName.length() < 1)
					{
						Tool_App.toastL(LSA.Error.NameTooShort.get());
					}
					else
					{
						// Reports the save with FX type only, passing -1 for timing and volume
						// since no mix values apply in this branch.
						Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), -1, -1, this.mSave.mCMMedia.getDuration_msec() / 1000L);
						// The chosen thumbnail is committed before the media is saved.
						if (this.mSave.mBox_Thumbnail != null) this.mSave.mBox_Thumbnail.submit();
						SNUserRecorded tag = this.mSave.mCMMedia.save(this.mSong, this.mSaveInfo, this.mSave.mCMMedia.getDuration_msec() / 1000, this.mSong_ProductType, this.mSong_Key, lName, this.mVideoWidth, this.mVideoHeight, getRotate(), null);
						// The analytics event is sent only when the duration in milliseconds
						// divided by 1000 exceeds 2.
						if (this.mSave.mCMMedia.getDuration_msec() / 1000 > 2)
						{
							Manager_Analytics.sendEvent("Save", "Save_recording", "Save_video_with_speaker", this.mSave.mCMMedia.getDuration_msec() / 1000L);
						}
						onSuccess(tag);
					}
				}
				catch (CMMediaThrowable e)
				{
					// Lack of storage gets its own message; every other media error shows the
					// generic failure toast.
					if (e.mType == CMMediaExceptionType.Save_NotEnoughSpace) Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCard.get());
					else
					{
						JMLog.ex(e);
						Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
					}
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
					Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
				}
			}
			else
			{
				new AsyncTask_ProgressDialog(this.mSave.getMLContent(), false) {
					// Holds the saved recording from the background step. It stays null after an
					// empty name or a handled error, so the post-execute step then skips
					// onSuccess.
					private SNUserRecorded mTag;
					
					@Override
					public void task2_InBackground() throws Throwable
					{
						try
						{
							log("Mixing onSaveClicked 2");
							String lName = Mode_Save.this.mSave.mET_Name.getText().toString().trim();
							if (lName.length() < 1)
							{
								Tool_App.toastL(LSA.Error.NameTooShort.get());
								return;
							}
							// Unlike the MR branch, the saved timing and volume are reported
							// because both inputs are mixed here.
							Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get(), Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
							if (Mode_Save.this.mSave.mBox_Thumbnail != null) Mode_Save.this.mSave.mBox_Thumbnail.submit();
							log("mSong:" + Mode_Save.this.mSong);
							this.mTag = Mode_Save.this.mSave.mCMMedia.save(Mode_Save.this.mSong, Mode_Save.this.mSaveInfo, Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000, Mode_Save.this.mSong_ProductType, Mode_Save.this.mSong_Key, lName, Mode_Save.this.mVideoWidth, Mode_Save.this.mVideoHeight, Mode_Save.this.getRotate(), new CMMediaProcessListener() {
								@Override
								public void onProgress(int pProgress)
								{
									// Mixing progress from the save is forwarded to the progress
									// dialog.
									publishProgress(pProgress);
								}
							});
							if (Mode_Save.this.mSave != null && Mode_Save.this.mSave.mCMMedia != null)
							{
								if (Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000 > 2)
								{
									Manager_Analytics.sendEvent("Save", "Save_recording", "Save_video_with_headset", Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
								}
							}
							log("Mixing onSaveClicked 3 " + Mode_Save.this.mSave.mCMMedia);
							if (Mode_Save.this.mSave != null && Mode_Save.this.mSave.mCMMedia != null)
							{
								// Sends one reverb analytics event named after the FX type saved
								// in preferences; other FX values send nothing.
								switch (Manager_Pref.CPlayer_Mix_Last_FXType.get())
								{
									case Concert:
										Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_concert_g", Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										log("SongEffect Recording_reverb Reverb_concert_g " + Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										break;
									case Pop:
										Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_pop_g", Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										log("SongEffect Recording_reverb Reverb_pop_g " + Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										break;
									case Dance:
										Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_dance_g", Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										log("SongEffect Recording_reverb Reverb_dance_g " + Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										break;
									case None:
										Manager_Analytics.sendEvent("SongEffect", "Recording_reverb", "Reverb_off_g", Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										log("SongEffect Recording_reverb Reverb_off_g " + Mode_Save.this.mSave.mCMMedia.getDuration_msec() / 1000L);
										break;
									default:
										break;
								}
							}
						}
						catch (CancellationException e)
						{
							// A cancelled mix marks the task as cancelled, so the post-execute
							// step shows the cancel toast.
							this.cancelAsyncTask();
							log("Mixing onSaveClicked Cancel");
						}
						catch (CMMediaThrowable e)
						{
							if (e.mType == CMMediaExceptionType.Save_NotEnoughSpace) Tool_App.toastL(LSA.Error.NotEnoughSpaceOnSDCard.get());
							else
							{
								JMLog.ex(e);
								Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
							}
						}
						catch (Throwable e)
						{
							// Errors other than media or cancellation errors are rethrown, so they
							// reach task9_InPostExecute as pE and show the generic failure toast
							// there.
							throw e;
						}
					}
					
					@Override
					public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
					{
						super.task9_InPostExecute(pE, pIsCancelled);
						// Cancel is checked before error and success, so a cancelled task shows
						// only the cancel toast.
						if (pIsCancelled)
						{
							Tool_App.toastL(LSA.Basic.Cancel.get());
						}
						else if (pE != null)
						{
							JMLog.uex(pE);
							Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
						}
						else if (this.mTag != null)
						{
							Tool_App.toastL(LSA.Sing.SuccessfullyMixed.get());
							Mode_Save.this.onSuccess(this.mTag);
						}
					}
				}.executeAsyncTask();
			}
		}
		/**
		 * Closes this screen with a slide-out, finishes every activity except the root, and opens
		 * tab index 4 of the root showing the new recording.
		 */
		protected void onSuccess(SNUserRecorded pTag)
		{
			this.mSave.getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
			// RESULT_OK is set before finish so the calling activity receives it.
			this.mSave.getMLActivity().setResult(Activity.RESULT_OK);
			this.mSave.getMLActivity().finish();
			this.mSave.getMLActivity().setStartActivityAnimation(R.anim.slide_right_in, R.anim.stay);
			Tool_App.finishAllActivitiesWithoutRoot();
			C00Root.setTab(4, false, new C4My_30Recorded(pTag));
		}
		@Override
		public void play()
		{
			// The preview player gets the same rotation, orientation and size used for saving. In
			// non-MR mode it also gets the timing, volume, MR key and song settings so it can play
			// the mix.
			int lRotate = getRotate();
			if (isRecordedWithMR()) (new CPlayer_Video_Play(lRotate, this.mActivityOrientation, this.mVideoWidth, this.mVideoHeight, Manager_Pref.CPlayer_Mix_Last_FXType.get())).createAndStartActivity(getMLContent());
			else (new CPlayer_Video_Play(lRotate, this.mActivityOrientation, this.mVideoWidth, this.mVideoHeight, Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get(), this.mS3Key_MR, getSong(), this.mSong_ProductType, this.mSong_Key)).createAndStartActivity(getMLContent());
		}
		@Override
		public SNSong getSong()
		{
			return this.mSong;
		}
	}
	
	/**
	 * Mode for editing a saved recording; its files are found by the recording's file name, and it
	 * returns the updated object to the caller.
	 */
	public static class Mode_Modify extends Mode
	{
		public SNUserRecorded mUserRecorded = null;
		/**
		 * Set in the constructor only for recordings not made with MR, and used as the cache key
		 * of the backing track file.
		 */
		public String mS3Key_MR = null;
				
		public Mode_Modify()
		{
			super();
		}
		public Mode_Modify(SNUserRecorded pUserRecorded)
		{
			super(pUserRecorded.getActivityOrientation(), pUserRecorded.mVideo_Width, pUserRecorded.mVideo_Height);
			this.mUserRecorded = pUserRecorded;
			log("Mode_Modify mRecordedWithMR:" + mUserRecorded.mRecordedWithMR);
			if (!this.mUserRecorded.mRecordedWithMR)
			{
				// The product type picks the streaming key: 556 takes the Easy key, 557 the
				// OtherGender key, and any other value the Original key.
				if (this.mUserRecorded.mSong_ProductType == 556) this.mS3Key_MR = this.mUserRecorded.mSong.getS3Key_Streaming_Easy();
				else if (this.mUserRecorded.mSong_ProductType == 557) this.mS3Key_MR = this.mUserRecorded.mSong.getS3Key_Streaming_OtherGender();
				else this.mS3Key_MR = this.mUserRecorded.mSong.getS3Key_Streaming_Original();
			}
		}
		
		@Override
		public boolean isRecordedWithMR()
		{
			return this.mUserRecorded.mRecordedWithMR;
		}
		@Override
		protected String getName()
		{
			return this.mUserRecorded.mName;
		}
		@Override
		public File getVideoFile()
		{
			return Manager_MyRecord.getFile_Recorded_Video_mp4(this.mUserRecorded.mRecordFileName);
		}
		@Override
		public File getVideoThumnailFile()
		{
			return Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(this.mUserRecorded.mRecordFileName);
		}
		@Override
		protected void initMedia() throws Throwable
		{
			// MR recordings play their stored audio alone at slot 0. Otherwise the cached backing
			// track is slot 0 at 100 percent, and the stored voice is slot 1 with its saved timing
			// and volume applied unchanged.
			if (isRecordedWithMR())
			{
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInputFile(0, Manager_MyRecord.getFile_Recorded_Audio_m4a(this.mUserRecorded.mRecordFileName));
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_VolumePercent(0, 100);
			}
			else
			{
				CMSoundTouch.setMR(this.mSave.mCMMedia, this.mUserRecorded.mSong, this.mUserRecorded.mSong_ProductType, this.mUserRecorded.mSong_Key);
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInputFile(0, Manager_File.getFile_Cache(CacheFileType.S3, this.mS3Key_MR));
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_VolumePercent(0, 100);
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInputFile(1, Manager_MyRecord.getFile_Recorded_Audio_m4a(this.mUserRecorded.mRecordFileName));
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_TimingOffsetInMilliSec(1, this.mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond);
				if (this.mSave != null && this.mSave.mCMMedia != null) this.mSave.mCMMedia.setInput_VolumePercent(1, this.mUserRecorded.mMix_Voice_VolumePercent);
			}
		}
		@Override
		public void onSubmit_Inner(String pName) throws IOException
		{
			String lName = this.mSave.mET_Name.getText().toString().trim();
			if (lName.length() < 1)
			{
				Tool_App.toastL(LSA.Error.NameTooShort.get());
			}
			else
			{
				// Reports the current preference values for FX, timing and volume together with
				// the duration.
				Tool_App.send_Save(Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get(), this.mSave.mCMMedia.getDuration_msec() / 1000L);
				log("이걸 빠져나갈 리가 없는데");
				if (this.mSave.mBox_Thumbnail != null) this.mSave.mBox_Thumbnail.submit();
				// Saves over the given recording using the name already trimmed by Mode.onSubmit.
				this.mSave.mCMMedia.saveWithUserRecorded(this.mUserRecorded, pName, null);
				// Recycles the cached drawables before leaving, so stale thumbnails of this
				// recording are not reused.
				RobustDrawable.recycleAll(false, false);
				Intent lData = new Intent();
				// Returns the edited recording to the caller under the "UserRecorded" extra
				// together with RESULT_OK.
				lData.putExtra("UserRecorded", this.mUserRecorded);
				this.mSave.getMLActivity().setResult(Activity.RESULT_OK, lData);
				this.mSave.getMLActivity().finish();
			}
		}
		/**
		 * Opens the preview player for the stored recording with the FX, timing and volume values
		 * saved in preferences.
		 */
		@Override
		public void play()
		{
			(new CPlayer_Video_Play(this.mUserRecorded, Manager_Pref.CPlayer_Mix_Last_FXType.get(), Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get(), Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get(), false)).createAndStartActivity(getMLContent());
		}
		@Override
		public SNSong getSong()
		{
			return this.mUserRecorded.mSong;
		}
	}
}
