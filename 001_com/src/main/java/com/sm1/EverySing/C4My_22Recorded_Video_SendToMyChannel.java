/*
 * Lets the user post a recorded video to their channel. on0Create builds a form with the song
 * name, a range setting (hidden in China), a blurred background and a rounded preview with a play
 * button, and a post text box. The container's submit calls Mode.onSubmit, which calls back
 * through mSave into doSubmit, so setSave must run first. Task_Submit then gets two server IDs,
 * uploads the video, audio and thumbnail to S3 while updating a progress dialog, registers the
 * recording and creates the channel posting. Success finishes the activity; cancellation or
 * failure only shows a toast.
 */
package com.sm1.EverySing;

import android.content.pm.ActivityInfo;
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
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;
import com.sm1.EverySing.ui.view.specific.VS_SettingRange;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.message.JMM_ZZ_Get_NewUUID;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

/**
 * aMode must be assigned before on0Create runs with the upload check passing, because on0Create
 * calls aMode.setSave at once and the no-argument constructor leaves aMode null.
 */
public class C4My_22Recorded_Video_SendToMyChannel extends CMultipleBoxContainer__Parent {

	/**
	 * All messages from this class share one fixed prefix so they can be filtered together in the
	 * error log.
	 */
	private static void log(String pLog) {
		JMLog.e("C3My_1Recorded_SendToMyChannel] " + pLog);
	}

	public C4My_22Recorded_Video_SendToMyChannel() {
		super();
	}

	/**
	 * The single-argument constructor is the one that sets aMode, by wrapping the given recording
	 * in a Mode_SendToMyChannel.
	 */
	public C4My_22Recorded_Video_SendToMyChannel(SNUserRecorded pUserRecorded) {
		super();
		aMode = new Mode_SendToMyChannel(pUserRecorded);
	}

	public Mode_SendToMyChannel aMode;

	/**
	 * Holds the recording-specific data. mSave is the screen that owns the submit logic; it stays
	 * null until setSave is called.
	 */
	public static abstract class Mode extends JMStructure {
		protected C4My_22Recorded_Video_SendToMyChannel mSave = null;

		public void setSave(C4My_22Recorded_Video_SendToMyChannel pSave) {
			mSave = pSave;
		}

		protected abstract void onSubmit_Inner() throws IOException;

		/**
		 * Delegates to the subclass hook, so every subclass shares one submit entry point.
		 */
		protected void onSubmit() throws IOException {
			onSubmit_Inner();
		}

		protected abstract String getName();

		protected abstract String getArtistName();

		public abstract File getVideoFile();

		public abstract File getVideoThumnailFile();
	}

	public static class Mode_SendToMyChannel extends Mode {
		public String mS3Key_MR = null;
		public SNUserRecorded mUserRecorded = null;

		public Mode_SendToMyChannel() {
			super();
		}

