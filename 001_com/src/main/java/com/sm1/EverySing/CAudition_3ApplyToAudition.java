/*
 * Builds the screen where a user applies to an audition with a recording they already made.
 * on0Create stacks a title bar with a close button, a subtitle with the audition name and a header
 * strip, then puts a Submit form inside a scroll view. When the submit button is pressed, each
 * form field is validated in turn; if all pass, Task_Submit uploads the recording and photo to S3
 * and sends two server messages, then a success alert finishes the activity. aAudition and
 * aUserRecorded are read by on0Create and Submit, so they must be set before on0Create runs.
 * on9Destroy frees the photo bitmap held by the form.
 */
package com.sm1.EverySing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.android.manager.JMManager_Bitmap;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_GeoLocation;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Alert;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Progress;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Apply;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAudition;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.util.concurrent.CancellationException;

public class CAudition_3ApplyToAudition extends MLContent {
	/**
	 * Sends each message to JMLog.e with the class name as a prefix, so entries from this screen
	 * can be told apart.
	 */
	private static void log(String pLog) { JMLog.e("CAudition_3ApplyToAudition] " + pLog); }
	
	private MLScrollView mSV_Main = null;
	
	/**
	 * Set by the three-argument constructor. on0Create shows the audition name, and the upload
	 * task reads the audition UUID.
	 */
	public SNAudition aAudition = null;
	/**
	 * The recording being submitted. Task_Submit changes this shared object: it gets a new UUID
	 * and geolocation before being sent.
	 */
	public SNUserRecorded aUserRecorded = null;
	/**
	 * Copied as-is into the apply message's Call_IsYoutubeAccessible.
	 */
	public boolean aIsYoutubeAccessible = false;
	
	/**
	 * Leaves both model fields null, so they have to be assigned before on0Create dereferences
	 * them.
	 */
	public CAudition_3ApplyToAudition() { super(); }
	public CAudition_3ApplyToAudition(SNAudition pAudition, SNUserRecorded pUserRecorded, boolean pIsYoutubeAccessible) {
		super();
		aAudition = pAudition;
		aUserRecorded = pUserRecorded;
		aIsYoutubeAccessible = pIsYoutubeAccessible;
	}
	
	/**
	 * Created in on0Create, then destroyed and cleared in on9Destroy.
	 */
	private Submit mSubmit = null;
	
