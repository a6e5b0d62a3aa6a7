/*
 * Posting screen for a solo video take: it places the parent's video layers, shows an optional
 * partner application section and runs the upload. on0Create depends on the parent having created
 * the video, cover and thumbnail views first. startUpload either uploads the recording directly
 * or, when the client-mix preference is on, mixes it through the player first and uploads once the
 * mixer reports clear, then turns the progress dialog into a completion notice. Every upload
 * callback shares the progressDialog field, which cancel paths set to null, so each checks it
 * before use.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.network.callback.ResultListener;
import app.core.duet.PostPrivacy;
import app.core.duet.VideoSizeRatio;
import app.analytics.RecordingUploader;

import java.util.Timer;
import java.util.TimerTask;

public class SingUploadPostingVideoSolo extends SingUploadPostingVideoParent {
    /**
     * Recorded take being posted; the getters, on0Create and startUpload dereference it, so the
     * no-argument constructor leaves a screen that needs it set before those run.
     */
    public SNUserRecorded aRecordedData = null;

    /**
     * Built in startUpload and set to null by cancel paths; callbacks skip their dialog updates
     * once it is null.
     */
    public DialogProgress progressDialog = null;

    public SingUploadPostingVideoSolo() {}

    public SingUploadPostingVideoSolo(SNUserRecorded aRecord) {
        super();

        this.aRecordedData = aRecord;
    }

// Getter / Setter
    @Override
    public SNSong getSong() {
        return aRecordedData.mSong;
    }
    @Override
    public SNUserRecorded getUserRecorded() { return aRecordedData; }
    @Override
    public SNDuetSaveInfo getDuetSaveInfo() {
        return null;
    }
    @Override
    public boolean isRecordedWithoutMR() {
        // A take recorded with MR reports false here, one recorded without it reports true.
        return !aRecordedData.mRecordedWithMR;
    }
    @Override
    public boolean isDuet() {
        return false;
    }

