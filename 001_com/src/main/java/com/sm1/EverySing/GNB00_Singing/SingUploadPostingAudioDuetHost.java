/*
 * Builds and runs the upload screen for a host starting a new duet from their own recording. Only
 * the user's own header is shown. The privacy control is locked for users without a club outside a
 * promotion, and the default privacy is public. startUpload follows the same progress-dialog and
 * RecordingUploader flow as the guest screen, without any duet save info. With the client-mix
 * preference on, the mixer is run through startMixerWithRetry and the upload starts from its clear
 * callback after a 100 ms delay; otherwise the upload starts at once. The progressDialog field is
 * shared by all callbacks and is null once the dialog is closed.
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
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.analytics.RecordingUploader;
import app.core.audio.PlayerController;
import app.core.duet.PostPrivacy;
import app.network.callback.ResultListener;

import java.util.Timer;
import java.util.TimerTask;

public class SingUploadPostingAudioDuetHost extends SingUploadPostingAudioParent
{
    /**
     * The host's own take. It stays null after the no-argument constructor, yet on0Create's
     * callers, startUpload and prepareBluetoothOutput dereference it, so the data constructor is
     * the one to use.
     */
    public SNUserRecorded aRecordedData = null;

    public SingUploadPostingAudioDuetHost()
    {
        super();
    }

    public SingUploadPostingAudioDuetHost(SNUserRecorded aRecordedData)
    {
        super();
        this.aRecordedData = aRecordedData;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        LinearLayout.LayoutParams aLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        aLP.gravity = Gravity.CENTER_HORIZONTAL;
        // Unlike the guest, the parent's headerView is added directly to headerFrame with no
        // partner card.
        super.headerFrame.addView(super.headerView, aLP);

        super.privateSubTextView.setText(LSA2.Song.Upload_Posting4.get());
        super.privateSubTextView.setVisibility(View.GONE);

        // A club UUID of 0 or less with no active promotion makes a privacy tap only show a toast.
        // The setting is not dimmed, unlike the guest screen.
        if(Manager_User.userData.mUser.mClub.mClubUUID <= 0 && isPromotion() == false) {
            super.privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMProject_AndroidApp.toast(LSA2.Song.Upload_Posting3_2.get());
                }
            });
        }
    }

    @Override
    public SNDuetSaveInfo getDuetSaveInfo() {
        // A host has no partner posting yet, so there is no duet save info.
        return null;
    }

    /**
     * Shared by startUpload and its callbacks, and set to null when the dialog is dismissed
     * through onCancel or the finish button.
     */
    public DialogProgress progressDialog = null;
    @Override
    public void startUpload()
    {
        // Same dialog setup as the guest: progress is shown as current of 100 "%".
        progressDialog = new DialogProgress(getMLContent(), false, true);
        progressDialog.total = 100;
        progressDialog.unit = "%";
        progressDialog.setProgressText(LSA2.Song.Upload_Posting23.get());
        progressDialog.setInfoText(LSA2.Contest.Apply42.get());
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

        // The uploader gets only the host's own recording, without duetSaveInfo, plus privacy,
        // memo text and the shared selectedPaths list.
        final RecordingUploader uploader = new RecordingUploader(getMLContent(), aRecordedData, progressDialog);
        uploader.privacySetting = privacy.mPrivateValue;
        uploader.posting = memoEditText.getText().toString();
        uploader.extraFilePaths = selectedPaths;

        if(Manager_Pref.CZZ_ClientMix.get()) {
            // A mixer is set up here only for takes recorded with the MR. prepareBluetoothOutput
            // covers the opposite case.
            if (aRecordedData.mRecordedWithMR) {
                player.createMixer();
                player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mRecordFileName));
                if (player.mixer != null) {player.mixer.reverb.setVolume("ORIGIN_VOICE", 100);}
                if(player.mixer != null && player.mixer.reverb != null) player.mixer.reverb.setOffset("ORIGIN_VOICE", 0);
                player.setMixerReverbs("ORIGIN_VOICE",aRecordedData.mFXType.getReverbs());
            }
            player.startMixerWithRetry(new ResultListener() {
                @Override
                public void setMessage(final String msg) {
                    // Cancelling the dialog also runs the cancel listener, which flushes the
                    // mixer. A null msg ends without a toast.
                    if (progressDialog != null) progressDialog.cancel();
                    if(msg != null){
                        JMProject_AndroidApp.toast(msg);
                    }
                }
                @Override
                public void clear() {
                    // If the player is already gone, nothing is uploaded. Otherwise the mixer is
                    // stopped and the upload starts 100 ms later on a one-shot Timer thread that
                    // cancels itself.
                    if(player == null) return;
                    player.stopMixer();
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
                                    // Here the temp mix file is deleted before the cancelled
                                    // check, so it is removed even when the dialog is already
                                    // gone.
                                    if (Manager_File.getTempMixFile().exists()) {
                                        Manager_File.getTempMixFile().delete();
                                    }
                                    if(progressDialog == null) return;
                                    final MLActivity aMLActivity = getMLContent().getMLActivity();
                                    progressDialog.setProgressText(LSA2.Contest.Apply46.get());
                                    progressDialog.setInfoText(LSA2.Contest.Apply45.get());
                                    progressDialog.cancelText.setText(LSA2.My.Channel18.get());
                                    // On success, the dialog's cancel text becomes a finish button
                                    // that dismisses the dialog and closes the activity.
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
                        // Reposting the updater makes the dialog redraw with the new current
                        // value.
                        JMProject_AndroidApp.postCancel(progressDialog .updater);
                        JMProject_AndroidApp.post(progressDialog .updater);
                    }
                }
            },3);
        } else {

            // In this direct path, success only finishes the activity. Unlike the guest, it does
            // not touch the dialog field or the temp mix file.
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
                    final MLActivity aMLActivity = getMLContent().getMLActivity();
                    aMLActivity.finish();
                }
            });
        }
    }

    @Override
    public void prepareBluetoothOutput() {
        // The song's MR is loaded with the recording's product type and key. Only with client
        // mixing on and a take recorded without the MR is a mixer also built from that MR plus the
        // host's voice file.
        player.setSongMr(getSong(), aRecordedData.mSong_ProductType,aRecordedData.mSong_Key);
        if(Manager_Pref.CZZ_ClientMix.get() && aRecordedData.mRecordedWithMR == false) {
            player.createMixer();
            player.setMixerSongMr(getSong(),aRecordedData.mSong_ProductType,aRecordedData.mSong_Key);
            player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mRecordFileName));
        }
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return aRecordedData;
    }
    @Override
    public PostPrivacy getDefaultPrivacy(){
        // A new host posting defaults to public.
        return PostPrivacy.PUBLIC;
    }
    @Override
    public boolean isPromotion() {
        // True while the song's promotion date is available. on0Create uses it to decide whether
        // the privacy tap is blocked.
        return Manager_Partner.isPromotionAvailableDate(getSong().mPromotion);
    }
}
