/*
 * Plays back a user's recording with its lyrics so a punch-in/out section can be chosen, while the
 * subclass supplies the recording, the lyrics start time, the record mode and what happens on
 * finish. on0Create builds the title bar, song header, audio controller and part view, creates the
 * player, and registers a settings observer and a headset-plug receiver. on1Load then attaches the
 * recorded voice and the lyrics in a background dialog task, and on the UI thread prepares the
 * player, creates or rebinds the lyrics view and shows the duration. The player field is shared by
 * all of these; refresh and click paths destroy and null it before any rebuild.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.Tool_Common;

import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import app.membership.VolumeChangeObserver;
import app.lyrics.render.EditableLyricsView;
import app.lyrics.render.BasicLyricsRenderer;
import app.lyrics.render.LyricsLayoutBase;
import app.filter.view.PartInfoLayout;
import app.analytics.AnalyticsEvents;
import app.core.audio.PlayerListener;
import app.core.audio.PlayerController;
import app.core.audio.PlayerComponent;
import app.core.audio.PlayerException;
import app.core.audio.LyricsController;

import java.io.File;

/**
 * Through its PlayerListener callbacks, player state changes update the controller's play/pause
 * image and player errors become toasts.
 */
public abstract class SingPunchInOutSelectParent extends MLContent_Loading implements PlayerListener
{
    public TitleBarLayout2 titleBar = null;
    public LinearLayout titleLayout = null;
    public TextView songNameText = null;
    public TextView artistNameText = null;
    public LinearLayout innerLayout = null;

    public LinearLayout replySongLayout = null;
    public TextView replySongText = null;

    public SingingMixstudioAudioController audioController = null;

    public PlayerController player = null;

    public PartInfoLayout voiceView = null;

    /**
     * Set only in task9_InPostExecute once the player is prepared with a non-negative duration; if
     * playWhenReady is already true at that point, playback starts at once.
     */
    public boolean ready;
    public boolean playWhenReady = false;
    public BroadcastReceiver headsetReceiver = null;

    public EditableLyricsView seekView = null;

    /**
     * Key under which the recorded voice is registered in the player; prepareRecordVoice uses the
     * same key for its delay and volume, so all three must match.
     */
    public String voiceKey = "PUNCH_IN_OUT_VOICE";

    @Override
    public SNSong getSong()
    {
        return this.getUserRecorded().mSong;
    }


    /**
     * Must run before on1Load, because prepareRecordVoice and loadSongLyrics use the player
     * without a null check. A failed observer registration is only printed, which leaves
     * settingsObserver null.
     */
    public final void createPlayer() {
        this.player = PlayerController.createAudio(this, false, this.getUserRecorded().mRecordMode, !this.getUserRecorded().mRecordedWithMR, true);

        try {

            this.settingsObserver =  new VolumeChangeObserver(this.getMLActivity(), new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int currentVolume = msg.arg1;
                }
            });

