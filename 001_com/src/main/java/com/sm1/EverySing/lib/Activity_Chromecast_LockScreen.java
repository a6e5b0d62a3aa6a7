/*
 * Full-screen portrait activity that shows over the keyguard while casting. It displays the
 * current song's title, artist and jacket, plus a blurred copy of the jacket, with two controls
 * wired to ChromecastManager. onCreate shows the song from the "pSong" intent extra, and onResume
 * redraws from ChromecastManager's mSongData. A static instance field exposes the live activity
 * from onCreate until onDestroy. A touch that ends more than 100 pixels from where it started
 * closes the screen.
 */
package com.sm1.EverySing.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.MediaStatus;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.duet.SongRequest;
import app.analytics.ChromecastManager;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class Activity_Chromecast_LockScreen extends Activity
{
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null when no lock screen is
     * alive.
     */
    public static Activity_Chromecast_LockScreen instance;

    public static Activity_Chromecast_LockScreen getInstance() {
        return instance;
    }

    public FrameLayout lockScreenLayout;
    public TextView songNameText;
    public TextView artistNameText;

    public FrameLayout buttonCenterLayout;
    public FrameLayout buttonRightLayout;
    public ImageView buttonCenterImage;
    public ImageView buttonRightImage;

    public ImageView jacketImage;

    public ImageView jacketBlurImage;

    /**
     * Touch start and end points, in the lock layout's own pixel space, used to measure the swipe
     * distance.
     */
    public float touchDownX;
    public float touchDownY;
    public float touchUpX;
    public float touchUpY;

    /**
     * Switches to the unlock icon while a finger is down and back to the lock icon if the touch
     * ends without closing the screen.
     */
    public ImageView lockImage = null;

    public Activity_Chromecast_LockScreen()
    {
    }

    /**
     * The right button is visible and clickable only when ChromecastManager holds a reserved next
     * song. Otherwise it is fully transparent and ignores taps.
     */
    public void showSong(final SNSong song)
    {
        // The play/stop icon is refreshed first, from the cast player's state rather than from
        // song.
        this.updatePlayButton();

        // Takes the first entry of ChromecastManager's song list, or null when there is no list.
        String remoteUrl = ChromecastManager.getInstance().getSongList() != null ? ChromecastManager.getInstance().getSongList().optString(0) : null;

        boolean hasSpare = false;

        // An empty string counts as no next song, the same as null.
        if (remoteUrl != null && remoteUrl.length() > 0)
        {
            hasSpare = true;
        }

        if (hasSpare == true)
        {
            this.buttonRightImage.setAlpha(1.0f);
            this.buttonRightLayout.setClickable(true);
        }
        else
        {
            this.buttonRightImage.setAlpha(0.0f);
            this.buttonRightLayout.setClickable(false);
        }

        // song and its mArtist must both be non-null here, since both are dereferenced.
        this.songNameText.setText(song.mSongName);
        this.artistNameText.setText(song.mArtist.mArtistName);

        String songImageUrl = Tool_App.getSongImageUrl(song);
        Manager_Glide.getInstance().loadImage(this.jacketImage, songImageUrl);
        // The same URL is loaded twice: sharp into the jacket view and blurred with radius 15 into
        // the background view.
        Manager_Glide.getInstance().loadImageWithTransformation(this.jacketBlurImage, songImageUrl, new BlurTransformation(this, 15));
    }

    public void updatePlayButton()
    {
        try
        {
            // A paused player shows the play icon and a playing one the stop icon; any other state
            // keeps the current icon.
            int state = ChromecastManager.getInstance().getCastPlayer().playerState;
            switch (state)
            {
                case MediaStatus.PLAYER_STATE_PAUSED:
                    this.buttonCenterImage.setImageResource(R.drawable.btn_lock_ctrl_play);
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                    this.buttonCenterImage.setImageResource(R.drawable.btn_lock_ctrl_stop);
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the activity show over the lock screen, dismiss the keyguard and keep the screen
        // on.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        Activity_Chromecast_LockScreen.instance = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final View decorView = this.getWindow().getDecorView();
        // On API 21 and later, content is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= 21)
        {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // These calls replace the earlier flags rather than adding to them: API 22 keeps stable
        // plus fullscreen, API 23 clears all flags to 0, and API 25 gets a light status bar with
        // fullscreen layout and no stable flag.
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (Build.VERSION.SDK_INT >= 24)
            {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            else
            {
                decorView.setSystemUiVisibility(0);
            }
        }
        this.setContentView(R.layout.lockscreen);
        this.lockScreenLayout = (FrameLayout) this.findViewById(R.id.fl_lockscreen);
        this.songNameText = (TextView) this.findViewById(R.id.sl_tv_songname);
        this.artistNameText = (TextView) this.findViewById(R.id.sl_tv_artistname);
        this.buttonCenterImage = (ImageView) this.findViewById(R.id.sl_iv_button_center);
        this.buttonRightImage = (ImageView) this.findViewById(R.id.sl_iv_button_right);
        this.jacketBlurImage = (ImageView) this.findViewById(R.id.iv_jacket_blur);
        this.jacketImage = (ImageView) this.findViewById(R.id.sl_iv_jacket);
        this.buttonCenterLayout = (FrameLayout) this.findViewById(R.id.lockscreen_button_center_layout);
        this.buttonRightLayout = (FrameLayout) this.findViewById(R.id.lockscreen_button_right_layout);

        this.lockImage = (ImageView)this.findViewById(R.id.lockscreen_lock_imageview);

        this.buttonCenterLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View arg0)
            {
                // Requesting layout after the playback call asks the screen to redraw.
                ChromecastManager.getInstance().startPlayback();
                Activity_Chromecast_LockScreen.this.lockScreenLayout.requestLayout();
            }
        });
        this.buttonRightLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View arg0)
            {
                // Only reachable when showSong found a next song, since the layout is not
                // clickable otherwise.
                ChromecastManager.getInstance().sendCurrentSong();
            }
        });

        this.lockScreenLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    // Records where the finger went down and shows the unlock icon.
                    case MotionEvent.ACTION_DOWN:
                        Activity_Chromecast_LockScreen.this.lockImage.setImageResource(R.drawable.ic_lock_unlock);
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchUpX = event.getX();
                        touchUpY = event.getY();
                        float dx = touchUpX - touchDownX;
                        float dy = touchUpY - touchDownY;
                        float absx = dx < 0 ? -dx : dx;
                        float absy = dy < 0 ? -dy : dy;
                        // Example: down at (50,200) and up at (180,230) gives dx 130, so the
                        // screen closes with a fast fade; up at (120,260) gives dx 70 and dy 60,
                        // so the lock icon returns.
                        if (absx > 100 || absy > 100)
                        {
                            finish();
                            overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                        }
                        else
                        {
                            Activity_Chromecast_LockScreen.this.lockImage.setImageResource(R.drawable.ic_lock_lock);
                        }
                        break;
                    // Movement is ignored; only the start and end points decide.
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        // Other actions, such as a cancelled gesture, restore the lock icon.
                        Activity_Chromecast_LockScreen.this.lockImage.setImageResource(R.drawable.ic_lock_lock);
                        break;
                }
                // Consuming every event keeps the down and up of one gesture coming to this
                // listener.
                return true;
            }
        });

        final Intent intent = this.getIntent();
        // The song passed by whoever started the activity; showSong needs it to be present.
        final SNSong song = (SNSong)intent.getSerializableExtra("pSong");
        this.showSong(song);
    }

    @Override
    public void onDestroy()
    {
        // Cleared before the superclass teardown so getInstance stops returning this activity.
        Activity_Chromecast_LockScreen.instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        try
        {
            super.onResume();
            SongRequest songData = ChromecastManager.getInstance().mSongData;
            if (songData == null)
            {
                // A missing mSongData jumps to the catch block, which skips the redraw and leaves
                // the song shown by onCreate.
                throw new IllegalStateException("RemoteMediaInformation is null");
            }
            this.showSong(songData.mSong);
            this.lockScreenLayout.requestLayout();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}
