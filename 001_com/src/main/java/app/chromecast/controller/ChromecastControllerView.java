/*
 * Shows the song being cast with its thumbnail, title, artist, a progress bar and three action
 * buttons, and keeps them in step with playback. setSongData fills the song views, decides whether
 * the song belongs to the signed-in user and sets the duration the progress bar scales against.
 * SeekbarUpdateTask, when run, reads the playback position from ChromecastManager, moves the bar
 * and works out whether that position lies in a singing segment. The click listener classes read
 * the public fields it and the setters write, such as inSingingSection, sectionEnd, isMySong and
 * nextEnabled.
 */
package app.chromecast.controller;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ChromecastProgressBar;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.ChromecastManager;
import app.cast.sender.callback.CastSession;
import app.core.duet.SongRequest;

import java.util.Timer;
import java.util.TimerTask;

public class ChromecastControllerView extends FrameLayout {

    public View rootView = null;
    public ImageView thumbnailView = null;
    public TextView titleView = null;
    public TextView artistView = null;
    public OpacityImageView playPauseView = null;
    public ChromecastProgressBar progressBar = null;
    public LinearLayout keyControlButton = null;
    public LinearLayout regardButton = null;
    public LinearLayout nextMusicButton = null;
    /**
     * Stream length in milliseconds as passed to setDurationTime; zero until a song is set, and
     * used by SeekbarUpdateTask on each bar update.
     */
    public int duration = 0;

    /**
     * Bound to the Looper of the thread that builds this view, so SeekbarUpdateTask's timer
     * callbacks post their view changes back to that thread.
     */
    public final Handler handler = new Handler();
    public ImageView keyControlImage = null;
    public TextView keyControlText = null;
    public ImageView regardImage = null;
    public TextView regardText = null;
    public ImageView nextMusicImage = null;
    public TextView nextMusicText = null;

    public Timer progressTimer;

    public SongRequest songData = null;
    /**
     * True when songData's user UUID matches the signed-in user's; it enables key control and,
     * together with inSingingSection, the regard button.
     */
    public boolean isMySong = true;
    public boolean inSingingSection = false;
    /**
     * End of the segment found by the latest run that matched one; -1 until a match, and left
     * unchanged by runs that find none.
     */
    public int sectionEnd = -1;
    /**
     * Chosen by setEnableNextBtn; NextMusicClickListener sends the current song when it is true
     * and the song list is non-empty, and calls the player's next otherwise.
     */
    public boolean nextEnabled = true;

    public ChromecastControllerView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = inflater.inflate(R.layout.chromecast_controller_layout, this, false);
        this.addView(this.rootView);

        thumbnailView = (ImageView) this.rootView.findViewById(R.id.chromecast_controller_layout_thumbnail_imageview);
        titleView = (TextView) this.rootView.findViewById(R.id.chromecast_controller_layout_title_textview);
        artistView = (TextView) this.rootView.findViewById(R.id.chromecast_controller_layout_artist_textview);
        playPauseView = (OpacityImageView)this.rootView.findViewById( R.id.chromecast_controller_layout_play_pause_imageview );
        playPauseView.setOnClickListener( new PlayPauseClickListener(this) );
        this.progressBar = (ChromecastProgressBar)this.rootView.findViewById( R.id.chromecast_controller_layout_progressbar );
        this.keyControlButton = (LinearLayout)this.rootView.findViewById( R.id.chromecast_controller_layout_keycontrol_button_layout );
        this.keyControlButton.setOnClickListener(new KeyControlClickListener(this));

        this.regardButton = (LinearLayout)this.rootView.findViewById( R.id.chromecast_controller_layout_regard_button_layout );
        this.regardButton.setOnClickListener(new RegardClickListener(this));

        this.nextMusicButton = (LinearLayout)this.rootView.findViewById( R.id.chromecast_controller_layout_nextmusic_button_layout );
        this.nextMusicButton.setOnClickListener(new NextMusicClickListener(this));

        this.keyControlImage = (ImageView)this.rootView.findViewById( R.id.chromecast_controller_layout_keycontrol_imageview );
        this.keyControlText = (TextView)this.rootView.findViewById( R.id.chromecast_controller_layout_keycontrol_textview );
        this.regardImage = (ImageView)this.rootView.findViewById( R.id.chromecast_controller_layout_regard_imageview );
        this.regardText = (TextView)this.rootView.findViewById( R.id.chromecast_controller_layout_regard_textview );
        this.nextMusicImage = (ImageView)this.rootView.findViewById( R.id.chromecast_controller_layout_nextmusic_imageview );
        this.nextMusicText = (TextView)this.rootView.findViewById( R.id.chromecast_controller_layout_nextmusic_textview );

        this.keyControlText.setText(LSA2.Chromecast.Controller3.get());
        this.regardText.setText(LSA2.Chromecast.Controller4.get());
        this.nextMusicText.setText(LSA2.Chromecast.Controller5.get());

        nextMusicImage.setEnabled(false);
        nextMusicText.setEnabled(false);
        nextMusicButton.setEnabled(false);