		/**
		 * Only when the recording was made without MR is a streaming key chosen, by product type:
		 * 556 picks the Easy key, 557 the OtherGender key, and any other value the Original key.
		 * When mRecordedWithMR is true, mS3Key_MR stays null.
		 */
		public Mode_SendToMyChannel(SNUserRecorded pUserRecorded) {
			super();
			mUserRecorded = pUserRecorded;

			log("Mode_Modify mRecordedWithMR:" + mUserRecorded.mRecordedWithMR);
			if (mUserRecorded.mRecordedWithMR == false) {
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
		protected String getName() {
			return mUserRecorded.mSong.mSongName;
		}

		@Override
		protected String getArtistName() {
			return mUserRecorded.mSong.mArtist.mArtistName;
		}

		@Override
		public void onSubmit_Inner() throws IOException {
			// Depends on setSave having been called, since it goes straight to the owning screen's
			// doSubmit.
			mSave.doSubmit();
		}

		/**
		 * Folds the four orientation constants into two. Portrait and reverse portrait give
		 * PORTRAIT; every other value, including the landscape pair, keeps the LANDSCAPE default.
		 */
		protected int getNormalizedOrientation() {
			int lOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			if (mUserRecorded.getActivityOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || mUserRecorded.getActivityOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
				lOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else if (mUserRecorded.getActivityOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || mUserRecorded.getActivityOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
			}
			return lOrientation;
		}

		@Override
		public File getVideoFile() {
			// Both file getters resolve paths from the same mRecordFileName, so the preview and
			// the uploaded files match.
			return Manager_MyRecord.getFile_Recorded_Video_mp4(mUserRecorded.mRecordFileName);
		}

		@Override
		public File getVideoThumnailFile() {
			return Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(mUserRecorded.mRecordFileName);
		}
	}

	private MLFrameLayout mFL_Main;

	private MLImageView mIV_Thumbnail;

	private CMBox_EditText mBox_EditPost;


	@Override
	public void on0Create() {
		super.on0Create();
		// If the upload check fails, the page goes back and builds no views.
		if (Manager_Login.checkUploadableToYouTube() == false) {
			back();
		} else {
			log("on0Create ");

			aMode.setSave(this);

			// Hardware acceleration
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					// Failure to set the flag is only logged; the page still builds without it.
					getMLActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				} catch (Throwable e) {
					JMLog.ex(e);
				}
			}

			// Any Throwable thrown while starting the submit is caught here and shown as the
			// generic failure toast. Errors inside the background work are handled by Task_Submit
			// instead.
			mContainer = new CMOptionBoxContainer(getMLContent(), LSA.My.Upload.get()) {
				@Override
				public void openBoxes(CMBox__Parent pBox) {
					super.openBoxes(pBox);
				}

				@Override
				public void onSubmit() {
					try {
						aMode.onSubmit();
					} catch (Throwable e) {
						JMLog.uex(e);
						Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					}
				}
			};
			getRoot().addView(mContainer.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			mFL_Main = new MLFrameLayout(getMLContent());
			mContainer.getMain().addView(mFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);


			LinearLayout lLL_Main = new LinearLayout(getMLActivity());
			// The horizontal row holds the song name, weighted to take the free width, then the
			// optional range control at its own width.
			mFL_Main.addView(lLL_Main, MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);

			// Song Name Text
			MLTextView lTV_SongName = new MLTextView(getMLContent());
			lTV_SongName.setText(aMode.getName());
			lTV_SongName.setTextSize(20);
			lTV_SongName.setTextColor(Color.rgb(0x5D, 0x5B, 0x5D));
			lTV_SongName.setSingleLine();
			lTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
			lTV_SongName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			lTV_SongName.getView().setPadding(Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15), Tool_App.dp(15));
			lLL_Main.addView(lTV_SongName.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

			// Setting Range
			if (Tool_App.getCountry() != JMCountry.China) {
				VS_SettingRange lSettingRange = new VS_SettingRange(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Main.addView(lSettingRange.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}


			MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
			mContainer.getMain().addView(lFL_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand, 0, 0, 0, 0);

			MLImageView lIV_SurfaceView_BG = new MLImageView(getMLContent());
			lFL_Main.addView(lIV_SurfaceView_BG.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);


			// Dropdown pointer
			final MLScalableLayout lSL_DropDown = new MLScalableLayout(getMLContent(), 640, 16);
			lFL_Main.addView(lSL_DropDown.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.TOP);
			lSL_DropDown.addNewImageView(R.drawable.zl_list_bg_dropdown_pointer, 25, 0, 28, 16);

			// Play
			final MLScalableLayout lSL_Play = new MLScalableLayout(getMLContent(), 640, 1136 - 516);
			lFL_Main.addView(lSL_Play.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER);

			MLImageView mIV_SurfaceView = new MLImageView(getMLContent());
			lSL_Play.addView(mIV_SurfaceView.getView(), 150, 27.5f, 340, 340);

			lSL_Play.addNewImageView(R.drawable.cplayer_video_preview_text, 251, 378, 143, 53);

			MLImageView lIV_Play = lSL_Play.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_video_play_btn_n, R.drawable.cplayer_video_play_btn_p), 245, 430, 155, 155);
			lIV_Play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					// Each click opens a new player activity for the same recording.
					new CPlayer_Video_Play(aMode.mUserRecorded, false).createAndStartActivity(getMLContent());
				}
			});

			// Two drawables are built from the same video and thumbnail files: a blurred one fills
			// the background, and a rounded-rect one fills the preview square.
			lIV_SurfaceView_BG.setImageDrawable(new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()).addOption(new RDOption_Blur()));
			mIV_SurfaceView.setImageDrawable(new RD_UserRecorded_Video(aMode.getVideoFile(), aMode.getVideoThumnailFile()).addOption(new RDOption_RoundedRect()));


			// Post Text
			mBox_EditPost = new CMBox_EditText(mContainer);
			mContainer.addBox(mBox_EditPost);

