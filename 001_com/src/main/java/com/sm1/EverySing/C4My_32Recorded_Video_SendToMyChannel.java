/*
 * Lets the user upload a finished video recording to their own channel. On creation it builds a
 * form with the song title, a blurred background, a rounded preview that opens a player, and a
 * text box for the post text. Submitting runs a background task that gets two new UUIDs from the
 * server and uploads the video, audio and thumbnail files with a percentage progress dialog. It
 * then reports the recording to the server and asks the server to post it to the channel. The mode
 * object and the screen hold references to each other, and the screen's submit reaches doSubmit
 * through the mode.
 */
package com.sm1.EverySing;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.CMultipleBoxContainer__Parent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.sm1.EverySing.ui.dialog.Dialog_Progress;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Blur;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundedRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_UserRecorded_Video;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_EditText;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_Thumbnail;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox_TimingVolume;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.specific.VS_SettingRange;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.message.JMM_ZZ_Get_NewUUID;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

/**
 * Screen for a single recording, driven by the Mode_SendToMyChannel held in aMode; the recording
 * itself is cached in mRecorded during on0Create.
 */
public class C4My_32Recorded_Video_SendToMyChannel extends CMultipleBoxContainer__Parent
{
	////////////////////////////////////////////////////////////////

	private static void log(String pLog)
	{
		// Every message is logged at error level with the class name as prefix, so the whole
		// upload trace shows up under one tag.
		JMLog.e("C4My_32Recorded_Video_SendToMyChannel] " + pLog);
	}

	////////////////////////////////////////////////////////////////

	public static abstract class Mode extends JMStructure
	{
		////////////////////////////////////////////////////////////////

		protected C4My_32Recorded_Video_SendToMyChannel mSave = null;

		/**
		 * Must be called before onSubmit, because Mode_SendToMyChannel.onSubmit_Inner calls back
		 * into mSave; on0Create does this first thing after the upload check passes.
		 */
		public void setSave(C4My_32Recorded_Video_SendToMyChannel pSave)
		{
			mSave = pSave;
		}

		////////////////////////////////////////////////////////////////

		protected void onSubmit() throws IOException
		{
			// Subclasses change the submit behaviour through onSubmit_Inner, and this wrapper is
			// the entry point the container calls.
			onSubmit_Inner();
		}

		////////////////////////////////////////////////////////////////

		protected abstract SNUserRecorded getUserRecorded();
		/**
		 * A non-null value makes the channel upload a Duet that points at another posting; a null
		 * value leaves the duet fields to the recording's own duet mode.
		 */
		protected abstract SNDuetSaveInfo getDuetSaveInfo();

		protected abstract String getName();
		protected abstract String getArtistName();

		public abstract File getVideoFile();
		public abstract File getVideoThumnailFile();

		/**
		 * Does the actual submit; any IOException goes up to the container's onSubmit, which logs
		 * it and shows a toast.
		 */
		protected abstract void onSubmit_Inner() throws IOException;

		////////////////////////////////////////////////////////////////
	}

	////////////////////////////////////////////////////////////////

	public static class Mode_SendToMyChannel extends Mode
	{
		////////////////////////////////////////////////////////////////

		public String mS3Key_MR = null;
		public SNUserRecorded mUserRecorded = null;
		public boolean mIsDuetJoin = false;

		////////////////////////////////////////////////////////////////

		public Mode_SendToMyChannel()
		{
		}

		/**
		 * Same as the two-argument constructor with pIsDuetJoin set to false.
		 */
		public Mode_SendToMyChannel(SNUserRecorded pUserRecorded)
		{
			this(pUserRecorded, false);
		}

		/**
		 * pUserRecorded must be non-null, because its fields are read at once; mS3Key_MR is filled
		 * only for recordings made without MR and stays null otherwise.
		 */
		public Mode_SendToMyChannel(SNUserRecorded pUserRecorded, boolean pIsDuetJoin)
		{
			mUserRecorded = pUserRecorded;
			mIsDuetJoin = pIsDuetJoin;
			log("Mode_Modify mRecordedWithMR:" + mUserRecorded.mRecordedWithMR);

			if(mUserRecorded.mRecordedWithMR == false)
			{
				// The song's product type picks the streaming key: 556 gives the Easy key, 557
				// gives the OtherGender key, and any other value gives the Original key.
				if(mUserRecorded.mSong_ProductType == 556)
					mS3Key_MR = mUserRecorded.mSong.getS3Key_Streaming_Easy();
				else if(mUserRecorded.mSong_ProductType == 557)
					mS3Key_MR = mUserRecorded.mSong.getS3Key_Streaming_OtherGender();
				else
					mS3Key_MR = mUserRecorded.mSong.getS3Key_Streaming_Original();
			}
		}

