/*
 * Posting screen for a host's video take: it lays out the video header, sets up playback output
 * and runs the upload. on0Create relies on the parent having built the video, cover and thumbnail
 * views before it adds them to the header. startUpload either hands the recording straight to
 * RecordingUploader or, when the client-mix preference is on, first renders a mix through the
 * player and uploads only after the mixer reports clear. The progressDialog field is shared by
 * every upload callback and is set to null on cancel, so each callback checks it before use.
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
import com.sm1.EverySing.lib.manager.Manager_User;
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

public class SingUploadPostingVideoDuetHost extends SingUploadPostingVideoParent {
    /**
     * Recorded take this screen posts; getSong, isRecordedWithoutMR, on0Create and startUpload all
     * dereference it, so it must be set before they run, and the no-argument constructor leaves it
     * null.
     */
    public SNUserRecorded aRecordedData = null;

    /**
     * Created by startUpload; cancel paths reset it to null, and later callbacks treat that null
     * as the signal to skip any dialog updates.
     */
    public DialogProgress progressDialog = null;

    public SingUploadPostingVideoDuetHost() {}

    public SingUploadPostingVideoDuetHost(SNUserRecorded aRecord) {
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
        // Inverts the stored flag, so a take recorded with MR reports false here.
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

        // The parent's on0Create must run first because it creates videoView, coverView and
        // thumbnailView2; the value from scaledWidth becomes the height of all three stacked
        // layers so the cover and thumbnail sit exactly over the video.
        int aVideoWidth = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(Tool_App.getDisplayWidth() , aRecordedData.mDuetVersion);
        headerFrame.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aVideoWidth));
        headerFrame.addView(coverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aVideoWidth));
        headerFrame.addView(thumbnailView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aVideoWidth, Gravity.CENTER));

        // Users whose club UUID is zero or negative, when not in a promotion, get a toast on
        // tapping the private option; no listener is set here for anyone else.
        if (Manager_User.userData.mUser.mClub.mClubUUID <= 0L && ! isPromotion()){
            privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMProject_AndroidApp.toast(LSA2.Song.Upload_Posting3_2.get());
                }
            });
        }


    }

    @Override
    public PostPrivacy getDefaultPrivacy() {
        return PostPrivacy.PUBLIC;
    }
    @Override
    public void prepareBluetoothOutput() {
        // The song's MR with its product type and key is always loaded; a separate mixer fed the
        // same MR plus the recorded voice file is built only when client mixing is on and the take
        // was recorded without MR.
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
        // Progress is shown as current out of 100 with a percent unit; in the mixer path setCount
        // writes current directly.
        progressDialog.total = 100;
        progressDialog.unit = "%";
        progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
        progressDialog.setInfoText(LSA2.Contest.Apply42.get());
        // Cancelling the dialog flushes the player's mixer, guarded because the player may already
        // be gone.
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

        // The uploader shares this dialog; the memo text is read once here, so edits made after
        // this point are not sent.
        final RecordingUploader uploader = new RecordingUploader(getMLContent(), aRecordedData, progressDialog);
        uploader.privacySetting = privacy.mPrivateValue;
        uploader.posting = memoEditText.getText().toString();

        // With client mixing off the take is uploaded as it is, and the activity closes as soon as
        // the uploader reports finish.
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
                    // Any leftover temporary mix file is removed before the screen closes.
                    if (Manager_File.getTempMixFile().exists()) {
                        Manager_File.getTempMixFile().delete();
                    }
                    getMLContent().getMLActivity().finish();
                }
            });
        } else {
            // MR 녹음이면 원본 녹음 파일만 믹스한다
            if (aRecordedData.mRecordedWithMR) {
                // Only MR takes get a mixer in this method; for takes without MR,
                // prepareBluetoothOutput is where one is built. The voice channel is set to volume
                // 100 with no offset, and the null checks skip that tuning when no mixer exists.
                player.createMixer();

                player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mRecordFileName));
                if (player.mixer != null) {
                    player.mixer.reverb.setVolume("ORIGIN_VOICE", 100);
                }
                if (player.mixer != null && player.mixer.reverb != null) {
                    player.mixer.reverb.setOffset("ORIGIN_VOICE", 0);
                }
                // Reverb settings come from the take's FX type and apply to the voice channel
                // only.
                player.setMixerReverbs("ORIGIN_VOICE", aRecordedData.mFXType.getReverbs());
            }
            // Mixing reports back through this listener: setCount drives the dialog, setMessage
            // ends it with an optional toast, and clear starts the actual upload.
            player.startMixerWithRetry(new ResultListener() {
                @Override
                public void setCount(int count) {
                    if (progressDialog != null) {
                        // The count becomes the dialog's current value, and the updater is
                        // cancelled and posted again so the dialog redraws with it.
                        progressDialog.current = count;
                        JMProject_AndroidApp.postCancel(progressDialog.updater);
                        JMProject_AndroidApp.post(progressDialog.updater);
                    }
                }

                @Override
                public void setMessage(String msg) {
                    if (progressDialog != null) {
                        // A message ends the mixing phase: the dialog is cancelled and a non-null
                        // message is shown as a toast.
                        progressDialog.cancel();
                    }
                    if (msg != null) {
                        JMProject_AndroidApp.toast(msg);
                    }
                }

                @Override
                public void clear() {
                    if (player == null) return;
                    // The mixer is stopped first and the upload starts 100 ms later on a Timer
                    // thread; the timer cancels itself on its first run so the thread does not
                    // stay alive.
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
                                    // The temporary mix file is deleted whether or not the dialog
                                    // is still open.
                                    if (Manager_File.getTempMixFile().exists()) {
                                        Manager_File.getTempMixFile().delete();
                                    }

                                    // A null dialog means a cancel path already dismissed it, so
                                    // there is nothing left to update.
                                    if (progressDialog == null) {
                                        return;
                                    }

                                    // Instead of closing right away, the dialog becomes a
                                    // completion notice whose button dismisses it and finishes the
                                    // activity captured here.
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