            // The true flag also reports changes under child URIs of the system settings, so the
            // observer sees every system setting change.
            this.getMLActivity().getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);

        } catch ( Exception e )
        {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the background thread of on1Load. It first calls the subclass's finishWithResult,
     * then loads the recording file as the voice source and applies the recording's timing offset
     * in milliseconds and its volume percent. Any Throwable reaches on1Load's catch, which then
     * skips lyrics loading.
     */
    public static void prepareRecordVoice(SingPunchInOutSelectParent aActivity) throws Throwable {

        aActivity.finishWithResult();
        aActivity.player.setAudioSource(aActivity.voiceKey, Manager_MyRecord.getRecordFile(aActivity.getUserRecorded().mRecordFileName), true);
        aActivity.player.setEffectDelay(aActivity.voiceKey, aActivity.getUserRecorded().mMix_Voice_TimingOffsetInMilliSecond);
        aActivity.player.setVolume(aActivity.voiceKey, aActivity.getUserRecorded().mMix_Voice_VolumePercent);
    }

    /**
     * Paused and Prepare both pass true and Playing passes false; any other state leaves the
     * button image as it is.
     */
    @Override
    public void onStateChanged(PlayerController.PlayerState aState) {
        if (aState == PlayerController.PlayerState.Paused) {
            audioController.setPlayPauseImage(true);
        }
        else if (aState == PlayerController.PlayerState.Playing) {
            audioController.setPlayPauseImage(false);
        }
        else if (aState == PlayerController.PlayerState.Prepare){
            audioController.setPlayPauseImage(true);
        }
    }

    /**
     * Places a lyrics file in the S3 cache and hands it to the player. Local lyrics are copied
     * into the cache; otherwise the file is fetched with receiveIfDifferentFromCloudFront. Every Throwable is
     * swallowed, so a lyrics failure never aborts loading.
     */
    public static void loadSongLyrics(final SingPunchInOutSelectParent aActivity) {

        // The content language comes from the song's country tag and may be null; the second CDN
        // attempt below runs only when it is known.
        SNSong tSong = aActivity.getSong();
        JMLanguage tLanguageContent = tSong.getLanguageFromCountryTag();
        try {
            String tLyricsUrl = null;
            JMLanguage tLanguageInterface = null;



            // For a downloaded song the key is fixed here with the interface language, and the
            // stored file, if present, is copied into the S3 cache, where setLyricsFile later
            // looks for it. Once the key is set, the CDN attempts below are skipped, even when the
            // stored file is missing.
            if (Manager_FavoriteLocalStorage.isDownloaded(aActivity.getSong())) {
                tLyricsUrl = tSong.mS3Key_Lyrics.mS3Key;
                tLanguageInterface = Tool_App.getCurrentLanguage();

                if (Manager_FavoriteLocalStorage.getFile_FromS3Key(tLyricsUrl).exists()) {
                    File source = Manager_FavoriteLocalStorage.getFile_FromS3Key(tLyricsUrl);
                    File dest = Manager_File.getCacheFile(Manager_File.CacheSource.S3, tLyricsUrl);
                    Manager_File.copyFile(source.getPath(), dest.getPath());
                }
            }

            if (tLyricsUrl == null && Manager_FavoriteLocalStorage.isDownloaded(aActivity.getSong())) {
                tLyricsUrl = tSong.mS3Key_Lyrics.mS3Key;
                tLanguageInterface = tLanguageContent;

                if (Manager_FavoriteLocalStorage.getFile_FromS3Key(tLyricsUrl).exists()) {
                    File source = Manager_FavoriteLocalStorage.getFile_FromS3Key(tLyricsUrl);
                    File dest = Manager_File.getCacheFile(Manager_File.CacheSource.S3, tLyricsUrl);
                    Manager_File.copyFile(source.getPath(), dest.getPath());
                }
            }

            // Both CDN attempts use the same S3 key; they differ only in which language is
            // recorded, and that language feeds the Japanese flag at the end.
            if (tLyricsUrl == null) {
                tLyricsUrl = tSong.mS3Key_Lyrics.mS3Key;
                tLanguageInterface = Tool_App.getCurrentLanguage();

                // When receiveIfDifferentFromCloudFront returns false, both values are reset, so the next block can
                // retry using the content language.
                if (Manager_CDN.receiveIfDifferentFromCloudFront(tLyricsUrl) == false) {
                    tLyricsUrl = null;
                    tLanguageInterface = null;
                }
            }

            if (tLyricsUrl == null && tLanguageContent != null) {
                tLyricsUrl = tSong.mS3Key_Lyrics.mS3Key;
                tLanguageInterface = tLanguageContent;

                if (Manager_CDN.receiveIfDifferentFromCloudFront(tLyricsUrl) == false) {
                    tLyricsUrl = null;
                    tLanguageInterface = null;
                }
            }

            // With the highlight preference on and product type 569 or 570, the key is replaced by
            // the highlight lyrics key for the content language, whichever earlier step set the
            // key and even if none did.
            if (Manager_Pref.CZZ_HighLight.get()) {
                if (aActivity.getUserRecorded().mSong_ProductType == 569 || aActivity.getUserRecorded().mSong_ProductType == 570) {
                    tLyricsUrl = Tool_Common.getS3Key_Lyrics_Highlight(tSong.mHighlight.mHighlightUUID, tLanguageContent);
                }
            }

            // The flag is true only when the content language and the chosen language are both
            // Japanese. For example, a Japanese-tagged downloaded song with an English interface
            // passes false, because the first block records the interface language.
            if (tLyricsUrl != null)
                aActivity.player.setLyricsFile(Manager_File.getCacheFile(Manager_File.CacheSource.S3, tLyricsUrl), tLanguageContent == JMLanguage.Japanese && tLanguageInterface == JMLanguage.Japanese ? true : false);

        } catch (Throwable e3) {
        }
    }

    /**
     * The header is inflated with attachToRoot false and then added to the root by hand. The audio
     * controller and the hidden part view go into innerLayout before the player exists. seekView
     * is still null on the first create, so the reset to time 0 is skipped until on1Load builds
     * it.
     */
    @Override
    public void on0Create()
    {
        super.on0Create();


        titleBar = new TitleBarLayout2(this.getMLActivity());
        this.setTitleBar(titleBar);
        titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnalyticsEvents.logEvent("sing_punch_edit_exit");
                onPressed_Back();
            }
        }
        ).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM).setTitleText(LSA2.Song.Punch_in_out1.get()).setTitleStyle(TitleBarLayout2.TITLE_STYLE.DARKGRAY);




        LayoutInflater inflater = (LayoutInflater)this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        titleLayout = (LinearLayout)inflater.inflate(R.layout.singing_punch_in_out_title_layout, this.getRoot(), false);
        songNameText = (TextView)titleLayout.findViewById(R.id.singing_punchinout_title_song_name_textview);
        artistNameText = (TextView)titleLayout.findViewById(R.id.singing_punchinout_title_artist_name_textview);

        innerLayout = (LinearLayout)titleLayout.findViewById(R.id.singing_punchinout_inner_linear);

        replySongLayout = (LinearLayout)titleLayout.findViewById(R.id.singing_punchinout_reply_song_linear);
        replySongText = (TextView)titleLayout.findViewById(R.id.singing_punchinout_reply_song_textview);
        this.getRoot().addView(titleLayout);
        // Tapping the header hands control to the subclass's getRecordData and then releases the
        // player, so this screen no longer plays afterwards.
        replySongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("sing_punch_edit_start");
                getRecordData();
                if (player != null) {
                    player.destroy();
                    player = null;
                }
            }
        });

        // Dims the view while pressed and restores it on release or cancel. Returning false leaves
        // the event unconsumed, so the click listener still fires.
        replySongLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    v.setAlpha(0.8f);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP){
                    v.setAlpha(1.0f);
                }
                else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    v.setAlpha(1.0f);
                }
                return false;
            }
        });



        audioController = new SingingMixstudioAudioController(getMLActivity());
        innerLayout.addView(audioController);

        voiceView = new PartInfoLayout(getMLActivity(), getSong());
        voiceView.setBackgroundColor(Color.parseColor("#383C48"));
        voiceView.setVisibility(View.GONE);
        innerLayout.addView(voiceView);



        createPlayer();

        songNameText.setText(getUserRecorded().mSong.mSongName);
        artistNameText.setText(getUserRecorded().mSong.mArtist.mArtistName);
        if ( seekView != null ) seekView.updateForTime(0);

        // The output counts as plugged when Bluetooth A2DP or a wired headset is on. A mismatch
        // with isRecordedWithMR posts a refresh that onRefreshContents turns into finish. For
        // example, recorded with MR true, headset unplugged and no Bluetooth gives false != true,
        // so the screen closes.
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                boolean tPluggedAfterRecording = getAudioManager().isBluetoothA2dpOn() ? true : getAudioManager().isWiredHeadsetOn();

                // the current audio output no longer matches the one used while recording
                if (isRecordedWithMR() != tPluggedAfterRecording) {
                    Tool_App.postRefreshContents(Tool_App.RefreshContents_PunchInOutAllFinish);
                }
            }

        };
        // HEADSET_PLUG is a sticky broadcast, so registering delivers the last plug state right
        // away and the check also runs when the screen opens.
        IntentFilter filter = new IntentFilter("android.intent.action.HEADSET_PLUG");
        this.getMLActivity().registerReceiver(headsetReceiver, filter);
    }

    /**
     * Set by createPlayer; it is unregistered in on9Destroy and before the player rebuild in
     * onRefreshContents.
     */
    public ContentObserver settingsObserver = null;

    @Override
    public void on1Load()
    {
        super.on1Load();
        // The background step attaches the voice and then the lyrics; a throw is caught inside, so
        // aLastThrow does not report it and only the lyrics step is skipped.
        AsyncTaskIndeterminateDialog tDialog = new AsyncTaskIndeterminateDialog(this.getMLContent())
        {
            @Override
            public void task2_InBackground() throws Throwable
            {
                try {

                    SingPunchInOutSelectParent.prepareRecordVoice(SingPunchInOutSelectParent.this);
                    SingPunchInOutSelectParent.loadSongLyrics(SingPunchInOutSelectParent.this);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }

            @Override
            public void task9_InPostExecute(Throwable aLastThrow, boolean aIsCancelled)
            {
                super.task9_InPostExecute(aLastThrow, aIsCancelled);
                if (aIsCancelled) return;

                if ( player != null && audioController != null ) {

                    // A lyrics view is created only when the player exposes a lyrics controller
                    // after prepare; without one, seekView stays null and the time updates below
                    // are skipped.
                    player.prepare();
                    if ( seekView == null ) {

                        if ( player.lyricsController != null ) {
                            seekView = new EditableLyricsView( getMLActivity(), player.lyricsController, player, audioController);
                        }
                        if( seekView != null )
                            innerLayout.addView(seekView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)  );
                    }
                    else {
                        // This branch runs when on1Load is repeated after a punch-in/out refresh.
                        // seekView survives while the player is recreated, so its player, view
                        // model, seek listener and renderer are all pointed at the new player.
                        LyricsController tLyricsController = player.lyricsController;
                        if( tLyricsController != null ) {
                            // rebind the existing lyrics view to the new player
                            seekView.player = player;
                            seekView.viewModel = tLyricsController;
                            EditableLyricsView.PlayerSeekListener tCallback = seekView.new PlayerSeekListener();
                            player.store.add(tCallback);
                            LyricsLayoutBase tLyricsLayout = seekView.renderer;
                            if (tLyricsLayout != null) {
                                ((BasicLyricsRenderer) tLyricsLayout).lyrics = seekView.player;
                            }
                        }

                    }


                    if ( seekView != null ) {
                        // Start times of zero or below are shown from 0: for example -500 shows 0,
                        // and 12000 shows the lyrics at 12 seconds.
                        if (getLyricsStartMsec() <= 0) {
                            seekView.updateForTime(0);
                        }
                        else
                            seekView.updateForTime( getLyricsStartMsec() );
                    }
                    // A negative duration closes the screen before ready is set, so nothing can be
                    // started.
                    if( player.getDuration() < 0 )
                    {
                        getMLActivity().finish();
                        return;
                    }


                    audioController.setDurationTime(player.getDuration());
                    ready = true;
                    if (playWhenReady) {
                        player.start();
                    }


                    // A recorded failure destroys the player, shows a generic error toast, logs
                    // the throwable and closes the screen, even after playback may have started
                    // above.
                    if ( aLastThrow != null ) {

                        player.destroy();

                        JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                        JMLog.ex(aLastThrow);
                        getMLActivity().finish();
                    }
                    if (aIsCancelled)
                        getMLActivity().finish();
                    return;
                }
                else{
                    getMLActivity().finish();
                }

            }

        };
        // The loading dialog can't be dismissed by back or by an outside touch, so loading always
        // runs to its post-execute step.
        tDialog.setCancelable2(false);
        tDialog.setCanceledOnTouchOutside2(false);
        tDialog.executeAsyncTask();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();

        // Called on every destroy. The receiver is unregistered only if on0Create created it.
        this.getMLActivity().getApplicationContext().getContentResolver().unregisterContentObserver( settingsObserver );

        if (player != null) {
            player.destroy();
            player = null;
        }

        if (headsetReceiver != null)
            this.getMLActivity().unregisterReceiver(headsetReceiver);
    }

    /**
     * Source of the song, the record mode, the voice file and its mix settings used above.
     */
    public abstract SNUserRecorded getUserRecorded();
    public abstract int getLyricsStartMsec();
    /**
     * Compared with the current headset or Bluetooth state in the headset receiver.
     */
    public abstract boolean isRecordedWithMR();
    /**
     * Looked up from the activity on every call; nothing is cached.
     */
    public AudioManager getAudioManager() {
        return (AudioManager) this.getMLActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Each volume key changes the music stream with the system volume UI and sets the player's MR
     * source to 100 percent. Returning true keeps the key from reaching the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_VOLUME_UP )
        {
            this.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            if (player != null)
                player.setVolume("MR", 100);
            return true;
        }
        else if( keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            this.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            if (player != null)
                player.setVolume("MR", 100);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back always opens a confirmation dialog: submit closes the screen and cancel dismisses the
     * dialog. Returning true suppresses the default back action.
     */
    @Override
    public boolean onPressed_Back()
    {

        final DialogBasic alert = new DialogBasic(this.getMLContent());
        String title = LSA2.Song.Punch_in_out11.get();
        alert.titleView.setText(title);
        String body = LSA2.Song.Punch_in_out12.get();
        alert.setContentHtml(body);
        String post = LSA2.Song.Punch_in_out14.get();
        alert.submitButton.setText(post);
        View.OnClickListener tSubmitListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMLActivity().finish();
            }
        };
        if (alert.submitButton != null) {
            alert.submitButton.setOnClickListener(tSubmitListener);
        }
        String cancel = LSA2.Song.Punch_in_out13.get();
        alert.cancelButton.setText(cancel);
        View.OnClickListener tCancelListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alert.dismiss();
            }
        };
        if (alert.cancelButton != null) {
            alert.cancelButton.setOnClickListener(tCancelListener);
        }
        alert.show();
        return true;

    }

    @Override
    public void onRefreshContents(int aRefreshType, Object... aObjects) {
        super.onRefreshContents(aRefreshType, aObjects);
        switch(aRefreshType){

            // headset state changed since recording
            case Tool_App.RefreshContents_PunchInOutAllFinish:
                getMLActivity().finish();
                break;

            case Tool_App.RefreshContents_PunchInOut:
                if ( player != null ) {
                    player.destroy();
                    player = null;
                }
                this.getMLActivity().getApplicationContext().getContentResolver().unregisterContentObserver( settingsObserver );
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
                    getMLActivity().finish();
                    break;
                }
                else {
                    createPlayer();
                    this.on1Load();
                }
                break;
            case Tool_App.RefreshContents_PunchInOutFinishSelect:
                getMLActivity().finish();
                break;
        }
    }

    /**
     * Only a toast is shown; the player is neither stopped nor destroyed.
     */
    @Override
    public void onError(PlayerComponent playerError, String errorMessage, PlayerException errorCode) {

        JMProject_AndroidApp.toast(errorMessage);
    }

    /**
     * Called from the reply-song click just before the player is destroyed.
     */
    public abstract void getRecordData();
    /**
     * Called first in prepareRecordVoice, on the background thread of on1Load.
     */
    public abstract void finishWithResult();


}
