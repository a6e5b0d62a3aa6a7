/*
 * Uploads a finished audio or video recording and publishes it as a posting, reporting progress
 * and outcome through UploadCallback. The caller constructs it, sets the optional fields it needs
 * (duetSaveInfo, filePath, posting, privacySetting, extraFilePaths), then calls uploadRecording,
 * which runs an AsyncTask. In the background it gathers local files, assigns fresh posting and
 * recording UUIDs, sends each file to S3 under a derived key, then sends two server messages: one
 * with the recording's mix settings and one with the posting details. The progress dialog's cancel
 * state is checked between stages. On the UI thread a successful result may open a partner
 * application screen before onFinish is called.
 */
package app.analytics;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.cyrelix.lib.android.JMProject_AndroidApp;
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
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Partner;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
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

public class RecordingUploader{

    /**
     * onStart and onProgress run on the UI thread through AsyncTask. onCancel is called from the
     * background thread. onFinish gets the new posting UUID on success, or false and 0 when no
     * result was produced.
     */
    public interface UploadCallback{
        void onStart();
        void onProgress(int progress);
        void onFinish(boolean result,long postingUUID);
        void onCancel();
    }

    /**
     * Must be non-null for an upload to proceed. A null dialog, or one whose cancel flag is set,
     * makes the upload end as cancelled. It is also handed to each S3 upload.
     */
    public DialogProgress progressDialog;
    public MLContent mlContent;
    public SNUserRecorded recorded;
    public SNDuetSaveInfo duetSaveInfo;
    /**
     * Filled in upload order and only ever appended to, so one instance serves one upload. Index i
     * lines up with arrS3Key[i] and lengthArray[i].
     */
    public JMVector<File> files;
    /**
     * Replaced in the background by a freshly fetched UUID, which is later passed to onFinish and
     * the partner screens.
     */
    public long postingUUID; // 업로드할 포스팅의 UUID
    /**
     * Optional attached image, added last and only for video uploads.
     */
    public String filePath;
    public LocalJSON localJson;
    /**
     * Posting text; null is sent to the server as an empty string.
     */
    public String posting;
    /**
     * Null is sent to the server as Public.
     */
    public E_UserPosting_PrivacySetting privacySetting;
    /**
     * Extra attachments, appended only to audio uploads. Each one gets a posting image key.
     */
    public ArrayList<String> extraFilePaths;


    /**
     * Optional fields start as null for the caller to fill before uploadRecording. files starts
     * empty and postingUUID at 0.
     */
    public RecordingUploader(MLContent mlContent, SNUserRecorded recorded, DialogProgress progressDialog){
        this.recorded = null;
        this.duetSaveInfo = null;
        this.filePath = null;
        this.posting = null;
        this.progressDialog = null;
        this.extraFilePaths = null;
        this.mlContent = mlContent;
        this.recorded = recorded;
        this.files = new JMVector<>();
        this.postingUUID = 0;
        this.privacySetting = null;
        this.progressDialog = progressDialog;
    }

    /**
     * S3 key for the separate voice track. For example, UUID 42 gives
     * recorded/user/audio/42_recorded_user_audio_live_android.m4a.
     */
    public String getAudioPath(long userRecordedUUID){
        return "recorded/user/audio/" + userRecordedUUID + "_recorded_user_audio_live_android.m4a";
    }

    /**
     * 업로드 합니다.
     *          21 : PostingUUID 할당
     *          22 - 100 : 파일 업로드
     *          99 : 업로드 등록 완료
     */
    public void uploadRecording(boolean b_Contest, UploadCallback callback) {
        // b_Contest is only forwarded as Call_IsContest. The task starts with execute(), which
        // AsyncTask requires to be called on the UI thread.
        new AsyncTask<Void, Integer, JMM_UserRecorded_UploadToMyCh_V2>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if(callback != null)
                    callback.onStart();
            }