        // Replaces the Controller4 label set just above, so the regard button first reads
        // Sing_Option1; SeekbarUpdateTask switches it to Controller4 while the position is inside
        // the second or a later segment.
        this.regardText.setText(LSA2.Song.Sing_Option1.get());

    }

    /**
     * The Timer stays assigned after cancelling, and a cancelled Timer accepts no new tasks; with
     * no Timer assigned this does nothing.
     */
    public final void cancelTimer(){
        if( this.progressTimer != null ) {
            this.progressTimer.cancel();
        }

    }

    public void setDurationTime(long duration){
        this.duration = (int)duration;
        this.progressBar.setDurationTime(this.duration);
    }

    /**
     * The first call enables the next button's three views whatever enable is, and nothing here
     * disables them again; enable then only picks the flag, icon and label. For example,
     * setEnableNextBtn(false) shows the song-end icon with the Controller6 label, and a click then
     * goes to the player's next.
     */
    public void setEnableNextBtn(boolean enable){
        if(!nextMusicButton.isEnabled()){
            nextMusicImage.setEnabled(true);
            nextMusicText.setEnabled(true);
            nextMusicButton.setEnabled(true);
        }

        this.nextEnabled = enable;

        if(enable){

            this.nextMusicImage.setImageResource(R.drawable.ic_nextmusic_selector);
            this.nextMusicText.setText(LSA2.Chromecast.Controller5.get());
        }else{
            this.nextMusicImage.setImageResource(R.drawable.ic_songend_selector);
            this.nextMusicText.setText(LSA2.Chromecast.Controller6.get());
        }
    }

    /**
     * A null songData is stored but changes no views. Otherwise key control is enabled only for
     * the user's own song, the text and image views are filled, and the duration is read from the
     * cast session, with the manager's song length as a fallback.
     */
    public void setSongData(SongRequest songData){
        this.songData = songData;

        if (this.songData != null) {

            if (this.songData.mUserUUID == Manager_User.getUserUUID()) {
                isMySong = true;
            } else {
                isMySong = false;
            }

            keyControlImage.setEnabled(isMySong);
            keyControlText.setEnabled(isMySong);
            keyControlButton.setEnabled(isMySong);

            // thumbnail
            if (this.thumbnailView != null)
                Manager_Glide.getInstance().loadUrl(this.thumbnailView, Tool_App.getSongImageUrl(this.songData.mSong));

            // title
            if (this.titleView != null)
                this.titleView.setText(this.songData.mSong.mSongName);

            // artist
            if (this.artistView != null)
                this.artistView.setText(Tool_App.getArtistDisplayName(this.songData.mSong.mArtist));

            //duration
            ChromecastManager manager = ChromecastManager.getInstance();
            long duration = 0L;
            boolean durationLoaded = false;
            // checkConnectivity and checkMediaPlayerAvailable throw when there is no usable
            // session, which skips the read below and leaves durationLoaded false; only these two
            // exception types are caught here.
            try {
                CastSession castSession = manager.getCastPlayer();
                castSession.checkConnectivity();
                castSession.checkMediaPlayerAvailable();
                duration = castSession.mediaPlayer.getStreamDuration();
                durationLoaded = true;
            } catch (com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException e) {
                e.printStackTrace();
            } catch (com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException e) {
                e.printStackTrace();
            }

            // fall back to the length stored with the current song
            if (!durationLoaded) {
                // Uses the manager's song, not the songData just passed in. For example, with no
                // session and mDurationInSeconds 215, the duration becomes 215000.
                SongRequest currentSongData = manager.mSongData;
                SNSong song;
                if (currentSongData != null && (song = currentSongData.mSong) != null) {
                    duration = song.mDurationInSeconds * 1000L;
                } else {
                    duration = 0L;
                }
            }

            // Runs on both paths, so the bar is rescaled even when no length is known and the
            // duration is zero.
            setDurationTime(duration);
        }
    }


    /**
     * TimerTask.run executes on the Timer's own thread, so every manager read and view change
     * happens inside the Runnable posted to handler.
     */
    public class SeekbarUpdateTask extends TimerTask {

        @Override
        public void run() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    int position = (int) ChromecastManager.getInstance().getPosition();
                    progressBar.updateSeekbar(position, duration);
                    // Reset before the scan so a position between segments leaves the regard
                    // button disabled.
                    inSingingSection = false;
                    if(ChromecastManager.getInstance().songSegment != null) {
                        // Segments are checked in order with both ends inclusive, and the first
                        // match wins. For example, with segments 0–10000 and 20000–30000 and
                        // position 25000, i is 1, the label becomes Controller4 and sectionEnd
                        // 30000; at 15000 nothing matches and sectionEnd keeps its earlier value.
                        for (int i = 0; i < ChromecastManager.getInstance().songSegment.mSize; i++) {
                            if (position >= ChromecastManager.getInstance().songSegment.mStart[i] && position <= ChromecastManager.getInstance().songSegment.mEnd[i]) {

                                if (i > 0)
                                    regardText.setText(LSA2.Chromecast.Controller4.get());
                                else
                                    regardText.setText(LSA2.Song.Sing_Option1.get());

                                sectionEnd = ChromecastManager.getInstance().songSegment.mEnd[i];

                                inSingingSection = true;
                                break;
                            }
                        }
                    } else {
                        inSingingSection = false;
                    }

                    // The regard button needs both a current singing segment and the user's own
                    // song.
                    regardButton.setEnabled(inSingingSection && isMySong);
                    regardImage.setEnabled(inSingingSection && isMySong);
                    regardText.setEnabled(inSingingSection && isMySong);
                }
            });
        }
    }
}
