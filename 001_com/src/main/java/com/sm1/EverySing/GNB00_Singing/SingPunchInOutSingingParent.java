/*
 * Runs a timed punch-in/out re-recording screen. It plays the song from shortly before a chosen
 * lyric range, records the voice, shows progress and highlighted lyrics, and ends itself when
 * playback reaches the end of the range. on0Create builds the views, the PlayerController with its
 * level listener, and a headset receiver. on1Load then loads audio through the subclass's
 * loadAudio and lyrics through prepareMediaFiles in the background, and on the UI thread it
 * prepares, seeks and starts the player. The shared player field is set to null wherever it is
 * released, and later handlers check it, because release can come from the listener, the headset
 * receiver, the dialogs or on9Destroy. Subclasses supply the range, the record data and the way
 * the result is returned.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import app.lyrics.render.LyricsView;
import app.filter.view.PartInfoLayout;
import app.analytics.AnalyticsEvents;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerException;
import app.core.audio.PlayerController;
import app.core.audio.PlayerListener;

import java.io.File;
import java.io.IOException;

public abstract class SingPunchInOutSingingParent extends MLContent_Loading implements PlayerListener
{
    /**
     * Keys for the result extras; the solo subclass writes these same strings in finishWithResult.
     */
    public static final String RESULT_DURATION_MSEC = "durationMsec";
    public static final String RESULT_LYRICS_END_MSEC = "lyricsEndMsec";
    public static final String RESULT_LYRICS_FIRST_INDEX = "lyricsFirstIndex";
    public static final String RESULT_LYRICS_SECOND_INDEX = "lyricsSecondIndex";
    public static final String RESULT_LYRICS_START_MSEC = "lyricsStartMsec";
    public static final String RESULT_MAX_LINE = "maxLine";
    public static final String RESULT_TOTAL_MSEC = "totalMsec";
    /**
     * Lead-in played before the range start. It is read once from preferences when the class
     * loads, so a later preference change does not reach screens opened in the same process.
     */
    public static final int readyTimeMsec;
    /**
     * Set in on0Create to the inverse of the record's mRecordedWithMR; the headset receiver
     * compares it against the current headphone state.
     */
    public boolean recordedWithoutMR;
    public TextView applyTextView;
    public TextView cancelTextView;
    public BroadcastReceiver headsetReceiver;
    public LinearLayout innerLayout;
    public PartInfoLayout partView;
    public PlayerController player;
    public SingingMixstudioAudioController audioController;
    public LinearLayout singingLayout;
    public TitleBarLayout2 titleBar;
    public LyricsView waveformView;
    
    static {
        readyTimeMsec = Manager_Pref.CZZ_PunchInOut_READY_TIME.getValue();
    }
    
    public SingPunchInOutSingingParent() {
        this.titleBar = null;
        this.singingLayout = null;
        this.waveformView = null;
        this.innerLayout = null;
        this.cancelTextView = null;
        this.audioController = null;
        this.player = null;
        this.partView = null;
        this.headsetReceiver = null;
        this.recordedWithoutMR = false;
    }
    
    /**
     * Chooses a lyrics S3 key and the language paired with it, then attaches the cached lyrics
     * file to the player. Any Throwable is swallowed, so the screen still loads without lyrics. It
     * is called in the background after runLoad and needs the player that on0Create created.
     */
    public static void prepareMediaFiles(final SingPunchInOutSingingParent singPunchInOutSingingParent) {
        final SNSong song = singPunchInOutSingingParent.getSong();
        final JMLanguage languageFromCountryTag = song.getLanguageFromCountryTag();
        try {
            final boolean hasLyricsKey = Manager_FavoriteLocalStorage.isDownloaded(singPunchInOutSingingParent.getSong());
            String mS3Key = null;
            JMLanguage currentLanguage = null;
            // For a locally downloaded song, the stored lyrics file is copied into the S3 cache
            // location that setLyricsFile reads below.
            if (hasLyricsKey) {
                mS3Key = song.mS3Key_Lyrics.mS3Key;
                currentLanguage = Tool_App.getCurrentLanguage();
                final File s3CacheFile = Manager_FavoriteLocalStorage.getFile_FromS3Key(mS3Key);
                if (s3CacheFile.exists()) {
                    Manager_File.copyFile(s3CacheFile.getPath(), Manager_File.getCacheFile(Manager_File.CacheSource.S3, mS3Key).getPath());
                }
            }
            if (mS3Key == null && Manager_FavoriteLocalStorage.isDownloaded(singPunchInOutSingingParent.getSong())) {
                mS3Key = song.mS3Key_Lyrics.mS3Key;
                currentLanguage = languageFromCountryTag;
                final File s3CacheFile2 = Manager_FavoriteLocalStorage.getFile_FromS3Key(mS3Key);
                if (s3CacheFile2.exists()) {
                    Manager_File.copyFile(s3CacheFile2.getPath(), Manager_File.getCacheFile(Manager_File.CacheSource.S3, mS3Key).getPath());
                }
            }
            // Fallback when no key was taken above. The key is kept only if receiveIfDifferentFromCloudFront fetches
            // it together with the CloudFront URL; otherwise both key and language are cleared.
            if (mS3Key == null) {
                mS3Key = song.mS3Key_Lyrics.mS3Key;
                currentLanguage = Tool_App.getCurrentLanguage();
                if (!Manager_CDN.receiveIfDifferentFromCloudFront(mS3Key)) {
                    mS3Key = null;
                    currentLanguage = null;
                }
            }
            // A second remote attempt, paired with the song's country-tag language when that is
            // known. On failure, both the key and the language are cleared again.
            if (mS3Key == null && languageFromCountryTag != null) {
                mS3Key = song.mS3Key_Lyrics.mS3Key;
                if (!Manager_CDN.receiveIfDifferentFromCloudFront(mS3Key)) {
                    mS3Key = null;
                    currentLanguage = null;
                }
                else {
                    currentLanguage = languageFromCountryTag;
                }
            }
            // With the highlight preference on and one of the two listed product types, the
            // highlight lyrics key replaces the key even when the steps above left it null. The
            // language chosen above is kept.
            if (Manager_Pref.CZZ_HighLight.getValue() && (singPunchInOutSingingParent.getRecordData().mSong_ProductType == 569 || singPunchInOutSingingParent.getRecordData().mSong_ProductType == 570)) {
                mS3Key = Tool_Common.getS3Key_Lyrics_Highlight(song.mHighlight.mHighlightUUID, languageFromCountryTag);
            }
            if (mS3Key != null) {
                // The flag is true only when both the song's country-tag language and the chosen
                // language are Japanese. For example, a Japanese song whose key was taken while
                // the current language was Japanese passes true.
                singPunchInOutSingingParent.player.setLyricsFile(Manager_File.getCacheFile(Manager_File.CacheSource.S3, mS3Key), languageFromCountryTag == JMLanguage.Japanese && currentLanguage == JMLanguage.Japanese);
            }
        }
        catch (Throwable t) {}
    }
    
    /**
     * Static entry point the background task uses to reach the subclass's loadAudio.
     */
    public static void runLoad(final SingPunchInOutSingingParent singPunchInOutSingingParent) throws Throwable {
        singPunchInOutSingingParent.loadAudio();
    }
    
    @Override
    public void on0Create() {
        super.on0Create();
        // The close button goes through onPressed_Back, so it gets the same confirm-or-ignore
        // behaviour as the back key.
        this.setTitleBar(this.titleBar = new TitleBarLayout2(this.getMLActivity()));
        this.titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener() {
            public void onClick(final View view) {
                SingPunchInOutSingingParent.this.onPressed_Back();
            }
        }).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM).setTitleText(LSA2.Song.Punch_in_out1.get()).setTitleStyle(TitleBarLayout2.TITLE_STYLE.DARKGRAY);
        this.singingLayout = (LinearLayout)((LayoutInflater)this.getMLActivity().getSystemService("layout_inflater")).inflate(R.layout.singing_punch_in_out_sing_layout, this.getRoot(), false);
        this.audioController = (SingingMixstudioAudioController)this.singingLayout.findViewById(R.id.singing_punch_in_out_sing_audio_controller);
        this.innerLayout = (LinearLayout)this.singingLayout.findViewById(R.id.singing_punchinout_inner_linear);
        ((TextView)this.singingLayout.findViewById(R.id.singing_punchinout_title_song_name_textview)).setText((CharSequence)this.getSong().mSongName);
        ((TextView)this.singingLayout.findViewById(R.id.singing_punchinout_title_artist_name_textview)).setText((CharSequence)this.getSong().mArtist.mArtistName);
        this.cancelTextView = (TextView)this.singingLayout.findViewById(R.id.singing_punchinout_sing_cancel_textview);
        this.applyTextView = (TextView)this.singingLayout.findViewById(R.id.singing_punchinout_sing_apply_textview);
        this.getRoot().addView((View)this.singingLayout);
        (this.partView = new PartInfoLayout(this.getMLActivity(), this.getSong())).setBackgroundColor(Color.parseColor("#383C48"));
        this.partView.setVisibility(View.GONE);
        this.innerLayout.addView((View)this.partView);
        // Cancel asks for confirmation. Confirming releases the player, logs the event, posts the
        // punch-in refresh and finishes without setting a result.
        this.cancelTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final DialogBasic dialogBasic = new DialogBasic(SingPunchInOutSingingParent.this.getMLContent());
                dialogBasic.titleView.setText((CharSequence)LSA2.Song.Punch_in_out16.get());
                dialogBasic.setContentHtml(LSA2.Song.Punch_in_out17.get());
                dialogBasic.submitButton.setText((CharSequence)LSA2.Song.Punch_in_out19.get());
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    public void onClick(final View view) {
                        if (SingPunchInOutSingingParent.this.player != null) {
                            SingPunchInOutSingingParent.this.player.pause();
                            SingPunchInOutSingingParent.this.player.stop();
                            SingPunchInOutSingingParent.this.player.destroy();
                            SingPunchInOutSingingParent.this.player = null;
                        }
                        AnalyticsEvents.logEvent("sing_punch_sing_edit");
                        Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOut);
                        SingPunchInOutSingingParent.this.getMLActivity().finish();
                    }
                };
                if (dialogBasic.submitButton != null) {
                    dialogBasic.submitButton.setOnClickListener(onClickListener);
                }
                dialogBasic.cancelButton.setText((CharSequence)LSA2.Song.Punch_in_out18.get());
                final View.OnClickListener onClickListener2 = new View.OnClickListener() {
                    public void onClick(final View view) {
                        dialogBasic.dismiss();
                    }
                };
                if (dialogBasic.cancelButton != null) {
                    dialogBasic.cancelButton.setOnClickListener(onClickListener2);
                }
                dialogBasic.show();
            }
        });
        // The fourth argument is !mRecordedWithMR, the same value stored in recordedWithoutMR
        // below.
        final PlayerController player = this.player = PlayerController.createAudio(this, true, this.getRecordData().mRecordMode, !this.getRecordData().mRecordedWithMR, true);
        try {
            // getPunchTrfAudioFile may throw IOException. That is only printed, and the recorder
            // is then left without the ORIGIN_VOICE source.
            final File punchTrfAudioFile = Manager_File.getPunchTrfAudioFile();
            if (player.audioRecorder != null) {
                player.audioRecorder.setAudioSource("ORIGIN_VOICE", punchTrfAudioFile, false);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        player.store.add(new AudioLevelListener() {
            @Override
            public void onAudioLevel(final float n, final float n2) {
                // n2 is used as the playback position in ms. For example, with a start of 30000
                // and a lead-in of 3000, playback begins at 27000, so the bar reads 0 there and
                // 3000 when the range starts. This matches the bar length of duration plus lead-in
                // set in on1Load.
                SingPunchInOutSingingParent.this.audioController.updateProgress((int)n2 - SingPunchInOutSingingParent.this.getLyricsStartMsec() + SingPunchInOutSingingParent.readyTimeMsec);
                
                if (SingPunchInOutSingingParent.this.waveformView != null) {
                    SingPunchInOutSingingParent.this.getLyricsStartMsec();
                    SingPunchInOutSingingParent.this.getLyricsEndMsec();
                    // The lyrics view is moved to the position plus its view model's base offset
                    // and told to highlight the lines from firstLyricIndex to secondLyricIndex.
                    int firstLyricIndex = SingPunchInOutSingingParent.this.getFirstLyricIndex();
                    int secondLyricIndex = SingPunchInOutSingingParent.this.getSecondLyricIndex();
                    SingPunchInOutSingingParent.this.waveformView.currentPosition = (int)n2 + SingPunchInOutSingingParent.this.waveformView.viewModel.baseOffset;
                    SingPunchInOutSingingParent.this.waveformView.rangeMode = true;
                    SingPunchInOutSingingParent.this.waveformView.rangeStart = firstLyricIndex;
                    SingPunchInOutSingingParent.this.waveformView.rangeEnd = secondLyricIndex;
                    SingPunchInOutSingingParent.this.waveformView.postInvalidate();
                }
    
                // Once playback reaches the range end, the player is released and set to null
                // before finishWithResult. The subclass then returns its range and closes the
                // activity.
                if (SingPunchInOutSingingParent.this.getLyricsEndMsec() <= n2) {
                    SingPunchInOutSingingParent.this.player.pause();
                    SingPunchInOutSingingParent.this.player.stop();
                    SingPunchInOutSingingParent.this.player.destroy();
                    SingPunchInOutSingingParent.this.player = null;
                    SingPunchInOutSingingParent.this.finishWithResult();
                }
            }
        });
        // All three callbacks are empty, so dragging the bar does not move playback.
        this.audioController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
            }
            
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }
            
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
        this.recordedWithoutMR = !this.getRecordData().mRecordedWithMR;
        // On each headset plug change, the take is abandoned when whether Bluetooth A2DP or wired
        // headphones are active no longer equals recordedWithoutMR. For example, a take recorded
        // without MR (true) with headphones unplugged (false) is a mismatch. Because HEADSET_PLUG
        // is a sticky broadcast, the receiver also runs once right after registration.
        // onRefreshContents handles the posted AllFinish refresh by finishing the activity.
        this.headsetReceiver = new BroadcastReceiver() {
            public void onReceive(final Context context, final Intent intent) {
                // the player may already be released by an earlier headset change or by the end of the take
                if (SingPunchInOutSingingParent.this.player != null && SingPunchInOutSingingParent.this.recordedWithoutMR != (((AudioManager)SingPunchInOutSingingParent.this.getMLActivity().getSystemService("audio")).isBluetoothA2dpOn() || ((AudioManager)SingPunchInOutSingingParent.this.getMLActivity().getSystemService("audio")).isWiredHeadsetOn())) {
                    SingPunchInOutSingingParent.this.player.pause();
                    SingPunchInOutSingingParent.this.player.stop();
                    SingPunchInOutSingingParent.this.player.destroy();
                    SingPunchInOutSingingParent.this.player = null;
                    Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOutAllFinish);
                }
            }
        };
        this.getMLActivity().registerReceiver(this.headsetReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
    }
    
    @Override
    public void on1Load() {
        super.on1Load();
        // The dialog can be dismissed neither by back nor by an outside touch, as set below, so
        // the user waits until loading completes.
        final AsyncTaskIndeterminateDialog asyncTaskIndeterminateDialog = new AsyncTaskIndeterminateDialog(this.getMLContent()) {
            @Override
            public void task2_InBackground() throws Throwable {
                try {
                    // The order matters: loadAudio sets up the song on the player before
                    // prepareMediaFiles attaches its lyrics. A failure is toasted and rethrown so
                    // that task9 receives it.
                    runLoad(SingPunchInOutSingingParent.this);
                    prepareMediaFiles(SingPunchInOutSingingParent.this);
                }
                catch (Throwable t) {
                    JMProject_AndroidApp.toast("Set Media Files Error : " + t.getMessage());
                    t.printStackTrace();
                    throw t;
                }
                
                // If the player was released during loading, for example by the headset receiver,
                // the task is cancelled so playback never starts.
                if (SingPunchInOutSingingParent.this.player == null) {
                    this.cancelAsyncTask();
                }
            }
    
            @Override
            public void task9_InPostExecute(Throwable t, boolean isCancelled) {
                super.task9_InPostExecute(t, isCancelled);

                // Nothing is started after cancellation or release; the screen stays as it is.
                if (isCancelled || SingPunchInOutSingingParent.this.player == null) {
                    return;
                }
            
                // A load error releases the player, shows a generic error toast and closes the
                // screen.
                if (t != null) {
                    SingPunchInOutSingingParent.this.player.destroy();
                    SingPunchInOutSingingParent.this.player = null;
                    JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                    JMLog.ex(t);
                    SingPunchInOutSingingParent.this.getMLActivity().finish();
                    return;
                }
            
                SingPunchInOutSingingParent.this.player.prepare();
                SingPunchInOutSingingParent.this.player.getDuration();
                // The bar spans the lead-in plus the range, e.g. a duration of 8000 with a lead-in
                // of 3000 gives 11000 ms.
                SingPunchInOutSingingParent.this.audioController.setDurationTime(SingPunchInOutSingingParent.this.getDurationMsec() + SingPunchInOutSingingParent.readyTimeMsec);
            
                // The lyrics view is created at most once, and only when the player exposes a
                // lyrics controller. Without it, the level listener skips the view updates.
                if (SingPunchInOutSingingParent.this.waveformView == null) {
                    if (SingPunchInOutSingingParent.this.player.lyricsController != null) {
                        SingPunchInOutSingingParent.this.waveformView = new LyricsView(SingPunchInOutSingingParent.this.getMLActivity(), SingPunchInOutSingingParent.this.player.lyricsController, LyricsView.DisplayMode.Audio);
                    }
                    if (SingPunchInOutSingingParent.this.waveformView != null) {
                        SingPunchInOutSingingParent.this.innerLayout.addView((View)SingPunchInOutSingingParent.this.waveformView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            
                // start playback a little before the punch-in range so the singer can get ready
                SingPunchInOutSingingParent.this.player.seekTo(SingPunchInOutSingingParent.this.getLyricsStartMsec() - SingPunchInOutSingingParent.readyTimeMsec);
                SingPunchInOutSingingParent.this.player.start();
            
                if (isCancelled) {
                    SingPunchInOutSingingParent.this.getMLActivity().finish();
                }
            }
        };
        asyncTaskIndeterminateDialog.setCancelable2(false);
        asyncTaskIndeterminateDialog.setCanceledOnTouchOutside2(false);
        asyncTaskIndeterminateDialog.executeAsyncTask();
    }
    
    @Override
    public void on3Resume() {
        super.on3Resume();
        // Keeps the screen awake during the session.
        this.getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    @Override
    public void on7Pause() {
        super.on7Pause();
        // Leaving the screen mid-take ends the session instead of pausing it for later. A paused
        // or released player leaves the screen untouched.
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            this.getMLActivity().finish();
            Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOut);
        }
    }
    
    @Override
    public void on9Destroy() {
        super.on9Destroy();
        if (this.player != null) {
            this.player.destroy();
            this.player = null;
        }
        // Balances the registerReceiver call in on0Create.
        if (this.headsetReceiver != null) {
            this.getMLActivity().unregisterReceiver(this.headsetReceiver);
        }
    }
    
    @Override
    public boolean onPressed_Back() {
        // Back is always consumed. While the player is playing, or after it has been released,
        // nothing happens; otherwise the same confirmation dialog as the cancel button is shown.
        if (this.player == null || this.player.isPlaying()) {
            return true;
        }
        final DialogBasic dialogBasic = new DialogBasic(this.getMLContent());
        dialogBasic.titleView.setText((CharSequence)LSA2.Song.Punch_in_out16.get());
        dialogBasic.setContentHtml(LSA2.Song.Punch_in_out17.get());
        dialogBasic.submitButton.setText((CharSequence)LSA2.Song.Punch_in_out19.get());
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(final View view) {
                SingPunchInOutSingingParent.this.player.pause();
                SingPunchInOutSingingParent.this.player.stop();
                SingPunchInOutSingingParent.this.player.destroy();
                SingPunchInOutSingingParent.this.player = null;
                Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOut);
                SingPunchInOutSingingParent.this.getMLActivity().finish();
            }
        };
        if (dialogBasic.submitButton != null) {
            dialogBasic.submitButton.setOnClickListener(onClickListener);
        }
        dialogBasic.cancelButton.setText((CharSequence)LSA2.Song.Punch_in_out18.get());
        final View.OnClickListener onClickListener2 = new View.OnClickListener() {
            public void onClick(final View view) {
                dialogBasic.dismiss();
            }
        };
        if (dialogBasic.cancelButton != null) {
            dialogBasic.cancelButton.setOnClickListener(onClickListener2);
        }
        dialogBasic.show();
        return true;
    }
    
    @Override
    public void onStateChanged(final PlayerController.PlayerState playerState) {
    }
    
    @Override
    public void onRefreshContents(final int n, final Object... array) {
        super.onRefreshContents(n, array);
        // AllFinish, posted by the headset receiver, closes this screen.
        if (n == Tool_App.RefreshContents_PunchInOutAllFinish) {
            this.getMLActivity().finish();
        }
    }
    
    @Override
    public void onError(final PlayerComponent playerError, final String s, final PlayerException playerErrorCode) {
        JMProject_AndroidApp.toast(s);
    }
    
    /**
     * Range values come from the subclass. The start and end positions in ms drive the seek, the
     * progress and the automatic finish, and the two indices set the lyric highlight.
     */
    public abstract int getDurationMsec();
    
    public abstract int getFirstLyricIndex();
    
    public abstract int getLyricsEndMsec();
    
    public abstract int getLyricsStartMsec();
    
    public abstract int getSecondLyricIndex();
    
    /**
     * Must be non-null before on0Create, which reads the record mode, the MR flag and, through
     * getSong, the song.
     */
    public abstract SNUserRecorded getRecordData();
    
    @Override
    public SNSong getSong() {
        return this.getRecordData().mSong;
    }
    
    /**
     * Must set up the player's audio. It runs on the background thread inside on1Load's task.
     */
    public abstract void loadAudio();
    
    /**
     * Called from the level listener after the player has been released and set to null.
     */
    public abstract void finishWithResult();
}
