/*
 * Runs the post-recording mixing screen as a short sequence of steps: voice control first, then
 * either a save form or an immediate upload. on0Create builds the scrolling layout, chooses the
 * step plan into steps, and calls updateStep, which rebuilds the title bar and the visible layout
 * for steps[stepIndex] every time stepIndex moves. Voice settings (echo effect, voice volume, sync
 * offset, MR toggle) live in the widgets, in fxType and recordedWithMR, and in per-record-mode
 * prefs. saveRecordFile gathers all of these into a Manager_MyRecord update. Each save path first
 * puts its completion listener in the static Manager_MyRecord.mListener and only then calls
 * saveRecordFile, and that listener decides what happens next. Subclasses supply paid-content
 * detection, save-form binding, upload, punch-in start, the sync title text and the last punch
 * time.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonRecordSongInfoLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingChangeThumbnailView;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioEffectLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioMROnOffController;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioVoiceSyncController;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioVolumeController;
import com.sm1.EverySing.GNB05_My.MyRecordMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_SongUpload_Rating_Insert;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sm1.EverySing.lib.manager.Manager_Partner;
import app.filter.view.ChangeThumbnailClickListener;
import app.singing.eval.InstEvalDialog;
import app.sing.callback.ContestApplyListener;
import app.sing.callback.RecordFinishListener;
import app.sing.callback.RecordFinishWithLoadingListener;
import app.sing.callback.RecordStartListener;
import app.sing.callback.SaveRecordClickListener;
import app.sing.callback.SaveAndExportClickListener;
import app.sing.callback.VolumeSeekListener;
import app.sing.callback.ButtonPressFadeListener;
import app.sing.callback.SingResultsPlayListener;
import app.sing.callback.MixingStudioCancelListener;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.analytics.AdBannerFactory;
import app.analytics.AdLoadCallback;
import app.core.audio.PlayerListener;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import app.sing.callback.UserCheckFinishListener;
import com.sm1.EverySing.Common.LoginMain;
import android.media.AudioManager;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB00_Singing.dialog.SingAudioEffectCustomDialog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

/**
 * Abstract base for mixing screens. player, trackKey, audioController, recordedWithMR,
 * mediaPrepared and dialog are not declared here and come from the SingResultsPlayParent chain.
 * The static nested listeners hold a reference to the parent so they can reach that state from
 * callbacks.
 */
public abstract class SingMixingStudioParent extends SingResultsPlayParent implements PlayerListener {
    public TitleBarLayout titleBar = null;
    public LinearLayout contentLayout = null;
    public CommonRecordSongInfoLayout songInfoLayout = null;
    public LinearLayout voiceControllerLayout = null;
    public LinearLayout punchInOutLayout = null;
    public SingingMixstudioAudioEffectLayout audioEffectLayout = null;
    public SingingMixstudioVolumeController volumeController = null;
    public SingingMixstudioVoiceSyncController voiceSyncController = null;
    public E_FXType fxType;
    public LinearLayout saveLayout = null;
    public LinearLayout changeThumbnailLayout = null;
    public SingingChangeThumbnailView changeThumbnailView = null;
    public EditText memoEditText = null;

    /**
     * Set once in on0Create and holds one or two entries. It is never null after creation, and
     * onPressed_Back and updateStep index it directly with stepIndex.
     */
    public Step[] steps = null;
    /**
     * Index into steps. It moves up only from the Next button and down only from the SAVE step's
     * BACK button, and stays within 0..steps.length-1.
     */
    public int stepIndex = 0;
    /**
     * Feeds isPostable, which decides both the step plan and the SAVE step's title button.
     */
    public abstract boolean isPaidContent();

    /**
     * Called from setupSaveLayout after saveLayout is inflated and the thumbnail view is wired,
     * but before the memo field is looked up.
     */
    public abstract void bindViews();
    /**
     * Called by PunchInOutClickListener only after every gate passes and saveRecordFile has been
     * attempted.
     */
    public abstract void onPunchInStart();
    /**
     * Runs when the UPLOAD step is reached, just before the activity finishes. SaveUploadListener
     * also calls it when CZZ_DelYoutube is set.
     */
    public abstract void uploadRecord();
    /**
     * Passed to the voice sync controller as its title when the recording has no MR.
     */
    public abstract String getTitleText();
    /**
     * PunchInOutClickListener compares this against player.getDuration(). A value of 0 blocks
     * punch-in entirely.
     */
    public abstract long getLastPunchTime();

    /**
     * The first child of contentLayout: a full-width dark gray frame added before the audio
     * controller and the song info.
     */
    public FrameLayout backgroundLayout = null;

    /**
     * VOICE_CONTROL is always steps[0]. SAVE inflates the save form. UPLOAD builds no UI: it
     * uploads and finishes the activity as soon as updateStep reaches it.
     */
    public enum Step {
        VOICE_CONTROL,
        SAVE,
        UPLOAD
    }

    @Override
    public boolean shouldAutoPlay() {
        return false;
    }

