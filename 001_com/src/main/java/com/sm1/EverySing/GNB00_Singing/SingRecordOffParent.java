/*
 * Base for the singing screens that play a song with recording off. on0Create builds the layout: a
 * report layout, then a vertical sing container holding an inner frame with the progress hint,
 * then a control frame with the play/pause and effect controls. It also registers an audio level
 * listener that drives the lyrics, the seek bar and the hint. on1Load prepares files in a
 * background task, sets up the effect controls on the UI thread, and 700 ms after the task ends
 * prepares the player, sets the duration, adds the lyrics view and starts playback. on9Destroy
 * tears down the player and nulls it, and the delayed steps check for that.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.GNB00_Singing.view.SingingEchoReverbControlLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingingVolumeControlLayout;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNS3Key;

import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.core.duet.RecordOption;
import app.analytics.AdBannerFactory;
import app.analytics.AnalyticsEvents;
import app.filter.view.SingingAudioControllerView;
import app.filter.view.SkipHintView;
import app.filter.view.SoundControllerLayout;
import app.filter.view.VolumeSeekBarLayout;
import app.lyrics.render.LyricsViewBase;
import app.lyrics.render.LyricsView;

public abstract class SingRecordOffParent extends SingRecordParent {

    public LinearLayout                  singContainer            = null;
    public FrameLayout                   innerLayout              = null;
    public FrameLayout                   controlLayout            = null;
    public SingingAudioControllerView    playPauseView            = null;
    public SoundControllerLayout effectControl            = null;
    public LyricsView lyricsView             = null;
    public SkipHintView                 progressView             = null;
    public AdBannerFactory.AdContainer         adView                   = null;

    /**
     * Starts as OFF, on0Create sets it to OFF again, and getRecordMode returns it.
     */
    public RecordOption aRecordMode              = RecordOption.OFF;

    @Override
    public RecordOption getRecordMode() {
        return aRecordMode;
    }

    /**
     * Slot 0 gets a song audio key chosen by the highlight preference and the product type; slot 1
     * is always null.
     */
    @Override
    public SNS3Key[] fetchS3Keys() {
        SNS3Key[] s3Keys = new SNS3Key[2];
        // With highlight on, three product type codes pick specific keys and every other code
        // picks the other-gender highlight key. For example, 569 gives the highlight original key
        // and 100 gives the highlight other-gender key.
        if (Manager_Pref.CZZ_HighLight.getValue()) {
            if (getSongProductType() == 557) {
                s3Keys[0] = getSong().mS3Key_Song_OtherGender;
            } else if (getSongProductType() == 555) {
                s3Keys[0] = getSong().mS3Key_Song_Original;
            } else if (getSongProductType() == 569) {
                s3Keys[0] = getSong().mHighlight.mS3Key_Highlight_Song_Original;
            }else{
                s3Keys[0] = getSong().mHighlight.mS3Key_Highlight_Song_OtherGender;
            }
        } else {
            // With highlight off, only 557 picks the other-gender song key; every other code, 555
            // and 569 included, gets the original song key.
            if (getSongProductType() == 557) {
                s3Keys[0] = getSong().mS3Key_Song_OtherGender;
            } else {
                s3Keys[0] = getSong().mS3Key_Song_Original;
            }
        }
        s3Keys[1] = null;
        return (s3Keys);
    }

    // 녹음이 켜져 있고 재생 중인지 확인한다
    @Override
    public boolean canPauseOnCall() {
        // False whenever player is null, which is the case after on9Destroy.
        if (player == null)
            return false;
        else {
            return (player.useRecorder && player.isPlaying());
        }
    }

    @Override
    public void handleVolumeKey(int volume) {
        // Sets the MR track level in the effect control from getVolumeLevel rather than from the
        // argument.
        effectControl.setVolumeLevel(SingingVolumeControlLayout.MixTrack.MR, getVolumeLevel());
    }

    @Override
    public boolean isPlaybackActive() {
        return true;
    }

    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public void pauseRecording() {
        // Stops rather than only pausing: after the pause, the player is stopped and reset, then
        // the lyrics and play/pause views are redrawn if they exist. Does nothing when player is
        // null.
        if (player != null) {
            player.pause();

            player.stop();
            player.reset();

            if (lyricsView != null)
                lyricsView.invalidate();
            if (playPauseView != null)
                playPauseView.invalidate();
        }
    }

    @Override
    public void onStateChanged(PlayerController.PlayerState state) {
        super.onStateChanged(state);
        // 상태의 순서값에 따라 재생/일시정지 이미지를 바꾼다
        switch (state.ordinal()) {
            case 3:
                playPauseView.setPlayPauseImage(false);
                break;
            case 4:
                playPauseView.setPlayPauseImage(true);
                break;
            default:
                break;
        }
        // Re-enables the button after every state change, undoing the disable done in the click
        // handler.
        if (playPauseView != null) {
            playPauseView.setPlayPauseClickable(true);
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();

        getRoot().addView(getReportLayout());
        reportLayout.setOffMode(true);
        aRecordMode = RecordOption.OFF;

        singContainer = new LinearLayout(getMLActivity());
        singContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        singContainer.setOrientation(LinearLayout.VERTICAL);

        innerLayout = new FrameLayout(getMLActivity());
        singContainer.addView(innerLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Centred in innerLayout; on1Load later adds the lyrics view after it and then brings this
        // view to the front again.
        progressView = new SkipHintView(getMLActivity(), player);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        innerLayout.addView(progressView, params);

        // Weight 1 gives the sing container the root's spare space, while the control layout added
        // next only wraps its content.
        getRoot().addView(singContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        controlLayout = new FrameLayout(getMLActivity());
        getRoot().addView(controlLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // control layout 구성
        playPauseView = new SingingAudioControllerView(getMLActivity());
        controlLayout.addView(playPauseView);

        // Disables the button until the next onStateChanged re-enables it, then toggles between
        // pause and start; the same sing_stop event is logged on both paths.
        playPauseView.setOnPlayPauseClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playPauseView.setPlayPauseClickable(false);
                AnalyticsEvents.logEvent("sing_stop");
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });

        playPauseView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar paramSeekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar paramSeekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar paramSeekBar, int progress, boolean fromUser) {
                // Seeks only on user drags, and only when the player reports it needs the voice
                // recorder; changes made from code arrive with fromUser false and are ignored.
                if (fromUser) {
                    if (player.needsVoiceRecorder()) {
                        player.seekTo(progress);
                    }
                }
            }
        });

        effectControl = new SoundControllerLayout(getMLActivity());
        controlLayout.addView(effectControl);

        // Each callback seeks the lyrics to level minus 100 and shows level on the seek bar, both
        // cast to int. For example, 5000.7 seeks the lyrics to 4900 and shows 5000. lyricsView
        // stays null until the delayed step in on1Load, hence the check.
        player.store.add(new AudioLevelListener() {
            @Override
            public void onAudioLevel(final float db, final float level) {
                if (lyricsView != null) {
                    lyricsView.seekTo((int) (level - 100));
                }

                playPauseView.seekBar.updatePlayTime((int) level);

                progressView.refresh();
            }
        });

    }

    @Override
    public void on1Load() {
        super.on1Load();

        // Fixed at false, so the control setup and the lyrics view creation below both run.
        final boolean skipSetup = false;

        AsyncTaskIndeterminateDialog aLoadTask = new AsyncTaskIndeterminateDialog(getMLContent()) {

            @Override
            public void task2_InBackground() throws Throwable {
                // Runs on the dialog task's background thread.
                prepareFiles(skipSetup);

                if (!skipSetup)// 설정을 건너뛰지 않을 때만 컨트롤을 구성한다
                {
                    // The controls are views, so they are set up on the UI thread, before the
                    // post-execute step. player is null there once the screen was destroyed.
                    JMProject_AndroidApp.post(new Runnable() {
                        @Override
                        public void run() {
                            if (player == null)
                                return;
                            // Wires up key change, the voice volume slider and the echo effect;
                            // the effect callback passes the chosen FX type straight to the
                            // player.
                            effectControl.updateMrTone(getSong().mMidiKeyVariation, Manager_Pref.findProductKey(getSong().mSongUUID.mUUID, getSongProductType()), keyChangeListener);

                            VolumeSeekBarLayout.SeekItem voiceSeekItem = new VolumeSeekBarLayout.SeekItem(SingingVolumeControlLayout.MixTrack.Voice, LSA2.Song.Sing_Option6.get(), monitorVolumeListener);
                            effectControl.addVolumeControl(voiceSeekItem);
                            effectControl.setEchoEffect(new SingingEchoReverbControlLayout.EffectCallback() {
                                @Override
                                public void onEffectSelected(E_FXType type) {
                                    player.setFxType(type);
                                }
                            });
                        }
                    });

                }
            }

            @Override
            public void task9_InPostExecute(Throwable tr, boolean isCanceled) {
                super.task9_InPostExecute(tr, isCanceled);
                // Runs 700 ms after the task ends, whether or not it failed or was cancelled; tr
                // and isCanceled are only passed to super.
                JMProject_AndroidApp.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (player != null) {
                            player.prepare();

                            // When reserveAfterLogin is set, the shown duration is capped at 45
                            // 000 ms. For example, a 200 000 ms song shows 45 000, and a 30 000 ms
                            // song shows 30 000.
                            if (Manager_Singing.reserveAfterLogin && player.getDuration() > 45 * 1000) {
                                playPauseView.setDurationTime(45 * 1000);
                            } else {
                                playPauseView.setDurationTime(player.getDuration());
                            }

                            // The lyrics view is created only once, and only when the player has a
                            // lyrics controller; its part listener comes from the subclass and is
                            // null for the solo screen.
                            if (lyricsView == null && !skipSetup) {
                                if (player.lyricsController != null) {
                                    lyricsView = new LyricsView(getMLActivity(), player.lyricsController, LyricsView.DisplayMode.Audio);
                                    lyricsView.setLyricsPartChangedListener(createLyricsPartListener());
                                }
                                if (lyricsView != null)
                                    innerLayout.addView(lyricsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                            }

                            // Keeps the hint above the lyrics view that was just added to
                            // innerLayout.
                            progressView.bringToFront();

                            if (player != null) {
                                player.start();
                            }
                        }
                    }
                }, 700);
            }
        };
        aLoadTask.setCancelable2(true);
        aLoadTask.setCanceledOnTouchOutside2(false);
        aLoadTask.executeAsyncTask();
    }

    public abstract LyricsViewBase.OnPartChangedListener createLyricsPartListener();

    @Override
    public void on9Destroy() {
        // Pauses, stops, resets and destroys the player, then nulls it before calling super; the
        // posted runnables in on1Load test player for null, so they do nothing after this.
        if (player != null) {
            player.pause();
            player.stop();
            player.reset();
            player.destroy();
            player = null;
        }
        super.on9Destroy();
    }

    @Override
    public void onStop() {
    }

}