		////////////////////////////////////////////////////////////////

		@Override protected SNUserRecorded getUserRecorded()
		{
			return mUserRecorded;
		}

		@Override protected SNDuetSaveInfo getDuetSaveInfo()
		{
			// This mode never supplies duet save info, so Task_Submit uploads either as a Part,
			// when the recording's duet mode is Duet, or with no duet fields at all.
			return null;
		}

		@Override protected String getName()
		{
			return mUserRecorded.mSong.mSongName;
		}

		@Override protected String getArtistName()
		{
			return mUserRecorded.mSong.mArtist.mArtistName;
		}

		@Override public void onSubmit_Inner() throws IOException
		{
			mSave.doSubmit();
		}

		/**
		 * Portrait and reverse portrait activity orientations both map to ORIENTATION_PORTRAIT;
		 * every other orientation, landscape included, gives ORIENTATION_UNDEFINED.
		 */
		protected int getNormalizedOrientation()
		{
			int lNormalizedOrientation = Configuration.ORIENTATION_UNDEFINED;

			// 화면이 default view 기준(ex. 세로) 과 같아야 한다
			if(mUserRecorded.getActivityOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				lNormalizedOrientation = Configuration.ORIENTATION_PORTRAIT;
			else if(mUserRecorded.getActivityOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
				lNormalizedOrientation = Configuration.ORIENTATION_PORTRAIT;

			return lNormalizedOrientation;
		}

		@Override public File getVideoFile()
		{
			// The video file and its thumbnail both come from mRecordFileName, and Task_Submit
			// finds the matching audio file from the same name.
			return Manager_MyRecord.getFile_Recorded_Video_mp4(mUserRecorded.mRecordFileName);
		}

		@Override public File getVideoThumnailFile()
		{
			return Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(mUserRecorded.mRecordFileName);
		}

		////////////////////////////////////////////////////////////////
	}

	////////////////////////////////////////////////////////////////

	private SNUserRecorded		mRecorded;
	/**
	 * on0Create calls aMode with no null check, so aMode must be set before the screen is created;
	 * the single-argument constructor sets it.
	 */
	public Mode_SendToMyChannel aMode;

	private CMMedia				mCMMedia;
	public CMMedia getCMMedia()
	{
		return mCMMedia;
	}

	public SNUserRecorded getRecorded()
	{
		return mRecorded;
	}

	////////////////////////////////////////////////////////////////

	public C4My_32Recorded_Video_SendToMyChannel() { super(); }
	/**
	 * Wraps the recording in a default non-duet-join mode, the only constructor here that sets
	 * aMode.
	 */
	public C4My_32Recorded_Video_SendToMyChannel(SNUserRecorded pUserRecorded) { super(); aMode = new Mode_SendToMyChannel(pUserRecorded); }

	////////////////////////////////////////////////////////////////

	private MLFrameLayout				mFL_Main;

	private MLImageView					mIV_SurfaceView;
	private MLImageView					mIV_SurfaceView_BG;
	private MLImageView					mIV_Thumbnail;

	private CMBox_EditText				mBox_EditPost;
	private CMBox_Thumbnail				mBox_Thumbnail;
	private CMBox_TimingVolume			mBox_TimingVolume;

	////////////////////////////////////////////////////////////////

	@Override public void on0Create()
	{
		super.on0Create();

		// When the upload check fails the screen goes back and returns at once, so none of the
		// views or the container are built.
		if(Manager_Login.checkUploadableToYouTube() == false)
		{
			back();
			return;
		}
		else
		{
			log("on0Create ");

			// Linking the mode to this screen must come first so a later submit can reach
			// doSubmit; mRecorded is cached for getRecorded, which the preview rotation check
			// uses.
			aMode.setSave(this);
			mRecorded = aMode.getUserRecorded();

			// Hardware acceleration is requested only on API 11 and later; a failure to set the
			// window flag is logged and the screen keeps building.
			if(Build.VERSION.SDK_INT >= 11)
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

			// Submit errors, IOException or anything else, are caught here and shown as a generic
			// failure toast rather than closing the screen.
			mContainer = new CMOptionBoxContainer(getMLContent(), LSA.My.Upload.get())
			{
				@Override public void openBoxes(CMBox__Parent pBox)
				{
					super.openBoxes(pBox);
				}
				@Override public void onSubmit()
				{
					try
					{
						aMode.onSubmit();
					}
					catch(Throwable e)
					{
						JMLog.uex(e);
						Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					}
				}
			};
			getRoot().addView(mContainer.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			mFL_Main = new MLFrameLayout(getMLContent());
			mContainer.getMain().addView(mFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0f, 0f, 0f, 0f);

			LinearLayout lLL_Main = new LinearLayout(getMLActivity());
			mFL_Main.addView(lLL_Main, MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
			{
				MLTextView lTV_SongName = new MLTextView(getMLContent());
				lTV_SongName.setText(aMode.getName());
				lTV_SongName.setTextSize(20f);
				lTV_SongName.setTextColor(Color.rgb(0x5D, 0x5B, 0x5D));
				lTV_SongName.setSingleLine();
				lTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
				lTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				lTV_SongName.getView().setPadding(Tool_App.dp(15f), Tool_App.dp(15f), Tool_App.dp(15f), Tool_App.dp(15f));
				lLL_Main.addView(lTV_SongName.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

				VS_SettingRange settingRange = new VS_SettingRange(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				// The setting range view is built in all cases, but it is added to the title row
				// only when the app country is not China.
				if(Tool_App.getCountry() != JMCountry.China)
                    lLL_Main.addView(settingRange.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}

			MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
			mContainer.getMain().addView(lFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand, 0f, 0f, 0f, 0f);
			{
				// Background Pic
				mIV_SurfaceView_BG = new MLImageView(getMLContent());
				lFL_Main.addView(mIV_SurfaceView_BG.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

				// Scalable layouts position their children in design units; this strip is 640 by
				// 16 and holds only the dropdown pointer at x 25.
				MLScalableLayout lSL_DropDown = new MLScalableLayout(getMLContent(), 640f, 16f);
				lFL_Main.addView(lSL_DropDown.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
				lSL_DropDown.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 25f, 0, 28f, 16f);

				// The play area uses a 640 by 620 design space; the preview sits at 150,27.5 with
				// a 340 square size, and the play button sits below it at y 430.
				MLScalableLayout lSL_Play = new MLScalableLayout(getMLContent(), 640f, 620f);
				lFL_Main.addView(lSL_Play.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER);
				{
					// Video preview
					mIV_SurfaceView = new MLImageView(getMLContent());
					lSL_Play.addView(mIV_SurfaceView.getView(), 150f, 27.5f, 340f, 340f);
					// A recording with 270 degree rotation is mirrored horizontally in the preview
					// by setting its X scale to -1.
					if(getRecorded().mVideo_RotationDegree == 270)
						mIV_SurfaceView.getView().setScaleX(-1);

					lSL_Play.addNewImageView(R.drawable.cplayer_video_preview_text, 251f, 378f, 143f, 53f);
					MLImageView lIV_Play = lSL_Play.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_play_btn_n, R.drawable.cplayer_video_play_btn_p), 245f, 430f, 155f,155f);
					lIV_Play.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View pV)
						{
							// Tapping play opens the video player for the same recording, passing
							// false as its second argument.
							new CPlayer_Video_Play(aMode.getUserRecorded(), false).createAndStartActivity(getMLContent());
						}
					});

				}

				// Both drawables read the same video and thumbnail files: the background is
				// blurred to fill the area, and the preview gets rounded corners.
				mIV_SurfaceView_BG.setImageDrawable((new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile())).addOption(new RDOption_Blur()));
				mIV_SurfaceView.setImageDrawable((new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile())).addOption(new RDOption_RoundedRect()));
			}

			// The text saved in this box's mSavedContent is sent as the posting body by
			// Task_Submit.
			mBox_EditPost = new CMBox_EditText(mContainer);
			mContainer.addBox(mBox_EditPost);

			mContainer.flushBox(CMOptionBoxContainer.BoxType.SendToCh);
		}
	}