// Activity Override
    @Override
    public void on0Create() {
        super.on0Create();

        // super.on0Create has to run first because it creates the three views added here; the
        // value from scaledWidth is used as the height of each stacked layer so cover and
        // thumbnail cover the video exactly.
        int aVideoWidth = VideoSizeRatio.VIDEO_SIZE_SOLO.scaledWidth(Tool_App.getDisplayWidth(), aRecordedData.mDuetVersion);
        headerFrame.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aVideoWidth));
        headerFrame.addView(coverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aVideoWidth));
        headerFrame.addView(thumbnailView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aVideoWidth, Gravity.CENTER));


        // The partner section may be null; when the preference flag is on it is shown, and a
        // 45-second take also gets the warning and an unclickable checkbox while a 60-second take
        // hides the warning. With the flag off the section and its underline are hidden.
        if (partnerApplyLayout != null) {
            if (Manager_Pref.CZZ_FujiTV_Apply.get()) {
                partnerApplyLayout.setVisibility(View.VISIBLE);
                partnerUnderLine.setVisibility(View.VISIBLE);
                if (aRecordedData.mDurationInSec < 60){
                    partnerWarnTextView.setVisibility(View.VISIBLE);
                    partnerCheckBox.setClickableCheckBox(false);
                }else {
                    partnerWarnTextView.setVisibility(View.GONE);
                }
            } else {
                partnerApplyLayout.setVisibility(View.GONE);
                partnerUnderLine.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public PostPrivacy getDefaultPrivacy() {
        // The default comes from the saved send-to-my-channel privacy preference, converted
        // through PostPrivacy.fromPrivacy.
        return PostPrivacy.fromPrivacy(Manager_Pref.CSendToMyChannel_PrivacySetting.get());
    }

    @Override
    public void prepareBluetoothOutput() {
        // The song's MR is always set; the extra mixer with the MR and the recorded voice is
        // created only when client mixing is on and the take has no MR in it.
        player.setSongMr(aRecordedData.mSong, aRecordedData.mSong_ProductType, aRecordedData.mSong_Key);

        if (Manager_Pref.CZZ_ClientMix.get() && aRecordedData.mRecordedWithMR == false) {
            player.createMixer();
            player.setMixerSongMr(aRecordedData.mSong, aRecordedData.mSong_ProductType, aRecordedData.mSong_Key);
            player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mRecordFileName));
        }
    }

    @Override
    public void startUpload() {
        // 4) 녹화 파일 업로드
        progressDialog = new DialogProgress(getMLContent(), false, true);
        // The dialog counts to 100 in percent; the mixer path's setCount feeds current directly.
        progressDialog.total = 100;
        progressDialog.unit = "%";
        progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
        progressDialog.setInfoText(LSA2.Contest.Apply42.get());
        // A dialog cancel flushes the player's mixer if the player still exists.
        progressDialog.setCancelListenerTyped(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor aDialog) {
                DialogBlank aDialogTyped = (DialogBlank) aDialog;

                flushMixer();
            }

            private void flushMixer() {
                if (player != null) {
                    player.flushMixer();
                }
            }
        });
        progressDialog.show();

        // The uploader gets the same dialog, and the memo text is copied here, so later edits to
        // it are not part of this upload.
        final RecordingUploader uploader = new RecordingUploader(getMLContent(), aRecordedData, progressDialog);
        uploader.privacySetting = privacy.mPrivateValue;
        uploader.posting = memoEditText.getText().toString();

        // Without client mixing the take is uploaded unchanged and the activity finishes when the
        // uploader reports finish.
        if (!Manager_Pref.CZZ_ClientMix.get()) {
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
                public void onFinish(boolean isSuccess, long seqNo) {
                    // A temporary mix file left behind is deleted before the activity closes.
                    if (Manager_File.getTempMixFile().exists()) {
                        Manager_File.getTempMixFile().delete();
                    }
                    getMLContent().getMLActivity().finish();
                }
            });
        } else {
            // MR 녹음이면 원본 녹음 파일만 믹스한다
            if (aRecordedData.mRecordedWithMR) {
                // Only MR takes create a mixer in this method, holding just the recorded voice at
                // volume 100 and zero offset; the null checks skip those settings if no mixer
                // exists.
                player.createMixer();

                player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mRecordFileName));
                if (player.mixer != null) {
                    player.mixer.reverb.setVolume("ORIGIN_VOICE", 100);
                }
                if (player.mixer != null && player.mixer.reverb != null) {
                    player.mixer.reverb.setOffset("ORIGIN_VOICE", 0);
                }
                // The take's FX type supplies the reverbs for the voice channel.
                player.setMixerReverbs("ORIGIN_VOICE",  aRecordedData.mFXType.getReverbs());
            }
            // setCount updates the dialog, setMessage cancels it and shows a non-null message, and
            // clear stops the mixer and starts the upload.
            player.startMixerWithRetry(new ResultListener() {
                @Override
                public void setCount(int count) {
                    if (progressDialog != null) {
                        // Storing the count and cancelling then reposting the updater makes the
                        // dialog redraw with the new value.
                        progressDialog.current = count;
                        JMProject_AndroidApp.postCancel(progressDialog.updater);
                        JMProject_AndroidApp.post(progressDialog.updater);
                    }
                }

                @Override
                public void setMessage(String msg) {
                    if (progressDialog != null) {
                        // Cancelling the dialog here ends the mixing phase shown to the user.
                        progressDialog.cancel();
                    }
                    if (msg != null) {
                        JMProject_AndroidApp.toast(msg);
                    }
                }

                @Override
                public void clear() {
                    if (player == null) return;
                    // The upload starts 100 ms after the mixer stops, on a Timer thread that
                    // cancels itself in its first run.
                    player.stopMixer();

                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            t.cancel();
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
                                public void onFinish(boolean isSuccess, long seqNo) {
                                    // The temporary mix file is cleaned up before the dialog
                                    // check, so it goes even after a cancel.
                                    if (Manager_File.getTempMixFile().exists()) {
                                        Manager_File.getTempMixFile().delete();
                                    }

                                    // A cancel path already dismissed and nulled the dialog, so
                                    // there is nothing to turn into a completion notice.
                                    if (progressDialog == null) {
                                        return;
                                    }

                                    // The dialog now shows completion text, and its button
                                    // dismisses it and finishes the activity captured here rather
                                    // than closing automatically.
                                    final MLActivity mAtv = getMLContent().getMLActivity();

                                    progressDialog.setProgressText(LSA2.Contest.Apply46.get());
                                    progressDialog.setInfoText(LSA2.Contest.Apply45.get());
                                    progressDialog.cancelText.setText(LSA2.My.Channel18.get());
                                    progressDialog.cancelText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                            mAtv.finish();
                                        }
                                    });

                                }
                            });

                        }
                    }, 100);
                }
            }, 3);
        }

    }
}