            @Override
            protected JMM_UserRecorded_UploadToMyCh_V2 doInBackground(Void... params) {

                // Captured before the client-mix step below sets recorded.mRecordedWithMR to true
                // on the same object, so the background image count uses the value from recording
                // time.
                boolean b_Duet = recorded.mRecordedWithMR;
                try {
                    // CZZ_ClientMix selects the files. With it set, audio sends the on-device temp
                    // mix, plus the voice track when recorded without MR. Without it, only the
                    // voice track is sent.
                    if (recorded.mRecordMode == E_RecordMode.Audio) {

                        //파일 준비
                        if (Manager_Pref.CZZ_ClientMix.get()) {
                            //클라 MIX일때
                            //임시 완성본은 보내야 함
                            files.add(Manager_File.getTempMixFile());
                            if (!recorded.mRecordedWithMR) {
                                //클라 MIX이고, MR 없이 녹음한 경우 음성트랙도 보내야 함
                                files.add(Manager_MyRecord.getAudioFile(recorded.mRecordFileName));
                            }
                        } else {
                            //서버 MIX일때
                            //음성 트랙은 보내야 함
                            files.add(Manager_MyRecord.getAudioFile(recorded.mRecordFileName));
                        }


                        // Extras follow the audio file or files, so their keys are numbered from
                        // the first slot after them.
                        if (extraFilePaths != null && extraFilePaths.size() > 0) {
                            int count = extraFilePaths.size();
                            for (int i = 0; i < count; i++) {
                                files.add(new File(extraFilePaths.get(i)));
                            }
                        }

                    } else if (recorded.mRecordMode == E_RecordMode.Video) {
                        if (Manager_Pref.CZZ_ClientMix.get()) {
                            //클라 MIX일때
                            //mp4, 임시 완성본, png 는 보내야 함
                            files.add(Manager_MyRecord.getMp4File(recorded.mRecordFileName));
                            files.add(Manager_File.getTempMixFile());
                            if (!recorded.mRecordedWithMR) {
                                //클라 MIX이고, MR 없이 녹음한 경우 음성트랙도 보내야 함
                                files.add(Manager_MyRecord.getAudioFile(recorded.mRecordFileName));
                            }
                            // In client mix the PNG is added only if it exists, while the
                            // server-mix branch always adds it.
                            File f = Manager_MyRecord.getPngFile(recorded.mRecordFileName);
                            if (f.exists())
                                files.add(f);
                        } else {
                            //서버 MIX일때
                            //mp4, 음성 트랙, png 는 보내야 함
                            files.add(Manager_MyRecord.getMp4File(recorded.mRecordFileName));
                            files.add(Manager_MyRecord.getAudioFile(recorded.mRecordFileName));
                            files.add(Manager_MyRecord.getPngFile(recorded.mRecordFileName));
                        }

                        //첨부한 이미지가 있다면 넣어줘야함
                        if (filePath != null) {
                            files.add(new File(filePath));
                        }
                    } else {
                        // A null result reaches onPostExecute and is reported as onFinish(false,
                        // 0).
                        return null;
                    }
                    //파일길이 누적값
                    int size = files.size();
                    // lengthArray[i] holds the bytes of all files before i, and lengthArray[size]
                    // holds the total. For files of 30, 10 and 60 bytes it is [0, 30, 40, 100].
                    long[] lengthArray = new long[size + 1];
                    lengthArray[0] = 0;
                    for (int i = 0; i < files.size(); i++) {
                        lengthArray[i + 1] = lengthArray[i] + files.get(i).length();
                    }


                    // One key per file, at the same index as in files.
                    String[] arrS3Key = new String[size];


                    // Stays 0 unless the temp files were already deleted, in which case it holds
                    // the recorded UUID from before this upload.
                    long userRecodedUUID_Original = 0;

                    //포스팅UUID 어떤걸 이용할것인지
                    {
                        // The posting UUID is fetched before any key is built, because the
                        // attachment keys below are derived from it. The callback then sees 21.
                        postingUUID = Tool_App.fetchNewUuid();
                        publishProgress(21);
                    }

                    //UserRecordedUUID 어떤걸 이용할것인지
                    {
                        long userRecodedUUID_Prev = recorded.mUserRecordedUUID;
                        // The new recording UUID must be set before the key block, since
                        // getAudioPath below is built from it.
                        recorded.mUserRecordedUUID = Tool_App.fetchNewUuid();

                        // When the temp files were already deleted, the previous UUID is kept and
                        // sent as the original recording.
                        if (Manager_MyRecord.isTempDeleted(recorded.mRecordFileName)) {
                            userRecodedUUID_Original = userRecodedUUID_Prev;
                        }
                    }

                    // Files are uploaded only while the dialog exists and is not cancelled.
                    // Otherwise the task ends as cancelled before any file is sent.
                    if (progressDialog != null && !progressDialog.isCanceled()) {
                        if (recorded.mRecordMode == E_RecordMode.Audio) {
                            //Audio만
                            arrS3Key[0] = recorded.getS3Key_Audio_Original();
                            if (recorded.mRecordedWithMR) {
                                //업로드 할 원본음성 1개(MR 있는경우) + 추가첨부(있거나, 없거나)
                                for (int i = 1; i < size; i++) {
                                    arrS3Key[i] = Tool_Common.getS3Key_Posting_User_Audio_Image(postingUUID, i - 1);
                                }
                            } else {
                                //업로드 할 원본음성 2개(MR 없는경우) + 추가첨부(있거나, 없거나)
                                arrS3Key[1] = getAudioPath(recorded.mUserRecordedUUID);
                                for (int i = 2; i < size; i++) {
                                    arrS3Key[i] = Tool_Common.getS3Key_Posting_User_Audio_Image(postingUUID, i - 2);
                                }
                            }
                        } else if (recorded.mRecordMode == E_RecordMode.Video) {
                            //Video만
                            //파일 개수는 동영상+음성+Image+ (추가 첨부파일)
                            arrS3Key[0] = recorded.getS3Key_Video_Original();
                            arrS3Key[1] = recorded.getS3Key_Audio_Original();
                            if (recorded.mRecordedWithMR) {
                                // The image key is set only when a file exists at that index.
                                if (size > 2)
                                    arrS3Key[2] = Tool_Common.getS3Key_Posting_User_Audio_Image(postingUUID, 0);
                            } else {
                                arrS3Key[2] = getAudioPath(recorded.mUserRecordedUUID);
                                if (size > 3)
                                    arrS3Key[3] = Tool_Common.getS3Key_Posting_User_Audio_Image(postingUUID, 0);
                            }
                        }

                        for (int i = 0; i < files.size(); i++) {
                            String s3Key = arrS3Key[i];
                            File target_File = files.get(i);
                            // Each file gets the slice of 22–100 matching its share of the total
                            // bytes. With 30, 10 and 60 bytes, the second file spans
                            // 22+30*78/100=45 to 22+40*78/100=53. If every file has length 0, the
                            // division throws ArithmeticException, which ends in the Throwable
                            // handler.
                            Tool_App.uploadFileToS3(s3Key, target_File, progressDialog, (int) (22 + ((lengthArray[i] * 78) / lengthArray[size])), (int) (22 + ((lengthArray[i + 1] * 78) / lengthArray[size])));

                            // Cancellation is rechecked after every file, so a cancel stops before
                            // the next file starts.
                            if (progressDialog != null && !progressDialog.isCanceled()) {
                                continue;
                            } else {
                                throw new CancellationException("사용자의 취소");
                            }
                        }
                    } else {
                        throw new CancellationException("사용자의 취소");
                    }

                    // Reported after all files are sent, before the first server message.
                    publishProgress(22);
                    String vocalFxSetting = null;

                    // Builds the user FX JSON from saved preferences. A level of 0.5 and a delay
                    // of 120 give {"DelayLevel":"0.5", "DelayTime":"120"}.
                    vocalFxSetting = "{\"DelayLevel\":\"" + Float.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get())
                            + "\", \"DelayTime\":\"" + Integer.toString(Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get()) + "\"}";

                    JMM_UserRecorded_Uploaded jmm = new JMM_UserRecorded_Uploaded();
                    // Shares the reference, so every write through jmm.Call_UserRecorded below
                    // also changes recorded.
                    jmm.Call_UserRecorded = recorded;

                    // In client mix the uploaded file is already mixed, so the server is told MR
                    // was used, at full voice volume with no offset and no FX.
                    if (Manager_Pref.CZZ_ClientMix.get()) {
                        jmm.Call_UserRecorded.mRecordedWithMR = true;
                    }


                    localJson = Manager_MyRecord.loadLocalJson(recorded.mRecordFileName);

                    if (Manager_Pref.CZZ_ClientMix.get()) {
                        jmm.Call_UserRecorded.mMix_Voice_VolumePercent = 100;
                        jmm.Call_UserRecorded.mMix_Voice_TimingOffsetInMilliSecond = 0;
                    } else {
                        jmm.Call_UserRecorded.mMix_Voice_VolumePercent = recorded.mMix_Voice_VolumePercent;
                        jmm.Call_UserRecorded.mMix_Voice_TimingOffsetInMilliSecond = recorded.mMix_Voice_TimingOffsetInMilliSecond;
                    }

                    // Build.MODEL is the device model string from the Android platform.
                    jmm.Call_DeviceModelName = Build.MODEL;

                    jmm.Call_UserRecorded.mDuetMode = recorded.mDuetMode;
                    jmm.Call_UserRecorded.mDuetVersion = 4;
                    jmm.Call_UserRecorded.mPart = recorded.mPart;

                    if (Manager_Pref.CZZ_ClientMix.get()) {
                        jmm.Call_UserRecorded.mFXType = E_FXType.None;
                    } else {
                        jmm.Call_UserRecorded.mFXType = recorded.mFXType;
                        // The FX JSON is sent only for server mix with the User FX type.
                        if (recorded.mFXType == E_FXType.User) {
                            jmm.Call_Vocal_FXUser_Setting_Android = vocalFxSetting;
                        }
                    }

                    // Filter and sticker IDs are sent only for video, and only when set.
                    if (recorded.mRecordMode == E_RecordMode.Video) {


                        if (recorded.mFilterID != null) {
                            jmm.Call_UserRecorded.mFilterID = recorded.mFilterID;
                        }

                        if (recorded.mLiveStickerID != null) {
                            jmm.Call_UserRecorded.mLiveStickerID = recorded.mLiveStickerID;
                        }
                    }

                    // Success needs both a completed send and result code 0. Anything else shows
                    // the server's message and ends the task as cancelled.
                    boolean b6 = Tool_App.sendDefaultJMM(jmm);
                    if (b6 && jmm.Reply_ZZ_ResultCode == 0) {
                    } else {
                        JMProject_AndroidApp.toast(jmm.Reply_ZZ_ResultMessage);
                        throw new SignUpException("JMM_UserRecorded_Uploaded 실패 " + jmm.Call_UserRecorded.mUserRecordedUUID);
                    }

                    // The callback sees 99 once the recording message succeeds, and cancellation
                    // is checked again before the posting message.
                    publishProgress(99);

                    if (progressDialog != null && !progressDialog.isCanceled()) {
                    } else {
                        throw new CancellationException("사용자의 취소");
                    }

                    JMM_UserRecorded_UploadToMyCh_V2 jmmmm = new JMM_UserRecorded_UploadToMyCh_V2();
                    // Stays 0 unless the temp files had been deleted, as set above.
                    jmmmm.Call_UserRecordedUUID_Original = userRecodedUUID_Original;
                    jmmmm.Call_UserPostingUUID = postingUUID;
                    jmmmm.Call_UserRecordedUUID = recorded.mUserRecordedUUID;
                    jmmmm.Call_IsContest = b_Contest;

                    // The external target depends only on the current country.
                    if (Tool_App.getCurrentCountry() == JMCountry.China) {
                        jmmmm.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Iqiyi;
                    } else {
                        jmmmm.Call_UserPosting_ExternalType = E_UserPosting_ExternalType.Youtube;
                    }

                    jmmmm.Call_Title = "";

                    if (posting != null) {
                        jmmmm.Call_Posting = posting;
                    } else {
                        jmmmm.Call_Posting = "";
                    }

                    // Background images are the files after the audio files. Audio without MR,
                    // with client mix and three extras, has 5 files, giving a count of 3 and
                    // thumbnail 0. With no extras the count is 0 and the thumbnail -1.
                    if (recorded.mRecordMode == E_RecordMode.Audio ){

                        if( b_Duet ) {
                            jmmmm.Call_BackgroundImage_Count = files.size() - 1;
                        }else{
                            jmmmm.Call_BackgroundImage_Count = files.size() - 2;
                        }

                        if( jmmmm.Call_BackgroundImage_Count >= 1 ){
                            jmmmm.Call_BackgroundImage_ThumbnailIndex = 0;
                        }else{
                            jmmmm.Call_BackgroundImage_ThumbnailIndex = -1;
                        }

                        if( jmmmm.Call_BackgroundImage_ThumbnailIndex >= jmmmm.Call_BackgroundImage_Count ){
                            jmmmm.Call_BackgroundImage_ThumbnailIndex = jmmmm.Call_BackgroundImage_Count - 1;
                        }

                    }else{
                        // For video only the thumbnail index is set; the image count keeps its
                        // default.
                        jmmmm.Call_BackgroundImage_ThumbnailIndex = 0;
                    }

                    // A null privacy setting is sent as Public.
                    if (privacySetting != null) {
                        jmmmm.Call_PrivacySetting = privacySetting;
                    } else {
                        jmmmm.Call_PrivacySetting = E_UserPosting_PrivacySetting.Public;
                    }

                    // Three cases: joining another posting (Duet, with that posting's UUID),
                    // hosting a duet part (Part), or solo. reportUploadAnalytics maps the same
                    // cases to guest, host and solo.
                    if (duetSaveInfo != null) {
                        jmmmm.Call_DuetType = E_DuetType.Duet;
                        jmmmm.Call_DuetUserPostingUUID = duetSaveInfo.mUserPosting.mUserPostingUUID.mUUID;
                        jmmmm.Call_DuetPart = recorded.mPart;
                    } else {
                        if (recorded.mDuetMode == E_DuetMode.Duet) {
                            jmmmm.Call_DuetType = E_DuetType.Part;
                            jmmmm.Call_DuetPart = recorded.mPart;
                        } else {
                            // Only in the solo case is the chosen privacy setting saved as a
                            // preference, even when it is null.
                            Manager_Pref.CSendToMyChannel_PrivacySetting.set(privacySetting);
                        }
                    }

                    // A logged-out user is sent as the plain User star type.
                    if (Manager_Login.isLoggedIn()) {
                        jmmmm.Call_UserStarType = Manager_User.getUser().mUserStarType;

                    } else {
                        jmmmm.Call_UserStarType = E_UserStarType.User;
                    }
                    // Same success rule as the first message: a completed send and result code 0.
                    boolean b7 = Tool_App.sendDefaultJMM(jmmmm);
                    if (b7 && jmmmm.Reply_ZZ_ResultCode == 0) {
                    } else {
                        JMProject_AndroidApp.toast(jmmmm.Reply_ZZ_ResultMessage);
                        throw new SignUpException("JMM_UserRecorded_UploadToMyCh 실패 UserPostingUUID:" + jmmmm.Call_UserPostingUUID + ", UserRecordedUUID:" + jmmmm.Call_UserRecordedUUID);
                    }

                    // After both messages succeed, My postings content is refreshed and the upload
                    // event is logged before the result is returned.
                    Tool_App.postRefreshContents(Tool_App.RefreshContents_My_UserPosting_Upload);

                    //업로드 이벤트 보고
                    reportUploadAnalytics(jmmmm.Call_BackgroundImage_Count);
                    return jmmmm;
                } catch (CancellationException e) {
                    // cancel(false) marks the task cancelled without interrupting it. onCancel is
                    // then called here, on the background thread.
                    cancel(false);
                    if (callback != null)
                        callback.onCancel();
                } catch (SignUpException e) {
                    cancel(false);
                    if (callback != null)
                        callback.onCancel();
                } catch (Throwable ex) {
                    JMProject_AndroidApp.toastL(LSA2.Contest.Apply42_1.get());
                    JMLog.uex(ex);
                    cancel(false);
                    if (callback != null)
                        callback.onCancel();
                }
                // Reached only after one of the catch blocks.
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Each publishProgress call carries one value, so only values[0] is read.
                if(callback != null)
                    callback.onProgress(values[0]);
            }

            @Override
            protected void onPostExecute(JMM_UserRecorded_UploadToMyCh_V2 jmmmm) {
                if (isCancelled()) {
                    if (callback != null) {
                        Manager_Pref.CZZ_Is_Benefit_Posting.set(false);
                        Manager_Pref.CZZ_Msg_Benefit_Posting.set("");
                        callback.onCancel();
                    }
                    JMProject_AndroidApp.toastL(LSA.Basic.Cancel.get());
                } else {
                    // A null result without cancellation comes from an unsupported record mode.
                    // Benefit prefs are cleared before reporting failure.
                    if (jmmmm == null) {
                        if (callback != null) {
                            Manager_Pref.CZZ_Is_Benefit_Posting.set(false);
                            Manager_Pref.CZZ_Msg_Benefit_Posting.set("");
                            callback.onFinish(false, 0);
                        }
                    } else {
                        if (callback != null) {
                            // At most one partner screen opens, in this priority: Fandu duet
                            // application, song promotion, then FujiTV. Partner screens and
                            // benefit prefs are handled only when a callback was given.
                            if (duetSaveInfo != null && Manager_Partner.isFanduAvailableDate(duetSaveInfo.mUserPosting)) {
                                //팬두 듀엣 신청 프로세스 수행
                                MLContent currentMLContent = Tool_App.getCurrentMLContent();
                                FanduApply fa = new FanduApply(duetSaveInfo.mUserPosting.mUserPostingUUID.mUUID, postingUUID);
                                currentMLContent.getMLActivity().startActivity(fa);
                            } else if (Manager_Partner.isPromotionAvailableDate(recorded.mSong.mPromotion) && recorded.mSong.mPromotion.mIsPromotionIng) {
                                // The promotion screen opens only if an apply URL is present.
                                if(recorded.mSong.mPromotion.mPromotionApplyURL.length() > 0 ){
                                    MLContent currentMLContent = Tool_App.getCurrentMLContent();
                                    PromotionApplyWeb pa = new PromotionApplyWeb(recorded.mSong.mPromotion,postingUUID);
                                    currentMLContent.getMLActivity().startActivity(pa);
                                }
                            } else if(Manager_Pref.CZZ_FujiTV_ApplyCheck.get() && Manager_Pref.CZZ_FujiTV_Apply.get()){
                                MLContent currentMLContent = Tool_App.getCurrentMLContent();
                                FujiApply pa = new FujiApply(postingUUID);
                                currentMLContent.getMLActivity().startActivity(pa);
                                // The check flag is cleared so the FujiTV application opens once.
                                Manager_Pref.CZZ_FujiTV_ApplyCheck.set(false);
                            }

                            // The server's benefit flag and message are stored before onFinish, so
                            // the callback can read them.
                            Manager_Pref.CZZ_Is_Benefit_Posting.set(jmmmm.Reply_IsBenefit);
                            Manager_Pref.CZZ_Msg_Benefit_Posting.set(jmmmm.Reply_Benefit_Toast_Message);

                            callback.onFinish(true, postingUUID);
                        }
                        //임시파일 삭제 플래그 남기기
                        Manager_MyRecord.setTempFlag(recorded.mRecordFileName, true);
                    }
                }
            }
        }.execute();
    }

    /**
     * Logs an "upload" analytics event. Its value is the recording length in seconds, and it
     * carries the record mode with the duet role, the privacy setting, and highlight and ugc
     * flags.
     */
    private void reportUploadAnalytics(int folderFileCount){
        Bundle bundle = new Bundle();
        bundle.putLong("value", recorded.mDurationInSec);
        if (recorded.mRecordMode == E_RecordMode.Audio){
            if (duetSaveInfo != null){
                bundle.putString("type", "audio_guest");
            }else{
                if (recorded.mDuetMode == E_DuetMode.Duet){
                    bundle.putString("type", "audio_host");
                }else{
                    bundle.putString("type", "audio_solo");
                }
            }
        }else if (recorded.mRecordMode == E_RecordMode.Video){
            if (duetSaveInfo != null){
                bundle.putString("type", "video_guest");
            }else{
                if (recorded.mDuetMode == E_DuetMode.Duet){
                    bundle.putString("type", "video_host");
                }else{
                    bundle.putString("type", "video_solo");
                }
            }
        }

        // Null or any setting not listed here is reported as private.
        if (privacySetting == E_UserPosting_PrivacySetting.Public){
            bundle.putString("setting", "public");
        }else if (privacySetting == E_UserPosting_PrivacySetting.Unlisted){
            bundle.putString("setting", "unlisted");
        }else if (privacySetting == E_UserPosting_PrivacySetting.Club){
            bundle.putString("setting", "club");
        }else {
            bundle.putString("setting", "private");
        }

        // Product types 569 and 570 are reported as highlight 1, and all others as 0.
        if (recorded.mSong_ProductType == 569 || recorded.mSong_ProductType == 570){
            bundle.putInt("highlight", 1);
        }else {
            bundle.putInt("highlight", 0);
        }

        // Songs uploaded by users are flagged as ugc 1.
        if (recorded.mSong.mIsUserUpload){
            bundle.putInt("ugc", 1);
        }else {
            bundle.putInt("ugc", 0);
        }

        AnalyticsEvents.logEventWithBundle("upload", bundle);
    }


}
