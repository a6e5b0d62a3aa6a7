/*
 * Collects an applicant's details for an audition and submits them together with an existing
 * recording. on0Create builds the form, fills in name, email and birthday from the logged-in user,
 * and wires a picture chooser dialog and an apply button. Apply copies the form values into
 * instance fields, then submitApplication runs an AsyncTask. The task uploads the recording files,
 * registers the recording with the server, uploads the picture and finally sends the audition
 * application. The fields audioFile, videoFile, pictureFile and progressDialog are shared between
 * the UI callbacks and that task.
 */
package com.sm1.EverySing.GNB05_My;

import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_AuditionApplyType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Apply;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.my.listener.AuditionImagePicker;
import app.my.listener.AuditionPhotoResultListener;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;

import java.io.File;
import java.util.concurrent.CancellationException;

/**
 * Screen content for one audition entry. aSNRecorded must be set before on0Create runs, because
 * on0Create reads aSNRecorded.mSong; the no-argument constructor leaves it null.
 */
public class MyAuditionApplyForm extends MLContent_Loading {
	// 오디션 UUID
	public long	aAuditionUUID			= 0;
	/**
	 * Recording being submitted. Its mRecordMode decides which files are uploaded, and its
	 * mUserRecordedUUID is replaced with a fresh id on every submission.
	 */
	public SNUserRecorded aSNRecorded		= null;
	/**
	 * Passed through unchanged as Call_IsYoutubeAccessible in the apply message.
	 */
	public boolean aIsYoutubeAccessible 	= false;

	public MyAuditionApplyFormLayout formLayout 					= null;
	/**
	 * Created when the gallery option is picked and registered with the activity, so the
	 * activity's result for the picked image reaches AuditionPhotoResultListener bound to this
	 * form.
	 */
	public PreferenceManager.OnActivityResultListener activityResultListener 		= null;

	public MyAuditionApplyForm() {}

