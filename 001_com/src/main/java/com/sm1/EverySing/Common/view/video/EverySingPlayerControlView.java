/*
 * Draws and drives an on-screen playback control bar: a play/pause toggle, a seek bar with
 * position and duration text, a fullscreen toggle, previous and next track buttons, a lyrics
 * on/off toggle and a loading indicator. The nested ComponentListener takes player events, seek
 * bar drags and button clicks, and turns them into redraws through updatePlayPauseButton,
 * updateNavigation and updateProgress, or into player commands through seekTo and the
 * seekDispatcher. updateProgress keeps itself alive by reposting updateProgressAction while the
 * player is neither idle nor ended, and every update method returns early unless the view is
 * visible and isAttachedToWindow is set by the attach callbacks. Showing and timed hiding go
 * through the AutoHideController in mVisibleHandler, which show() drives with delayed handler
 * messages. Clicks only reach the player once setPlayer has attached one.
 */
package com.sm1.EverySing.Common.view.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.Common.view.drawable.ContentLoadingDrawable;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import app.analytics.AnalyticsEvents;
import app.analytics.TabContentManager;
import app.analytics.SizedImageLoadTask;
import app.ui.autohide.AutoHideController;
import d.n.a.p.e0.player.controls.PlayerVisibility;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * Extends FrameLayout and inflates its layout into itself in the constructor, so every child view
 * found by id lives under this view.
 */
public class EverySingPlayerControlView extends FrameLayout
{
    /**
     * One instance is the player event listener, the seek bar listener and the click listener of
     * the play, fullscreen, lyrics toggle and track buttons, and tells click sources apart by
     * comparing the view with those fields.
     */
    public final class ComponentListener implements Player.EventListener, SeekBar.OnSeekBarChangeListener, OnClickListener
    {
        private ComponentListener()
        {
        }

        /**
         * Matches the clicked view by identity against the button fields; whatever the source, and
         * also with no player attached, it ends with mVisibleHandler.hide(true, false).
         */
        @Override
        public void onClick(View v)
        {
            // With no player, none of the button actions run, including the lyrics and track
            // callbacks that do not touch the player.
            if (player != null)
            {
                if (playButton == v)
                {
                    int i = getPlayer().getPlaybackState();
                    // State 4 is "ended" in the list in updateProgress. seekTo(0L) runs before the play
                    // toggle in that state.
                    if (i == 4)
                    {
                        player.seekTo(0L);
                    }

                    // playButton's selected state mirrors getPlayWhenReady() via updatePlayPauseButton, and the
                    // toggle reads that state to choose the argument for setPlayWhenReady().
                    if (playButton.isSelected())
                    {
                        player.setPlayWhenReady(false);
                    }
                    else
                    {
                        player.setPlayWhenReady(true);
                    }
                }
                else if (fullScreenView == v)
                {
                    // The button's selected state holds the current fullscreen flag, set by
                    // setFullscreen, so a click flips it; only entering fullscreen is logged as an
                    // analytics event.
                    if (fullScreenView.isSelected())
                    {
                        setFullscreen(false);
                    }
                    else
                    {
                        setFullscreen(true);

                        AnalyticsEvents.logEvent("posting_fullscreen");
                    }
                }
                else if (mPrevImageView == v)
                {
                    // The track buttons only notify the listener; moving to another track is left
                    // to whoever set it.
                    if (mTrackChangedListener != null)
                    {
                        mTrackChangedListener.onPrevTrack();
                    }
                }
                else if (mNextImageView == v)
                {
                    if (mTrackChangedListener != null)
                    {
                        mTrackChangedListener.onNextTrack();
                    }
                }
                else if (mOnOffImageView == v)
                {
                    // The toggle flips its own selected state before the listener is told, so
                    // selected means lyrics hidden: a click that selects it calls onHide, one that
                    // clears it calls onShow.
                    mOnOffImageView.setSelected(!mOnOffImageView.isSelected());
                    if (mLyricsListener != null)
                    {
                        if (mOnOffImageView.isSelected())
                        {
                            mLyricsListener.onHide();
                        }
                        else
                        {
                            mLyricsListener.onShow();
                        }
                    }
                }
            }
            mVisibleHandler.hide(true, false);
        }