	@Override
	public void on0Create() {
		super.on0Create();
		
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Purple);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_audition_n, R.drawable.zt_top_btn_title_audition_n));
		lTitleBar.setTitle(LSA.Audition.ApplyForAudition.get());
		// The close icon is placed in this layout's own 103 by 125 coordinate space, not in
		// pixels.
		MLScalableLayout mSL_Close = new MLScalableLayout(getMLContent(), 103, 125);
		lTitleBar.addRHSView(mSL_Close.getView());
		mSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_close_purple_n, R.drawable.zt_top_btn_close_purple_p), 9.956139f, 19.956f, 85.08772f, 85.08772f);
		mSL_Close.getView().setOnClickListener(new View.OnClickListener() { @Override public void onClick(View arg0) {
			// The exit animation is set before finish() so that it applies to this finish.
			getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
			getMLActivity().finish();
		}});
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(-1, -2));
		
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		
		MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
		getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(-1, -2));
		{
			MLTextView mTV_Count = new MLTextView(getMLContent());
			mTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
			mTV_Count.setTextSize((float)13);
			mTV_Count.setText(aAudition.mName);
			lLL_SubTitle.addView(mTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
		}
		
		{
			ImageView lIV_A = new ImageView(getMLActivity());
			lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom));
			lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
			lIV_A.setScaleType(ImageView.ScaleType.FIT_XY);
			// The strip height scales with screen width at 15 units per 720 pixels. For example, a
			// 1080-pixel-wide display gives 15*1080/720 = 22.5, which is truncated to 22 pixels.
			getRoot().addView(lIV_A, new LinearLayout.LayoutParams(-1, (int)(15 * Tool_App.getDisplayWidth() / 720f)));
		}
		
		mSV_Main = new MLScrollView(getMLContent());
		// Weight 1 makes the scroll view take the height left over below the title and header
		// rows.
		getRoot().addView(mSV_Main.getView(), new LinearLayout.LayoutParams(-1, -2, 1));
		
		mSubmit = new Submit(this);
		mSV_Main.setChildView(mSubmit.getView());
	}
	
	@Override public void on3Resume() {
		super.on3Resume();
		// The IGAW session is only started when the preference is on. on7Pause checks the same
		// flag before ending it, so the calls stay paired.
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true) IgawCommon.startSession(Tool_App.getContext());
		Manager_Analytics.sendView("/audition/audition_user_information");
	}
	
	@Override public void on7Pause() {
		super.on7Pause();
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true) IgawCommon.endSession();
	}
	
	@Override public void on9Destroy() {
		// Empties the scroll view, then lets Submit release the photo bitmap before the base class
		// tears down.
		mSV_Main.removeAllViews();
		
		if(mSubmit != null) {
			mSubmit.destroy();
			mSubmit = null;
		}
		
		super.on9Destroy();
	}
	
	/**
	 * The whole application form. Its field objects are built by field initializers, which run
	 * right after the super call in the constructor, so getParentJoin already returns the content
	 * when each Field constructor calls it.
	 */
	private static class Submit extends MLLinearLayout {
		private Field_1Thumbnail m1Thumbnail = new Field_1Thumbnail();
		private Field_2UserName m2UserName = new Field_2UserName();
		private Field_3Phone m3Phone = new Field_3Phone();
		private Field_4ApplyType m4ApplyType = new Field_4ApplyType();
		private Field_5Email m5Email = new Field_5Email();
		
		/**
		 * Adds a 1dp full-width line in the pressed-background color between form rows.
		 */
		protected void addDivider() {
			View div = new View(getMLActivity());
			div.setBackgroundColor(Clrs.Background_Pressed.getARGB());
			getView().addView(div, new LinearLayout.LayoutParams(-1, Tool_App.dp(1)));
		}
		
		/**
		 * The cast holds because the only constructor takes a CAudition_3ApplyToAudition as the
		 * content.
		 */
		public CAudition_3ApplyToAudition getParentJoin() {
			return (CAudition_3ApplyToAudition)getMLContent();
		}
		
		public TextView createGrayLabel(String pText) {
			TextView lTV_SubTitle = new TextView(getMLActivity());
			lTV_SubTitle.setText(pText);
			lTV_SubTitle.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			return lTV_SubTitle;
		}
		
		/**
		 * Rows are added top to bottom: photo, section header, category, song, name, phone, email,
		 * a notice, and the submit button, with dividers in between.
		 */
		public Submit(CAudition_3ApplyToAudition pContent) {
			super(pContent, MLLinearLayout.MLLinearLayout_Style.Vertical);
			getView().setGravity(Gravity.CENTER);
			
			addView(m1Thumbnail.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
			addDivider();
			addView(
					createBlackLabel(LSA.Audition.EnterTheApplicationInformation.get(), Color.rgb(0xEF, 0xEF, 0xEF), 10),
					MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0
					);
			addDivider();
			addView(
							LSA.Audition.ApplyCategory.get(),
							m4ApplyType.getView(),
							Color.rgb(0xEF, 0xEF, 0xEF)
							);
			{
				MLTextView lTV_Song = new MLTextView(getMLContent());
				// Shows the song as "SongName - ArtistName" on up to two lines. The song is fixed
				// by the recording and cannot be edited.
				lTV_Song.setText(pContent.aUserRecorded.mSong.mSongName + " - " + pContent.aUserRecorded.mSong.mArtist.mArtistName);
				lTV_Song.setTextSize((float)15);
				lTV_Song.setTextColor(Clrs.Text_GrayDark.getARGB());
				lTV_Song.getView().setTypeface(Typeface.DEFAULT_BOLD);
				lTV_Song.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				lTV_Song.getView().setLines(2);
				addView(
						LSA.Audition.AuditionSong.get(),
						lTV_Song.getView(),
						Color.rgb(0xEF, 0xEF, 0xEF)
				);
			}
			addDivider();
			addView(
					LSA.Basic.Name.get(),
					m2UserName.getView()
					);
			addDivider();
			addView(
					LSA.Audition.MobilePhone.get(),
					m3Phone.getView()
					);
			addDivider();
			addView(
					LSA.Basic.Email.get(),
					m5Email.getView()
					);
			addDivider();
			
			addView(createGrayLabel(LSA.Audition.PleaseVisitCYRERIOWebsiteForMoreDetailedInformation.get()), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15, 15, 15, 15);
			
			MLButton mBTN_Submit = new MLButton(getMLContent(), MLButton.MLButton_Style.Orange);
			mBTN_Submit.getView().setFocusable(true);
			mBTN_Submit.getView().setPadding(Tool_App.dp(15), Tool_App.dp(5), Tool_App.dp(15), Tool_App.dp(5));
			mBTN_Submit.setText(LSA.Audition.ApplicationCompleted.get());
			// Focus moves to the button before validation. checkForm stops at the first invalid
			// field. Only when every field passes is a new Task_Submit started; the toast appears
			// right away while the task runs in the background.
			mBTN_Submit.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
				v.requestFocus();
				if(checkForm() == true) {
					Task_Submit t = new Task_Submit();
					t.execute();
					Tool_App.toastL(LSA.Audition.ApplyingForTheAudition_BlahBlah.get());
				}
			}});
			addView(mBTN_Submit.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0, 15, 0, 20);
		}
		
		/**
		 * Passing -1 gives an opaque white (0xFFFFFFFF) background with no padding.
		 */
		private TextView createBlackLabel(String pText) { return createBlackLabel(pText, -1, 0); }
		private TextView createBlackLabel(String pText, int pBackgroundColor, float pPadding) {
			TextView ret = new TextView(getMLActivity());
			ret.setText(pText);
			ret.setTextColor(Color.BLACK);
			ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 15);
			ret.setBackgroundColor(pBackgroundColor);
			ret.setPadding(Tool_App.dp(pPadding), Tool_App.dp(pPadding), Tool_App.dp(pPadding), Tool_App.dp(pPadding));
			return ret;
		}
		/**
		 * Same as the three-argument form, with a white (-1) background.
		 */
		private void addView(String pText, View pView) { addView(pText, pView, -1); }
		/**
		 * Puts a gray label and the given value view side by side in a horizontal row with the
		 * chosen background, then appends the row to the form.
		 */
		private void addView(String pText, View pView, int pBackgroundColor) {
			MLLinearLayout ret = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			ret.getView().setOrientation(LinearLayout.HORIZONTAL);
			ret.getView().setGravity(Gravity.RIGHT | Gravity.TOP);
			ret.getView().setBackgroundColor(pBackgroundColor);
			MLTextView lTV_Label = new MLTextView(getMLContent());
			lTV_Label.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_Label.setTextSize((float)17);
			lTV_Label.setText(pText);
			ret.addView(lTV_Label.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 3, 10, 15, 10, 10);
			ret.addView(pView, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 1, 0, 12, 15, 10);
			addView(ret.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
		}
		
		/**
		 * Only the thumbnail field holds a bitmap that needs releasing.
		 */
		private void destroy() {
			m1Thumbnail.destroy();
		}
		
		/**
		 * Because && short-circuits, only the first failing field shows its toast and takes focus.
		 * The order is photo, name, phone, category, email; for example, a one-letter name and a
		 * bad email report only the name.
		 */
		private boolean checkForm() {
			return 
					m1Thumbnail.checkValid() &&
					m2UserName.checkValid() &&
					m3Phone.checkValid() &&
					m4ApplyType.checkValid() &&
					m5Email.checkValid()
					;
		}
		
		/**
		 * Runs the upload on a background thread. Progress is reported as Integer values, and the
		 * result is the sent apply message, or null on cancellation or any failure.
		 */
		private class Task_Submit extends AsyncTask<Void, Integer, JMM_User_Audition_Apply> {
			private Dialog_Progress mDP;
			private File mFileAudio;
			private File mFilePhoto;
			private File mFileVideo;
			
			/**
			 * Runs on the UI thread before doInBackground. It resolves the files and sums their
			 * sizes in whole KB for the dialog maximum. For example, a 3,500,000-byte audio file
			 * adds 3417. The photo file is non-null here because checkForm required it.
			 */
			@Override protected void onPreExecute() {
				super.onPreExecute();
				
				int totalSize = 0;
				
				mFileAudio = Manager_MyRecord.getFile_Recorded_Audio_m4a(getParentJoin().aUserRecorded.mRecordFileName);
				totalSize += mFileAudio.length() / 1024;
				mFilePhoto = m1Thumbnail.getValue();
				totalSize += mFilePhoto.length() / 1024;
				// A video file is only resolved in Video mode. The audio file is resolved in every
				// mode.
				if(getParentJoin().aUserRecorded.mRecordMode == E_RecordMode.Video) {
					mFileVideo = Manager_MyRecord.getFile_Recorded_Video_mp4(getParentJoin().aUserRecorded.mRecordFileName);
					totalSize += mFileVideo.length() / 1024;
				}
				
				mDP = new Dialog_Progress(getMLContent(), true);
				mDP.setMaxProgress(totalSize);
				mDP.setSizePostFix("KB");
				mDP.show();
			}
			
			/**
			 * Steps, in order: assign a new UUID, upload the media, send the recorded-upload
			 * message, upload the photo, send the apply message. Cancel checks between steps throw
			 * CancellationException, which ends the task with a null result.
			 */
			@Override protected JMM_User_Audition_Apply doInBackground(Void... urls) {
				if(mDP.isCanceled() == true) return null;
				
				try {
					long lNewUUID = Tool_App.getNewUUID();
					publishProgress(2);
					
					// The new UUID is written into the shared recording, so the upload message and
					// the photo key, which both read mUserRecordedUUID, carry the same value as
					// Call_UserRecordedUUID.
					getParentJoin().aUserRecorded.mUserRecordedUUID = lNewUUID;
					log("JMM_User_Audition_Apply new UUID : " + lNewUUID);
					// Continues only while the dialog exists and is not canceled; otherwise it
					// jumps to the CancellationException handler.
					if((mDP != null && mDP.isCanceled() == false) == false) throw new CancellationException("사용자의 취소");
					
					// Audio mode uploads only the audio, passing 4 and 80. Video mode uploads the
					// video with 4 and 65, then the audio with 65 and 80. Any other mode uploads
					// no media.
					if(getParentJoin().aUserRecorded.mRecordMode == E_RecordMode.Audio) {
						///////////////////////////////////////////////////////////////////////////////////////////////////
						// Upload : Audio
						Tool_App.uploadFileToS3(getParentJoin().aUserRecorded.getS3Key_Audio_Original(), mFileAudio, mDP, 4, 80);
					} else if(getParentJoin().aUserRecorded.mRecordMode == E_RecordMode.Video) {
						Tool_App.uploadFileToS3(getParentJoin().aUserRecorded.getS3Key_Video_Original(), mFileVideo, mDP, 4, 65);
						if((mDP != null && mDP.isCanceled() == false) == false) throw new CancellationException("사용자의 취소");
						Tool_App.uploadFileToS3(getParentJoin().aUserRecorded.getS3Key_Audio_Original(), mFileAudio, mDP, 65, 80);
						if((mDP != null && mDP.isCanceled() == false) == false) throw new CancellationException("사용자의 취소");
					}
					
					
					// Builds a small JSON string from the last user FX settings. For example, a
					// level of 0.5 and a delay of 200 give {"DelayLevel":"0.5",
					// "DelayTime":"200"}. It is only attached when the recording's FX type is
					// User.
					String lDelayLevel = Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
					String lDelayTime = Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get());
					String lVocal_FXUser_Setting_Android = "{\"DelayLevel\":\"" + lDelayLevel + "\", \"DelayTime\":\"" + lDelayTime + "\"}";
					
					///////////////////////////////////////////////////////////////////////////////////////////////////
					// UserRecorded 전송.
					JMM_UserRecorded_Uploaded jmm = new JMM_UserRecorded_Uploaded();
					{
						// 클라에서 정보를 채울 수 있는 것들.
						jmm.Call_UserRecorded = getParentJoin().aUserRecorded;
						// jmm.Call_UserRecorded refers to the same object as aUserRecorded, so
						// setting geolocation and duet version here also changes the screen's
						// recording.
						jmm.Call_UserRecorded.mGeoLocation = Manager_GeoLocation.getData();
						jmm.Call_DeviceModelName = Build.MODEL; 
						
						jmm.Call_UserRecorded.mDuetMode = getParentJoin().aUserRecorded.mDuetMode;
						jmm.Call_UserRecorded.mDuetVersion = 1;
						
						jmm.Call_UserRecorded.mPart	= getParentJoin().aUserRecorded.mPart;
						
						if(getParentJoin().aUserRecorded.mFXType == E_FXType.User) {
							// 사용자 임의 세팅 변경분을 반영.
							jmm.Call_Vocal_FXUser_Setting_Android = lVocal_FXUser_Setting_Android;
						}
					}
					
					// Needs both a successful send and a zero result code. Otherwise the
					// IllegalStateException is logged by the Throwable handler, and the photo and
					// apply steps never run.
					if((Tool_App.sendJMM(jmm) && jmm.Reply_ZZ_ResultCode == 0) == false) throw new IllegalStateException("JMM_UserRecorded_Uploaded 실패 " + jmm.Call_UserRecorded.mUserRecordedUUID);
					
					publishProgress(82);
					if((mDP != null && mDP.isCanceled() == false) == false) throw new CancellationException("사용자의 취소");
					
					///////////////////////////////////////////////////////////////////////////////////////////////////
					// Upload : Photo
					Tool_App.uploadFileToS3(Tool_Common.getS3Key_Audition_Recorded_Image(getParentJoin().aAudition.mAuditionUUID, getParentJoin().aUserRecorded.mUserRecordedUUID), m1Thumbnail.getValue(), mDP, 97, 98);
					
					///////////////////////////////////////////////////////////////////////////////////////////////////
					// 사용자 접수 동작 전송.
					JMM_User_Audition_Apply ret = new JMM_User_Audition_Apply();
					// Form values are read here on the background thread. The category field's
					// value is not part of this message.
					ret.Call_AuditionUUID = getParentJoin().aAudition.mAuditionUUID;
					ret.Call_Email = m5Email.getValue();
					ret.Call_PhoneNumber = m3Phone.getValue();
					ret.Call_SongUUID = getParentJoin().aUserRecorded.mSong.mSongUUID.mUUID;
					ret.Call_UserName = m2UserName.getValue();
					ret.Call_UserRecordedUUID = lNewUUID;
					ret.Call_IsYoutubeAccessible = getParentJoin().aIsYoutubeAccessible;
					ret.Call_RecordMode = getParentJoin().aUserRecorded.mRecordMode;
					
					// Same success rule as the upload message. Only after both succeed does the
					// task report 100 and return the message.
					if((Tool_App.sendJMM(ret) && ret.Reply_ZZ_ResultCode == 0) == false) throw new IllegalStateException("JMM_User_Audition_Apply 실패 AuditionUUID:"+ret.Call_AuditionUUID + ", UserRecordedUUID:" + ret.Call_UserRecordedUUID);
					
					publishProgress(100);
					return ret;
				} catch(CancellationException ex) {
					return null;
				} catch(Throwable ex) {
					JMLog.uex(ex);
					return null;
				}
			}//doInBackground
			
			/**
			 * Only the first value of each publishProgress call is applied to the dialog.
			 */
			@Override protected void onProgressUpdate(Integer... progress) {
				if(mDP != null) {
					mDP.setProgress(progress[0]);
				}
			}
			
			/**
			 * The dialog is only dismissed if it was not canceled, and the reference is cleared
			 * either way. A null result shows a generic failure toast. A result shows a
			 * non-cancelable alert whose dismissal finishes the activity with the slide-out
			 * animation.
			 */
			@Override protected void onPostExecute(JMM_User_Audition_Apply result) {
				if(mDP != null) {
					if(mDP.isCanceled() == false) mDP.dismiss();
					mDP = null;
				}
				if(result == null) {
					Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
				} else {
					((Dialog_Basic)new Dialog_Alert(LSA.Audition.SuccessfullyAppliedForTheAudition_BlahBlah.get()).setCancelable(false))
					.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override public void onDialogResult(Dialog_Basic d) {
							log("onDismiss " + getParentJoin() + ", " + getParentJoin().getMLActivity());
							getParentJoin().getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
							getParentJoin().getMLActivity().finish();
						}
					})
					.show()
					.getDialog().setCanceledOnTouchOutside(false);
				}
			}
		}
		
		
		/**
		 * Base of every form input: a vertical layout attached to the enclosing Submit's content.
		 * checkValid shows its own error feedback and reports pass or fail, and getValue gives the
		 * value that is sent.
		 */
		private abstract class Field<T> extends MLLinearLayout {
			public Field() { super(getParentJoin(), MLLinearLayout.MLLinearLayout_Style.Vertical); }
			abstract boolean checkValid();
			abstract T getValue();
		}
		
		/**
		 * Holds the profile photo file. It starts as the logged-in user's cached S3 profile image,
		 * and a gallery pick replaces it.
		 */
		private class Field_1Thumbnail extends Field<File> {
			private ImageView m1IV_Picture;
			private MLButton mBTN_Choose;
			
			private File m1ProfileImageFile = null;
			
			/**
			 * Opens the gallery with cropping. The callback resizes the chosen image into a new
			 * file, decodes it and shows it. The old bitmap is recycled only after the view has
			 * switched to the new one, only if a file was already set before this pick, and only
			 * when JMManager_Bitmap reports no holders for it.
			 */
			private void getProfile() {
				Tool_App.getImageWithCropFromGallery(getMLContent(), new Tool_App.OnGetImageWithCropFromGallery() {
					@Override public void onGet(String pPath) {
						Bitmap bitmap = null;
						try {
							boolean isFirst = (m1ProfileImageFile == null);
							// 이미지를 리사이징 한다
							m1ProfileImageFile = Manager_Bitmap.resizeBitmap(getMLContent(), pPath);
							bitmap = BitmapFactory.decodeFile(m1ProfileImageFile.getPath());
							
							if(m1IV_Picture.getDrawable() != null && m1IV_Picture.getDrawable() instanceof BitmapDrawable) {
								BitmapDrawable bd = (BitmapDrawable)m1IV_Picture.getDrawable();
								m1IV_Picture.setImageBitmap(bitmap);
								if(isFirst == false && JMManager_Bitmap.getAcquiredObjects(bd.getBitmap()).size() <= 0) bd.getBitmap().recycle();
							} else {
								m1IV_Picture.setImageBitmap(bitmap);
							}
						} catch(Throwable ex) {
							JMLog.ex(ex);
							
							if(bitmap != null && bitmap.isRecycled() == false) {
								if(JMManager_Bitmap.getAcquiredObjects(bitmap).size() <= 0) bitmap.recycle();
							}
							
							m1IV_Picture.setImageDrawable(null);
							m1ProfileImageFile = null;
							Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
						}
					}});
			}
			
			public Field_1Thumbnail() {
				super();
				
				// 프로필 섹션.
				{
					TextView tv = createBlackLabel(LSA.Audition.FillOutProfile.get());
					addView(tv, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15, 10, 15, 0);
				}
				
				MLLinearLayout lLL_Picture = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Picture.getView().setGravity(Gravity.BOTTOM | Gravity.LEFT);
				addView(lLL_Picture.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 15, 5, 15, 10);
				{
					FrameLayout lFL_Picture = new FrameLayout(getMLActivity());
					lFL_Picture.setBackgroundColor(Clrs.Text_Settings_GrayLight.getARGB());
					lLL_Picture.addView(
							lFL_Picture,
							102f, 102f,
							0f, 0f,
							10f, 0f);
					{
						m1IV_Picture = new ImageView(getMLActivity());
						m1IV_Picture.setFocusable(true);
						m1IV_Picture.setBackgroundColor(Color.WHITE);
						m1IV_Picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
						m1IV_Picture.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
							getProfile();
						}});
						{
							// Loads the logged-in user's profile image from S3, with a male or
							// female default picture. The listener adopts the cache file if the
							// download finishes after construction.
							RD_S3_Direct key = new RD_S3_Direct(Manager_Login.getUser());
							key.getRDCS().setOnDownloadedToCacheFile_Original(new RobustDrawable_ConstantState.OnDownloadedToCacheFile_Orignal() { @Override public void onDownloaded(RobustDrawable_ConstantState pKey) { m1ProfileImageFile = pKey.getCacheFile_Original(); if(m1ProfileImageFile != null && (m1ProfileImageFile.exists() == false || m1ProfileImageFile.length() <= 10)) m1ProfileImageFile = null; }});
							key.setDefaultBitmapResource(Manager_Login.getUser().isMale() ? R.drawable.zs_setting_icon_profilethumbnail_man : R.drawable.zs_setting_icon_profilethumbnail_woman);
							m1IV_Picture.setImageDrawable(key);
							m1ProfileImageFile = key.getRDCS().getCacheFile_Original();
							// A cache file that is missing, or 10 bytes or smaller, counts as no
							// photo. The listener above applies the same rule.
							if(m1ProfileImageFile != null && (m1ProfileImageFile.exists() == false || m1ProfileImageFile.length() <= 10)) m1ProfileImageFile = null;
						}
						lFL_Picture.addView(
								m1IV_Picture,
								new FrameLayout.LayoutParams(Tool_App.dp(100), Tool_App.dp(100), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
								);
					}
				}
				{
					MLLinearLayout lLL_Button = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
					lLL_Picture.addView(lLL_Button.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
					{
						MLTextView lTV_Desc = new MLTextView(getMLContent());
						lTV_Desc.setTextColor(Clrs.Text_Orange.getARGB());
						lTV_Desc.setText(LSA.Audition.PleaseUploadUsOfYourFrontViewPhotograph.get());
						lTV_Desc.setTextSize(15);
						lTV_Desc.setPadding(0, 0, 0, (float)2.8);
						lLL_Button.addView(lTV_Desc.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
					}
					{
						mBTN_Choose = new MLButton(getMLContent(), MLButton.MLButton_Style.WhiteGrad);
						mBTN_Choose.getTextView().setPadding(0, (float)7, 0, (float)9);
						mBTN_Choose.setText(LSA.Audition.ImportLibraryAlbum.get());
						mBTN_Choose.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
							getProfile();
						}});
						lLL_Button.addView(mBTN_Choose.getView(), 200f, 34f, 0f, 0f, 0f, 0f);
					}
				}
			}
			/**
			 * With no photo, shows a toast and moves focus to the choose button.
			 */
			@Override boolean checkValid() {
				if(m1ProfileImageFile == null) {
					Tool_App.toastL(LSA.Error.AddProfileImage.get());
					mBTN_Choose.getView().requestFocus();
				}
				return m1ProfileImageFile != null;
			}
			@Override File getValue() { return m1ProfileImageFile; }
			/**
			 * Only runs while a file is set. It recycles the displayed bitmap when it is a
			 * BitmapDrawable that JMManager_Bitmap reports as unheld.
			 */
			void destroy() {
				if(m1ProfileImageFile != null) {
					if(m1IV_Picture.getDrawable() != null && m1IV_Picture.getDrawable() instanceof BitmapDrawable) {
						Bitmap bitmap = ((BitmapDrawable)m1IV_Picture.getDrawable()).getBitmap();
						if(JMManager_Bitmap.getAcquiredObjects(bitmap).size() <= 0) bitmap.recycle();
					}
					m1ProfileImageFile = null;
				}
			}
		}
		
		private class Field_2UserName extends Field<String> {
			/**
			 * Prefilled with the logged-in user's name, single line, at most 100 characters.
			 */
			private MLEditText mET_UserName = new MLEditText(getMLContent());
			
			//////////////////////////////////////////////////////////////////////
			// Constructor
			//////////////////////////////////////////////////////////////////////
			public Field_2UserName() {
				super();
				
				mET_UserName.getView().setSingleLine();
				mET_UserName.setText(Manager_Login.getUser().mName);
				InputFilter[] lFilterArray = new InputFilter[1];
				lFilterArray[0] = new InputFilter.LengthFilter(100);
				mET_UserName.getView().setFilters(lFilterArray);
				addView(mET_UserName.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
			}
			
			@Override boolean checkValid() {
				// Names of zero or one character are rejected, for example "A".
				// clearAndRequestFocus empties the field as well as focusing it.
				if(mET_UserName.getText().length() <= 1) {
					Tool_App.toastL(LSA.Error.TypeYourName.get());
					mET_UserName.clearAndRequestFocus();
					return false;
				}
				return true;
			}
			@Override String getValue() {
				return mET_UserName.getText();
			}
		}
		
		private class Field_3Phone extends Field<String> {
			/**
			 * Accepts only number input, on one line, up to 20 characters.
			 */
			private MLEditText mET_Phone = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Phone);
			
			//////////////////////////////////////////////////////////////////////
			// Constructor
			//////////////////////////////////////////////////////////////////////
			public Field_3Phone() {
				super();
				
				mET_Phone.getView().setInputType(InputType.TYPE_CLASS_NUMBER);
				mET_Phone.getView().setSingleLine();
				
				InputFilter[] lFilterArray = new InputFilter[1];
				lFilterArray[0] = new InputFilter.LengthFilter(20);
				mET_Phone.getView().setFilters(lFilterArray);
				addView(mET_Phone.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
			}
			@Override boolean checkValid() {
				// Numbers of three characters or fewer fail, for example "010", while "0101"
				// passes.
				if(mET_Phone.getText().length() <= 3) {
					Tool_App.toastL(LSA.Error.PleaseEnterPhoneNumberToContact.get());
					mET_Phone.clearAndRequestFocus();
					return false;
				}
				return true;
			}
			@Override String getValue() { return mET_Phone.getText(); }
		}
		
		/**
		 * A radio group with a single option that is preselected. getValue returns the index of
		 * the first selected button, or -1 if none is selected.
		 */
		private class Field_4ApplyType extends Field<Integer> {
			//////////////////////////////////////////////////////////////////////
			// Constructor
			//////////////////////////////////////////////////////////////////////
			public Field_4ApplyType() {
				super();
				((LinearLayout)getView()).setBackgroundColor(Color.rgb(0xEF, 0xEF, 0xEF));
				
				mRBs = new MLRadioButton[1];
				mRBs[0] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Orange, LSA.Search.Song.get());
				for(int i = 0; i < mRBs.length; i++) {
					addView(mRBs[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
					mRBs[i].setRadioGroup(mRBs);
				}
				{
					MLTextView lTV = new MLTextView(getMLContent());
					lTV.setText(LSA.Audition.YouCanAlsoApplyForOtherCategoriesThroughFutureUpdates.get());
					lTV.setTextSize((float)16);
					lTV.setTextColor(Clrs.Text_Gray.getARGB());
					addView(lTV.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
				}
				mRBs[0].setSelected(true);
			}
			/**
			 * Field initializers run before the constructor body, so this null assignment happens
			 * first and the array built in the constructor is kept.
			 */
			private MLRadioButton[] mRBs = null;
			@Override boolean checkValid() {
				boolean hasSelected = false;
				for(int i = 0; i < mRBs.length; i++) if(mRBs[i].isSelected() == true) hasSelected = true;
				// Unlike the other fields, a missing selection throws IllegalArgumentException
				// instead of showing a toast and returning false.
				if(hasSelected == false) throw new IllegalArgumentException("지원분야를 지정해주세요.");
				return true;
			}
			@Override Integer getValue() {
				for(int i = 0; i < mRBs.length; i++) if(mRBs[i].isSelected() == true) return i;
				return -1;
			}
		}
		
		private class Field_5Email extends Field<String> {
			/**
			 * Prefilled with the login email, limited to 320 characters, and given an English
			 * input-mode hint for the keyboard.
			 */
			private MLEditText mET_Email = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Email);
			
			public Field_5Email() {
				super();
				
				InputFilter[] lFilterArray = new InputFilter[1];
				lFilterArray[0] = new InputFilter.LengthFilter(320);
				mET_Email.getView().setFilters(lFilterArray);
				mET_Email.getView().setPrivateImeOptions("defaultInputmode=english;");
				mET_Email.getView().setSingleLine();
				mET_Email.setText(Manager_Login.getUser().mEmail);
				addView(mET_Email.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
			}
			/**
			 * Rejects text shorter than 3 characters, then text lacking "@" or ".", then anything
			 * Tool_App.isEmailValid refuses. For example, "a@b" fails because it has no dot. On
			 * failure it shows a toast and clears the field.
			 */
			private boolean checkEmailValid() {
				String text = mET_Email.getText();
				boolean emailValid = true;
				if (text.length() < 3) {
					emailValid = false;
				} else if (!text.contains("@") || !text.contains(".")) {
					emailValid = false;
				} else {
					if (Tool_App.isEmailValid(text) == false) {
						emailValid = false;
					}
				}
				if(emailValid == false){
					Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
					mET_Email.clearAndRequestFocus();
				}
				return emailValid;
			}
			@Override boolean checkValid() {
				return checkEmailValid();
			}
			@Override String getValue() { return mET_Email.getText(); }
		}
	}
}