	public void doSubmit()
	{
		// A fresh task is made on each submit, because an AsyncTask instance can be executed only
		// once.
		Task_Submit t = new Task_Submit();
		t.execute();
	}

	@Override public void on7Pause()
	{
		super.on7Pause();
	}

	private void destroy()
	{

	}

	@Override public void on9Destroy()
	{
		super.on9Destroy();

		// Sets the closing animation to a stay and fade-out pair before the activity finishes.
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.fade_out);

		destroy();
	}

	/**
	 * Runs the whole upload off the UI thread; the result is non-null only when both server
	 * messages succeed, and null means failure or cancellation.
	 */
	private class Task_Submit extends AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh>
	{
		private Dialog_Progress	mDP;

		//동기
		@Override protected void onPreExecute()
		{
			super.onPreExecute();

			// The progress dialog is shown on the UI thread before the background work starts, and
			// its cancel state is polled between each upload step.
			mDP = new Dialog_Progress(getMLContent(), true);
			mDP.show();
		}

		//백그라운드
		@Override protected JMM_UserRecorded_UploadToMyCh doInBackground(Void... pV)
		{
			// If the dialog was already canceled, the task returns null before any network or file
			// work.
			if(mDP.isCanceled() == true) return null;

			JMM_UserRecorded_UploadToMyCh lJMM = null;

				// Holds running byte totals: slot 0 is 0 and slot i+1 adds file i, so the last
				// slot is the size of all three files.
				long[] lFileTotalSize = new long[1 + 3];
				{
					// 1. Upload User Posting S3
					File[] lFiles = new File[3];
					String[] lTargetS3Key = new String[3];

					lFiles[0] = Manager_MyRecord.getFile_Recorded_Video_mp4(aMode.getUserRecorded().mRecordFileName);
					lFiles[1] = Manager_MyRecord.getFile_Recorded_Audio_m4a(aMode.getUserRecorded().mRecordFileName);
					lFiles[2] = Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(aMode.getUserRecorded().mRecordFileName);

					// Accumulate
					lFileTotalSize[0] = 0;
					// Example: file sizes of 600, 300 and 100 bytes give the totals 0, 600, 900
					// and 1000.
					for(int i = 0; i < lFiles.length; i++)
						lFileTotalSize[i + 1] = lFileTotalSize[i] + lFiles[i].length();

					// Print
					for(int i = 0; i < lFileTotalSize.length; i++)
						log("Accumulate[" + i + "] " + lFileTotalSize[i] + ", " + ((int)(96 * lFileTotalSize[i] / lFileTotalSize[lFileTotalSize.length - 1]) + 2));

					// Set Progressbar
					mDP.setMaxProgress((int)(lFileTotalSize[lFileTotalSize.length - 1] / 1024));
					mDP.setSizePostFix("KB");

					// Upload
					boolean lFinished = false;
					FileInputStream fis = null;
					boolean fisOpened = false;
					HttpURLConnection conn = null;
					boolean connOpened = false;
					try
					{
						// 1. Initialize UUID
						JMM_ZZ_Get_NewUUID lGetPostingUUID = new JMM_ZZ_Get_NewUUID();
						// The first new UUID identifies the posting and later becomes part of the
						// background image key and the channel message.
						Tool_App.sendJMM(lGetPostingUUID);
						// A UUID of 0 means the server gave none; the task returns null, which
						// onPostExecute shows as a failure.
						if(lGetPostingUUID.Reply_NewUUID == 0)
							return null;

						long lPostingUUID = lGetPostingUUID.Reply_NewUUID;

						publishProgress(1);

						JMM_ZZ_Get_NewUUID lGetUUID_UserRecorded = new JMM_ZZ_Get_NewUUID();
						Tool_App.sendJMM(lGetUUID_UserRecorded);
						if(lGetUUID_UserRecorded.Reply_NewUUID == 0)
							return null;

						publishProgress(2);

						// The second UUID is stored on the recording itself, so both the report
						// and the channel message carry it.
						aMode.getUserRecorded().mUserRecordedUUID = lGetUUID_UserRecorded.Reply_NewUUID;

						// The dialog is checked for cancellation after the UUID calls; the
						// exception thrown here is handled by the CancellationException catch
						// below.
						if(mDP == null || mDP.isCanceled() == true)
							throw new CancellationException("사용자의 취소");

						lTargetS3Key[0] = aMode.getUserRecorded().getS3Key_Video_Original();
						lTargetS3Key[1] = aMode.getUserRecorded().getS3Key_Audio_Original();
						// The thumbnail goes to posting image slot 0, which matches the one
						// background image and thumbnail index 0 sent with the channel message.
						lTargetS3Key[2] = Tool_Common.getS3Key_Posting_User_Audio_Image(lPostingUUID, 0); // BG Image

						for(int i = 0; i < lFiles.length; i++)
						{
							log("File " + i + " " + lTargetS3Key[i] + ", " + ((int)(96 * lFileTotalSize[i] / lFileTotalSize[lFileTotalSize.length - 1]) + 2) + " -> " + ((int)(96 * lFileTotalSize[i + 1] / lFileTotalSize[lFileTotalSize.length - 1]) + 2));
							// Each file gets a percentage band of 96 times its byte range plus 2;
							// with totals 0, 600, 900 and 1000 the bands are 2 to 59, 59 to 88 and
							// 88 to 98.
							Tool_App.uploadFileToS3(lTargetS3Key[i], lFiles[i], mDP, (int)(96 * lFileTotalSize[i] / lFileTotalSize[lFileTotalSize.length - 1]) + 2, (int)(96 * lFileTotalSize[i + 1] / lFileTotalSize[lFileTotalSize.length - 1]) + 2);

							if(mDP == null || mDP.isCanceled() == true)
								throw new CancellationException("사용자의 취소");
						}

						// Report the uploaded recording
						{
							// The user delay settings are built into JSON text, for example level
							// 0.5 and time 120 give {"DelayLevel":"0.5", "DelayTime":"120"}, and
							// the text is sent only when the recording's FX type is User.
							String lDelayLevel = Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
							String lDelayTime = Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get());
							String lVocal_FXUser_Setting_Android = "{\"DelayLevel\":\"" + lDelayLevel + "\", \"DelayTime\":\"" + lDelayTime + "\"}";

							JMM_UserRecorded_Uploaded lJMM_UserRecorded_Uploaded = new JMM_UserRecorded_Uploaded();
							lJMM_UserRecorded_Uploaded.Call_UserRecorded = aMode.getUserRecorded();
							// 기기 정보
                            lJMM_UserRecorded_Uploaded.Call_UserRecorded.mGeoLocation  = Manager_GeoLocation.getData();
                            // The device model and the current geolocation are attached to the
                            // recording report.
                            lJMM_UserRecorded_Uploaded.Call_DeviceModelName = Build.MODEL;
							if(aMode.getUserRecorded().mFXType == E_FXType.User)
								lJMM_UserRecorded_Uploaded.Call_Vocal_FXUser_Setting_Android = lVocal_FXUser_Setting_Android;

							lJMM_UserRecorded_Uploaded.Call_UserRecorded.mDuetMode = aMode.getUserRecorded().mDuetMode;
							// Duet version is always sent as 1, while the duet mode and part are
							// copied from the recording.
							lJMM_UserRecorded_Uploaded.Call_UserRecorded.mDuetVersion = 1;
							lJMM_UserRecorded_Uploaded.Call_UserRecorded.mPart = aMode.getUserRecorded().mPart;
							// Success needs both a sent message and result code 0; anything else
							// throws, and the general catch then turns the result to null.
							lFinished = Tool_App.sendJMM(lJMM_UserRecorded_Uploaded) && lJMM_UserRecorded_Uploaded.Reply_ZZ_ResultCode == 0;
							if(lFinished == false)
								throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + lJMM_UserRecorded_Uploaded.Call_UserRecorded.mUserRecordedUUID);
						}
						// 99 marks the files as uploaded and the recording as reported; 100 is
						// published only after the channel message succeeds.
						publishProgress(99);

						// Upload to my channel
						{
							JMM_UserRecorded_UploadToMyCh lJMM_UserRecorded_UploadToMyCh = new JMM_UserRecorded_UploadToMyCh();
							lJMM_UserRecorded_UploadToMyCh.Call_UserPostingUUID	= lPostingUUID;
							lJMM_UserRecorded_UploadToMyCh.Call_UserRecordedUUID = aMode.getUserRecorded().mUserRecordedUUID;
							// The external posting type is chosen by the app country: China gets
							// one type and every other country gets the other.
							if(Tool_App.getCountry() == JMCountry.China)
							{
								lJMM_UserRecorded_UploadToMyCh.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
							}
							else
							{
								lJMM_UserRecorded_UploadToMyCh.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;
							}
							// The title is always empty, and the body is whatever the edit box
							// last saved.
							lJMM_UserRecorded_UploadToMyCh.Call_Title			= "";
							lJMM_UserRecorded_UploadToMyCh.Call_Posting			= mBox_EditPost.mSavedContent;
							lJMM_UserRecorded_UploadToMyCh.Call_BackgroundImage_Count = 1;
							lJMM_UserRecorded_UploadToMyCh.Call_BackgroundImage_ThumbnailIndex = 0;
							// The privacy setting comes from the saved preference, not from a
							// control on this screen.
							lJMM_UserRecorded_UploadToMyCh.Call_PrivacySetting  = Manager_Pref.CSendToMyChannel_PrivacySetting.get();

							// Duet용
							// Upload 할때 자신의 녹음인데 듀엣으로 업로드 한다.
							if(aMode.getDuetSaveInfo() != null)
							{
								lJMM_UserRecorded_UploadToMyCh.Call_DuetType = E_DuetType.Duet;
								lJMM_UserRecorded_UploadToMyCh.Call_DuetUserPostingUUID = aMode.getDuetSaveInfo().mUserPosting.mUserPostingUUID.mUUID;
								lJMM_UserRecorded_UploadToMyCh.Call_DuetPart = aMode.getUserRecorded().mPart;
							}
							// 자기가 녹음한 노래가 듀엣이면 Part로 업로드
							else if(aMode.getUserRecorded().mDuetMode == E_DuetMode.Duet)
							{
								lJMM_UserRecorded_UploadToMyCh.Call_DuetType = E_DuetType.Part;
								lJMM_UserRecorded_UploadToMyCh.Call_DuetPart = aMode.getUserRecorded().mPart;
							}

							lJMM_UserRecorded_UploadToMyCh.Call_UserStarType = Manager_Login.getUser().mUserStarType;
							lFinished = Tool_App.sendJMM(lJMM_UserRecorded_UploadToMyCh) && lJMM_UserRecorded_UploadToMyCh.Reply_ZZ_ResultCode == 0;
							if(lFinished == false)
								throw new IllegalStateException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + lJMM_UserRecorded_UploadToMyCh.Call_UserPostingUUID + ", UserRecordedUUID:" + lJMM_UserRecorded_UploadToMyCh.Call_UserRecordedUUID);

							lJMM = lJMM_UserRecorded_UploadToMyCh;
						}