        @Override
        public void onLoadingChanged(boolean isLoading)
        {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
        {

        }

        /**
         * Any state change redraws the icon and calls updateProgress, which is how the refresh
         * loop starts again after an idle or ended state stopped it.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
        {
            updatePlayPauseButton();
            updateProgress();
        }

        /**
         * A position jump can land in another window with other seekability, so the seek bar's
         * enabled state and the progress are both redrawn.
         */
        @Override
        public void onPositionDiscontinuity(int reason)
        {
            updateNavigation();
            updateProgress();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // Only user moves go on; the setProgress calls in updateProgress arrive with fromUser
            // false and return here, so the view's own redraws never cause a seek.
            if (!fromUser)
            {
                return;
            }
            // Example: with a duration of 200000 ms, progress 250 gives 200000 * 250 / 1000 =
            // 50000 ms.
            long position = positionValue(progress);
            if (positionView != null)
            {
                positionView.setText(stringForTime(position));
            }
            // While a drag is in progress only the text follows the thumb and the seek waits for
            // onStopTrackingTouch; a tap or key move without a drag seeks at once.
            if (player != null && !dragging)
            {
                seekTo(position);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode)
        {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
        {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            // Cancels both the posted hideAction and the pending auto-hide message with the
            // current token, so the controls stay up while the thumb is held.
            removeCallbacks(hideAction);
            mVisibleHandler.handler.removeMessages(mVisibleHandler.messageToken);
            dragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {

            // dragging is cleared first so that later progress redraws write the position text and
            // thumb again.
            dragging = false;
            if (player != null)
            {
                seekTo(positionValue(seekBar.getProgress()));
            }
            mVisibleHandler.hide(true, true);
        }

        /**
         * A new timeline can change the window count and seekability, so navigation and progress
         * are redrawn together.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason)
        {
            updateNavigation();
            updateProgress();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
        {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error)
        {

        }

        @Override
        public void onSeekProcessed()
        {

        }
    }

    /**
     * Set through setLyricsListener; with no listener the toggle only changes its own selected
     * state.
     */
    public interface LyricsListener
    {
        void onHide();

        void onShow();
    }

    /**
     * Every seek from this view goes through seekTo(int, long), which hands it here; a false
     * return tells seekTo nothing was seeked, so it redraws progress itself.
     */
    public interface SeekDispatcher
    {
        boolean dispatchSeek(Player player, int windowIndex, long positionMs);
    }

    /**
     * Called from the previous and next buttons, which stay hidden until
     * setEnableTrackChanger(true).
     */
    public interface TrackChangedListener
    {
        void onNextTrack();

        void onPrevTrack();
    }

    /**
     * show() calls it with VISIBLE through the copy held by mVisibleHandler, which
     * setVisibilityListener keeps in step.
     */
    public interface VisibilityListener
    {
        void onVisibilityChange(int visibility);
    }


    /**
     * Starting values for fastForwardMs and rewindMs, which their setters replace.
     */
    public static final int DEFAULT_FAST_FORWARD_MS = 15000;
    public static final int DEFAULT_REWIND_MS = 5000;
    /**
     * Starting value of showTimeoutMs.
     */
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;
    /**
     * Used by previous(): at or below this position, in ms, a previous press moves to the prior
     * window instead of restarting the current one.
     */
    public static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000L;
    /**
     * Seek bar range 0 to 1000; positions map onto it in proportion to the duration, so one step
     * is duration / 1000 ms.
     */
    public static final int PROGRESS_BAR_MAX = 1000;
    /**
     * Seeks the player directly and reports success every time, so seekTo never falls back to its
     * own progress redraw with this dispatcher.
     */
    public static final SeekDispatcher DEFAULT_SEEK_DISPATCHER = new SeekDispatcher()
    {
        @Override
        public boolean dispatchSeek(Player player, int windowIndex, long positionMs)
        {
            player.seekTo(windowIndex, positionMs);
            return true;
        }
    };
    /**
     * Scratch object that timeline.getWindow fills in next, previous and updateNavigation, so no
     * Window is allocated per call; its fields are only current right after such a call.
     */
    public final Timeline.Window currentWindow;

    /**
     * One formatter writing into one builder, reused for every time string instead of allocating
     * per update.
     */
    public final StringBuilder formatBuilder;
    public final Formatter formatter;
    public RelativeLayout rootlayout;
    public final TextView durationView;
    public final ComponentListener componentListener;
    public final TextView positionView;
    public final ImageView playButton;
    public final ImageView bottomArrow;
    public final ImageView fullScreenView;
    public final SeekBar progressBar;
    public final OpacityImageView mOnOffImageView;
    public final OpacityImageView mPrevImageView;
    public final OpacityImageView mNextImageView;
    public final ImageView mLoadingImageView;
    /**
     * Posted by updateProgress to itself, forming the refresh loop; removed in updateProgress
     * before each repost and in onDetachedFromWindow.
     */
    public final Runnable updateProgressAction = new Runnable()
    {
        @Override
        public void run()
        {
            updateProgress();
        }
    };
    /**
     * Posted by hideAfterTimeout and removed when a drag starts or the view detaches; when it runs
     * it goes through hide().
     */
    public final Runnable hideAction = new Runnable()
    {
        @Override
        public void run()
        {
            hide();
        }
    };
    /**
     * setFullScreenListener only appends, so a listener added twice is told twice; setFullscreen
     * calls them in insertion order.
     */
    public ArrayList<PlayerVisibility> mFullScreenListener;
    public SeekDispatcher seekDispatcher;
    /**
     * Uptime in ms at which hideAfterTimeout expects the hide, or the marker value when no timeout
     * applies.
     */
    public long hideAtMs;
    public Player player;
    public boolean mIsFullScreen;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress leaves
     * the position text and thumb to the user.
     */
    public boolean dragging;
    /**
     * Follows attachment; the update methods return early while it is false, and hideAfterTimeout
     * only posts the hide when it is true.
     */
    public boolean isAttachedToWindow;
    /**
     * Zero or below makes hideAfterTimeout set no timed hide.
     */
    public int showTimeoutMs;
    public int rewindMs;
    public int fastForwardMs;
    public VisibilityListener visibilityListener;
    public TrackChangedListener mTrackChangedListener;
    public LyricsListener mLyricsListener;
    /**
     * Holds the auto-hide timing; this view adds itself to its views list, and show() and
     * onStartTrackingTouch work on its handler, messageToken, anchorView and views fields
     * directly.
     */
    public AutoHideController mVisibleHandler;
    /**
     * Assigned only when the layout has the loading image view; startLoading and stopLoading use
     * it.
     */
    public AnimationDrawable mContentLoadingDrawable = null;

    public EverySingPlayerControlView(Context context)
    {
        this(context, null);
    }

    public EverySingPlayerControlView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Fields are set before inflation because the seek bar and buttons receive componentListener
     * as soon as they are found; setting the seek bar maximum to PROGRESS_BAR_MAX keeps it in step
     * with progressBarValue and positionValue.
     */
    public EverySingPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
        currentWindow = new Timeline.Window();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ComponentListener();

        seekDispatcher = DEFAULT_SEEK_DISPATCHER;
        mFullScreenListener = new ArrayList<>();

        // The controller gets this view, and this view joins the list of views that show() makes
        // visible.
        mVisibleHandler = new AutoHideController(this);
        mVisibleHandler.views.add(this);

        LayoutInflater.from(context).inflate(R.layout.everysing_player_controller_view_layout, this);

        // The view itself takes focus only when none of its children want it.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        rootlayout = findViewById(R.id.everysing_player_controller_view_layout);
        durationView = findViewById(R.id.everysing_player_controller_view_layout_duration_textview);
        positionView = findViewById(R.id.everysing_player_controller_view_layout_current_textview);
        progressBar = findViewById(R.id.everysing_player_controller_view_layout_seekbar);
        if (progressBar != null)
        {
            progressBar.setOnSeekBarChangeListener(componentListener);
            progressBar.setMax(PROGRESS_BAR_MAX);
        }
        playButton = findViewById(R.id.everysing_player_controller_view_layout_play_pause_imageview);
        if (playButton != null)
        {
            playButton.setOnClickListener(componentListener);
        }
        bottomArrow = findViewById(R.id.everysing_player_controller_navi_botton_arrow);
        // Uses its own listener rather than componentListener: it calls hideContent(false) on the
        // tab content manager and setGnbVisible(true) on the main root view, and does not touch
        // the player.
        bottomArrow.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TabContentManager.getInstance().hideContent(false);
                C00Root_View.sMainInstance.setGnbVisible(true);
            }
        });

        fullScreenView = findViewById(R.id.everysing_player_controller_view_layout_fullsize_imageview);
        // The fullscreen button starts hidden; setEnableFullScreen shows it.
        fullScreenView.setVisibility(GONE);
        if (fullScreenView != null)
        {
            fullScreenView.setOnClickListener(componentListener);
        }

        mOnOffImageView = findViewById(R.id.everysing_player_controller_view_layout_on_off_imageview);
        if (mOnOffImageView != null)
        {
            mOnOffImageView.setOnClickListener(componentListener);
        }
        // The lyrics toggle is shown only when the CZZ_Is_Tambourine_Country preference is true;
        // setOnOffImageViewVisibility applies the same check later.
        if (Manager_Pref.CZZ_Is_Tambourine_Country.get())
            mOnOffImageView.setVisibility(VISIBLE);
        else
            mOnOffImageView.setVisibility(GONE);

        mPrevImageView = findViewById(R.id.everysing_player_controller_view_layout_prev_imageview);
        if (mPrevImageView != null)
        {
            // The track buttons start hidden until setEnableTrackChanger(true).
            mPrevImageView.setVisibility(GONE);
            mPrevImageView.setOnClickListener(componentListener);
        }

        mNextImageView = findViewById(R.id.everysing_player_controller_view_layout_next_imageview);
        if (mNextImageView != null)
        {
            mNextImageView.setVisibility(GONE);
            mNextImageView.setOnClickListener(componentListener);
        }

        mLoadingImageView = findViewById(R.id.everysing_player_controller_view_layout_loading_imageview);
        if(mLoadingImageView != null)
        {
            // The loading image starts visible with the loading drawable set on it.
            mLoadingImageView.setVisibility(VISIBLE);
            mContentLoadingDrawable = ContentLoadingDrawable.getInstance();
            mLoadingImageView.setImageDrawable(mContentLoadingDrawable);
        }

        rewindMs = DEFAULT_REWIND_MS;
        fastForwardMs = DEFAULT_FAST_FORWARD_MS;

        // Returns false, so this listener consumes no touch and events go on to normal touch
        // handling.
        setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
    }

