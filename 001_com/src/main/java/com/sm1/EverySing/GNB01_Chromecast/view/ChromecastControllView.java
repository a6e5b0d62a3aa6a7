/*
 * Bar for the song being cast, showing thumbnail, title, artist, play/pause and progress, plus
 * key, skip-section and next-song buttons; every action is forwarded to Manager_ChromeCast.
 * setSongData fills the views and decides whether the current user owns the song, which gates the
 * key and skip buttons. setPlaying starts a one-second Timer whose task hops to the main thread
 * through mHandler. There it reads the cast position and calls updateProgress, which moves the bar
 * and enables skipping while the position lies inside a skip range. setStop and onDestroy cancel
 * that timer, so onDestroy is needed when the view goes away.
 */
package com.sm1.EverySing.GNB01_Chromecast.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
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
import com.sm1.EverySing.lib.manager.Manager_ChromeCast;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.structure.ChromecastSongData;

import java.util.Timer;
import java.util.TimerTask;

public class ChromecastControllView extends FrameLayout
{
    private View mRootLayout = null;
    private ImageView mThumbnailImageView = null;
    private TextView mTitleTextView = null;
    private TextView mArtistTextView = null;
    private OpacityImageView mPlayPauseImageView = null;
    private ChromecastProgressBar mProgressBar = null;
    private LinearLayout mKeyControlBtn = null;  // 음성 키 조절
    private LinearLayout mRegardBtn = null;     // 노래건너 뛰기
    private LinearLayout mNextMusicBtn = null;  // 다음곡 재생

    /**
     * A cancelled Timer cannot be rescheduled, so restartTrickplayTimer replaces this instance
     * each time playback starts.
     */
    private Timer mSeekbarTimer;
    /**
     * Passed with every position to the progress bar; narrowed from long in setDurationTime.
     */
    private int mDuration = 0;
    /**
     * Created on the thread that builds the view, so posts from the timer thread run where views
     * may be touched.
     */
    private final Handler mHandler = new Handler();

    private ImageView mKeyImageView = null;
    private TextView mKeyTextView = null;
    private ImageView mSkipImageView = null;
    private TextView mSkipTextView = null;
    private ImageView mNextImageView = null;
    private TextView mNextTextView = null;

    private ChromecastSongData mSongData = null;
    /**
     * True when the song's owner is the current user; it gates both the key button and the skip
     * controls.
     */
    private boolean mIsControllableUser = true;
    private boolean mIsSkipable = false;
    /**
     * Seek target for the skip button: the end of the range that held the position at the last
     * tick, or -1 before any match.
     */
    private int mSeekToAblePosition = -1;
    /**
     * When false, the next button stops the song instead of advancing.
     */
    private boolean mIsEnableNextSong = true;

    public ChromecastControllView(Context context)
    {
        super(context);
        initView();
    }