			((CMOptionBoxContainer) mContainer).flushBox(CMOptionBoxContainer.BoxType.SendToCh);

		}
	}

	/**
	 * Each call creates a new task, because an AsyncTask instance can be executed only once.
	 */
	public void doSubmit() {
		Task_Submit t = new Task_Submit();
		t.execute();
	}

	/**
	 * The result is non-null only when every step succeeds. Any null, cancelled or caught failure
	 * leads to onPostExecute choosing the right toast.
	 */
	private class Task_Submit extends AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh> {
		private Dialog_Progress mDP;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDP = new Dialog_Progress(getMLContent(), true);
			mDP.show();
		}

		@Override
		protected JMM_UserRecorded_UploadToMyCh doInBackground(Void... urls) {
			// If the user cancelled the dialog before the task started, the task stops with null.
			if (mDP.isCanceled() == true) {
				return null;
			}

			JMM_UserRecorded_UploadToMyCh lResult = null;

			// Holds running totals. Entry i is the byte count of files before index i, and entry 3
			// is the grand total. Each upload's progress runs from 96*total[i]/total[3]+2 to
			// 96*total[i+1]/total[3]+2. Example: files of 8000, 1500 and 500 bytes give totals 0,
			// 8000, 9500, 10000 and progress ranges 2-78, 78-93 and 93-98.
			long[] lFileTotalSize = new long[4];
			File[] lFiles = new File[3];
			String[] lTargetS3Key = new String[3];

			lFiles[0] = Manager_MyRecord.getFile_Recorded_Video_mp4(aMode.mUserRecorded.mRecordFileName);
			lFiles[1] = Manager_MyRecord.getFile_Recorded_Audio_m4a(aMode.mUserRecorded.mRecordFileName);
			lFiles[2] = Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(aMode.mUserRecorded.mRecordFileName);
			// Accumulated file sizes, used to map each upload to a progress range of 2..98
			lFileTotalSize[0] = 0;
			for (int i = 0; i < 3; i++) {
				lFileTotalSize[i + 1] = lFileTotalSize[i] + lFiles[i].length();
			}

			for (int i = 0; i < 4; i++) {
				log("Accumulate[" + i + "] " + lFileTotalSize[i] + ", " + ((int) ((96 * lFileTotalSize[i]) / lFileTotalSize[3]) + 2));
			}

			// The dialog's maximum is the grand total in kilobytes, labelled KB.
			mDP.setMaxProgress((int) (lFileTotalSize[3] / 1024));
			mDP.setSizePostFix("KB");

			HttpURLConnection lConn = null;
			FileInputStream lWriter = null;

			boolean lConn_Opened = false;
			boolean lStream_Opened = false;

			try {
				// The first new ID becomes the posting ID. A reply of 0 means no ID was issued, so
				// the task returns null and the generic failure toast is shown.
				JMM_ZZ_Get_NewUUID lMessage = new JMM_ZZ_Get_NewUUID();
				Tool_App.sendJMM(lMessage);
				if (lMessage.Reply_NewUUID == 0) {
					return null;
				} else {
					long lPostingUUID = lMessage.Reply_NewUUID;

					publishProgress(1);

					// The second ID becomes the recording's UUID. It is set before the recording
					// is sent at 346 and before it is put in the posting message at 363.
					lMessage = new JMM_ZZ_Get_NewUUID();
					Tool_App.sendJMM(lMessage);
					if (lMessage.Reply_NewUUID == 0) {
						return null;
					}
					publishProgress(2);
					aMode.mUserRecorded.mUserRecordedUUID = lMessage.Reply_NewUUID;

					// Throwing CancellationException reaches the catch that calls cancel(false).
					// onCancelled then routes to onPostExecute, which shows the cancel toast.
					if (mDP == null || mDP.isCanceled() == true) {
						throw new CancellationException("사용자의 취소");
					}
					lTargetS3Key[0] = aMode.mUserRecorded.getS3Key_Video_Original();
					lTargetS3Key[1] = aMode.mUserRecorded.getS3Key_Audio_Original();
					// The thumbnail is stored under the posting ID with image index 0, which
					// matches the count of 1 and thumbnail index 0 sent at 373 and 374.
					lTargetS3Key[2] = Tool_Common.getS3Key_Posting_User_Audio_Image(lPostingUUID, 0);


					for (int i = 0; i < lFiles.length; i++) {
						log("File " + i + " " + lTargetS3Key[i] + ", " + ((int) ((96 * lFileTotalSize[i]) / lFileTotalSize[3]) + 2) + " -> " + ((int) ((96 * lFileTotalSize[i + 1]) / lFileTotalSize[3]) + 2));
						Tool_App.uploadFileToS3(lTargetS3Key[i], lFiles[i], mDP, (int) ((96 * lFileTotalSize[i]) / lFileTotalSize[3]) + 2, (int) ((96 * lFileTotalSize[i + 1]) / lFileTotalSize[3]) + 2);
						// Cancellation is checked between files, so a cancel takes effect after
						// the current file's upload call returns.
						if (mDP == null || mDP.isCanceled() == true) {
							throw new CancellationException("사용자의 취소");
						}
					}


					// Registers the recording with its geolocation and the device model. A failed
					// send or a non-zero result code throws IllegalStateException. The Throwable
					// catch only logs it, so the task returns null, with the files already
					// uploaded to S3.
					JMM_UserRecorded_Uploaded lMessage_Upload = new JMM_UserRecorded_Uploaded();
					lMessage_Upload.Call_UserRecorded = aMode.mUserRecorded;
					lMessage_Upload.Call_UserRecorded.mGeoLocation = Manager_GeoLocation.getData();
					lMessage_Upload.Call_DeviceModelName = Build.MODEL;
					if (Tool_App.sendJMM(lMessage_Upload)) {
						if (lMessage_Upload.Reply_ZZ_ResultCode == 0) {
						} else {
							throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + lMessage_Upload.Call_UserRecorded.mUserRecordedUUID);
						}
					} else {
						throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + lMessage_Upload.Call_UserRecorded.mUserRecordedUUID);
					}

					// Progress is set to 99 once registration succeeds, just above the 98 reached
					// by the last file upload.
					publishProgress(99);


					JMM_UserRecorded_UploadToMyCh lMessage_File = new JMM_UserRecorded_UploadToMyCh();
					lMessage_File.Call_UserPostingUUID = lPostingUUID;
					lMessage_File.Call_UserRecordedUUID = aMode.mUserRecorded.mUserRecordedUUID;

					// China posts go to Iqiyi and all others to YouTube. This matches on0Create
					// hiding the range control for China.
					if (Tool_App.getCountry() == JMCountry.China) {
						lMessage_File.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
					} else {
						lMessage_File.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;
					}

					lMessage_File.Call_Title = "";
					lMessage_File.Call_Posting = mBox_EditPost.mSavedContent;
					lMessage_File.Call_BackgroundImage_Count = 1;
					lMessage_File.Call_BackgroundImage_ThumbnailIndex = 0;
					lMessage_File.Call_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();

					// The posting step uses the same failure rule as registration: a false send or
					// a non-zero result code throws, and the task returns null.
					if (Tool_App.sendJMM(lMessage_File)) {
						if (lMessage_File.Reply_ZZ_ResultCode == 0) {
						} else {
							throw new IllegalStateException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + lMessage_File.Call_UserPostingUUID + ", UserRecordedUUID:" + lMessage_File.Call_UserRecordedUUID);
						}
					} else {
						throw new IllegalStateException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + lMessage_File.Call_UserPostingUUID + ", UserRecordedUUID:" + lMessage_File.Call_UserRecordedUUID);
					}

					// Refreshing the user's posting list and logging the analytics event happen
					// only after the posting succeeds.
					Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);

					Manager_Analytics.sendEvent("Town", "Upload_posting", "", 1L);

					publishProgress(100);
					lResult = lMessage_File;
					return lResult;
				}
			} catch (CancellationException e) {
				cancel(false);
			} catch (Throwable e) {
				JMLog.ex(e);
			} finally {

				if (lStream_Opened == true) {
					try {
						lWriter.close();
					} catch (Throwable e) {
					}
				}
				if (lConn_Opened == true) {
					try {
						lConn.disconnect();
					} catch (Throwable e) {
					}
				}
			}
			return null;
		}

		/**
		 * This runs on the UI thread. The null check covers updates that arrive after
		 * onPostExecute has cleared mDP.
		 */
		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mDP != null) {
				mDP.setProgress(values[0]);
			}
		}

		/**
		 * Routes cancellation into onPostExecute with null, where isCancelled() selects the cancel
		 * toast rather than the failure toast.
		 */
		@Override
		protected void onCancelled() {
			onPostExecute(null);
		}

		/**
		 * The dialog is dismissed only if it does not report itself cancelled, and mDP is always
		 * cleared. Only a non-null, uncancelled result shows the HTML-formatted success toast and
		 * finishes the activity.
		 */
		@Override
		protected void onPostExecute(JMM_UserRecorded_UploadToMyCh result) {
			if (mDP != null) {
				if (mDP.isCanceled() == false) {
					mDP.dismiss();
				}
				mDP = null;
			}
			if (isCancelled() == true) {
				Tool_App.toastL(LSA.Basic.Cancel.get());
			} else {
				if (result == null) {
					Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
				} else {
					Tool_App.toastL(Html.fromHtml(LSA.My.SuccessfullyUploadedToChannel.get()));
					getMLActivity().finish();
				}
			}
		}
	}

	@Override
	public void on7Pause() {
		super.on7Pause();
	}

	private void destroy() {

	}

	/**
	 * Sets a stay and fade-out finish animation for the activity as the page is destroyed.
	 */
	@Override
	public void on9Destroy() {
		super.on9Destroy();
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.fade_out);
		destroy();
	}
}