    /**
     * Lists the seven media keys dispatchMediaKeyEvent claims; any other key falls through to
     * normal key dispatch.
     */
    public static boolean isHandledMediaKey(int keyCode)
    {
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    /**
     * Removes any pending hideAction first, so repeated calls restart the timer instead of
     * stacking hides. Example: showTimeoutMs 5000 at uptime 100000 sets hideAtMs to 105000 and
     * posts the hide 5000 ms later, but only when attached.
     */
    private void hideAfterTimeout()
    {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0)
        {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (isAttachedToWindow)
            {
                postDelayed(hideAction, showTimeoutMs);
            }
        }
        else
        {
            // Marker value for "no time set".
            hideAtMs = -9223372036854775807L;
        }
    }

    /**
     * Called only from dispatchMediaKeyEvent after it has checked that a player is set; it reads
     * the player without a null check of its own.
     */
    private void next()
    {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty())
        {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        // Below the last index this advances by one. At the last index it seeks the same index
        // again only when the window is dynamic, else it does nothing. An empty timeline is
        // ignored.
        if (windowIndex < timeline.getWindowCount() - 1)
        {
            seekTo(windowIndex + 1, -9223372036854775807L);
        }
        else if (timeline.getWindow(windowIndex, currentWindow, false, 0L).isDynamic)
        {
            seekTo(windowIndex, -9223372036854775807L);
        }
    }

