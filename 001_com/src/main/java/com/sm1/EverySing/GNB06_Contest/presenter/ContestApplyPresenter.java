/*
 * Drives the contest apply screen through the ContestApplyView it holds. submitApplication checks
 * the network, fetches the tambourine balance and then either uploads the recording or offers the
 * item shop; when CZZ_ClientMix is enabled it mixes the audio on the device before uploading.
 * setMediaFiles loads the recording's audio and video into playerController and videoView, so both
 * must exist first. togglePreview plays or rewinds that preview, and updateVoiceTypeList rebuilds
 * the tag list from voiceTypes. Server replies come back through OnJMMResultListener callbacks
 * given to Tool_App.createJMMSender, so each step runs inside the handler of the reply before it.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.database.ContentObserver;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.MediaAudioMixer;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total;
import com.cyrerio.everysing.server.message.JMM_Contest_VoiceType_List_Get;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.SNVoiceType;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.analytics.AnalyticsEvents;
import app.analytics.RecordingUploader;
import app.contest.apply.ContestUploadCallback;
import app.contest.apply.ExitAfterUploadCallback;
import app.contest.callback.ContestApplyPresenterCallback;
import app.contest.callback.ContestApplyViewCallback;
import app.contest.ui.ContestApplyView;
import app.contest.ui.VoiceTypeSelectAdapter;
import app.contest.ui.VoiceTypeSelectHandler;
import app.contest.ui.VoiceTypeSelectHandlerB;
import app.contest.ui.VoiceTypeSelectHandlerC;
import app.core.audio.PlayerController;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerException;
import app.core.audio.PlayerListener;
import d.n.a.p.audiomix.PcmMixer;
import app.core.duet.PostPrivacy;
import app.filter.listener.FilterListener;
import app.my.state.RecordedState;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Presenter for the contest apply screen. It holds the recording, the contest, the voice types and
 * the player. Every use casts callback to ContestApplyView, so the callback passed in must be
 * one.
 */
public class ContestApplyPresenter implements ContestApplyPresenterCallback {
    /**
     * Request code for the thumbnail picker. ContestThumbnailTask starts the picker with it, and
     * its result listener goes on only for results that carry it.
     */
    public static final int SING_CHANGE_THUMBNAIL_REQUEST_CODE = 5001;
    /**
     * Set by the media task in ContestTotalResultListener: true once setMediaFiles returned, false
     * when it threw.
     */
    public boolean mediaSet;
    public ContestApplyViewCallback callback = null;
    public SNUserRecorded userRecorded;
    public SNContest contest;

    /**
     * Starts as an empty list. The voice-type reply in ContestTotalResultListener replaces it
     * before calling updateVoiceTypeList.
     */
    public JMVector<SNVoiceType> voiceTypes;

    public SingingMixstudioAudioController mixstudioController;
    public TextureVideoView videoView;
    /**
     * Created by ContestTotalResultListener with PlayerController.createVideo. It is set back to
     * null after a failed media setup, and the polling runnable there treats null as a signal to
     * stop.
     */
    public PlayerController playerController;
    public PlayerListenerImpl playerListener;
    public RecordedState recordedState;


    /**
     * Null means the frames have not been extracted yet. ContestThumbnailTask fills it and resets
     * it to null on cancel or error, so the next run extracts again.
     */
    public ArrayList<String> thumbnailPaths = null;
    /**
     * The thumbnail picker's result listener. On its first call it removes itself from the
     * activity and clears this field.
     */
    public PreferenceManager.OnActivityResultListener imageResultListener = null;
    public PreferenceManager.OnActivityResultListener pendingResultListener = null;
    public FilterListener filterListener = null;
    /**
     * Path of the picked thumbnail image. After a successful copy it points at the recording's PNG
     * file.
     */
    public String pendingImagePath = null;
    /**
     * Extra files for the uploader. They are handed over only when the list is non-empty.
     */
    public ArrayList<String> extraFilePaths = new ArrayList<>();

    public JMM_Contest_VoiceType_List_Get voiceTypeRequest;
    public JMM_Contest_Get_Total contestRequest;

    /**
     * Upload progress dialog created in submitApplication. Cancelling it stops the player's mixer.
     */
    public DialogProgress progressDialog;
    /**
     * Runnable that polls the player until it is ready. It reposts itself every 500 ms.
     */
    public Runnable progressRunnable;
    /**
     * Observer that ContestTotalResultListener registers on Settings.System.CONTENT_URI after
     * media setup.
     */
    public ContentObserver settingsObserver;

