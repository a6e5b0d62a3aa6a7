/*
 * Shows a full-screen preview dialog for one user posting: it inflates a detail layout, sizes the
 * video area from the posting's duet mode, fills in the song, user, badge and club details, and
 * shows a duet-join button for non-solo postings. A Manager_Player builds the player view. One
 * PlaybackListener connects that player, the play/pause button and the seek bar. updateProgress
 * moves the seek bar and keeps re-posting progressUpdater while the player is neither idle nor
 * ended. Dismissing the dialog cancels any pending refresh and releases the player.
 */
package com.sm1.EverySing.GNB00_Posting.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Posting.view.PostingDuetJoinLayout;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import app.core.duet.VideoSizeRatio;

public class DialogPostingPreview extends Dialog__Parent<DialogPostingPreview>
{
    public DialogPostingPreview(final MLContent mlContentParent, final SNUserPosting posting)
    {
        super(mlContentParent, new MLContent());

        // The window is stretched to match_parent with dimAmount 0, so the system draws no dim and
        // the darkening comes from the root background colour set below.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0f;
        getDialog().getWindow().setAttributes(params);

        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getRoot().setBackgroundColor(Tool_App.getColor(getMLActivity(), R.color.dialog_bg_dim_color));
        getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getRoot().setGravity(Gravity.CENTER);

        // The dimension is read as a float and cast to int wherever a pixel size is needed, so any
        // fraction is dropped.
        float videoWidth = getMLContent().getMLActivity().getResources().getDimension(R.dimen.dialog_popup_layout_width);

        // The layout is inflated with attachToRoot false so the root's layout params apply, and
        // the next line adds it by hand.
        previewView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.best_users_layout_small_posting_detail_layout, getRoot(), false);
        getRoot().addView(previewView);