    /**
     * Turns a seek bar value back into ms; with no player or the marker duration it returns 0, so
     * such a seek goes to the start. The product is taken in long before dividing.
     */
    private long positionValue(int progress)
    {
        long duration = player == null ? -9223372036854775807L : player.getDuration();
        return duration == -9223372036854775807L ? 0 : ((duration * progress) / PROGRESS_BAR_MAX);
    }

    /**
     * Like next(), it relies on dispatchMediaKeyEvent's player check. Example: in window 2 at 2500
     * ms it moves to window 1; at 3500 ms in a seekable window it restarts window 2 at 0.
     */
    private void previous()
    {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty())
        {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        // Fills currentWindow before the condition reads isDynamic and isSeekable from it.
        timeline.getWindow(windowIndex, currentWindow);
        // Moves to the previous index only when the current position is at most MAX_POSITION_FOR_SEEK_TO_PREVIOUS,
        // or when the window is dynamic and not seekable. Otherwise it seeks to 0 in the current index. Index 0
        // always seeks to 0.
        if (windowIndex > 0 && (player.getCurrentPosition() <= MAX_POSITION_FOR_SEEK_TO_PREVIOUS ||
                (currentWindow.isDynamic && !currentWindow.isSeekable)))
        {
            seekTo(windowIndex - 1, -9223372036854775807L);
        }
        else
        {
            seekTo(0);
        }
    }