    /**
     * Key that names the recorded voice track in the player and mixer. submitApplication passes
     * the same text as a literal.
     */
    public String originVoiceKey = "ORIGIN_VOICE";
    /**
     * Becomes true once the polling runnable has read the player's duration into the mix
     * controller.
     */
    public boolean playbackReady = false;


    /**
     * Only callback and recordedState come from the arguments. Every other field starts empty or
     * null and is filled in by the contest reply and the steps after it.
     */
    public ContestApplyPresenter(ContestApplyViewCallback contestApplyViewCallback, MLContent_Loading mlContent) {
        this.progressDialog = null;
        this.userRecorded = null;
        this.contest = null;
        this.voiceTypes = new JMVector<>();
        this.mixstudioController = null;
        this.videoView = null;
        this.playerController = null;
        this.progressRunnable = null;
        this.settingsObserver = null;
        this.voiceTypeRequest = null;
        this.contestRequest = null;
        this.callback = contestApplyViewCallback;
        this.recordedState = new RecordedState(mlContent);
    }




    /**
     * Called by AgeStateResultListener and ParticipationResultListener once the user may apply.
     * Loading is shown while the balance request runs and cleared in its reply.
     */
    public void submitApplication() {
        // Returns before any request when offline, so loading is never switched on in that case.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
            return;
        }
        ((ContestApplyView) this.callback).setLoading(true);
        Tool_App.createJMMSender(new JMM_User_Tambourine_Get()).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_User_Tambourine_Get get = (JMM_User_Tambourine_Get) jmm;
                ((ContestApplyView) callback).setLoading(false);
                // A failed balance reply only toasts the server message.
                if (get.isSuccess()) {
                    SNTambourineInfo tambourineInfo = get.Reply_TambourineInfo;
                    // view.entranceFee holds the contest's entrance fee, copied there by
                    // ContestTotalResultListener. A balance equal to the fee counts as enough.
                    ContestApplyView view = (ContestApplyView) callback;
                    // enough tambourines for the entrance fee: upload the recording
                    if (tambourineInfo.mTambourine_Donatable >= view.entranceFee) {
                        // The upload works on the presenter held by the view, cast to
                        // ContestApplyPresenter.
                        final ContestApplyPresenter uploadPresenter = (ContestApplyPresenter) view.presenter;
                        PostPrivacy privacy = PostPrivacy.fromPrivacy(E_UserPosting_PrivacySetting.Public);
                        // The dialog counts progress from 0 to 100 in percent. It is stored on the
                        // presenter so the cancel listener and the uploader share the same
                        // instance.
                        DialogProgress progress = new DialogProgress(((ContestApplyView) uploadPresenter.callback).activity.getMLContent(), false, true);
                        uploadPresenter.progressDialog = progress;
                        progress.total = 100;
                        progress.unit = "%";
                        progress.setProgressText(LSA2.Song.Upload_Posting23.get());
                        progress.setInfoText(LSA2.Contest.Apply42.get());
                        // Cancelling only stops the mixer, and only if a player exists. The
                        // uploader itself is not touched here.
                        uploadPresenter.progressDialog.setCancelListenerTyped(new OnDialogResultListener() {
                            @Override
                            public void onDialogResult(Dialog__Progenitor progenitor) {
                                PlayerController controller = uploadPresenter.playerController;
                                if (controller != null) {
                                    controller.stopMixer();
                                }
                            }
                        });
                        uploadPresenter.progressDialog.show();
                        RecordingUploader uploader = new RecordingUploader(((ContestApplyView) uploadPresenter.callback).activity.getMLContent(), uploadPresenter.userRecorded, uploadPresenter.progressDialog);
                        uploader.privacySetting = privacy.mPrivateValue;
                        // The posting text is the memo field with surrounding whitespace trimmed.
                        uploader.posting = ((ContestApplyView) uploadPresenter.callback).memoContent.getText().toString().trim();
                        ArrayList<String> paths = uploadPresenter.extraFilePaths;
                        if (paths != null && paths.size() > 0) {
                            uploader.extraFilePaths = uploadPresenter.extraFilePaths;
                        }
                        // With client mix on, the audio is mixed on the device first and uploading
                        // is left to the mix callback. With it off, the recording is uploaded at
                        // once.
                        if (Manager_Pref.CZZ_ClientMix.isEnabled()) {
                            // For a recording made with MR, only the voice file goes into the
                            // mixer, at volume 100 and offset 0. Otherwise the song MR is added as
                            // well, and the recording's own voice volume and timing offset are
                            // used.
                            if (uploadPresenter.userRecorded.mRecordedWithMR) {
                                uploadPresenter.playerController.createMixer();
                                uploadPresenter.playerController.setOriginVoice(Manager_MyRecord.getAudioFile(uploadPresenter.userRecorded.mRecordFileName));
                                MediaAudioMixer mixer = uploadPresenter.playerController.mixer;
                                if (mixer != null) {
                                    mixer.reverb.setVolume("ORIGIN_VOICE", 100);
                                }
                                MediaAudioMixer offsetMixer = uploadPresenter.playerController.mixer;
                                if (offsetMixer != null) {
                                    PcmMixer pcmMixer = offsetMixer.reverb;
                                    if (pcmMixer != null) {
                                        pcmMixer.setOffset("ORIGIN_VOICE", 0);
                                    }
                                }
                                // In both branches the reverb settings come from the recording's
                                // effect type.
                                uploadPresenter.playerController.setMixerReverbs("ORIGIN_VOICE", uploadPresenter.userRecorded.mFXType.getReverbs());
                            } else {
                                uploadPresenter.playerController.createMixer();
                                SNUserRecorded recorded = uploadPresenter.userRecorded;
                                uploadPresenter.playerController.setMixerSongMr(recorded.mSong, recorded.mSong_ProductType, recorded.mSong_Key);
                                uploadPresenter.playerController.setOriginVoice(Manager_MyRecord.getAudioFile(uploadPresenter.userRecorded.mRecordFileName));
                                int volumePercent = uploadPresenter.userRecorded.mMix_Voice_VolumePercent;
                                MediaAudioMixer mixer = uploadPresenter.playerController.mixer;
                                if (mixer != null) {
                                    mixer.reverb.setVolume("ORIGIN_VOICE", volumePercent);
                                }
                                int timingOffset = uploadPresenter.userRecorded.mMix_Voice_TimingOffsetInMilliSecond;
                                MediaAudioMixer offsetMixer = uploadPresenter.playerController.mixer;
                                if (offsetMixer != null) {
                                    PcmMixer pcmMixer = offsetMixer.reverb;
                                    if (pcmMixer != null) {
                                        pcmMixer.setOffset("ORIGIN_VOICE", timingOffset);
                                    }
                                }
                                uploadPresenter.playerController.setMixerReverbs("ORIGIN_VOICE", uploadPresenter.userRecorded.mFXType.getReverbs());
                            }
                            // Passes 3 to startMixerWithRetry. ContestUploadCallback receives the
                            // uploader, so the upload is started from that callback rather than
                            // here.
                            uploadPresenter.playerController.startMixerWithRetry(new ContestUploadCallback(uploadPresenter, uploader), 3);
                        } else {
                            // Without client mix the upload starts straight away, and
                            // ExitAfterUploadCallback receives the presenter.
                            uploader.uploadRecording(true, new ExitAfterUploadCallback(uploadPresenter));
                        }
                    } else {
                        // The balance is below the fee: for example, a fee of 30 with 29 donatable
                        // tambourines lands here. The purchase event is logged with the contest
                        // UUID, and the shop dialog's confirm and cancel listeners belong to the
                        // view.
                        AnalyticsEvents.logEventWithParam("contest_enter_detail_purchase", Long.toString(view.contestUuid));
                        DialogBasic basic = new DialogBasic(view.content);
                        String title = LSA2.My.Item_Shop20.get();
                        basic.titleView.setText(title);
                        basic.setContentHtml(LSA2.Contest.Apply16.get());
                        basic.setOnSubmitListener(new ContestApplyView.ShopDialogConfirmListener(view))
                                .setOnCancelListener(new ContestApplyView.ShopDialogCancelListener(view)).show();
                    }
                } else {
                    JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }




    /**
     * Returns the recording's local JSON, or null when the file is missing or loading throws
     * IOException; the exception is only printed. userRecorded must be set, or this throws.
     */
    public LocalJSON getLocalJson() {
        if (Manager_MyRecord.getLocalJsonFile(this.userRecorded.mRecordFileName).exists()) {
            try {
                return Manager_MyRecord.loadLocalJson(this.userRecorded.mRecordFileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The layout passed in decides the direction, but videoPopup is the view that gets shown or
     * hidden. Opening starts playback. Closing pauses, resets the progress bar and seeks to 0, so
     * the next preview starts from the beginning.
     */
    public void togglePreview(ConstraintLayout constraintLayout) {
        // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as closed, so the call
        // opens the preview.
        if (constraintLayout.getVisibility() != View.VISIBLE) {
            SingingMixstudioAudioController singingMixstudioAudioController = this.mixstudioController;
            if (singingMixstudioAudioController != null) {
                singingMixstudioAudioController.setPlayPauseImage(true);
            }
            // The controller and the player can still be null before media setup, so each one is
            // checked on its own.
            PlayerController PlayerController = this.playerController;
            if (PlayerController != null) {
                PlayerController.start();
            }

            ContestApplyView view = (ContestApplyView) this.callback;
            AnalyticsEvents.logEvent("contest_apply_step2_info_preview");
            view.videoPopup.setVisibility(View.VISIBLE);
            view.videoPopup.bringToFront();
        } else {
            SingingMixstudioAudioController singingMixstudioAudioController2 = this.mixstudioController;
            if (singingMixstudioAudioController2 != null) {
                singingMixstudioAudioController2.updateProgress(0);
                this.mixstudioController.setPlayPauseImage(false);
            }
            PlayerController PlayerController2 = this.playerController;
            if (PlayerController2 != null) {
                PlayerController2.pause();
                this.playerController.seekTo(0);
            }

            ((ContestApplyView) this.callback).videoPopup.setVisibility(View.GONE);
        }

    }

    /**
     * Returns without doing anything while userRecorded or playerController is still null. It runs
     * in the background media task of ContestTotalResultListener, where a throw fails the setup
     * and closes the screen.
     */
    public void setMediaFiles() throws Throwable {
        if (this.userRecorded == null) {
            return;
        }
        if (this.playerController == null) {
            return;
        }
        getLocalJson();

        // The song MR is set on the player for every recording, with or without client mix.
        this.playerController.setSongMr(this.userRecorded.mSong, this.userRecorded.mSong_ProductType, this.userRecorded.mSong_Key);

        // With client mix on and a recording made without MR, a separate mixer also gets the song
        // MR and the voice file. The same condition guards the mixer effects further down.
        if (Manager_Pref.CZZ_ClientMix.isEnabled() && !this.userRecorded.mRecordedWithMR) {
            this.playerController.createMixer();
            this.playerController.setMixerSongMr(this.userRecorded.mSong, this.userRecorded.mSong_ProductType, this.userRecorded.mSong_Key);
            this.playerController.setOriginVoice(Manager_MyRecord.getAudioFile(this.userRecorded.mRecordFileName));
        }

        this.playerController.setMrEnabled(true);
        // The voice file is registered under originVoiceKey, and its delay is the recording's
        // saved timing offset in milliseconds.
        this.playerController.setAudioSource(this.originVoiceKey, Manager_MyRecord.getAudioFile(this.userRecorded.mRecordFileName), true);
        this.playerController.setEffectDelay(this.originVoiceKey, this.userRecorded.mMix_Voice_TimingOffsetInMilliSecond);

        // The saved voice volume is applied 300 ms later rather than at once. The runnable reads
        // playerController and userRecorded when it runs, not when it is posted.
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                playerController.setVolume(originVoiceKey, userRecorded.mMix_Voice_VolumePercent);
            }
        }, 300L);

        if (Manager_Pref.CZZ_ClientMix.isEnabled() && !this.userRecorded.mRecordedWithMR) {
            this.playerController.setMixerReverbs(this.originVoiceKey, this.userRecorded.mFXType.getReverbs());
            this.playerController.setEffectLevel(this.originVoiceKey, this.userRecorded.mMix_Voice_VolumePercent);
            this.playerController.setEffectVolume(this.originVoiceKey, this.userRecorded.mMix_Voice_VolumePercent);
        }

        // Reverbs are set on the player for every recording, on top of any mixer reverbs set
        // above.
        this.playerController.setReverbs(this.originVoiceKey, this.userRecorded.mFXType.getReverbs());


        // The video is cropped to fill and muted at volume 0.0, leaving the audio to
        // playerController.
        this.videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        this.videoView.setDataSource(Manager_MyRecord.getMp4File(this.userRecorded.mRecordFileName).getPath());
        this.videoView.setVolume(0.0f);
    }



    /**
     * Rebuilds the voice-type tag list. view.collapsedTypeCount is the number of types shown while
     * collapsed. For example, with 12 types and a limit of 8, the first 8 are shown with the
     * "more" row, unless view.showAllTypes asks for the full list.
     */
    public void updateVoiceTypeList() {
        JMVector<SNVoiceType> voiceTypes = this.voiceTypes;
        ContestApplyView view = (ContestApplyView) callback;

        JMVector<SNVoiceType> visibleTypes = new JMVector<>();
        // The test is strict. A list of exactly collapsedTypeCount types is shown whole, with no
        // "more" row.
        if(voiceTypes.size() > view.collapsedTypeCount){
            // Copies the first collapsedTypeCount entries. Only the collapsed branch below uses
            // them.
            for (int i = 0; i < view.collapsedTypeCount; i++) {
                visibleTypes.add(voiceTypes.get(i));
            }
            // When the full list is asked for, the more row is hidden and every type is shown with
            // VoiceTypeSelectHandler.
            if (view.showAllTypes) {
                view.typeMoreLayout.setVisibility(View.GONE);

                // The checked positions are read from the current adapter before it is replaced,
                // so the selection survives the switch.
                Set<Integer> selectedPrevious = view.typeList.getSelectedList();

                VoiceTypeSelectAdapter adapter = new VoiceTypeSelectAdapter(view.activity, voiceTypes, (new VoiceTypeSelectHandler(view)));
                view.typeAdapter = adapter;

                // carry the previous selection over to the full list
                adapter.mCheckedPosList.clear();
                if (selectedPrevious != null) {
                    adapter.mCheckedPosList.addAll(selectedPrevious);
                }
                // Any data-change listener is cast to TagFlowLayout, so a listener of another type
                // would throw here. Clearing its selected views and calling changeAdapter redraws
                // the tags with the copied checks.
                TagAdapter.OnDataChangedListener dataChangedListener = adapter.mOnDataChangedListener;
                if (dataChangedListener != null) {
                    TagFlowLayout layout = (TagFlowLayout) dataChangedListener;
                    layout.mSelectedView.clear();
                    layout.changeAdapter();
                }
                view.typeList.setAdapter(view.typeAdapter);
            } else {
                view.typeMoreLayout.setVisibility(View.VISIBLE);
                // Collapsed: only the first collapsedTypeCount types are shown, with
                // VoiceTypeSelectHandlerB and the more row visible.
                VoiceTypeSelectAdapter adapter = new VoiceTypeSelectAdapter(view.activity, visibleTypes, new VoiceTypeSelectHandlerB(view));
                view.typeAdapter = adapter;
                view.typeList.setAdapter(view.typeAdapter);
            }
        } else {
            // A short list shows every type with VoiceTypeSelectHandlerC. Each of the three cases
            // uses its own handler class.
            view.typeMoreLayout.setVisibility(View.GONE);
            VoiceTypeSelectAdapter adapter = new VoiceTypeSelectAdapter(view.activity, voiceTypes, new VoiceTypeSelectHandlerC(view));
            view.typeAdapter = adapter;
            view.typeList.setAdapter(view.typeAdapter);
        }

    }

    /**
     * An inner class, so it reads userRecorded and mixstudioController from its presenter at each
     * call. It maps player states to the play/pause image.
     */
    public class PlayerListenerImpl implements PlayerListener {
        public PlayerListenerImpl() {
        }

        @Override
        public SNSong getSong() {
            return userRecorded.mSong;
        }

        @Override
        public void onStateChanged(PlayerController.PlayerState playerState) {
            // Paused, Prepare and Stopped all pass true, and Playing passes false; any other state
            // leaves the image as it is. mixstudioController must be set before the player reports
            // a state, since it is used without a null check.
            if (playerState == PlayerController.PlayerState.Paused) {
                mixstudioController.setPlayPauseImage(true);
            } else if (playerState == PlayerController.PlayerState.Playing) {
                mixstudioController.setPlayPauseImage(false);
            } else if (playerState == PlayerController.PlayerState.Prepare) {
                mixstudioController.setPlayPauseImage(true);
            } else if (playerState == PlayerController.PlayerState.Stopped) {
                mixstudioController.setPlayPauseImage(true);
            }
        }

        @Override
        public void onError(PlayerComponent playerError, String str, PlayerException playerErrorCode) {
            // Only the message text is shown. The component and the error code are ignored.
            JMProject_AndroidApp.toast(str);
        }
    }
}