	public MyAuditionApplyForm(long aAuditionUUID, SNUserRecorded aSNRecorded, boolean aIsYoutubeAccessible){
		this.aAuditionUUID = aAuditionUUID;
		this.aSNRecorded = aSNRecorded;
		this.aIsYoutubeAccessible = aIsYoutubeAccessible;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		AnalyticsEvents.logScreenView("audition_apply_step3_info");
		TitleBarLayout aTitleBarLayout = new TitleBarLayout(getMLActivity());
		aTitleBarLayout.setTitleText(LSA2.My.Audition20.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE).setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMLActivity().finish();
			}
		});
		setTitleBar(aTitleBarLayout);
		// Starting from the default profile image means a picture file exists to upload even if
		// the user never picks one.
		pictureFile = Manager_User.getProfileImageWithDefault();

		formLayout = new MyAuditionApplyFormLayout(getMLActivity());
		formLayout.setSongData(aSNRecorded.mSong.mSongName);

		// 사용자 정보로 입력 폼 초기화
		SNUser aUser = Manager_User.userData.mUser;
		String aName = aUser.mName;
		String aEmail = aUser.mEmail;
		JMDate aBirthDay = aUser.mBirthDay;
		formLayout.resetPicture();
		if (aName != null && !aName.isEmpty()) {
			formLayout.mNameEditText.setText(aName);
		}
		if (aEmail != null && !aEmail.isEmpty()) {
			formLayout.mEmailEditText.setText(aEmail);
		}
		if (aBirthDay != null) {
			formLayout.aYear = aBirthDay.getYear();
			formLayout.aMonth = aBirthDay.getMonth();
			formLayout.aDay = aBirthDay.getDayOfMonth();
			// The birthday is kept in the layout's year, month and day fields and also shown as
			// text, so later reads through getBirthDay see the prefilled date.
			formLayout.setBirthDay(formLayout.aYear, formLayout.aMonth, formLayout.aDay);
			formLayout.mBirthDayText.setText(aBirthDay.toStringForDate());
		}
		// Country and city choices are loaded for this specific audition.
		formLayout.setCountryCityList(aAuditionUUID);
		formLayout.setPictureClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only one picture dialog is open at a time. The dismiss listener nulls the
				// reference, so the next tap builds a new dialog.
				if(pictureDialog == null || pictureDialog.isShowing(getMLContent()) == false){
					pictureDialog = new DialogList(getMLContent());
					pictureDialog.setDialogTitle(LSA2.My.Channel14.get());

					pictureDialog.setOnDismissListener(new OnDialogResultListener<DialogList>() {
						@Override
						public void onDialogResult(DialogList aDlg) {
							clearPictureDialog();
						}
						private void clearPictureDialog(){
							pictureDialog = null;
						}
					});

					pictureDialog.addItem(LSA2.My.Channel15.get(), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if(pictureDialog != null) {
								// The result listener is registered before the storage permission
								// request starts the picker, so the activity has somewhere to
								// deliver the chosen image.
								activityResultListener = new AuditionPhotoResultListener(MyAuditionApplyForm.this);
								getMLContent().getMLActivity().addOnActivityResultListener(activityResultListener);

								PermissionRequester.requestStorage(new AuditionImagePicker(MyAuditionApplyForm.this), PermissionRequester.StorageMode.CHOICE_PICTURE);

								if (pictureDialog != null) {
									pictureDialog.dismiss();
								}
							}
						}
					}, true);

					pictureDialog.addItem(LSA2.My.Channel16.get(), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if(pictureDialog != null) {
								// Resetting to the default picture deletes a picked picture
								// file first.
								if (pictureFile != null && pictureFile.equals(Manager_User.getProfileImageWithDefault()) == false) {
									pictureFile.delete();
								}
								pictureFile = Manager_User.getProfileImageWithDefault();
								formLayout.resetPicture();
								if (pictureDialog != null) {
									pictureDialog.dismiss();
								}
							}
						}
					}, false);

					pictureDialog.show();
				}
			}
		});

		formLayout.setApplyClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is captured or sent unless the layout reports every field as valid.
				if(formLayout.isAllChecked() == true) {
					name = formLayout.getName();
					email = formLayout.getEmail();
					phoneNumber = formLayout.getPhonenumber();
					// Converts the layout's date into an SNDate with the same year, month and day
					// for the apply message.
					birthDay = new SNDate(formLayout.getBirthDay().getYear(), formLayout.getBirthDay().getMonth(), formLayout.getBirthDay().getDayOfMonth());
					countryUUID = formLayout.getCountryUUID();
					cityUUID = formLayout.getCityUUID();

					if (pictureFile == null) {
						pictureFile = Manager_User.getProfileImageWithDefault();
					}

					submitApplication();
				}
			}
		});


		getRoot().addView(formLayout);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
	}

	@Override
	public void onRefreshContents(int aResultCode, Object... aParams) {
		super.onRefreshContents(aResultCode, aParams);
	}

	/**
	 * Retrying reruns the whole submission with the form values captured at the last apply tap.
	 */
	@Override
	public void reloadPage() {
		super.reloadPage();

		submitApplication();
	}

	public File audioFile = null;
	public File videoFile = null;
	public String email = null;
	public String name = null;
	public String phoneNumber = null;
	public SNDate birthDay = null;
	public long countryUUID = 0;
	public long cityUUID = 0;
	public DialogList pictureDialog = null;
	public File pictureFile = null;

	public DialogProgress progressDialog;

	/**
	 * Without a network, the offline layout is shown and no task is started. Otherwise the task
	 * runs the uploads and both server calls in sequence. Any step that fails or is cancelled ends
	 * in a toast, not the success dialog.
	 */
	public void submitApplication(){
		if (JMProject_AndroidApp.isNetworkAvailable() == false) {
			showNetrokdisableLayout();
			return;
		}

		// The task takes no input and reports Integer progress. Its result is the sent apply
		// message, or null when a step failed.
		AsyncTask<Void, Integer, JMM_User_Audition_Apply> networkTask = new AsyncTask<Void, Integer, JMM_User_Audition_Apply>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				// Runs on the UI thread before the background work and sizes the progress bar in
				// KB. Each file is truncated separately: audio of 3,500,000 bytes gives 3417 and a
				// picture of 200,000 bytes gives 195, for a total of 3612. A file under 1024 bytes
				// adds 0.
				audioFile = Manager_MyRecord.getAudioFile(aSNRecorded.mRecordFileName);
				long aTotalSizeKB = 0;
				aTotalSizeKB += (audioFile.length()/1024);

				if(pictureFile != null) {
					aTotalSizeKB += (pictureFile.length() / 1024);
				}
				if(aSNRecorded.mRecordMode == E_RecordMode.Video){
					videoFile = Manager_MyRecord.getMp4File(aSNRecorded.mRecordFileName);
					aTotalSizeKB += (videoFile.length()/1024);
				}

				progressDialog = new DialogProgress(getMLContent(), false, true);
				progressDialog.total = (int)aTotalSizeKB;
				progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
				progressDialog.setInfoText(LSA2.My.Audition42_1.get());
				progressDialog.unit = "KB";
				progressDialog.show();
			}

			@Override
			protected JMM_User_Audition_Apply doInBackground(Void... params) {
				try {
					// A new recording id is fetched before any upload. It is later used for the
					// picture key and in both server messages.
					aSNRecorded.mUserRecordedUUID = Tool_App.fetchNewUuid();
					publishProgress(2);

					// Cancellation is polled between steps through the dialog's isCanceled flag.
					// Throwing CancellationException jumps to the catch, which marks the task
					// cancelled.
					if (progressDialog == null || progressDialog.isCanceled()) {throw new CancellationException("사용자의 취소");}

					// The audio file is uploaded in both modes. Video mode uploads the MP4 first.
					// The ranges passed stay ascending and do not overlap: 4–80 for audio alone,
					// or 4–65 for video then 65–80 for audio, then 97–98 for the picture.
					if (aSNRecorded.mRecordMode == E_RecordMode.Audio) {
						Tool_App.uploadFileToS3(aSNRecorded.getS3Key_Audio_Original(), audioFile, progressDialog, 4, 80);
					}else if(aSNRecorded.mRecordMode == E_RecordMode.Video){
						Tool_App.uploadFileToS3(aSNRecorded.getS3Key_Video_Original(), videoFile, progressDialog, 4, 65);
						if (progressDialog == null || progressDialog.isCanceled()) {throw new CancellationException("사용자의 취소");}

						Tool_App.uploadFileToS3(aSNRecorded.getS3Key_Audio_Original(), audioFile, progressDialog, 65, 80);
						if (progressDialog == null || progressDialog.isCanceled()) {throw new CancellationException("사용자의 취소");}
					}

					// Builds the JSON by concatenating the last user FX preferences. A decrease of
					// 0.5 and a delay of 120 give {"DelayLevel":"0.5", "DelayTime":"120"}. It is
					// attached only when the recording uses the User FX type.
					String aDelayPropertyJson = "{\"DelayLevel\":\"";
					aDelayPropertyJson += Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
					aDelayPropertyJson += "\", \"DelayTime\":\"";
					aDelayPropertyJson += Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get());
					aDelayPropertyJson += "\"}";

					JMM_UserRecorded_Uploaded aJMMR = new JMM_UserRecorded_Uploaded();
					aJMMR.Call_DeviceModelName = android.os.Build.MODEL;
					aJMMR.Call_UserRecorded = aSNRecorded;
					aJMMR.Call_UserRecorded.mDuetMode = aSNRecorded.mDuetMode;
					// Call_UserRecorded is the same object as aSNRecorded, so setting mDuetVersion
					// to 3 also changes the recording held by this form.
					aJMMR.Call_UserRecorded.mDuetVersion = 3;
					aJMMR.Call_UserRecorded.mPart = aSNRecorded.mPart;
					if (aSNRecorded.mFXType == E_FXType.User) {
						aJMMR.Call_Vocal_FXUser_Setting_Android = aDelayPropertyJson;
					}

					boolean aResult = Tool_App.sendDefaultJMM(aJMMR);
					// Success needs both a completed send and a server result code of 0. Otherwise
					// the server message is toasted and the task fails before the picture upload.
					boolean aIsSuccess = aResult && (aJMMR.Reply_ZZ_ResultCode == 0);
					if(aIsSuccess == false){
						JMProject_AndroidApp.toast(aJMMR.Reply_ZZ_ResultMessage);
						throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + aJMMR.Call_UserRecorded.mUserRecordedUUID);
					}else{
						publishProgress(82);

						if (progressDialog == null || progressDialog.isCanceled()) {throw new CancellationException("사용자의 취소");}
						// The picture is uploaded only after the recording is registered. Its key
						// combines the audition id and the new recording id. If no picture was
						// picked, the default profile image is sent.
						Tool_App.uploadFileToS3(Tool_Common.getS3Key_Audition_Recorded_Image(aAuditionUUID, aSNRecorded.mUserRecordedUUID), pictureFile, progressDialog, 97, 98);

						JMM_User_Audition_Apply aJMMAA = new JMM_User_Audition_Apply();
						aJMMAA.Call_AuditionUUID = aAuditionUUID;
						aJMMAA.Call_Email = email;
						aJMMAA.Call_PhoneNumber = phoneNumber;
						aJMMAA.Call_SongUUID = aSNRecorded.mSong.mSongUUID.mUUID;
						aJMMAA.Call_UserName = name;
						aJMMAA.Call_AuditionApplyType = E_AuditionApplyType.Song;
						aJMMAA.Call_UserRecordedUUID = aSNRecorded.mUserRecordedUUID;
						aJMMAA.Call_IsYoutubeAccessible = aIsYoutubeAccessible;
						aJMMAA.Call_RecordMode = aSNRecorded.mRecordMode;
						// Zero means no choice, so the country and city fields of the message are
						// left at their defaults in that case.
						if(countryUUID != 0) {
							aJMMAA.Call_AuditionCountryUUID = countryUUID;
						}
						if(cityUUID != 0) {
							aJMMAA.Call_AuditionCityUUID = cityUUID;
						}
						aJMMAA.Call_BirthDay = birthDay;

						aResult = Tool_App.sendDefaultJMM(aJMMAA);
						aIsSuccess = aResult && (aJMMAA.Reply_ZZ_ResultCode == 0);
						if(aIsSuccess == false){
							throw new IllegalStateException("JMM_User_Audition_Apply 실패 AuditionUUID:" + aJMMAA.Call_AuditionUUID + ", UserRecordedUUID:" + aJMMAA.Call_UserRecordedUUID);
						}

						AnalyticsEvents.logEventWithParam("audition_apply", String.valueOf(aAuditionUUID));

						publishProgress(100);
						return aJMMAA;
					}
				}catch(CancellationException ce) {
					cancel(false);
				}catch (Throwable e) {
					JMLog.uex(e);
				}

				return null;
			}

			@Override
			protected void onProgressUpdate(Integer[] progress) {
			}

			@Override
			protected void onCancelled() {
				// Forwarding to onPostExecute with null lets the cancel path share the same dialog
				// cleanup. There, isCancelled() is true, so the cancel toast is shown.
				onPostExecute(null);
			}

			@Override
			protected void onPostExecute(JMM_User_Audition_Apply aJMMAA) {
				if (progressDialog != null) {
					// The dialog is dismissed only if the user did not cancel it; the reference is
					// cleared in both cases.
					if (progressDialog.isCanceled() == false) {
						progressDialog.dismiss();
					}
					progressDialog = null;
				}

				if (this.isCancelled()) {
					JMProject_AndroidApp.toastL(LSA.Basic.Cancel.get());
				} else if (aJMMAA == null) {
					JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get());
				} else {
					// After a successful apply, a picked picture file is deleted. The default
					// profile image is never deleted.
					if (pictureFile != null && pictureFile.equals(Manager_User.getProfileImageWithDefault()) == false) {
						pictureFile.delete();
					}
					AnalyticsEvents.logScreenView("audition_apply_step4_complete");
					final DialogBasic basic = new DialogBasic(getMLContent());
					String applySuccessComplete = LSA2.My.Audition21.get();
					basic.titleView.setText(applySuccessComplete);
					basic.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
					String applySuccessContent = LSA2.My.Audition22.get();
					basic.setContentHtml(applySuccessContent);
					basic.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
						@Override
						public void onDialogResult(DialogBasic aDlgProgenitor) {

							finishAfterEntry();
						}
						private void finishAfterEntry(){
							AnalyticsEvents.logEventWithParam("my_audition_enter_complete", String.valueOf(aAuditionUUID));
							// Posts the audition-apply-finished refresh code before closing the
							// screen, so other content can react to the new entry.
							Tool_App.postRefreshContents(Tool_App.RefreshContents_My_AuditionApplyFinish);
							getMLActivity().finish();
							basic.dismiss();
						}
					}).show();
				}
			}
		};
		networkTask.execute();
	}
}
