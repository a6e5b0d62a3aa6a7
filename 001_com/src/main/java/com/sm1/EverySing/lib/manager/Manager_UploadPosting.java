/*
 * Uploads one finished recording as a new posting on the user's channel, reporting progress and
 * cancellation to a listener. The caller builds the manager with a recording (or duet save info)
 * and a progress dialog, optionally sets the comment, images and privacy through chained setters,
 * then calls uploadPosting. A background task collects the media files in a fixed order, gives
 * each one a matching S3 key, uploads them, reports the recording to the server and then creates
 * the posting, polling the dialog's cancel flag between stages. On success the UI thread may open
 * an apply screen, tells the listener, and marks the local recording as uploaded.
 */
package com.sm1.EverySing.lib.manager;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.GNB00_PartnerChannel.FanduApply;
import com.sm1.EverySing.GNB00_PartnerChannel.FujiApply;
import com.sm1.EverySing.GNB00_PartnerChannel.PromotionApplyWeb;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.MediaController;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh_V2;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * Each instance holds the state of a single upload: uploadPosting fills mFiles and mPostingUUID,
 * and the recording object is changed in place while the server message is built.
 */
public class Manager_UploadPosting
{

	private MLContent mMLContent = null;
	private SNUserRecorded mUserRecorded = null;
	private SNDuetSaveInfo mDuetSaveInfo = null;
	private JMVector<File> mFiles = null;//업로드 할 모든 파일
	/**
	 * Set to a fresh UUID inside the background task; onPostExecute reads it afterwards to open
	 * apply screens and to pass it to onFinish.
	 */
	private long mPostingUUID = 0;
	/**
	 * Null means public: the posting request falls back to Public and the analytics bundle records
	 * "public".
	 */
	private E_UserPosting_PrivacySetting mPivateSetting = null;
	private ArrayList<String> mAudioBackgroundFilePaths = null;
	private String mVideoThumbnailFilePath = null;
	private String mPostingComment = null;
	private LocalJSON mRecordLocalTag = null;
	private MediaController mediaController = null;
	
	/**
	 * Polled as the cancel signal and passed to every S3 upload. A null dialog counts as a
	 * cancellation, so an upload without one stops at the first check.
	 */
	DialogProgress mDP = null;

	/**
	 * Starts with an empty file list. With no duet save info, the upload is later treated as solo
	 * or as a duet part rather than as a duet guest.
	 */
	public Manager_UploadPosting(MLContent pMLContent, SNUserRecorded pUserRecorded, DialogProgress pDP)
	{
		mMLContent = pMLContent;
		mUserRecorded = pUserRecorded;
		mFiles = new JMVector<File>();
		mDP = pDP;
	}

	/**
	 * Takes the recording from the duet save info. A non-null mDuetSaveInfo makes the upload a
	 * duet joined to the posting held in that info.
	 */
	public Manager_UploadPosting(MLContent pMLContent, SNDuetSaveInfo pSNDuetSaveInfo, DialogProgress pDP)
	{
		this(pMLContent, pSNDuetSaveInfo.mUserRecorded, pDP);
		mDuetSaveInfo = pSNDuetSaveInfo;
	}

	/**
	 * Each setter only stores its value and returns this, so calls can be chained before
	 * uploadPosting; a null comment is later sent as an empty string.
	 */
	public Manager_UploadPosting setPostingComment(String pPostingComment)
	{
		mPostingComment = pPostingComment;
		return this;
	}

	public Manager_UploadPosting setAudioPostingBackgroundImageFiles(ArrayList<String> pAudioBackgroundFilePaths)
	{
		mAudioBackgroundFilePaths = pAudioBackgroundFilePaths;
		return this;
	}

	public Manager_UploadPosting setVideoPostingThumbnailImageFile(String pVideoThumbnailPath)
	{
		mVideoThumbnailFilePath = pVideoThumbnailPath;
		return this;
	}

	public Manager_UploadPosting setPostingPrivateSetting(E_UserPosting_PrivacySetting pPivateSetting)
	{
		mPivateSetting = pPivateSetting;
		return this;
	}