    @Override
    public LocalJSON getLocalSetting() {
        File f = Manager_MyRecord.getLocalJsonFile(getUserRecorded().mRecordFileName);

        if (f.exists()) {
            try {
                return Manager_MyRecord.loadLocalJson(getUserRecorded().mRecordFileName);
            } catch (IOException ex) {
                // A read failure is only logged and falls through to null. Callers then treat the
                // record as having no local setting, which routes the Bluetooth checks to
                // Tool_App.isSingOnBluetooth.
                ex.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // Assigns the titleBar field inside the call, so updateStep can use it to set title types
        // and buttons.
        setTitleBar(titleBar = new TitleBarLayout(getMLActivity()));

        ScrollView sv = new ScrollView(getMLActivity());
        getRoot().addView(sv, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout = new LinearLayout(getMLActivity());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        sv.addView(contentLayout);

        backgroundLayout = new FrameLayout(getMLActivity());
        LinearLayout.LayoutParams backgroundLayoutLP =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundLayout.setLayoutParams(backgroundLayoutLP);
        backgroundLayout.setBackgroundResource(R.color.common_controller_dark_gray);
        contentLayout.addView(backgroundLayout);
        // 음원 아이콘
        contentLayout.addView(audioController);
        // 곡정보
        songInfoLayout = new CommonRecordSongInfoLayout(getMLActivity());
        contentLayout.addView(songInfoLayout);
        // Song info shows the song together with the recording's duet mode and part.
        // showMore(false) keeps the extra details collapsed.
        songInfoLayout.setData(getSong(), getUserRecorded().mDuetMode, getUserRecorded().mPart);
        songInfoLayout.showMore(false);
        // 단계 구성
        if(isPostable(getSong())) {
            steps = new Step[1];
            steps[0] = Step.VOICE_CONTROL;
        }
        else {
            if( isRecordedWithoutMR() ) {
            }
            if(getSong().mIsFree && Manager_User.checkVip() == false) {
                steps = new Step[2];
                steps[0] = Step.VOICE_CONTROL;
                steps[1] = Step.UPLOAD;

            }
            else {
                steps = new Step[2];
                steps[0] = Step.VOICE_CONTROL;
                steps[1] = Step.SAVE;
            }
        }

        // Index 0 is VOICE_CONTROL in every plan, so the first render always shows the voice
        // controls.
        stepIndex = 0;
        updateStep();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public boolean onPressed_Back() {
        showExitDialog(steps[stepIndex] == Step.SAVE);
        return true;
    }

    /**
     * Cancel button of the rating dialog. Declining to rate still saves the recording, after
     * closing saveDialog, which showEvalDialog must have set.
     */
    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player != null) player.pause();
            Toast.makeText(getMLActivity(), "취소", Toast.LENGTH_SHORT).show();
            saveDialog.dismiss();
            saveRecording();
        }
    };

    /**
     * Submit button of the rating dialog. The rating request is sent asynchronously and the save
     * starts at once, without waiting for RatingResultListener.
     */
    public View.OnClickListener ratingSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player != null) player.pause();
            submitRating(SingMixingStudioParent.this);
            saveRecording();
        }
    };
    /**
     * Created only by showEvalDialog. It stays null when the rating dialog is skipped, so
     * RatingResultListener checks it before dismissing.
     */
    public InstEvalDialog saveDialog = null;
    /**
     * Starts at 3.0 and is sent as Call_Rating by submitRating. ratingChangeListener keeps it at
     * 1.0 or above.
     */
    public Double rating = 3.0;

    /**
     * Clamps the rating to a minimum of 1. For example, dragging to 0.5 stores 1.0 and snaps the
     * bar back to 1, while 4.5 passes through unchanged. The value is mirrored into saveDialog
     * each time.
     */
    public RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            rating = (double) v;
            if (rating <= 1) {
                rating = 1.0d;
                ratingBar.setRating(1.0f);
            }
            saveDialog.setRating(rating);
        }
    };

    /**
     * Decides both the step plan and the SAVE title button. True for paid content, or when Manager_Partner.isPromotionAvailableDate
     * accepts the song's promotion value.
     */
    public final boolean isPostable(SNSong snSong) {
        return isPaidContent() || Manager_Partner.isPromotionAvailableDate(snSong.mPromotion);
    }

    public final void updateStep() {
        // Each VOICE_CONTROL render inflates a new voice controller layout, appends it to
        // contentLayout, and reinitialises effect, volume, sync, punch-in and MR controls from the
        // record and prefs.
        if(steps[stepIndex] == Step.VOICE_CONTROL) {
            AnalyticsEvents.logScreenView("sing_mixstudio");
            // CLOSE pauses playback and opens the exit dialog with mixing-studio wording
            // (changeStep false).
            titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) player.pause();
                    showExitDialog(false);
                }
            }).setTitleText(LSA2.Song.Mixing_Studio1.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY).removeButtons().addNextButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) player.pause();

                    // A contest free song for a non-VIP user bypasses the step plan. It saves with
                    // ContestApplyListener through prepareRecordingWithLoading.
                    if (ContentStack.contestFlag() && getSong().mIsFree && !Manager_User.checkVip()) { // 대회 무료곡 녹음후 대회신청
                        prepareRecordingWithLoading(SingMixingStudioParent.this);
                    } else {
                        // With two steps, index 0 becomes 1 and updateStep renders SAVE or UPLOAD.
                        // The guard stops the index from passing the last entry if Next fires
                        // again.
                        if (steps.length > 1) {
                            if(stepIndex < (steps.length - 1))
                                stepIndex++;

                            updateStep();
                        } else { // steps.length == 1 임
                            // When Manager_Partner.isPromotionAvailableDate accepts the promotion value, this saves with
                            // RecordFinishWithLoadingListener. Otherwise it uses
                            // RecordFinishListener when CZZ_DelYoutube is set, or runs the account
                            // check first.
                            if (Manager_Partner.isPromotionAvailableDate(getSong().mPromotion)) { // 프로모션 중이라면
                                // Shown on the top content, not necessarily this screen. The
                                // listener installed next, or the catch block, must dismiss it.
                                DialogPageLoading loading = new DialogPageLoading(Tool_App.getTopContent(), null);
                                loading.show();

                                try {
                                    // Set before saveRecordFile so that completion of this save
                                    // reaches this listener. On IOException the loading dialog
                                    // is closed and the listener removed.
                                    Manager_MyRecord.mListener = new RecordFinishWithLoadingListener(SingMixingStudioParent.this, loading);
                                    saveRecordFile();
                                } catch (IOException ex) {
                                    loading.dismiss();
                                    Manager_MyRecord.mListener = null;
                                    ex.printStackTrace();
                                }
                            } else {
                                if (Manager_Pref.CZZ_DelYoutube.get()) {
                                    DialogPageLoading loading = new DialogPageLoading(Tool_App.getTopContent(), null);
                                    loading.show();

                                    try {
                                        Manager_MyRecord.mListener = new RecordFinishListener(SingMixingStudioParent.this, loading);
                                        saveRecordFile();
                                    } catch (IOException ex) {
                                        loading.dismiss();
                                        Manager_MyRecord.mListener = null;
                                        ex.printStackTrace();
                                    }
                                } else {
                                    // This path starts no save. It hands a RecordStartListener for
                                    // this screen to Manager_User.requireEmailOrGoogle.
                                    Manager_User.requireEmailOrGoogle(new RecordStartListener(SingMixingStudioParent.this));
                                }
                            }
                        }
                    }
                }
            });

            // When returning from SAVE via BACK, the save form from the earlier render is hidden
            // before the voice controls are added again.
            if(saveLayout != null) {
                saveLayout.setVisibility(View.GONE);
            }

            // Inflated against getRoot() for layout params only (attach false), then added to
            // contentLayout so it scrolls with the rest.
            voiceControllerLayout = (LinearLayout) ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_mixing_voice_controller_layout, getRoot(), false);
            contentLayout.addView(voiceControllerLayout);

            audioEffectLayout = (SingingMixstudioAudioEffectLayout) voiceControllerLayout.findViewById(R.id.singing_mixing_voice_controller_effect_layout);
            // Starts from the record's stored effect. A non-VIP user whose record holds the custom
            // User echo is shown Dance instead.
            fxType = getUserRecorded().mFXType;

            if(!Manager_User.checkVip() && fxType == E_FXType.User){
                fxType = E_FXType.Dance;
            }

            audioEffectLayout.setEffect(fxType);
            // Effect changes go to AudioEffectListener, which keeps fxType and the player's
            // reverbs in step with the layout.
            audioEffectLayout.setOnAudioEffectChangedListener(new SingMixingStudioParent.AudioEffectListener(this));

            volumeController = (SingingMixstudioVolumeController) voiceControllerLayout.findViewById(R.id.singing_mixing_voice_controller_volume_layout);

            // Voice volume can be adjusted only for recordings made without MR. Otherwise the
            // control is hidden and saveRecordFile uses the player's ORIGIN_VOICE volume.
            if(isRecordedWithoutMR()) {
                int volumePercent;

                // 350%를 넘는 값은 100%로 되돌림
                if(getUserRecorded().mMix_Voice_VolumePercent > 350) {
                    getUserRecorded().mMix_Voice_VolumePercent = 100;
                }

                // The cap also writes into the record object itself. For example, a stored 400
                // becomes 100 in the record, the control, the player and the pref, while a stored
                // 250 is kept as is.
                volumePercent = getUserRecorded().mMix_Voice_VolumePercent;
                volumeController.setVolume(volumePercent);
                volumeController.applyVolumeLevel(volumeController.getVolume());
                player.setVolume(trackKey, volumePercent);

                // Video and other modes keep separate last-volume prefs. saveRecordFile reads the
                // same pref back for the record mode, so this write is what gets saved unless the
                // slider changes it.
                if (getUserRecorded().mRecordMode == E_RecordMode.Video) {
                    Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(volumePercent);
                } else {
                    Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(volumePercent);
                }

                // Attached after the initial value is set, so seeding the control does not pass
                // through VolumeSeekListener.
                volumeController.setOnProgressChangedListener(new VolumeSeekListener(SingMixingStudioParent.this));
            }
            else
                volumeController.setVisibility(View.GONE);

            voiceSyncController = (SingingMixstudioVoiceSyncController) voiceControllerLayout.findViewById(R.id.singing_mixing_voice_controller_sync_layout);

            if(isRecordedWithoutMR()) {
                // The stored timing offset in milliseconds seeds the sync control's sync field.
                // The label is refreshed from it immediately, because setting the field directly
                // does not update the text.
                voiceSyncController.setOnSyncChangedListener(new SingResultsPlayListener(SingMixingStudioParent.this));
                voiceSyncController.sync = getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond;
                voiceSyncController.syncTextView.setText(voiceSyncController.getTimingText());
                voiceSyncController.setTitleText(getTitleText());
            }
            else
                voiceSyncController.setVisibility(View.GONE);

            punchInOutLayout = (LinearLayout) voiceControllerLayout.findViewById(R.id.singing_mixing_voice_controller_punchinout_layout);

            // Punch-in UI is hidden when editing an existing record or when CZZ_Test_PunchInOut is
            // off. Otherwise it is shown for Audio and Video record modes and hidden for any other
            // mode.
            if(isEditingExisting()) {
                punchInOutLayout.setVisibility(View.GONE);
                voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_free_tv).setVisibility(View.GONE);
                voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_line_imageview).setVisibility(View.GONE);
            }
            else if(!Manager_Pref.CZZ_Test_PunchInOut.get()) {
                punchInOutLayout.setVisibility(View.GONE);
                ((ImageView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_line_imageview)).setVisibility(View.GONE);
            }
            else {
                if(getUserRecorded().mRecordMode == E_RecordMode.Audio || getUserRecorded().mRecordMode == E_RecordMode.Video) {
                    punchInOutLayout.setVisibility(View.VISIBLE);
                    ((ImageView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_line_imageview)).setVisibility(View.VISIBLE);
                }
                else if(getUserRecorded().mRecordMode == E_RecordMode.Video) {
                    punchInOutLayout.setVisibility(View.VISIBLE);
                    ((ImageView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_line_imageview)).setVisibility(View.VISIBLE);
                }
                else {
                    punchInOutLayout.setVisibility(View.GONE);
                    ((ImageView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_line_imageview)).setVisibility(View.GONE);
                }

                // CZZ_IsPunchInOutFree selects the free badge and, for Audio records only, the
                // free label. Otherwise the premium badge shows and the label is hidden.
                if(Manager_Pref.CZZ_IsPunchInOutFree.get()) {
                    ((TextView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_free_tv)).setVisibility(View.VISIBLE);
                    ((ImageView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_icon_imageview)).setImageResource(R.drawable.badge_free);
                    if(getUserRecorded().mRecordMode == E_RecordMode.Audio) {
                        ((TextView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_free_tv)).setVisibility(View.VISIBLE);
                    }
                    else {
                        ((TextView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_free_tv)).setVisibility(View.GONE);
                    }
                }
                else {
                    ((TextView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_free_tv)).setVisibility(View.GONE);
                    ((ImageView) voiceControllerLayout.findViewById(R.id.singing_mixing_punchinout_icon_imageview)).setImageResource(R.drawable.badge_premium);
                }

                // All punch-in gating (mode, Bluetooth, lyrics, MR, headset, timing, login,
                // network, purchase) happens in PunchInOutClickListener.
                punchInOutLayout.setOnClickListener(new SingMixingStudioParent.PunchInOutClickListener(this));

                punchInOutLayout.setOnTouchListener(new ButtonPressFadeListener(SingMixingStudioParent.this));
            }

            // The MR toggle appears for records whose local setting says they were sung on
            // Bluetooth. With no local setting, it appears only for a new recording made during a
            // Bluetooth session. In every other case it is hidden.
            mrOnOffController = (SingingMixstudioMROnOffController) voiceControllerLayout.findViewById(R.id.singing_mixing_voice_controller_mr_layout);

            if (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth) {
                initMrToggle();
            } else if(getLocalSetting() == null && Tool_App.isSingOnBluetooth && !isEditingExisting()) {
                initMrToggle();
            } else {
                mrOnOffController.setVisibility(View.GONE);
            }
        }
        else if(steps[stepIndex] == Step.UPLOAD) {
            // Upload and finish happen back to back, so the screen never renders this step.
            uploadRecord();
            getMLActivity().finish();
        }
        else { // SAVE
            AnalyticsEvents.logScreenView("sing_save");
            AnalyticsEvents.logEvent("sing_mixing_complete");

            // firebasebundle is a shared static bundle that other code fills, for example the
            // punch flag. The contest flag is added, the bundle is logged as the save event, then
            // cleared so its keys do not carry into later events.
            if(Tool_App.firebasebundle != null) {
                Tool_App.firebasebundle.putInt("contest", ContentStack.contestFlag() ? 1 : 0);
                AnalyticsEvents.logEventWithBundle("save", Tool_App.firebasebundle);
                Log.i("xxxx", "firebase bundle: " + Tool_App.firebasebundle);
                Tool_App.firebasebundle.clear();
            }

            // With two steps, BACK returns to VOICE_CONTROL by decrementing stepIndex. With one
            // step, CLOSE opens the exit dialog with save wording. Audio records get the recorded
            // title and other modes get the save title.
            if(steps.length > 1)
                titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(player != null) player.pause();

                        if(stepIndex > 0) {
                            stepIndex--;
                            updateStep();
                        }
                    }
                }).setTitleText(getUserRecorded().mRecordMode== E_RecordMode.Audio? LSA2.Song.Recorded1.get() : LSA2.Song.Dialog_Save1.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY).removeButtons();
            else
                titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(player != null) player.pause();

                        showExitDialog(true);
                    }
                }).setTitleText(getUserRecorded().mRecordMode==E_RecordMode.Audio? LSA2.Song.Recorded1.get() : LSA2.Song.Dialog_Save1.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY).removeButtons();

            // Postable content gets a text upload-posting button handled by
            // SaveRecordClickListener. Other content gets a check button handled by
            // SaveAndExportClickListener.
            if(isPostable(getSong())) {
                titleBar.addTextButton(LSA2.Song.Upload_Posting1.get(), new SaveRecordClickListener(SingMixingStudioParent.this));
            }
            else {
                titleBar.addCheckButton(new SaveAndExportClickListener(SingMixingStudioParent.this));
            }

            // 레이아웃 교체
            if(voiceControllerLayout != null ) {
                voiceControllerLayout.setVisibility(View.GONE);
            }

            // A fresh saveLayout is inflated on every SAVE render, after the voice controls are
            // hidden.
            setupSaveLayout();
        }
    }

    public SingMixingStudioParent mrOnOffControllerOwner() {
        return this;
    }

    public SingingMixstudioMROnOffController mrOnOffController = null;

    /**
     * Must run after volumeController, voiceSyncController and mrOnOffController are found in
     * updateStep. It resets voice volume to 100 in the mode's pref, the control and the player
     * before deciding the toggle state.
     */
    public void initMrToggle() {
        if(getUserRecorded().mRecordMode == E_RecordMode.Video)
            Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(100);
        else
            Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(100);

        volumeController.setVolume(100);
        player.setVolume(trackKey, 100);

        // While the toggle reads off, sync and volume controls are hidden because they only matter
        // with MR enabled.
        if (!mrOnOffController.getMrOnOffToggleChecked()) {
            voiceSyncController.setVisibility(View.GONE);
            volumeController.setVisibility(View.GONE);
        }

        // For an existing Bluetooth record, the toggle starts as the inverse of the stored
        // mRecordedWithMR. For example, a stored false gives recordedWithMR true, MR on and the
        // controls visible. Every other case starts with MR off.
        if (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth && isEditingExisting()) {
            recordedWithMR = !getUserRecorded().mRecordedWithMR;
            mrOnOffController.setMrOnOffToggleChecked(recordedWithMR);
            if (recordedWithMR) {
                player.setMrEnabled(true);
                if (voiceSyncController != null) {
                    voiceSyncController.setVisibility(View.VISIBLE);
                    volumeController.setVisibility(View.VISIBLE);
                }
            } else {
                player.setMrEnabled(false);
                if (voiceSyncController != null) {
                    voiceSyncController.setVisibility(View.GONE);
                    volumeController.setVisibility(View.GONE);
                }
            }
        } else {
            recordedWithMR = false;
            player.setMrEnabled(false);
        }

        // On enables MR and shows the sync and volume controls. Off disables MR and forces voice
        // volume back to 100 in the player, the control and the pref for the record mode.
        mrOnOffController.setMrOnOffToggleClickListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // recordedWithMR follows the toggle. saveRecordFile sends !recordedWithMR in the
                // Bluetooth cases, so the last toggle position is what gets saved.
                mrOnOffController.setMrOnOffToggleChecked(b);
                recordedWithMR = b;

                if(b)
                    AnalyticsEvents.logEvent("sing_mixing_bgm_toggle_on");
                else
                    AnalyticsEvents.logEvent("sing_mixing_bgm_toggle_off");

                if (b) {
                    player.setMrEnabled(true);
                    if (voiceSyncController != null) {
                        voiceSyncController.setVisibility(View.VISIBLE);
                        if (volumeController != null) {
                            volumeController.setVisibility(View.VISIBLE);
                            volumeController.applyVolumeLevel(volumeController.getVolume());
                        }
                    }
                } else {
                    player.setMrEnabled(false);
                    player.setVolume(trackKey, 100);
                    if (getUserRecorded().mRecordMode == E_RecordMode.Video)
                        Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(100);
                    else
                        Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(100);
                    volumeController.setVolume(100);
                    if (voiceSyncController != null) {
                        voiceSyncController.setVisibility(View.GONE);
                        volumeController.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * changeStep only picks save versus mixing-studio wording. Confirming discards the session. An
     * existing record is left on disk and the activity returns RESULT_CANCELED. A new record's
     * file is deleted through Manager_MyRecord with no listener. The activity finishes in both
     * cases.
     */
    public void showExitDialog(boolean changeStep) {
        DialogBasic dialog = new DialogBasic(getMLContent());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.titleView.setText(changeStep? LSA2.Song.Dialog_Save1.get() : LSA2.Song.Mixing_Studio1.get());
        dialog.setContentHtml(changeStep? LSA2.Song.Dialog_Save3.get() : LSA2.Song.Mixing_Studio15.get());
        dialog.submitButton.setText(LSA2.Song.Mixing_Studio16.get());
        dialog.setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog_) {
                ((DialogBasic)dialog_).dismiss();

                if(isEditingExisting()) {
                    AnalyticsEvents.logEvent("save_cancel");
                    getMLActivity().setResult(Activity.RESULT_CANCELED, null);
                }
                else {
                    Manager_MyRecord.deleteRecord(getUserRecorded().mRecordFileName, null);
                }

                AnalyticsEvents.logEvent("sing_mixing_cancel");
                getMLContent().getMLActivity().finish();
            }
        });
        dialog.show();
    }

    /**
     * 현재 믹싱 설정으로 녹음 정보를 저장함
     */
    public void saveRecordFile() throws IOException {
        // Voice volume comes from the per-mode pref, not from the control. That pref is written by
        // updateStep, initMrToggle and the MR toggle listener, and presumably by
        // VolumeSeekListener.
        int voicePercent;

        if(getUserRecorded().mRecordMode == E_RecordMode.Video)
            voicePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();
        else
            voicePercent = Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();

        // Empty unless the save form has been built, for example when saving straight from the
        // voice step on a one-step plan or from punch-in.
        String memo = "";

        if(memoEditText != null)
            memo = memoEditText.getText().toString();

        // Eight branches pick the call and its arguments. Contest versus normal picks
        // updateContestRecorded versus updateRecorded. Without MR, the sync offset and pref volume
        // are sent. With MR, a 0 offset and the player's ORIGIN_VOICE volume are sent. Duration is
        // integer-divided by 1000, so 185999 becomes 185.
        if (ContentStack.contestFlag()) { // 대회 녹음인 경우.
            if (isRecordedWithoutMR()) { // 원곡 미포함
                // The Bluetooth case is a new recording during a Bluetooth session, or any record
                // whose local setting says Bluetooth. It sends !recordedWithMR from the toggle.
                // Other cases send !isRecordedWithoutMR(), which is false inside this no-MR branch
                // and true in the else branch.
                if ((Tool_App.isSingOnBluetooth && !isEditingExisting()) || (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth)) {
                    Manager_MyRecord.updateContestRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), voiceSyncController.getCurrentSync(), voicePercent, memo, !recordedWithMR, Tool_App.isSingOnBluetooth);
                } else {
                    Manager_MyRecord.updateContestRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), voiceSyncController.getCurrentSync(), voicePercent, memo, !isRecordedWithoutMR(), Tool_App.isSingOnBluetooth);
                }
            } else {
                if ((Tool_App.isSingOnBluetooth && !isEditingExisting()) || (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth)) {
                    Manager_MyRecord.updateContestRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), 0, player.getVolume("ORIGIN_VOICE"), memo, !recordedWithMR, Tool_App.isSingOnBluetooth);
                } else {
                    Manager_MyRecord.updateContestRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), 0, player.getVolume("ORIGIN_VOICE"), memo, !isRecordedWithoutMR(), Tool_App.isSingOnBluetooth);
                }
            }
        } else {
            if (isRecordedWithoutMR()) { // 원곡 미포함
                if ((Tool_App.isSingOnBluetooth && !isEditingExisting()) || (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth)) {
                    Manager_MyRecord.updateRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), voiceSyncController.getCurrentSync(), voicePercent, memo, !recordedWithMR, Tool_App.isSingOnBluetooth);
                } else {
                    Manager_MyRecord.updateRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), voiceSyncController.getCurrentSync(), voicePercent, memo, !isRecordedWithoutMR(), Tool_App.isSingOnBluetooth);
                }
            } else {
                if ((Tool_App.isSingOnBluetooth && !isEditingExisting()) || (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth)) {
                    Manager_MyRecord.updateRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), 0, player.getVolume("ORIGIN_VOICE"), memo, !recordedWithMR, Tool_App.isSingOnBluetooth);
                } else {
                    Manager_MyRecord.updateRecorded(getUserRecorded(), player.getDuration() / 1000, audioEffectLayout.getCurrentEffect(), 0, player.getVolume("ORIGIN_VOICE"), memo, !isRecordedWithoutMR(), Tool_App.isSingOnBluetooth);
                }
            }
        }

        audioEffectLayout.getCurrentEffect().ordinal();
    }

    /**
     * The contest-apply path sets ContestApplyListener before the save. On IOException the
     * loading dialog is closed and the listener removed.
     */
    public static void prepareRecordingWithLoading(final SingMixingStudioParent content) {
        // The loading dialog is shown on the top content before the save. ContestApplyListener
        // receives it so it can close it when the save completes.
        final DialogPageLoading pageLoading = new DialogPageLoading(Tool_App.getTopContent(), null);
        pageLoading.show();

        try {
            Manager_MyRecord.mListener = new ContestApplyListener(content, pageLoading);
            content.saveRecordFile();
        } catch(IOException ex) {
            pageLoading.dismiss();
            Manager_MyRecord.mListener = null;
            ex.printStackTrace();
        }
    }

    public void setupSaveLayout() {
        // Inflated against getRoot() for params and appended to contentLayout below the hidden
        // voice controls.
        saveLayout = (LinearLayout) ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_mixing_save_layout, getRoot(), false);
        contentLayout.addView(saveLayout);

        changeThumbnailLayout = (LinearLayout) saveLayout.findViewById(R.id.singing_mixing_save_layout_change_thumbnail_layout);
        changeThumbnailView = (SingingChangeThumbnailView) saveLayout.findViewById(R.id.singing_mixing_save_layout_change_thumbnail_view);
        MLContent mlContent = getMLContent();
        SNUserRecorded userRecorded = getUserRecorded();
        // The thumbnail view gets the content and record before its more button is wired. The
        // click listener is attached only when getMLContent() is not null.
        changeThumbnailView.content = mlContent;
        changeThumbnailView.recorded = userRecorded;
        if (mlContent != null) {
            changeThumbnailView.moreImage.setOnClickListener(new ChangeThumbnailClickListener(changeThumbnailView));
        }

        // Audio recordings have no thumbnail choice, so that section is hidden.
        if(getUserRecorded().mRecordMode == E_RecordMode.Audio) {
            changeThumbnailLayout.setVisibility(View.GONE);
        }

        bindViews();

        memoEditText = (EditText) saveLayout.findViewById(R.id.singing_mixing_save_layout_memo_edittext);

        if(getUserRecorded().mRecordMode==E_RecordMode.Audio) {
            memoEditText.setHint(LSA2.Song.Recorded5.get());
        }
        else {
            memoEditText.setHint(LSA2.Song.Dialog_Save2.get());
        }

        // Existing records prefill the memo with their stored description. New ones start empty
        // and show a mode-specific hint.
        if(isEditingExisting())
            memoEditText.setText(getUserRecorded().mDescription);
    }

    /**
     * Defaults to a new recording. Subclasses that edit saved records return true, which changes
     * exit, MR toggle, punch-in, save and result-dialog behaviour.
     */
    public boolean isEditingExisting() {
        return false;
    }

    /**
     * Does nothing for existing records. For new ones, it stores the dialog in parent.dialog,
     * because SaveUploadListener dismisses it through that field. Any dismissal of it finishes the
     * activity through SaveDialogDismissListener.
     */
    public static void showSaveResultDialog(SingMixingStudioParent parent){
        if(!parent.isEditingExisting()) {
            JMProject_AndroidApp.toast(LSA2.Song.Recorded1.get());

            parent.dialog = new DialogBasic(parent.getMLContent());
            parent.dialog.setOnDismissListener(new SingMixingStudioParent.SaveDialogDismissListener(parent));

            parent.dialog.setContentType(DialogBasic.ContentType.TEXT);
            String title = parent.getUserRecorded().mRecordMode == E_RecordMode.Audio? LSA2.Song.Recorded7.get() : LSA2.Song.Dialog_Save4.get();
            parent.dialog.titleView.setText(title);
            parent.dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

            // Logged-in users get an upload submit button (SaveUploadListener) and a cancel that
            // opens My records (SaveCompleteListener). Logged-out users get a single submit that
            // opens login.
            if (Manager_Login.isLoggedIn()) {
                String content = parent.getUserRecorded().mRecordMode == E_RecordMode.Audio? LSA2.Song.Recorded8.get() : LSA2.Song.Dialog_Save5.get();
                parent.dialog.submitButton.setText(LSA2.Song.Recorded9.get());
                parent.dialog.setContentHtml(content);

                parent.dialog.setOnCancelListener(new SingMixingStudioParent.SaveCompleteListener(parent))
                        .setOnSubmitListener(new SingMixingStudioParent.SaveUploadListener(parent)).show();
            } else {
                String content = parent.getUserRecorded().mRecordMode == E_RecordMode.Audio? LSA2.Song.Recorded10.get() : LSA2.Song.Dialog_Save6.get();
                parent.dialog.submitButton.setText(LSA2.Common.Dialog5.get());
                parent.dialog.setContentHtml(content);

                parent.dialog.setOnSubmitListener(new SingMixingStudioParent.SaveLoginListener(parent)).show();
            }
        }
    }

    /**
     * The listener is installed before saveRecordFile so that completion reaches it, and it clears
     * itself first thing. Editing returns RESULT_OK. A contest recording jumps to My records.
     * Anything else may show a rewarded ad and then the result dialog.
     */
    public final void saveRecording() {
        try {
            final DialogPageLoading loading = new DialogPageLoading(getMLContent(), null);
            loading.show();
            Manager_MyRecord.mListener = new Manager_MyRecord.Listener() {
                @Override
                public void onFinished() {
                    Manager_MyRecord.mListener = null;

                    if(isEditingExisting()) {
                        loading.dismiss();
                        getMLActivity().setResult(Activity.RESULT_OK, null);
                        getMLActivity().finish();
                    } else {
                        // For contest recordings, the screen finishes and popContentWith(true) is
                        // called. MyRecordMain is then opened for the contest id with this record
                        // preselected, and the method returns before any ad logic.
                        if(ContentStack.contestFlag()) { // 대회 녹음인 경우
                            loading.dismiss();
                            getMLActivity().finish();
                            ContentStack.popContentWith(true);
                            MyRecordMain MyRecordMain = new MyRecordMain(true, ContentStack.contestId());
                            MyRecordMain.aInitialRecorded = getUserRecorded();
                            ContentStack.openContent(MyRecordMain);
                            return;
                        }

                        boolean highlightFlag = false;

                        if (Manager_Pref.CZZ_HighLight.get()) { // 하이라이트 사용 플래그(확률)
                            // The roll is 1..10, and values up to 7 set the highlight for the two
                            // listed product types. For example, a roll of 8 leaves highlightFlag
                            // false and the ad path stays possible.
                            int randomRoll = new Random().nextInt(10) + 1;

                            if ((getUserRecorded().mSong_ProductType == 569 || getUserRecorded().mSong_ProductType == 570) && randomRoll <= 7) { // 상품 유형 569, 570 곡은 70프로
                                highlightFlag = true;
                            }
                        }

                        // A highlighted save never gets the ad. The ad unit is chosen by whether
                        // the country is Japan. Ready dismisses loading and shows the ad, closing
                        // it opens the result dialog, and a load failure dismisses loading and
                        // opens the result dialog directly.
                        if(AdBannerFactory.shouldShowAd() && !highlightFlag) { // 광고를 띄워줘야하는 유저 중 하이라이트 적용되는 유저는 광고 미출력
                            int r = Tool_App.getRandomInt(0, 100);

                            if (r >= 0) {
                                AdBannerFactory.loadRewardedAd(getMLActivity(), (Tool_App.getCountry() != JMCountry.Japan ? "N_AOS_Interstitial_Save_AdX" : "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), new AdLoadCallback() {
                                    @Override
                                    public void onAdReady(RewardedAd rewardedAd) {
                                        loading.dismiss();
                                        rewardedAd.show(getMLActivity(), null);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        showSaveResultDialog(SingMixingStudioParent.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        loading.dismiss();
                                        showSaveResultDialog(SingMixingStudioParent.this);
                                    }
                                });
                            } else {
                                loading.dismiss();
                                showSaveResultDialog(SingMixingStudioParent.this);
                            }
                        } else {
                            loading.dismiss();
                            showSaveResultDialog(SingMixingStudioParent.this);
                        }
                    }
                }
            };
            // On failure the inner catch removes the listener and closes loading, then rethrows.
            // The outer catch only logs, so the screen stays open with no result dialog.
            try {
                saveRecordFile();
            } catch (IOException e) {
                Manager_MyRecord.mListener = null;
                loading.dismiss();
                throw e;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void submitRating(SingMixingStudioParent parent) {
        // Sends the song's UUID, the current rating and the device ID as an asynchronous request.
        // RatingResultListener handles the reply against this parent.
        JMM_SongUpload_Rating_Insert jmm = new JMM_SongUpload_Rating_Insert();
        jmm.Call_SongUUID = parent.getSong().mSongUUID.mUUID;
        jmm.Call_Rating = parent.rating;
        jmm.Call_ZZ_DeviceID = Tool_App.getDeviceID();
        Tool_App.createJMMTask(jmm).setResultListener(new SingMixingStudioParent.RatingResultListener(parent)).start();
    }

    public static void showEvalDialog(final SingMixingStudioParent content, boolean availableUpload, boolean newUpload) {
        String beforeSongUUID = Manager_Pref.Eval_Dialog_SongUUID_Pre.get();
        String currentSongUUID = Manager_Pref.Eval_Dialog_SongUUID_Now.get();

        // The rating dialog appears only for an available, non-new upload whose current song UUID
        // pref differs, ignoring case, from the last rated one. For example, when both prefs hold
        // the same UUID, saving starts immediately.
        if (availableUpload && !newUpload) {
            if (!currentSongUUID.equalsIgnoreCase(beforeSongUUID)) {
                try {
                    content.saveDialog = new InstEvalDialog(content.getMLActivity(), content.getUserRecorded().mSong.mS3Key_SongImage.mCloudFrontUrl,
                            content.getUserRecorded().mSong.mSongName, content.getUserRecorded().mSong.mArtist.mArtistName,
                            content.getUserRecorded().mSong.mUser_Upload, content.cancelClickListener, content.ratingSubmitListener, content.ratingChangeListener);
                    content.saveDialog.setOnCancelListener(new MixingStudioCancelListener(content));
                    content.saveDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    content.saveRecording();
                }
            } else
                content.saveRecording();
        } else
            content.saveRecording();
    }

    /**
     * Advancing from here always means saving with the default saveRecording flow.
     */
    public static void goNextStep(SingMixingStudioParent content) {
        content.saveRecording();
    }

    /**
     * Attached as the save result dialog's dismiss listener. Any way that dialog closes ends the
     * activity.
     */
    public static class SaveDialogDismissListener implements OnDialogResultListener
    {
        public final SingMixingStudioParent parent;

        public SaveDialogDismissListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }

        public void onDialogResult(final Dialog__Progenitor dialog)
        {
            finishActivity();
        }

        public void finishActivity() {
            parent.getMLActivity().finish();
        }
    }

    public static class SaveUploadListener implements OnDialogResultListener
    {
        public final SingMixingStudioParent parent;

        public SaveUploadListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }


        public void onDialogResult(Dialog__Progenitor dialog)
        {
            uploadAfterSave();
        }

        /**
         * Upload starts directly when CZZ_DelYoutube is set. Otherwise it goes through
         * Manager_User's account requirement with a UserCheckFinishListener. Dismissing
         * parent.dialog afterwards fires SaveDialogDismissListener, which finishes the activity.
         */
        public void uploadAfterSave() {
            AnalyticsEvents.logEvent("save_upload");
            if (Manager_Pref.CZZ_DelYoutube.get()) {
                parent.uploadRecord();
            } else {
                Manager_User.requireEmailOrGoogle(new UserCheckFinishListener(this));
            }
            parent.dialog.dismiss();
        }
    }

    public static class SaveCompleteListener implements OnDialogResultListener
    {
        public final SingMixingStudioParent parent;

        public SaveCompleteListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }

        public void onDialogResult(Dialog__Progenitor dialog)
        {
            openMyRecords();
        }

        /**
         * Cancel on the result dialog logs completion and opens MyRecordMain from this activity.
         */
        public void openMyRecords() {
            AnalyticsEvents.logEvent("save_complete");
            parent.getMLActivity().startActivity(new MyRecordMain());
        }
    }

    public static class SaveLoginListener implements OnDialogResultListener
    {
        public final SingMixingStudioParent parent;

        public SaveLoginListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }

        public void onDialogResult(Dialog__Progenitor dialog)
        {
            // Opens the login screen, then closes the dialog. That close also reaches
            // SaveDialogDismissListener and finishes this activity.
            parent.getMLActivity().startActivity(new LoginMain());
            dialog.dismiss();
        }
    }

    public static class PunchInOutClickListener  implements View.OnClickListener
    {
        public final SingMixingStudioParent parent;

        public PunchInOutClickListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }

        /**
         * Gates run in order and each failure returns after a toast, except for unprepared media,
         * which returns silently. The punch flag goes into firebasebundle first and is consumed
         * when the SAVE step logs and clears the bundle.
         */
        public void onClick(View view) {
            if (Tool_App.firebasebundle != null)
                Tool_App.firebasebundle.putInt("punch", 1);
        
            AnalyticsEvents.logEvent("sing_punch");

            if (parent.getUserRecorded().mRecordMode == E_RecordMode.Video) {
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out28.get());
                return;
            }

            if(!parent.mediaPrepared)
                return;

            // A Bluetooth-sung record, or a new recording during a Bluetooth session with no local
            // setting, cannot be punched. The same condition shows the MR toggle in updateStep.
            if((parent.getLocalSetting() != null && parent.getLocalSetting().isSingingOnBluetooth) || (parent.getLocalSetting() == null && Tool_App.isSingOnBluetooth && !parent.isEditingExisting()) ) {
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out7_1.get());
                return;
            }

            if(parent.getSong() == null || parent.getSong().mIsLyricsExist == false) { // 펀치가능여부
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out29.get());
                return;
            }

            if(!parent.isRecordedWithoutMR()) {
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out6.get());
                return;
            }

            // Punch-in needs headphones, either Bluetooth A2DP or wired. Each check asks
            // AudioManager separately.
            boolean isConnected = ((AudioManager)parent.getMLActivity().getSystemService(Context.AUDIO_SERVICE)).isBluetoothA2dpOn() || ((AudioManager)parent.getMLActivity().getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();

            if(!isConnected) {
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out7.get());
                return;
            }

            parent.player.pause();

            // Playback is paused before the timing check. For example, with duration 180000 and a
            // last punch of 176000, the gap of 4000 is within 5000 and punch-in is refused, while
            // a last punch of 120000 passes.
            if (parent.getLastPunchTime() == 0 || parent.player.getDuration() - parent.getLastPunchTime() <= 5000) {
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out8.get());
                return;
            }

            if(!Manager_Login.isLoggedIn()) {
                JMProject_AndroidApp.toast(LSA2.Song.Punch_in_out9_1.get());
            }
            else {
                if(!JMProject_AndroidApp.isNetworkAvailable()) {
                    JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
                }
                else {
                    // Free mode and VIP users both save the current mix settings first, then start
                    // punch-in. A save IOException is only logged and punch-in still starts.
                    if(Manager_Pref.CZZ_IsPunchInOutFree.get()) {
                        try {
                            parent.saveRecordFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        AnalyticsEvents.logScreenView("sing_punchinout");
                        parent.onPunchInStart();
                    }
                    else {
                        if(Manager_User.checkVip()) {
                            try {
                                parent.saveRecordFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            AnalyticsEvents.logScreenView("sing_punchinout");
                            parent.onPunchInStart();
                        }
                        else {
                            // Users who are not VIP get a premium dialog. Its submit opens
                            // ItemShop(true, 4) in a sellable country and otherwise shows an
                            // unsupported-purchase toast.
                            final DialogBasic dialog = new DialogBasic(parent.getMLContent());
                            dialog.titleView.setText(LSA2.Song.Punch_in_out10.get());
                            dialog.setContentHtml(parent.getMLActivity().getString(R.string.Song_Punch_in_out3));
                            {
                                dialog.submitButton.setText(LSA2.Song.Punch_in_out5.get());
                                if (dialog.submitButton != null) {
                                    dialog.submitButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            AnalyticsEvents.logEvent("sing_punch_purchase");
                                            if (!Manager_Pref.CZZ_Is_Sellable_Country.get()) {
                                                JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
                                                return;
                                            } else {
                                                parent.getMLActivity().startActivity(new ItemShop(true, 4));
                                            }
                                        }
                                    });
                                }
                            }

                            dialog.setOnCancelListener(new OnDialogResultListener() {
                                @Override
                                public void onDialogResult(Dialog__Progenitor dialog_) {
                                    // 취소 시 별도 처리 없음
                                }
                            })
                                    .show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Picking a different effect logs it, stores it in fxType, reflects it in the layout and
     * applies its reverbs to the voice track. Picking the current effect again reopens the custom
     * dialog only for User.
     */
    public static class AudioEffectListener implements SingingMixstudioAudioEffectLayout.AudioEffectChangedListener {

        public final SingMixingStudioParent parent;

        public AudioEffectListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }

        /** Lets the custom echo dialog apply its slider values to this studio's player. */
        public static class EchoListener implements SingAudioEffectCustomDialog.EffectChangeListener {
            public final SingMixingStudioParent parent;

            public EchoListener(SingMixingStudioParent parent) {
                this.parent = parent;
            }
        }

        @Override
        public void onAudioEffectChanged(E_FXType effect) {
            if(parent.fxType == effect) {
                // 같은 효과를 다시 고르면 사용자 효과 설정 다이얼로그
                if(effect == E_FXType.User) {
                    // Submit and cancel both reapply the reverbs of fxType with the delay and
                    // decrease read back from prefs. The player therefore ends with whatever those
                    // prefs hold when the dialog closes.
                    final SingAudioEffectCustomDialog effectDialog = new SingAudioEffectCustomDialog(parent.getMLContent(), effect);
                    effectDialog.effectListener = new EchoListener(parent);
                    effectDialog.setOnSubmitListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor dialog_) {
                            parent.player.setReverbsWithDelay(parent.trackKey, parent.fxType.getReverbs()
                                    , Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get(), Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
                            effectDialog.dismiss();
                        }
                    });
                    effectDialog.setOnCancelListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor dialog) {
                            // 취소 시 적용되어 있는 값으로 원상복구
                            parent.player.setReverbsWithDelay(parent.trackKey, parent.fxType.getReverbs()
                                    , Manager_Pref.CPlayer_Mix_Last_FXType_User_Delay.get(), Manager_Pref.CPlayer_Mix_Last_FXType_User_Decrease.get());
                            effectDialog.dismiss();
                        }
                    });

                    // The dialog is loaded from the stored prefs before it is shown.
                    effectDialog.reloadFromPrefs();
                    effectDialog.show();
                }
            }
            else {
                // The analytics value is the lower-cased enum name, so E_FXType.Dance logs
                // "dance", and User is renamed to "myecho".
                String effectName = effect.name().toLowerCase();
                if(effectName.equals("user"))
                    effectName = "myecho";
                AnalyticsEvents.logEventWithParam("sing_mixing_echo_select", effectName);
                // effect
                parent.fxType = effect;
                parent.audioEffectLayout.setEffect(parent.fxType);
                parent.player.setReverbs(parent.trackKey, parent.fxType.getReverbs());
            }
        }
    }

    /**
     * Replies that arrive after the screen is destroyed are ignored. In every other case the
     * rating dialog, if any, is closed whether or not the server accepted the rating.
     */
    public static class RatingResultListener implements OnJMMResultListener
    {
        public final SingMixingStudioParent parent;

        public RatingResultListener(SingMixingStudioParent parent)
        {
            this.parent = parent;
        }

        @Override
        public void onResult(final JMM jmm_) {
            JMM_SongUpload_Rating_Insert jmm = (JMM_SongUpload_Rating_Insert)jmm_;

            if(!parent.isDestroyed()) {
                // A result code of 0 marks the song as rated by copying the current UUID pref into
                // the previous one. On the next save of the same song, showEvalDialog finds them
                // equal and skips the rating dialog.
                if (jmm.Reply_ZZ_ResultCode == 0) {
                    Manager_Pref.Eval_Dialog_SongUUID_Pre.set(Manager_Pref.Eval_Dialog_SongUUID_Now.get());
                    JMProject_AndroidApp.toast(LSA2.Song.Recorded16.get());

                    if(parent.saveDialog!=null)
                        parent.saveDialog.dismiss();
                } else { // insert error, submit error
                    // On failure the server's own message is shown and the previous-UUID pref is
                    // left unchanged, so the dialog can appear again for this song.
                    JMProject_AndroidApp.toast(jmm.Reply_ZZ_ResultMessage);

                    if(parent.saveDialog!=null)
                        parent.saveDialog.dismiss();
                }
            }
        }
    }
}