        closeButton = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_close_imageview);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Dismissing runs the dismiss listener registered at the end of the constructor,
                // which is what stops progress refreshes and releases the player.
                dismiss();
            }
        });

        videoLayout = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_video_layout);
        videoLayout.setBackgroundColor(Color.TRANSPARENT);
        // The height comes from the solo ratio or the duet-host ratio, depending on the
        // recording's duet mode and duet version. The same value is passed to createPlayer so the
        // player view and its container agree.
        int videoHeight;
        if (posting.mUserRecorded.mDuetMode == E_DuetMode.Solo)
        {
            videoHeight = VideoSizeRatio.VIDEO_SIZE_SOLO.scaledWidth((int) videoWidth, posting.mUserRecorded.mDuetVersion);
        } else
        {
            videoHeight = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth((int) videoWidth, posting.mUserRecorded.mDuetVersion);
        }
        videoLayout.setLayoutParams(new FrameLayout.LayoutParams((int) videoWidth, videoHeight));

        songTitle = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_song_title_textview);
        songTitle.setText(posting.mSong.mSongName);

        artistName = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_artist_textview);
        artistName.setText(posting.mSong.mArtist.mArtistName);

        playPauseButton = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_play_pause_imageview);

        profileImage = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_profile_imageview);
        profileImage.setUserProfileImage(posting.mUser);

        vipBadge = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_vip_imageview);
        // Admin takes precedence over VIP, so an admin who is also VIP shows only the official
        // badge; anyone else has the badge view removed from layout.
        if (posting.mUser.mUserStarType == E_UserStarType.Admin)
        {
            vipBadge.setVisibility(View.VISIBLE);
            vipBadge.setImageResource(R.drawable.badge_official_02);
        } else if (Manager_User.isVipUser(posting.mUser))
        {
            vipBadge.setVisibility(View.VISIBLE);
            vipBadge.setImageResource(R.drawable.badge_premium_profile);
        } else
        {
            vipBadge.setVisibility(View.GONE);
        }

        nickNameText = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_nickname_textview);
        nickNameText.setText(posting.mUser.mNickName);

        clubText = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_club_textview);
        // The club line is hidden when there is no club, no club name, or an empty name; otherwise
        // it shows the name.
        if (posting.mUser.mClub == null
            || posting.mUser.mClub.mClubName == null
            || posting.mUser.mClub.mClubName.isEmpty()
        )
        {
            clubText.setVisibility(View.GONE);
        } else
        {
            clubText.setText(posting.mUser.mClub.mClubName);
        }

        duetJoinLayout = previewView.findViewById(R.id.best_users_layout_small_posting_detail_layout_duet_join_btn_layout);
        // Solo postings get no join button; any other duet mode shows it with the divider line
        // hidden.
        if (posting.mUserRecorded.mDuetMode == E_DuetMode.Solo)
        {
            duetJoinLayout.setVisibility(View.GONE);
        } else
        {
            duetJoinLayout.setLineVisibility(View.GONE);
            duetJoinLayout.setBtnText(LSA2.Song.Join_Duet1.get());
            duetJoinLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (Manager_Pref.CZZ_Test_Mr.getBoolean()
                    )
                    {

                        if (!posting.mSong.mIsCopyrightReported
                        )
                        {
                            // After a 300 ms delay, SingOptionMain opens on whatever MLContent is
                            // current at that moment, and only then is this preview dismissed.
                            JMProject_AndroidApp.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    new SingOptionMain(Tool_App.getCurrentMLContent(), posting.mSong, posting).show();
                                    DialogPostingPreview.this.dismiss();
                                }
                            }, 300);
                        } else
                        {
                            // The toast is shown and the parent activity is finished; this dialog
                            // is not dismissed explicitly on this path.
                            JMProject_AndroidApp.toast(LSA2.My.Channel11_2.get());
                            mlContentParent.getMLActivity().finish();
                        }
                    } else
                    {
                        JMProject_AndroidApp.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                new SingOptionMain(Tool_App.getCurrentMLContent(), posting.mSong, posting).show();
                                DialogPostingPreview.this.dismiss();
                            }
                        }, 300);
                    }
                }
            });
        }

        seekBar = previewView.findViewById(R.id.best_users_layoutt_small_posting_detail_layout_seekbar);
        // Seek-bar progress is in thousandths of the duration; onProgressChanged and toProgress
        // both assume this 1000 scale, so changing it means changing all three.
        seekBar.setMax(1000);

        // One listener object handles seek-bar drags, play/pause clicks and player events, so all
        // three share the isSeeking and playerState fields.
        PlaybackListener playbackListener = new PlaybackListener();
        seekBar.setOnSeekBarChangeListener(playbackListener);
        playPauseButton.setOnClickListener(playbackListener);

        // The manager needs its content before getPlayerController and createPlayer are called.
        // The view is placed in videoLayout and the listener registered before attachPlayer and
        // setUserPosting.
        mManagerPlayer = new Manager_Player();
        mManagerPlayer.content = getMLContent();
        mManagerPlayer.getPlayerController();
        playerView = mManagerPlayer.createPlayer(getMLContent(), false, videoWidth, videoHeight);

        videoLayout.addView(playerView);

        mManagerPlayer.setPlayerListener(playbackListener);

        mManagerPlayer.attachPlayer(playerView);

        mManagerPlayer.setUserPosting(posting);

        setOnDismissListener(new OnDialogResultListener<DialogPostingPreview>()
        {
            @Override
            public void onDialogResult(final DialogPostingPreview dialog_opened)
            {
                releasePlayback();
            }

            public void releasePlayback()
            {
                // The pending refresh is cancelled before the player is released, so a queued
                // updateProgress does not read a released controller.
                JMProject_AndroidApp.postCancel(progressUpdater);
                mManagerPlayer.releasePlayer(false);
            }
        });
    }

    @Override
    public void dismiss()
    {
        super.dismiss();

    }

    // Dialog
    public View previewView = null;
    /**
     * View references, all looked up in the constructor; they stay null until then.
     */
    public ImageView closeButton = null;
    public FrameLayout videoLayout = null;
    public TextView songTitle = null;
    public TextView artistName = null;
    public ImageView playPauseButton = null;
    public CommonUserCircleImageView profileImage = null;
    public ImageView vipBadge = null;
    public TextView nickNameText = null;
    public TextView clubText = null;
    public PostingDuetJoinLayout duetJoinLayout = null;
    public SeekBar seekBar = null;

    // Time and playback state values reported by the player
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Compared with the playbackState passed to onPlayerStateChanged to decide whether
     * updateProgress keeps rescheduling itself.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    public Manager_Player mManagerPlayer = null;
    public Manager_Player.PlayerContainer playerView = null;
    /**
     * isSeeking is true while the user drags the thumb, so updateProgress does not move it under
     * their finger.
     */
    public boolean isSeeking = false;
    /**
     * playerState holds the last reported playback state; it starts idle, so no refresh loop runs
     * before the player reports anything.
     */
    public int playerState = STATE_IDLE;
    /**
     * When loopPlayback is true and the player is ready, refreshes are aligned to whole seconds;
     * otherwise they run every 1000 ms.
     */
    public boolean loopPlayback = false;

    public final class PlaybackListener implements Player.EventListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener
    {
        @Override
        public void onClick(final View v)
        {
            // Only the play/pause button is handled; the call toggles between pause and resume
            // based on isPlaying at click time.
            if (v == playPauseButton)
            {
                if (mManagerPlayer.isPlaying())
                {
                    mManagerPlayer.pause();
                } else
                {
                    mManagerPlayer.resume();
                }
            }
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
        {
            // updateProgress also calls setProgress, which triggers this callback with fromUser
            // false; ignoring those calls stops the bar from seeking the player back to its own
            // position.
            if (fromUser)
            {
                long duration = mManagerPlayer.getDuration();
                // With a duration of 200000 ms and progress 250, newPosition is 200000 * 250 /
                // 1000 = 50000 ms. An unset duration seeks to 0.
                long newPosition = duration == TIME_UNSET ? 0 : (duration * progress) / 1000L;

                // Without a controller the drag only moves the bar and the player is not seeked.
                if (mManagerPlayer.controller != null)
                {
                    mManagerPlayer.controller.player.seekTo(mManagerPlayer.controller.player.getCurrentWindowIndex(), newPosition);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar)
        {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar)
        {
            isSeeking = false;
        }

        @Override
        public void onLoadingChanged(final boolean isLoading)
        {
            // Do nothing.
        }

        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState)
        {
            // The state is stored before updateProgress runs, because updateProgress uses it to
            // decide whether to schedule the next refresh.
            playerState = playbackState;
            updateProgress();
            // The button's selected state follows playWhenReady, so it shows "playing" even while
            // the player is still buffering.
            if (playWhenReady)
            {
                playPauseButton.setSelected(true);
            } else
            {
                playPauseButton.setSelected(false);
            }
        }

        @Override
        public void onRepeatModeChanged(final int repeatMode)
        {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled)
        {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onPositionDiscontinuity(final int reason)
        {
            // A jump in position refreshes the bar at once instead of waiting up to a second for
            // the next scheduled update.
            updateProgress();
        }

        @Override
        public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters)
        {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onTimelineChanged(final Timeline timeline, final Object manifest, final int reason)
        {
            // A timeline change can bring a new duration, so both bar positions are recomputed.
            updateProgress();
        }

        @Override
        public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections)
        {
            // Do nothing.
        }

        @Override
        public void onPlayerError(final ExoPlaybackException error)
        {
            // Do nothing.
        }

        @Override
        public void onSeekProcessed()
        {
            Player.EventListener.super.onSeekProcessed();
        }
    }

    /**
     * Posted on the app handler by updateProgress; each run calls updateProgress, which posts it
     * again, forming the refresh loop.
     */
    public final Runnable progressUpdater = new Runnable()
    {

        @Override
        public void run()
        {
            updateProgress();
        }

    };

    /**
     * updateProgress reads the current and buffered positions, converts them with toProgress, sets
     * the primary and secondary progress, then reschedules itself. It is called from player events
     * as well as from progressUpdater.
     */
    public void updateProgress()
    {

        long position = 0;
        long bufferedPosition = 0;
        // Both positions stay 0 when there is no controller, so the bar shows the start.
        if (mManagerPlayer.controller != null)
        {
            position = mManagerPlayer.controller.getCurrentPosition();
        }
        if (seekBar != null)
        {
            if (!isSeeking)
            {
                seekBar.setProgress((int) toProgress(position));
            }
            if (mManagerPlayer.controller != null)
            {
                // A controller without a player reports the buffered position as unset.
                if (mManagerPlayer.controller.player == null)
                {
                    bufferedPosition = TIME_UNSET;
                } else
                {
                    bufferedPosition = mManagerPlayer.controller.player.getBufferedPosition();
                }
            }
            seekBar.setSecondaryProgress((int) toProgress(bufferedPosition));
        }
        // Any queued refresh is removed first, so calls from events and from the runnable never
        // leave more than one pending.
        JMProject_AndroidApp.postCancel(progressUpdater);
        // Keep refreshing while the player is active, aligning to the next whole second when ready
        if (playerState != STATE_IDLE && playerState != STATE_ENDED)
        {
            long delayMs;
            // Example: position 12300 gives 1000 - 300 = 700 ms to the next whole second. Position
            // 12900 gives 100 ms, which is under 200, so the delay becomes 1100 ms and skips that
            // near boundary.
            if (loopPlayback && playerState == STATE_READY)
            {
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200)
                {
                    delayMs += 1000;
                }
            } else
            {
                delayMs = 1000;
            }
            JMProject_AndroidApp.postDelayed(progressUpdater, delayMs);
        }
    }

    /**
     * The argument is a position in ms despite its name. It is scaled to the bar's 0..1000 range
     * against the player's duration.
     */
    public final long toProgress(final long duration)
    {
        long timeMsDuration = mManagerPlayer.getDuration();
        // An unset or zero duration returns 0, which also avoids dividing by zero. For example,
        // 50000 ms of 200000 gives 250.
        return timeMsDuration == TIME_UNSET || timeMsDuration == 0 ? 0 : (int) ((duration * 1000L) / timeMsDuration);
    }
}
