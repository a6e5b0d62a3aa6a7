/*
 * Posting screen for a solo recording: it gives the parent posting screen the recording, the
 * default privacy and the player setup, and uploads the recording behind a progress dialog. When
 * the client-mix preference is on, startUpload first has the player run its mixer; for an MR
 * recording that mixer holds only the voice and its reverb. Once the mixer stops, startUpload
 * waits 100 ms on a Timer before uploading. Otherwise it uploads at once and deletes the temp mix
 * file when done. The progress dialog is shared by all the callbacks and is set to null when a
 * cancel or the finish button dismisses it, and several callbacks check for that.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.network.callback.ResultListener;
import app.analytics.RecordingUploader;
import app.core.duet.PostPrivacy;

import java.util.Timer;
import java.util.TimerTask;

public class SingUploadPostingAudioSolo extends SingUploadPostingAudioParent {
    /**
     * This stays null with the no-arg constructor, but prepareBluetoothOutput and startUpload read
     * it directly, so it must be set before either runs.
     */
    public SNUserRecorded aRecordedData = null;
    public DialogProgress progressDialog = null;

    public SingUploadPostingAudioSolo() {}

    public SingUploadPostingAudioSolo(SNUserRecorded aRecordedData) {
        this.aRecordedData = aRecordedData;
    }

    @Override
    public SNUserRecorded getUserRecorded() { return aRecordedData; }
    /**
     * Solo posts carry no duet data, so this always returns null.
     */
    @Override public SNDuetSaveInfo getDuetSaveInfo() { return null; }
    @Override
    public PostPrivacy getDefaultPrivacy() {
        // The default comes from the stored privacy preference for sending to the user's channel.
        return PostPrivacy.fromPrivacy(Manager_Pref.CSendToMyChannel_PrivacySetting.get());
    }
    @Override
    public void prepareBluetoothOutput() {
        // The song MR is always loaded with the recording's product type and key. A separate mixer
        // with the recorded voice is set up only when client mixing is on and the take was not
        // recorded with the MR.
        player.setSongMr(getSong(), aRecordedData.mSong_ProductType, aRecordedData.mSong_Key);

        if (Manager_Pref.CZZ_ClientMix.getValue() && !aRecordedData.mRecordedWithMR)
        {
            player.createMixer();
            player.setMixerSongMr(getSong(), aRecordedData.mSong_ProductType, aRecordedData.mSong_Key);
            player.setOriginVoice(Manager_MyRecord.getRecordFile(aRecordedData.mRecordFileName));
        }
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        // The header spans the frame's width and is centred horizontally.
        LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tempParams.gravity = Gravity.CENTER_HORIZONTAL;

        headerFrame.addView(headerView, tempParams);

        // The whole block is skipped when the parent left partnerApplyLayout null.
        if(partnerApplyLayout != null)
        {
            // With the partner-apply preference on, the section and its warning are shown and the
            // checkbox is made not clickable. Otherwise the section and its underline are hidden,
            // and the warning text keeps whatever visibility it already had.
            if(Manager_Pref.CZZ_FujiTV_Apply.getValue())
            {
                partnerApplyLayout.setVisibility(View.VISIBLE);
                partnerUnderLine.setVisibility(View.VISIBLE);
                partnerWarnTextView.setVisibility(View.VISIBLE);
                partnerCheckBox.setClickableCheckBox(false);
            }
            else
            {
                partnerUnderLine.setVisibility(View.GONE);
                partnerApplyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startUpload()
    {
        // Progress is shown as a count out of 100 with a percent unit.
        progressDialog = new DialogProgress(getMLContent(), false, true);
        progressDialog.total = 100;
        progressDialog.unit = "%";
        progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
        progressDialog.setInfoText(LSA2.Contest.Apply42.get());
        // Cancelling the dialog flushes the player's mixer, but only when a player exists.
        progressDialog.setCancelListenerTyped(new OnDialogResultListener<DialogBlank>()
        {
            public void flushMixer()
            {
                if (player == null)
                    return;
                player.flushMixer();
            }

            @Override
            public void onDialogResult(DialogBlank dialog)
            {
                flushMixer();
            }
        });
        progressDialog.show();
        RecordingUploader uploader = new RecordingUploader(getMLContent(), aRecordedData, progressDialog);
        // selectedPaths and privacy come from the parent screen, and the memo text is sent as the
        // posting text.
        uploader.extraFilePaths = selectedPaths;
        uploader.privacySetting = privacy.mPrivateValue;
        uploader.posting = memoEditText.getText().toString();

        // 클라이언트 믹스 적용
        if (Manager_Pref.CZZ_ClientMix.getValue() == true) {
            // For an MR recording only the voice file goes into the mixer. Volume is set to 100,
            // offset to 0 and the recording's reverb is applied. Volume and offset are skipped
            // when the mixer objects are null.
            if (aRecordedData.mRecordedWithMR)
            {
                player.createMixer();
                player.setOriginVoice(Manager_MyRecord.getRecordFile(aRecordedData.mRecordFileName));
                if (player.mixer != null)
                    player.mixer.reverb.setVolume("ORIGIN_VOICE", 100);

                if (player.mixer != null && player.mixer.reverb != null)
                    player.mixer.reverb.setOffset("ORIGIN_VOICE", 0);

                player.setMixerReverbs("ORIGIN_VOICE", aRecordedData.mFXType.getReverbs());
            }

            // The listener drives the dialog. setCount moves its progress, setMessage cancels it
            // and toasts any message, and clear stops the mixer and then schedules the upload.
            player.startMixerWithRetry(new ResultListener() {
                @Override
                public void clear() {
                    // If the player is gone by now, no upload is started.
                    if ( player == null )
                        return;
                    player.stopMixer();
                    // The upload starts on a Timer thread 100 ms after the mixer stops. Cancelling
                    // the timer inside its own task ends that thread after this single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            uploader.uploadRecording(false, new RecordingUploader.UploadCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                // This dismisses and drops the dialog, so a later onFinish on this
                                // path returns early.
                                @Override
                                public void onCancel() {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }

                                @Override
                                public void onFinish(boolean needLoginRequest, long recordPostingId) {
                                    // This returns early when a cancel has already dismissed the
                                    // dialog.
                                    if(progressDialog == null)
                                        return;

                                    // On this path the activity does not close by itself. The
                                    // dialog switches to a completion message, and its cancel text
                                    // becomes a button that dismisses the dialog and then finishes
                                    // the captured activity.
                                    final MLActivity mlActivity = getMLContent().getMLActivity();
                                    progressDialog.setProgressText(LSA2.Contest.Apply46.get());
                                    progressDialog.setInfoText(LSA2.Contest.Apply45.get());
                                    progressDialog.cancelText.setText(LSA2.My.Channel18.get());
                                    progressDialog.cancelText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                            mlActivity.finish();
                                        }
                                    });
                                }

                            });
                        }
                    }, 100);
                }

                @Override
                public void setMessage(String message) {
                    if (progressDialog != null) {
                        // Any mixer message cancels the progress dialog; a null message only
                        // cancels it, without a toast.
                        progressDialog.cancel();
                    }
                    if (message != null) {
                        JMProject_AndroidApp.toast(message);
                    }
                }

                @Override
                public void setCount(int cnt) {
                    // The new count is stored on the dialog, and its updater is cancelled and
                    // posted again so the display refreshes with that count.
                    progressDialog.current = cnt;
                    JMProject_AndroidApp.postCancel(progressDialog.updater);
                    JMProject_AndroidApp.post(progressDialog.updater);
                }
            }, Integer.valueOf(3).intValue());
        } else {
            // Without client mix the upload starts at once, and finishing closes the activity
            // straight away instead of waiting for a tap.
            uploader.uploadRecording(false, new RecordingUploader.UploadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onCancel() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }

                @Override
                public void onFinish(boolean needLoginRequest, long recordPostingId) {
                    // 믹스파일 삭제
                    if (Manager_File.getTempMixFile().exists() == true) {
                        Manager_File.getTempMixFile().delete();
                    }
                    // The activity finishes whether or not a temp mix file existed.
                    getMLContent().getMLActivity().finish();
                }
            });
        }
    }
}