    /**
     * Returns 0 for the marker or a zero duration, which also keeps the divide from hitting zero.
     * Example: position 45000 of duration 180000 gives 45000 * 1000 / 180000 = 250.
     */
    private int progressBarValue(long position)
    {
        long duration = player == null ? -9223372036854775807L : player.getDuration();
        return duration == -9223372036854775807L || duration == 0 ? 0
                : (int) ((position * PROGRESS_BAR_MAX) / duration);
    }

    /**
     * Reads the player again and focuses the play button only when playback is not requested.
     */
    private void requestPlayPauseFocus()
    {
        boolean playing = player != null && player.getPlayWhenReady();
        if (!playing && playButton != null)
        {
            playButton.requestFocus();
        }
    }

    /**
     * Stays in the current window; needs a non-null player.
     */
    private void seekTo(long positionMs)
    {
        seekTo(player.getCurrentWindowIndex(), positionMs);
    }

    /**
     * When the dispatcher returns false no seek took place, so the progress views are redrawn here
     * from the player's unchanged position.
     */
    private void seekTo(int windowIndex, long positionMs)
    {
        boolean dispatched = seekDispatcher.dispatchSeek(player, windowIndex, positionMs);
        if (!dispatched)
        {
            updateProgress();
        }
    }

    /**
     * From API 11 on, a disabled view stays visible at 30% opacity; below that it turns invisible
     * instead. A null view is ignored.
     */
    private void setButtonEnabled(boolean enabled, View view)
    {
        if (view == null)
        {
            return;
        }
        view.setEnabled(enabled);
        if (Util.SDK_INT >= 11)
        {
            setViewAlphaV11(view, enabled ? 1f : 0.3f);

            view.setVisibility(VISIBLE);
        }
        else
        {
            view.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @TargetApi(11)
    private void setViewAlphaV11(View view, float alpha)
    {
        view.setAlpha(alpha);
    }

    /**
     * The marker value prints as zero, and adding 500 before dividing rounds to the nearest
     * second. Example: 3725400 ms gives 3725 s, so 1 h, 2 min, 5 s and the text 1:02:05; 65400 ms
     * gives 65 s and 01:05.
     */
    private String stringForTime(long timeMs)
    {
        if (timeMs == -9223372036854775807L)
        {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // The builder is emptied first because the formatter appends to it on every call.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Redraws all three control groups; called on attach, from reset, setPlayer and show().
     */
    private void updateAll()
    {
        updatePlayPauseButton();
        updateNavigation();
        updateProgress();
    }

    /**
     * The only thing it applies is the seek bar's enabled state: on when the current window is
     * seekable, off with no player or an empty timeline.
     */
    private void updateNavigation()
    {
        if (!isVisible() || !isAttachedToWindow)
        {
            return;
        }
        Timeline timeline = player != null ? player.getCurrentTimeline() : null;
        boolean haveNonEmptyTimeline = timeline != null && !timeline.isEmpty();
        boolean isSeekable = false;
        boolean enablePrevious = false;
        boolean enableNext = false;
        if (haveNonEmptyTimeline)
        {
            int windowIndex = player.getCurrentWindowIndex();
            timeline.getWindow(windowIndex, currentWindow);
            isSeekable = currentWindow.isSeekable;
            enablePrevious = windowIndex > 0 || isSeekable || !currentWindow.isDynamic;
            enableNext = windowIndex < timeline.getWindowCount() - 1 || currentWindow.isDynamic;

        }
        if (progressBar != null)
        {
            progressBar.setEnabled(isSeekable);
        }
    }

    /**
     * Returns early while hidden or detached, so the icon can lag until the next updateAll, for
     * example from show() or onAttachedToWindow.
     */
    private void updatePlayPauseButton()
    {
        if (!isVisible() || !isAttachedToWindow)
        {
            return;
        }
        boolean playing = player != null && player.getPlayWhenReady();
        boolean requestPlayPauseFocus = false;
        if (playButton != null)
        {
            requestPlayPauseFocus |= playing && playButton.isFocused();
            playButton.setSelected(playing);
        }
        if (requestPlayPauseFocus)
        {
            requestPlayPauseFocus();
        }
    }

    /**
     * Reads duration and position from the player, 0 for both with none, and writes both texts
     * plus the primary and buffered seek bar values.
     */
    private void updateProgress()
    {
        if (!isVisible() || !isAttachedToWindow)
        {
            return;
        }
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();
        // Keeps the text and thumb from going past the end; with the marker as duration every
        // position is larger, so position becomes the marker too and both texts read 00:00.
        if (position > duration)
        {
            position = duration;
        }
        if (durationView != null)
        {
            durationView.setText(stringForTime(duration));
        }
        if (positionView != null && !dragging)
        {
            positionView.setText(stringForTime(position));
        }
        if (progressBar != null)
        {
            if (!dragging)
            {
                progressBar.setProgress(progressBarValue(position));
            }
            long bufferedPosition = player == null ? 0 : player.getBufferedPosition();
            progressBar.setSecondaryProgress(progressBarValue(bufferedPosition));
        }
        // Removing before any repost keeps at most one refresh pending, however many callers
        // trigger updates.
        removeCallbacks(updateProgressAction);

        // Playback states: 1 idle, 3 ready, 4 ended.
        int playbackState = player == null ? 1 : player.getPlaybackState();
        // With no player the state counts as idle and the loop stops, so the player is not null
        // inside this branch.
        if (playbackState != 1 && playbackState != 4)
        {
            // Example while playing in the ready state at 12850 ms: 1000 - 850 = 150 is below 200,
            // so the next refresh comes 1150 ms later at the 14000 ms mark; in every other case
            // the delay is a flat 1000 ms.
            long delayMs = 1000;
            if (player.getPlayWhenReady() && playbackState == 3)
            {
                delayMs = 1000 - position % 1000;
                if (delayMs < 200)
                {
                    delayMs += 1000;
                }
            }
            postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * Media keys are tried before normal dispatch, and any key handled either way shows the
     * controls.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean handled = dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event);
        if (handled)
        {
            show();
        }
        return handled;
    }

    /**
     * Claims a handled media key on both down and up events but acts only on ACTION_DOWN, so one
     * press acts once; nothing is claimed while no player is set.
     */
    public boolean dispatchMediaKeyEvent(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        if (this.player == null || !isHandledMediaKey(keyCode))
        {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    this.player.setPlayWhenReady(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    this.player.setPlayWhenReady(!this.player.getPlayWhenReady());
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    this.player.setPlayWhenReady(false);
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    next();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    previous();
                    break;
                default:
                    break;
            }
        }
        // Returns true for every claimed key, including up events, so they do not reach other
        // handlers.
        show();
        return true;
    }

    public Player getPlayer()
    {
        return player;
    }

    public int getShowTimeoutMs()
    {
        return showTimeoutMs;
    }

    public void hide()
    {
        mVisibleHandler.hide(true, true);
    }

    /**
     * Checks only this view's own visibility flag, so it can be true while an ancestor is hidden.
     */
    public boolean isVisible()
    {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * The flag is set before updateAll because every update method returns early while it is
     * false.
     */
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        isAttachedToWindow = true;

        mVisibleHandler.hide(true, false);
        updateAll();
    }

    /**
     * Cancels the refresh loop and the timed hide so neither runs against a detached view.
     */
    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;

        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);

    }

    public void reset()
    {
        updateAll();
    }

    /**
     * Sets the inflated root's height in px on its existing layout params and requests a new
     * layout; the other params stay as they are.
     */
    public void resizelayout(int nSize)
    {
        if (rootlayout != null)
        {
            rootlayout.getLayoutParams().height = nSize;
            rootlayout.requestLayout();
        }
    }

    /**
     * Both setters only change the button's visibility; mIsFullScreen and the listeners stay as
     * they are.
     */
    public void setDisableFullScreen()
    {
        fullScreenView.setVisibility(View.GONE);
    }

    public void setEnableFullScreen()
    {
        fullScreenView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides both track buttons together; their clicks still need a TrackChangedListener
     * to do anything.
     */
    public void setEnableTrackChanger(boolean isEnable)
    {
        if (isEnable)
        {
            if (mPrevImageView != null)
            {
                mPrevImageView.setVisibility(View.VISIBLE);
            }
            if (mNextImageView != null)
            {
                mNextImageView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (mPrevImageView != null)
            {
                mPrevImageView.setVisibility(View.GONE);
            }
            if (mNextImageView != null)
            {
                mNextImageView.setVisibility(View.GONE);
            }
        }
    }

    public void setFastForwardIncrementMs(int fastForwardMs)
    {
        this.fastForwardMs = fastForwardMs;
        updateNavigation();
    }

    public void setFullScreenListener(PlayerVisibility visibility)
    {
        mFullScreenListener.add(visibility);
    }

    /**
     * Stores the flag, copies it onto the fullscreen button's selected state that onClick reads,
     * then calls show() on each registered listener when entering or hide() when leaving,
     * requesting a layout after each.
     */
    public void setFullscreen(boolean isFullscreen)
    {
        mIsFullScreen = isFullscreen;
        mVisibleHandler.hide(true, false);
        fullScreenView.setSelected(mIsFullScreen);

        for (int i = 0; i < mFullScreenListener.size(); i++)
        {
            if (mIsFullScreen)
            {
                if (mFullScreenListener != null)
                {
                    mFullScreenListener.get(i).show();
                    requestLayout();
                }
            }
            else
            {
                if (mFullScreenListener != null)
                {
                    mFullScreenListener.get(i).hide();
                    requestLayout();
                }
            }
        }
    }

    public void setLyricsListener(LyricsListener listener)
    {
        this.mLyricsListener = listener;
    }

    /**
     * Applies the given visibility only when the preference allows the toggle; otherwise it forces
     * GONE, so callers cannot show it against the preference.
     */
    public void setOnOffImageViewVisibility(int visibility)
    {
        if (Manager_Pref.CZZ_Is_Tambourine_Country.get())
            mOnOffImageView.setVisibility(visibility);
        else
            mOnOffImageView.setVisibility(GONE);
    }

    /**
     * Moves componentListener from the old player to the new one so only the attached player
     * drives this view; the same player again is ignored, and null detaches without adding a
     * listener before updateAll redraws.
     */
    public void setPlayer(Player player)
    {
        if (this.player == player)
        {
            return;
        }
        if (this.player != null)
        {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null)
        {
            player.addListener(componentListener);
        }
        updateAll();
    }

    public void setRewindIncrementMs(int rewindMs)
    {
        this.rewindMs = rewindMs;
        updateNavigation();
    }

    /**
     * Null restores the default dispatcher, so this setter never leaves the field null.
     */
    public void setSeekDispatcher(SeekDispatcher seekDispatcher)
    {
        this.seekDispatcher = seekDispatcher == null ? DEFAULT_SEEK_DISPATCHER : seekDispatcher;
    }

    /**
     * Loads the image as a 39 dp square through a task posted with JMProject_AndroidApp.post; on
     * success it becomes the seek bar thumb, layered over a transparent shape of the same size
     * that gives the thumb an intrinsic size of at least 39 dp. Null or empty URLs and failed
     * loads leave the thumb as it was.
     */
    public void setSeekbarImage(String imgurl)
    {
        if (imgurl == null || imgurl.isEmpty())
            return;

        final int width = Tool_App.dpToPx(getContext(), 39.0F);

        Manager_Glide glide = Manager_Glide.getInstance();
        Manager_Glide.DrawableCallback callback = new Manager_Glide.DrawableCallback()
        {
            @Override
            public void onDrawable(boolean bSuccessAfterTry, Drawable returnobj)
            {
                if (bSuccessAfterTry && returnobj != null)
                {
                    ShapeDrawable shapeDrawable = new ShapeDrawable();
                    shapeDrawable.setIntrinsicWidth(width);
                    shapeDrawable.setIntrinsicHeight(width);
                    shapeDrawable.getPaint().setColor(getResources().getColor(R.color.transparent));

                    Drawable[] drawable1 = new Drawable[2];
                    drawable1[0] = shapeDrawable;
                    drawable1[1] = returnobj;

                    LayerDrawable layerDrawable = new LayerDrawable(drawable1);
                    progressBar.setThumb(layerDrawable);
                }
            }
        };
        JMProject_AndroidApp.post(new SizedImageLoadTask(glide, imgurl, width, width, callback));
    }

    /**
     * Only hideAfterTimeout reads this; show() schedules its own auto hide after a fixed 4000 ms.
     */
    public void setShowTimeoutMs(int showTimeoutMs)
    {
        this.showTimeoutMs = showTimeoutMs;
    }

    public void setTrackChangedListener(TrackChangedListener listener)
    {
        this.mTrackChangedListener = listener;
    }

    /**
     * Kept both here and on mVisibleHandler; show() notifies through the controller's copy.
     */
    public void setVisibilityListener(VisibilityListener listener)
    {
        visibilityListener = listener;
        mVisibleHandler.visibilityListener = listener;
    }

    /**
     * Cancels the pending auto-hide message, fades the registered views in if the anchor is not
     * visible, makes them all visible, notifies the listener, schedules a fresh auto-hide 4000 ms
     * out and then redraws the controls.
     */
    public void show()
    {
        try
        {
            // Wrapped because it works on the controller's handler directly; an exception is
            // printed and show() carries on.
            mVisibleHandler.handler.removeMessages(mVisibleHandler.messageToken);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Fade the controlled views in when they are not shown yet.
        View targetView = mVisibleHandler.anchorView;
        boolean targetVisible = targetView != null && targetView.getVisibility() == View.VISIBLE;
        if (!targetVisible)
        {
            // One animation object is shared by every registered view so they fade in together.
            Animation animation = AnimationUtils.loadAnimation(mVisibleHandler.anchorView.getContext(), android.R.anim.fade_in);
            for (int i = 0; i < mVisibleHandler.views.size(); i++)
            {
                mVisibleHandler.views.get(i).startAnimation(animation);
            }
        }
        for (int i = 0; i < mVisibleHandler.views.size(); i++)
        {
            mVisibleHandler.views.get(i).setVisibility(View.VISIBLE);
        }

        VisibilityListener listener = mVisibleHandler.visibilityListener;
        if (listener != null)
        {
            listener.onVisibilityChange(View.VISIBLE);
        }

        // Schedule the auto hide; a new message id supersedes earlier pending hides.
        Message message = mVisibleHandler.handler.obtainMessage();
        message.what = ++mVisibleHandler.messageToken;
        mVisibleHandler.handler.sendMessageDelayed(message, 4000L);

        updateAll();
    }

    /**
     * Both loading methods expect the loading image view and its drawable, which the constructor
     * sets only when that view is in the layout.
     */
    public void startLoading()
    {
        mContentLoadingDrawable.start();

        mLoadingImageView.setVisibility(VISIBLE);
    }

    public void stopLoading()
    {
        mLoadingImageView.setVisibility(GONE);

        mContentLoadingDrawable.stop();
    }
}