    public ChromecastControllView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public ChromecastControllView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }


    public ChromecastControllView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView()
    {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then adding keeps the layout params from the XML
        // resolved against this FrameLayout.
        mRootLayout = inflater.inflate(R.layout.chromecast_controller_layout, this, false);
        this.addView(mRootLayout);

        mThumbnailImageView = (ImageView) mRootLayout.findViewById(R.id.chromecast_controller_layout_thumbnail_imageview);
        mTitleTextView = (TextView) mRootLayout.findViewById(R.id.chromecast_controller_layout_title_textview);
        mArtistTextView = (TextView) mRootLayout.findViewById(R.id.chromecast_controller_layout_artist_textview);
        mPlayPauseImageView = (OpacityImageView) mRootLayout.findViewById(R.id.chromecast_controller_layout_play_pause_imageview);
        mPlayPauseImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Manager_ChromeCast.getInstance().togglePlayback();
            }
        });

        mProgressBar = (ChromecastProgressBar) mRootLayout.findViewById(R.id.chromecast_controller_layout_progressbar);

        mKeyControlBtn = (LinearLayout) mRootLayout.findViewById(R.id.chromecast_controller_layout_keycontrol_button_layout);
        mKeyControlBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button is enabled only for the song's owner, as set in setSongData.
                if (v.isEnabled())
                {
                    Manager_ChromeCast.getInstance().showKeyController(mSongData);
                }
            }
        });

        mRegardBtn = (LinearLayout) mRootLayout.findViewById(R.id.chromecast_controller_layout_regard_button_layout);
        mRegardBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mIsSkipable reflects the last timer tick, so a click seeks to the end of the
                // range the position was in one second ago at most.
                if (mIsSkipable)
                {
                    Manager_ChromeCast.getInstance().skip(mSeekToAblePosition);
                }
            }
        });

        mNextMusicBtn = (LinearLayout) mRootLayout.findViewById(R.id.chromecast_controller_layout_nextmusic_button_layout);
        mNextMusicBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isEnabled()) return;

                // Falls back to stopping the song when next-song is turned off or the reserved
                // list is null or empty.
                if(mIsEnableNextSong == false || Manager_ChromeCast.getInstance().getReservedSongs() == null || Manager_ChromeCast.getInstance().getReservedSongs().length() <= 0) {
                    Manager_ChromeCast.getInstance().stopSong();
                }
                else {
                    Manager_ChromeCast.getInstance().playNextSong();
                }
            }
        });

        mKeyImageView = (ImageView) mRootLayout.findViewById(R.id.chromecast_controller_layout_keycontrol_imageview);
        mKeyTextView = (TextView) mRootLayout.findViewById(R.id.chromecast_controller_layout_keycontrol_textview);
        mSkipImageView = (ImageView) mRootLayout.findViewById(R.id.chromecast_controller_layout_regard_imageview);
        mSkipTextView = (TextView) mRootLayout.findViewById(R.id.chromecast_controller_layout_regard_textview);
        mNextImageView = (ImageView) mRootLayout.findViewById(R.id.chromecast_controller_layout_nextmusic_imageview);
        mNextTextView = (TextView) mRootLayout.findViewById(R.id.chromecast_controller_layout_nextmusic_textview);

        mKeyTextView.setText(LSA2.Chromecast.Controller3.get());
        mSkipTextView.setText(LSA2.Chromecast.Controller4.get());
        mNextTextView.setText(LSA2.Chromecast.Controller5.get());

        // The next button stays disabled until the first setEnableNextBtn call enables it.
        mNextImageView.setEnabled(false);
        mNextTextView.setEnabled(false);
        mNextMusicBtn.setEnabled(false);
        // Replaces the Controller4 label set just above; updateProgress then switches between the
        // two labels by range index.
        mSkipTextView.setText(LSA2.Song.Sing_Option1.get());
    }

    public void setSongData(ChromecastSongData songData)
    {
        mSongData = songData;

        if (mSongData != null)
        {
            // Ownership is decided once per song and reused by updateProgress on every tick.
            mIsControllableUser = mSongData.mUserUUID == Manager_User.getUserUUID();
            mKeyImageView.setEnabled(mIsControllableUser);
            mKeyTextView.setEnabled(mIsControllableUser);
            mKeyControlBtn.setEnabled(mIsControllableUser);

            if (mThumbnailImageView != null)
            {
                Manager_Glide.getInstance().loadUrl(mThumbnailImageView, Tool_App.getAlbumImage(mSongData.mSong));
            }

            if (mTitleTextView != null)
            {
                mTitleTextView.setText(mSongData.mSong.mSongName);
            }

            if (mArtistTextView != null)
            {
                mArtistTextView.setText(Tool_App.getArtistName(mSongData.mSong.mArtist));
            }

            // The duration comes from the cast manager, not from the song data.
            setDurationTime(Manager_ChromeCast.getInstance().getMediaDuration());
        }
    }

    public void setDurationTime(long duration)
    {
        mDuration = (int) duration;
        mProgressBar.setDurationTime(mDuration);
    }

    /**
     * Runs once per timer tick on the main thread. It scans the skip ranges in order and takes the
     * first one whose inclusive bounds hold the position. For example, with ranges [0,5000] and
     * [60000,70000], a position of 65000 matches index 1, sets the Controller4 label and a seek
     * target of 70000, and enables skipping.
     */
    private void updateProgress(int progress)
    {
        mProgressBar.updateSeekbar(progress, mDuration);

        // Reset on each tick so skipping turns off as soon as the position leaves every range.
        mIsSkipable = false;

        if(Manager_ChromeCast.getInstance().getSkipData() != null)
        {
            for (int i = 0; i < Manager_ChromeCast.getInstance().getSkipData().mSize; i++) {
                if (progress >= Manager_ChromeCast.getInstance().getSkipData().mStart[i] && progress <= Manager_ChromeCast.getInstance().getSkipData().mEnd[i]) {
                    // Index 0 gets the Sing_Option1 label instead of Controller4.
                    if (i > 0) {
                        mSkipTextView.setText(LSA2.Chromecast.Controller4.get());
                    }
                    else {
                        mSkipTextView.setText(LSA2.Song.Sing_Option1.get());
                    }

                    mSeekToAblePosition = Manager_ChromeCast.getInstance().getSkipData().mEnd[i];
                    mIsSkipable = true;
                    break;
                }
                else {
                    mIsSkipable = false;
                }
            }
        }
        else
        {
            mIsSkipable = false;
        }

        // The skip controls are enabled only while in a range and only for the song's owner.
        mRegardBtn.setEnabled(mIsSkipable && mIsControllableUser);
        mSkipImageView.setEnabled(mIsSkipable && mIsControllableUser);
        mSkipTextView.setEnabled(mIsSkipable && mIsControllableUser);
    }

    public void setPlaying()
    {
        if (mPlayPauseImageView != null)
        {
            mPlayPauseImageView.setSelected(true);
        }

        // Cancels any running timer first so repeated calls do not stack tick tasks.
        restartTrickplayTimer();
    }

    public void setStop()
    {
        if (mPlayPauseImageView != null)
        {
            mPlayPauseImageView.setSelected(false);
        }

        stopTrickplayTimer();
    }

    /**
     * The first call enables the button for good; later calls only swap the icon, label and click
     * behaviour.
     */
    public void setEnableNextBtn(boolean isEnableNextSong) {
        if (mNextMusicBtn.isEnabled() == false) {
            mNextImageView.setEnabled(true);
            mNextTextView.setEnabled(true);
            mNextMusicBtn.setEnabled(true);
        }

        mIsEnableNextSong = isEnableNextSong;

        if (isEnableNextSong) {
            mNextImageView.setImageResource(R.drawable.ic_nextmusic_selector);
            mNextTextView.setText(LSA2.Chromecast.Controller5.get());
        }
        else {
            mNextImageView.setImageResource(R.drawable.ic_songend_selector);
            mNextTextView.setText(LSA2.Chromecast.Controller6.get());
        }
    }

    private void stopTrickplayTimer()
    {
        if(mSeekbarTimer != null)
        {
            mSeekbarTimer.cancel();
        }
    }

    private void restartTrickplayTimer()
    {
        stopTrickplayTimer();
        mSeekbarTimer = new Timer();
        // First tick after 100 ms, then every 1000 ms at a fixed rate.
        mSeekbarTimer.scheduleAtFixedRate(new UpdateSeekbarTask(), 100, 1000);
    }

    private class UpdateSeekbarTask extends TimerTask
    {
        @Override
        public void run()
        {
            // TimerTask runs on the Timer's own thread, so the position read and the view updates
            // are posted to mHandler.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    final int currentPos = (int)Manager_ChromeCast.getInstance().getCurrentMediaPosition();
                    updateProgress(currentPos);
                }
            });
        }
    }

    public void onDestroy()
    {
        stopTrickplayTimer();
        // Cleared so that a later setPlaying builds a fresh timer.
        mSeekbarTimer = null;
    }
}