						// The refresh and the analytics event happen only after both server
						// messages have succeeded.
						Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);
						Manager_Analytics.sendEvent("Town", "Upload_posting", "", 1L);

						publishProgress(100);
					}
					catch(CancellationException ce)
					{
						// Marking the task cancelled makes AsyncTask call onCancelled instead of
						// onPostExecute, so the user sees the cancel toast.
						cancel(false);
						lJMM = null;
					}
					catch(Throwable e)
					{
						// Any other failure, including the server checks that throw above, is
						// logged and reported as a null result.
						JMLog.ex(e);
						lJMM = null;
					}
					finally
					{
						if(fis != null && fisOpened == true)
							try { fis.close(); } catch(Throwable e) {}
						if(conn != null && connOpened == true)
							try { conn.disconnect(); } catch(Throwable e) {}

					}
				}

			return lJMM;
		}

		@Override protected void onProgressUpdate(Integer... pProgress)
		{
			// Progress values are the percentages published above: 1, 2, 99 and 100 here, plus any
			// progress set on the dialog during the uploads.
			if(mDP != null)
				mDP.setProgress(pProgress[0]);
		}

		@Override protected void onCancelled()
		{
			// Reuses onPostExecute with a null result; because isCancelled is true there, it shows
			// the cancel message.
			onPostExecute(null);
		}

		@Override protected void onPostExecute(JMM_UserRecorded_UploadToMyCh pResult)
		{
			if(mDP != null)
			{
				// The dialog is dismissed only when the user has not canceled it, and the
				// reference is then cleared so later progress updates do nothing.
				if(!mDP.isCanceled())
					mDP.dismiss();

				mDP = null;
			}

			// Cancellation is checked before the null result, so a canceled upload shows the
			// cancel message and not the failure message.
			if(isCancelled())
				Tool_App.toastL(LSA.Basic.Cancel.get());
			else if(pResult == null)
				Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
			else
			{
				Tool_App.toastL(Html.fromHtml(LSA.My.SuccessfullyUploadedToChannel.get()));

				// After a successful upload the activity finishes, which also triggers the
				// fade-out set in on9Destroy.
				getMLActivity().finish();
			}
		}
	}

	////////////////////////////////////////////////////////////////
}
