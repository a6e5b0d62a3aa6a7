/*
 * Builds and runs the upload screen for a guest who sang over someone else's duet posting. On
 * create, the partner's posting card and the user's own header are placed side by side, in the
 * order the partner's part is displayed. The privacy control is restricted outside a promotion.
 * startUpload shows one progress dialog and hands the recording to RecordingUploader. When the
 * client-mix preference is on, the player's mixer is first run through startMixerWithRetry and the
 * upload begins only from its clear callback; otherwise the upload starts at once. The
 * progressDialog field is shared by all these callbacks, which treat null as "already cancelled or
 * closed".
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_VideoPartDisplay;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.filter.view.PostingThumbnailLayout;
import app.analytics.RecordingUploader;
import app.core.audio.PlayerController;
import app.core.duet.PostPrivacy;
import app.network.callback.ResultListener;

import java.util.Timer;
import java.util.TimerTask;

public class SingUploadPostingAudioDuetGuest extends SingUploadPostingAudioParent
{
    /**
     * Holds the partner's posting (mUserPosting) and the guest's own take (mUserRecorded). The
     * no-argument constructor leaves it null, yet on0Create, startUpload and the getters
     * dereference it, so the screen must be built with the data constructor.
     */
    public SNDuetSaveInfo aRecordedData = null;
    public PostingThumbnailLayout duetHeaderView = null;
    /**
     * Set by startUpload and read by every upload and mixer callback. It is reset to null whenever
     * the dialog is dismissed through onCancel or the finish button, which is why each callback
     * checks it first.
     */
    public DialogProgress progressDialog = null;

    public SingUploadPostingAudioDuetGuest()
    {
        super();
    }

    public SingUploadPostingAudioDuetGuest(SNDuetSaveInfo aRecordedData)
    {
        super();
        this.aRecordedData = aRecordedData;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        // A horizontal row is added to the parent's headerFrame so the two header cards can sit
        // next to each other.
        LinearLayout aLL = new LinearLayout(getMLActivity());
        aLL.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams aLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        aLP.gravity = Gravity.CENTER_HORIZONTAL;
        super.headerFrame.addView(aLL, aLP);

        duetHeaderView = new PostingThumbnailLayout(getMLActivity());
        duetHeaderView.setTitleText(null);
        duetHeaderView.setOnSetBackgroundBtnClickListener(null);

        // A Left partner part puts the partner card first, so on the left; any other value puts
        // the user's header first. Both children get weight 1.0, so they share the row.
        if (aRecordedData.mUserPosting.mVideoPartDisplay == E_VideoPartDisplay.Left) {
            aLL.addView(duetHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            aLL.addView(super.headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        } else {
            aLL.addView(super.headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            aLL.addView(duetHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }

        // The sub-text gets the guest wording but stays hidden (GONE).
        super.privateSubTextView.setText(LSA2.Song.Upload_Posting5.get());
        super.privateSubTextView.setVisibility(View.GONE);

        // Outside a promotion, the privacy setting is dimmed to 30% opacity and a tap on it only
        // shows a toast instead of the parent's normal behaviour.
        if (isPromotion() == false) {
            super.privateSettingTextView.setAlpha(0.3f);
            super.privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMProject_AndroidApp.toast(LSA2.Song.Upload_Posting3_1.get());
                }
            });
        }

        // An index of 0 or more means the partner picked a background, so their portrait video
        // thumbnail is shown. -1 or lower falls back to the partner's profile image, used both
        // blurred as the background and as the thumbnail.
        if (aRecordedData.mUserPosting.mBackgroundImage_ThumbnailIndex > -1) {
            duetHeaderView.setUserSelectedImage(aRecordedData.mUserPosting.mS3Key_VideoThumbnail_Portrait.mCloudFrontUrl);
        } else {
            duetHeaderView.setBackgroundBlurImage(aRecordedData.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl);
            duetHeaderView.setThumbnailImage(aRecordedData.mUserPosting.mUser);
        }
        duetHeaderView.setNicknameText(aRecordedData.mUserPosting.mUser.mNickName);
    }

    @Override
    public void  on9Destroy()
    {

        super.on9Destroy();
    }

    /**
     * Returns the same object passed to the constructor, unlike the host screen, which returns
     * null.
     */
    @Override
    public SNDuetSaveInfo getDuetSaveInfo() {
        return aRecordedData;
    }

    @Override
    public void startUpload()
    {
        // With total 100 and unit "%", a count of 42 pushed through setCount shows as 42 of 100 %.
        progressDialog = new DialogProgress(getMLContent(), false, true);
        progressDialog.total = 100;
        progressDialog.unit = "%";
        progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
        progressDialog.setInfoText(LSA2.Contest.Apply42.get());
        // Cancelling the dialog flushes the player's mixer. The player reference is copied to a
        // local so the null check and the call use the same object.
        progressDialog.setCancelListenerTyped(new OnDialogResultListener<DialogBlank>()
        {
            @Override
            public void onDialogResult(DialogBlank aDialog)
            {
                flushPlayer();
            }

            public void flushPlayer() {
                PlayerController aPlayerController = player;
                if(aPlayerController != null) aPlayerController.flushMixer();
            }
        });
        progressDialog.show();

        // The uploader gets the guest's recording plus the duet info, the shared selectedPaths
        // list, the chosen privacy value and the memo text. All must be set before uploadRecording
        // runs.
        final RecordingUploader uploader = new RecordingUploader(getMLContent(), aRecordedData.mUserRecorded, progressDialog);
        uploader.duetSaveInfo = aRecordedData;
        uploader.extraFilePaths = selectedPaths;
        uploader.privacySetting = privacy.mPrivateValue;
        uploader.posting = memoEditText.getText().toString();

        // With client mixing on, the mix must finish before uploading. The upload starts only from
        // clear(), after the mixer is stopped.
        if(Manager_Pref.CZZ_ClientMix.get()) {
            // Only takes recorded with the MR get their mixer set up here: origin voice at volume
            // 100, offset 0, with the take's FX reverbs. prepareBluetoothOutput covers the
            // opposite case of mRecordedWithMR.
            if(aRecordedData.mUserRecorded.mRecordedWithMR){
                player.createMixer();
                player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mUserRecorded.mRecordFileName));
                if (player.mixer != null) {player.mixer.reverb.setVolume("ORIGIN_VOICE", 100);}
                if(player.mixer != null && player.mixer.reverb != null) player.mixer.reverb.setOffset("ORIGIN_VOICE", 0);
                player.setMixerReverbs("ORIGIN_VOICE",aRecordedData.mUserRecorded.mFXType.getReverbs());
            }
            // The ResultListener drives the whole client-mix path. setCount feeds progress,
            // setMessage ends it with an optional toast, and clear moves on to the upload.
            player.startMixerWithRetry(new ResultListener() {
                @Override
                public void setMessage(final String msg) {
                    // Cancelling the dialog here also fires the cancel listener above, which
                    // flushes the mixer. A null msg closes the dialog without a toast.
                    if (progressDialog != null) progressDialog.cancel();
                    if(msg != null){
                        JMProject_AndroidApp.toast(msg);
                    }
                }
                @Override
                public void clear() {
                    if(player == null) return;

                    // The mixer is stopped before the upload so the uploader works on the finished
                    // mix.
                    player.stopMixer();
                    // A one-shot Timer runs the upload on its own thread 100 ms later. The task
                    // cancels the Timer first so that thread ends after this single run.
                    final Timer aTimer = new Timer();
                    aTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            aTimer.cancel();
                            uploader.uploadRecording(false,new RecordingUploader.UploadCallback() {
                                @Override
                                public void onStart() {}
                                @Override
                                public void onProgress(int progress) {}
                                @Override
                                public void onCancel() {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }
                                @Override
                                public void onFinish(boolean isLowbitrate, long recordingTime) {
                                    // A null dialog means the upload was cancelled. The method
                                    // returns before touching the temp mix file or the
                                    // finished-state texts.
                                    if(progressDialog == null) return;
                                    if (Manager_File.getTempMixFile().exists()) {
                                        Manager_File.getTempMixFile().delete();
                                    }
                                    final MLActivity aMLActivity = getMLContent().getMLActivity();
                                    progressDialog.setProgressText(LSA2.Contest.Apply46.get());
                                    progressDialog.setInfoText(LSA2.Contest.Apply45.get());
                                    progressDialog.cancelText.setText(LSA2.My.Channel18.get());
                                    // On success the dialog stays open. Its cancel text becomes a
                                    // finish button that dismisses the dialog and closes the whole
                                    // activity.
                                    progressDialog.cancelText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                            aMLActivity.finish();
                                        }
                                    });
                                }
                            });
                        }
                    }, 100);
                }

                @Override
                public void setCount(int i) {
                    if(progressDialog != null){
                        progressDialog.current = i;
                        // The updater is cancelled and reposted so the dialog redraws with the new
                        // current value on the main thread.
                        JMProject_AndroidApp.postCancel(progressDialog .updater);
                        JMProject_AndroidApp.post(progressDialog .updater);
                    }
                }
            },3);
        } else {
            // Without client mixing, the upload starts straight away, and success clears the temp
            // mix file, closes the dialog and finishes the activity with no confirmation step.
            uploader.uploadRecording(false,new RecordingUploader.UploadCallback() {
                @Override
                public void onStart() {}
                @Override
                public void onProgress(int progress) {}
                @Override
                public void onCancel() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
                @Override
                public void onFinish(boolean isLowbitrate, long recordingTime) {
                    if (Manager_File.getTempMixFile().exists()) {
                        Manager_File.getTempMixFile().delete();
                    }
                    final MLActivity aMLActivity = getMLContent().getMLActivity();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    aMLActivity.finish();
                }
            });
        }
    }

    @Override
    public void prepareBluetoothOutput(){
        // The partner's posting audio is always loaded into the player. Only with client mixing on
        // and a take recorded without the MR is a mixer also built from that posting audio plus
        // the guest's own voice file.
        player.setPostingAudio(aRecordedData.mUserPosting);
        if(Manager_Pref.CZZ_ClientMix.get() && aRecordedData.mUserRecorded.mRecordedWithMR == false) {
            player.createMixer();
            player.setMixerPostingAudio(aRecordedData.mUserPosting);
            player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mUserRecorded.mRecordFileName));
        }
    }

    @Override
    public SNS3Key[] buildS3Keys() {
        // Four slots: the partner's audio part first, the song's lyrics third, and the second and
        // fourth slots empty.
        return new SNS3Key[]{
                aRecordedData.mUserPosting.mS3Key_AudioPart,
                null,
                getSong().mS3Key_Lyrics,
                null};
    }
    @Override
    public SNUserRecorded getUserRecorded() {
        return aRecordedData.mUserRecorded;
    }
    @Override
    public boolean isTemporaryRecord() {
        // Always true for a guest, overriding the parent's promotion-based answer.
        return true;
    }

    @Override
    public PostPrivacy getDefaultPrivacy(){
        // The default privacy follows the partner's posting privacy setting.
        return PostPrivacy.fromPrivacy(aRecordedData.mUserPosting.mUserPosting_PrivacySetting);
    }

    @Override
    public boolean isPromotion() {
        // True while the song's promotion date is available. on0Create relies on this to decide
        // whether the privacy control is locked.
        return Manager_Partner.isPromotionAvailableDate(getSong().mPromotion);
    }
}