	/**
	 * Builds the key for the separate live voice file from the recorded UUID; for example, UUID 42
	 * gives "recorded/user/audio/42_recorded_user_audio_live_android.m4a".
	 */
	public String getS3Key_Recorded_User_Audio_Live_Android(long pRecordedUUID)
	{
		return "recorded/user/audio/" + pRecordedUUID + "_recorded_user_audio_live_android.m4a";
	}

	/**
	 * Runs the whole upload on an AsyncTask that starts at once. pIsContest is passed through to
	 * the posting request, and the listener may be null, in which case every callback is skipped.
	 */
	public void uploadPosting(final boolean pIsContest, final IUploadStateListener pUploadStateListener)
	{
		new AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh_V2>() {

			@Override
			protected void onPreExecute()
			{
				super.onPreExecute();
				if (pUploadStateListener != null)
				{
					pUploadStateListener.onPrepare();
				}
			}

			// Returns the posting request on success. Every caught failure cancels the task, calls
			// onCancel on this worker thread and returns null.
			@Override
			protected JMM_UserRecorded_UploadToMyCh_V2 doInBackground(Void... params)
			{
				// Captured before the message build, which can set mRecordedWithMR to true under
				// client mix; the S3 key layout and image count below must follow the value at
				// recording time. Without client mix no separate live voice file is added, so that
				// case uses the MR layout.
				boolean isRecordedWithMR = mUserRecorded.mRecordedWithMR || !Manager_Pref.CZZ_ClientMix.get();
				try
				{
					// Files are added in the same order in which the key block below fills S3Keys,
					// because the two are paired by index. Adding or reordering a file here needs
					// the same change there.
					if (mUserRecorded.mRecordMode == E_RecordMode.Audio)
					{
						if(Manager_Pref.CZZ_ClientMix.get())
                        {
                            mFiles.add(Manager_File.getFile_RecordTempFile_Audio_m4a_Mix());

                            if(mUserRecorded.mRecordedWithMR == false)
                            {
                                mFiles.add(Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
                            }
                        }
                        else
                        {
                            mFiles.add(Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
                        }

						// 오디오 POSTING > 오디오 이미지 포스팅이 있다면
						if (mAudioBackgroundFilePaths != null && mAudioBackgroundFilePaths.size() > 0)
						{
							// Background images are appended after the audio files, so they start
							// at index 1 with MR and at index 2 without it.
							int aCount = mAudioBackgroundFilePaths.size();
							for (int i = 0; i < aCount; i++)
							{
								mFiles.add(new File(mAudioBackgroundFilePaths.get(i)));
							}
						}
					} else if (mUserRecorded.mRecordMode == E_RecordMode.Video)
					{
                        if(Manager_Pref.CZZ_ClientMix.get())
                        {
                            mFiles.add(Manager_MyRecord.getFile_Recorded_Video_mp4(mUserRecorded.mRecordFileName));
							mFiles.add(Manager_File.getFile_RecordTempFile_Audio_m4a_Mix());
							if(mUserRecorded.mRecordedWithMR == false)
							{
								mFiles.add(Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
							}
                            mFiles.add(Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(mUserRecorded.mRecordFileName));
                        }
						else
                        {
                            mFiles.add(Manager_MyRecord.getFile_Recorded_Video_mp4(mUserRecorded.mRecordFileName));
                            mFiles.add(Manager_MyRecord.getFile_Recorded_Audio_m4a(mUserRecorded.mRecordFileName));
                            mFiles.add(Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(mUserRecorded.mRecordFileName));
                        }
						// 영상 POSTING > 영상 썸네일 파일이 있다면
						if (mVideoThumbnailFilePath != null)
						{
							// The custom thumbnail goes last, after the recorded thumbnail.
							mFiles.add(new File(mVideoThumbnailFilePath));
						}
					} else
					{
						//TODO : Record Type Error
						return null;
					}

					// aProgresses holds running byte totals and has one more slot than there are
					// files, so file i spans aProgresses[i] to aProgresses[i + 1].
					String[] S3Keys = new String[mFiles.size()];
					long[] aProgresses = new long[mFiles.size() + 1];

					aProgresses[0] = 0;
					for (int i = 0; i < mFiles.size(); i++)
					{
						aProgresses[i + 1] = aProgresses[i] + mFiles.get(i).length();
					}

					// A new recorded UUID is assigned on every upload, so uploading the same file
					// again creates a new recording entry on the server.
					mPostingUUID = Tool_App.getNewUUID();
					publishProgress(21);
					Long aUserRecordedUUIDPrev = mUserRecorded.mUserRecordedUUID;
					mUserRecorded.mUserRecordedUUID = Tool_App.getNewUUID();

					// Stays 0 unless this recording file was already uploaded to a channel. In
					// that case it takes the UUID held before the assignment above.
					Long aUserRecordedUUIDOriginal = 0L;
					if (Manager_MyRecord.isUploadedToChannel(mUserRecorded.mRecordFileName))
					{
						aUserRecordedUUIDOriginal = aUserRecordedUUIDPrev;
					}

					// 사용자 취소 여부 확인
					if (mDP == null || mDP.isCanceled())
					{
						// This check runs after local setup and before any network upload begins.
						throw new CancellationException("사용자의 취소");
					}

					// For example, an audio recording with MR and two images has files [audio,
					// img, img] and keys [audio original, image 0, image 1]. Without MR under
					// client mix, the files are [mix, live voice, img, img] and the live key takes
					// index 1.
					if (mUserRecorded.mRecordMode == E_RecordMode.Audio)
					{
						S3Keys[0] = mUserRecorded.getS3Key_Audio_Original();
						// MR이 녹음에 사용된 경우
						if (isRecordedWithMR)
						{
							for (int i = 1; i < S3Keys.length; i++)
							{
								S3Keys[i] = Tool_Common.getS3Key_Posting_User_Audio_Image(mPostingUUID, i - 1);
							}
						} else
						{
							S3Keys[1] = getS3Key_Recorded_User_Audio_Live_Android(mUserRecorded.mUserRecordedUUID);

							for (int i = 2; i < S3Keys.length; i++)
							{
								S3Keys[i] = Tool_Common.getS3Key_Posting_User_Audio_Image(mPostingUUID, i - 2);
							}
						}
					} else if (mUserRecorded.mRecordMode == E_RecordMode.Video)
					{
						// The video keys are [video, audio, recorded thumbnail as image 0] with
						// MR, or [video, audio, live voice, recorded thumbnail as image 0] without
						// it.
						S3Keys[0] = mUserRecorded.getS3Key_Video_Original();
						S3Keys[1] = mUserRecorded.getS3Key_Audio_Original();

						if (isRecordedWithMR)
						{
							S3Keys[2] = Tool_Common.getS3Key_Posting_User_Audio_Image(mPostingUUID, 0);
						} else
						{
							S3Keys[2] = getS3Key_Recorded_User_Audio_Live_Android(mUserRecorded.mUserRecordedUUID);
							S3Keys[3] = Tool_Common.getS3Key_Posting_User_Audio_Image(mPostingUUID, 0);
						}
					}

					for (int i = 0; i < mFiles.size(); i++)
					{
						// Each file gets a start and end percent within 22 to 100, in proportion
						// to its bytes. For example, files of 3 MB and 1 MB give totals 0, 3 and
						// 4, so the first file spans 22 to 80 (22 + 3 * 78 / 4) and the second
						// spans 80 to 100. The check after each file stops the upload before the
						// next file starts.
						Tool_App.uploadFileToS3(S3Keys[i], mFiles.get(i), mDP, (int) (22 + (aProgresses[i] * 78 / aProgresses[mFiles.size()])), (int) (22 + (aProgresses[i + 1] * 78 / aProgresses[mFiles.size()])));
						if (mDP == null || mDP.isCanceled())
						{
							throw new CancellationException("사용자의 취소");
						}
					}

					publishProgress(22);

					// For example, a decrease of 0.5 and a delay of 120 give {"DelayLevel":"0.5",
					// "DelayTime":"120"}. The string is sent only when client mix is off and the
					// FX type is User.
					String aLastUserFXSetting =
						"{\"DelayLevel\":\"" + Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get()) + "\", \"DelayTime\":\"" + Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get()) + "\"}";

					JMM_UserRecorded_Uploaded aJMM_UserRecorded_Uploaded = new JMM_UserRecorded_Uploaded();
					// The message holds the same object as mUserRecorded, so the assignments below
					// change the recording itself, and later steps see those changes.
					aJMM_UserRecorded_Uploaded.Call_UserRecorded = mUserRecorded;

                    if(Manager_Pref.CZZ_ClientMix.get())
                    {
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mRecordedWithMR = true;
                    }
                    mRecordLocalTag = Manager_MyRecord.read_UserRecorded_JSON2(mUserRecorded.mRecordFileName);

                    if(Manager_Pref.CZZ_ClientMix.get())
                    {
                        // With client mix the voice is already in the mixed file, so the server
                        // gets full volume, no timing offset and, further down, no FX.
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mMix_Voice_VolumePercent = 100;
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mMix_Voice_TimingOffsetInMilliSecond = 0;
                    }
                    else
                    {
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mMix_Voice_VolumePercent = mUserRecorded.mMix_Voice_VolumePercent;
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mMix_Voice_TimingOffsetInMilliSecond = mUserRecorded.mMix_Voice_TimingOffsetInMilliSecond;
                    }

					aJMM_UserRecorded_Uploaded.Call_UserRecorded.mGeoLocation = Manager_GeoLocation.getData();
					aJMM_UserRecorded_Uploaded.Call_DeviceModelName = Build.MODEL;
					aJMM_UserRecorded_Uploaded.Call_UserRecorded.mDuetMode = mUserRecorded.mDuetMode;
					aJMM_UserRecorded_Uploaded.Call_UserRecorded.mDuetVersion = 4;
					aJMM_UserRecorded_Uploaded.Call_UserRecorded.mPart = mUserRecorded.mPart;

                    if(Manager_Pref.CZZ_ClientMix.get())
                    {
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mFXType = E_FXType.None;
                    }
                    else
                    {
                        aJMM_UserRecorded_Uploaded.Call_UserRecorded.mFXType = mUserRecorded.mFXType;
                        if(mUserRecorded.mFXType == E_FXType.User)
                        {
                            aJMM_UserRecorded_Uploaded.Call_Vocal_FXUser_Setting_Android = aLastUserFXSetting;
                        }
                    }

					// VIDEO 인경우 필터 아이디와 라이브 스티커 기록
					if(mUserRecorded.mRecordMode == E_RecordMode.Video)
					{
						if(mUserRecorded.mFilterID != null)
						{
							aJMM_UserRecorded_Uploaded.Call_UserRecorded.mFilterID = mUserRecorded.mFilterID;
						}

						if(mUserRecorded.mLiveStickerID != null)
						{
							aJMM_UserRecorded_Uploaded.Call_UserRecorded.mLiveStickerID = mUserRecorded.mLiveStickerID;
						}
					}

						// Success needs both a delivered message and a zero result code. Otherwise
						// the server message is shown, and the thrown exception ends the upload
						// through the cancel path below.
						if (!(Tool_App.sendJMM(aJMM_UserRecorded_Uploaded) && aJMM_UserRecorded_Uploaded.Reply_ZZ_ResultCode == 0))
					{
						Tool_App.toast(aJMM_UserRecorded_Uploaded.Reply_ZZ_ResultMessage);
						throw new otherException("JMM_UserRecorded_Uploaded 실패 " + aJMM_UserRecorded_Uploaded.Call_UserRecorded.mUserRecordedUUID);
					}

					publishProgress(99);

					// 사용자 취소 여부 확인
					if (mDP == null || mDP.isCanceled())
					{
						throw new CancellationException("사용자의 취소");
					}

					JMM_UserRecorded_UploadToMyCh_V2 aJMM_UserRecorded_UploadToMyCh_V2 = new JMM_UserRecorded_UploadToMyCh_V2();
					// Zero when the file was never uploaded to a channel; otherwise the recorded
					// UUID from before this upload.
					aJMM_UserRecorded_UploadToMyCh_V2.Call_UserRecordedUUID_Original = aUserRecordedUUIDOriginal;
					aJMM_UserRecorded_UploadToMyCh_V2.Call_UserPostingUUID = mPostingUUID;
					aJMM_UserRecorded_UploadToMyCh_V2.Call_UserRecordedUUID = mUserRecorded.mUserRecordedUUID;
					aJMM_UserRecorded_UploadToMyCh_V2.Call_IsContest = pIsContest;

					// The external posting type is chosen by the app's country.
					if (Tool_App.getCountry() == JMCountry.China)
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
					} else
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;
					}

					aJMM_UserRecorded_UploadToMyCh_V2.Call_Title = "";
					if (mPostingComment != null)
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_Posting = mPostingComment;
					} else
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_Posting = "";
					}

					if (mUserRecorded.mRecordMode == E_RecordMode.Audio)
					{
						// MR이 녹음에 사용된 경우
						if (isRecordedWithMR)
						{
							// Only images are counted: with MR the first file is audio, and
							// without it the first two are. For example, four files without MR
							// give two images, and the first becomes the thumbnail; with no images
							// the index is -1.
							aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_Count = mFiles.size() - 1;
						} else
						{
							aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_Count = mFiles.size() - 2;
						}

						// 첫번째 백그라운드 이미지를 대표 이미지로 설정
						if (aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_Count >= 1)
						{
							aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_ThumbnailIndex = 0;
						} else
						{
							aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_ThumbnailIndex = -1;
						}

						if (aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_ThumbnailIndex >= aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_Count)
						{
							aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_ThumbnailIndex = aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_Count - 1;
						}
					} else
					{
						// Video postings always use index 0.
						aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_ThumbnailIndex = 0;
					}

					if (mPivateSetting != null)
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_PrivacySetting = mPivateSetting;
					} else
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_PrivacySetting = E_UserPosting_PrivacySetting.Public;
					}

					if (mDuetSaveInfo != null)
					{
						// A duet guest links to the host's posting and sends its own part.
						aJMM_UserRecorded_UploadToMyCh_V2.Call_DuetType = E_DuetType.Duet;
						aJMM_UserRecorded_UploadToMyCh_V2.Call_DuetUserPostingUUID = mDuetSaveInfo.mUserPosting.mUserPostingUUID.mUUID;
						aJMM_UserRecorded_UploadToMyCh_V2.Call_DuetPart = mUserRecorded.mPart;
					} else
					{
						if (mUserRecorded.mDuetMode == E_DuetMode.Duet)
						{
							// A duet-mode recording without save info is a host part. Only solo
							// uploads store the chosen privacy as the saved preference.
							aJMM_UserRecorded_UploadToMyCh_V2.Call_DuetType = E_DuetType.Part;
							aJMM_UserRecorded_UploadToMyCh_V2.Call_DuetPart = mUserRecorded.mPart;
						}
						else
						{
							Manager_Pref.CSendToMyChannel_PrivacySetting.set(mPivateSetting);
						}
					}

					// Logged-out users are sent as plain users.
					if (Manager_Login.isLogined())
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_UserStarType = Manager_User.getUser().mUserStarType;
					} else
					{
						aJMM_UserRecorded_UploadToMyCh_V2.Call_UserStarType = E_UserStarType.User;
					}

					if (!(Tool_App.sendJMM(aJMM_UserRecorded_UploadToMyCh_V2) && aJMM_UserRecorded_UploadToMyCh_V2.Reply_ZZ_ResultCode == 0))
					{
						Tool_App.toast(aJMM_UserRecorded_UploadToMyCh_V2.Reply_ZZ_ResultMessage);
						throw new otherException("JMM_UserRecorded_UploadToMyCh 실패 " + "UserPostingUUID:" + aJMM_UserRecorded_UploadToMyCh_V2.Call_UserPostingUUID + ", UserRecordedUUID:" + aJMM_UserRecorded_UploadToMyCh_V2.Call_UserRecordedUUID);
					}

					// Runs only after both server calls succeed, and is followed by analytics with
					// the image count.
					Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);

					sendGoogleAnalytics(aJMM_UserRecorded_UploadToMyCh_V2.Call_BackgroundImage_Count);

					return aJMM_UserRecorded_UploadToMyCh_V2;
				} catch (CancellationException e)
				{
					// cancel(false) lets the running work end without an interrupt. The listener
					// gets onCancel right here, on the worker thread.
					cancel(false);
					if (pUploadStateListener != null)
					{
						pUploadStateListener.onCancel();
					}
				} catch (otherException e)
				{
					cancel(false);
					if (pUploadStateListener != null)
					{
						pUploadStateListener.onCancel();
					}
				} catch (Throwable e)
				{
					// Unlike the two cases above, unexpected errors also show a generic failure
					// toast and are logged.
					Tool_App.toastL(LSA2.Contest.Apply42_1.get());
					JMLog.uex(e);
					cancel(false);
					if (pUploadStateListener != null)
					{
						pUploadStateListener.onCancel();
					}
				}

				// Reached only after one of the catch blocks.
				return null;
			}

			@Override
			protected void onProgressUpdate(Integer... values)
			{
				if (pUploadStateListener != null)
				{
					// Runs on the UI thread with the value given to publishProgress.
					pUploadStateListener.onProgress((Integer) values[0]);
				}
			}

			@Override
			protected void onPostExecute(JMM_UserRecorded_UploadToMyCh_V2 Reuslt)
			{
				if (isCancelled())
				{
					if (pUploadStateListener != null)
					{
						pUploadStateListener.onCancel();
					}
					Tool_App.toastL(LSA.Basic.Cancel.get());
					return;
				}

				// Every catch block cancels the task, so a null result here can only come from a
				// record mode other than audio or video. It is reported as onFinish(false, 0).
				if (Reuslt == null)
				{
					if (pUploadStateListener != null)
					{
						pUploadStateListener.onFinish(false, 0);
					}
					return;
				}
				if (pUploadStateListener != null) {
					// At most one apply screen opens, checked in this order: the duet date check,
					// a running song promotion with a non-empty apply URL, then the two saved
					// preference flags.
					if (mDuetSaveInfo != null && Manager_Partner.isFanduAvailableDate(mDuetSaveInfo.mUserPosting)) {
						Tool_App.getCurrentMLContent().getMLActivity().startActivity(new FanduApply(mDuetSaveInfo.mUserPosting.mUserPostingUUID.mUUID, mPostingUUID));
					} else if (Manager_Partner.isPromotionAvailableDate(mUserRecorded.mSong.mPromotion) &&
							mUserRecorded.mSong.mPromotion.mIsPromotionIng) {
						if (mUserRecorded.mSong.mPromotion.mPromotionApplyURL.length() > 0) {
							Tool_App.getCurrentMLContent().getMLActivity().startActivity(new PromotionApplyWeb(mUserRecorded.mSong.mPromotion, mPostingUUID));
						}
					} else if (Manager_Pref.CZZ_FujiTV_ApplyCheck.get() && Manager_Pref.CZZ_FujiTV_Apply.get()) {
						Tool_App.getCurrentMLContent().getMLActivity().startActivity(new FujiApply(mPostingUUID));
						// The flag is cleared so that this screen opens after one upload only.
						Manager_Pref.CZZ_FujiTV_ApplyCheck.set(false);
					}

					pUploadStateListener.onFinish(true, mPostingUUID);
				}
				// Marks the local file as uploaded even when no listener was given.
				Manager_MyRecord.updateStateUploaded(mUserRecorded.mRecordFileName, true);
			}
		}.execute();
	}

	/**
	 * Sends two events, duration and image count, under a label built from the media type and the
	 * role: guest when there is duet save info, host for a duet-mode recording, solo otherwise. It
	 * then sends one "upload" event whose bundle carries the type, privacy, highlight and
	 * user-upload flags.
	 */
	private void sendGoogleAnalytics(int pImageCount) {
		Bundle bundle = new Bundle();
		// The cast drops the fraction, so 183.7 seconds is sent as 183.
		long aDuration = (long) mUserRecorded.mDurationInSec;

		bundle.putLong("value", aDuration);

		if (mUserRecorded.mRecordMode == E_RecordMode.Audio) {
			if (mDuetSaveInfo != null) {
				// 게스트
				Manager_Analytics.sendEvent("posting", "upload", "audio_guest", (long)mUserRecorded.mDurationInSec); //Duration
				Manager_Analytics.sendEvent("posting", "background", "audio_guest", (long)pImageCount); //Background
				bundle.putString("type", "audio_guest"); // FireBase
			} else {
				if (mUserRecorded.mDuetMode == E_DuetMode.Duet) {
					// 호스트
					Manager_Analytics.sendEvent("posting", "upload", "audio_host", (long)mUserRecorded.mDurationInSec); //Duration
					Manager_Analytics.sendEvent("posting", "background", "audio_host", (long)pImageCount); //Background
					bundle.putString("type", "audio_host");
				} else {
					// 일반
					Manager_Analytics.sendEvent("posting", "upload", "audio_solo", (long)mUserRecorded.mDurationInSec); //Duration
					Manager_Analytics.sendEvent("posting", "background", "audio_solo", (long)pImageCount); //Background
					bundle.putString("type", "audio_solo");
				}
			}
		}
		else if (mUserRecorded.mRecordMode == E_RecordMode.Video) {
			if (mDuetSaveInfo != null) {
				// 게스트
				Manager_Analytics.sendEvent("posting", "upload", "video_guest", (long)mUserRecorded.mDurationInSec); //Duration
				Manager_Analytics.sendEvent("posting", "background", "video_guest", (long)pImageCount); //Background
				bundle.putString("type", "video_guest");
			} else {
				if (mUserRecorded.mDuetMode == E_DuetMode.Duet) {
					// 호스트
					Manager_Analytics.sendEvent("posting", "upload", "video_host", (long)mUserRecorded.mDurationInSec); //Duration
					Manager_Analytics.sendEvent("posting", "background", "video_host", (long)pImageCount); //Background
					bundle.putString("type", "video_host");
				} else {
					// 일반
					Manager_Analytics.sendEvent("posting", "upload", "video_solo", (long)mUserRecorded.mDurationInSec); //Duration
					Manager_Analytics.sendEvent("posting", "background", "video_solo", (long)pImageCount); //Background
					bundle.putString("type", "video_solo");
				}
			}
		}

		// 설정
		if (mPivateSetting == null || mPivateSetting == E_UserPosting_PrivacySetting.Public) {
			bundle.putString("setting", "public"); // FireBase

		} else if (mPivateSetting == E_UserPosting_PrivacySetting.Unlisted) {
			bundle.putString("setting", "unlisted"); // FireBase

		} else if (mPivateSetting == E_UserPosting_PrivacySetting.Club) {
			bundle.putString("setting", "club"); // FireBase

		} else {
				// Any remaining privacy setting lands here; a null setting is counted as public
				// above.
				bundle.putString("setting", "private"); // FireBase
		}

		// 하이라이트여부
		if (mUserRecorded.mSong_ProductType == 569 ||
				mUserRecorded.mSong_ProductType == 570 ) {
			// 하이라이트
			bundle.putInt("highlight", 1);
		} else {
			bundle.putInt("highlight", 0);
		}

		// UGC여부
		if (mUserRecorded.mSong.mIsUserUpload) {
			bundle.putInt("ugc", 1);
		} else {
			bundle.putInt("ugc", 0);
		}

		// Sent once, after the bundle has all its keys.
		Manager_FAnalytics.sendEvent("upload", bundle);
	}

	/**
	 * Deletes from disk every listed file that still exists, including the recording and the
	 * chosen images, then empties the list. Null entries and missing files are skipped. Call it
	 * only once the files are no longer needed.
	 */
	public void clearFiles()
	{
		if (mFiles == null || mFiles.size() <= 0)
		{
			return;
		}

		int aCount = mFiles.size();
		for (int i = 0; i < aCount; i++)
		{
			if (mFiles.get(i) == null || mFiles.get(i).exists() == false)
			{
				continue;
			}
			mFiles.get(i).delete();
		}

		mFiles.clear();
	}

	/**
	 * Callbacks for one upload. onCancel may arrive on the worker thread or the UI thread, while
	 * the other callbacks run on the UI thread.
	 */
	public interface IUploadStateListener
	{
		void onPrepare();

		void onProgress(int pProgress);

		/**
		 * A true pResult comes with the new posting UUID; false comes with 0.
		 */
		void onFinish(boolean pResult, long pUserPostingUUID);

		void onCancel();
	}
}
