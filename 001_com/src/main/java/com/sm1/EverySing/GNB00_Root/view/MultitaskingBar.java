/*
 * Shows a compact bar for the posting held by the shared Manager_Player: thumbnail, song title,
 * uploader nickname and a play/pause button. refreshFromPlayer takes the posting from the manager
 * and registers the bar as its player listener, after which play state changes flip the button's
 * selected state. The bar, the play button and the close button each get their own click listener,
 * and stopPlayback releases the player and clears shared playback helpers.
 */
package com.sm1.EverySing.GNB00_Root.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.GNB00_Posting.PostingCounter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import app.posting.view.AutoHideTimer;
import app.root.multitasking.MultitaskingPostingClickListener;
import app.root.multitasking.MultitaskingPlayerClickListener;
import app.root.multitasking.MultitaskingHideClickListener;

public class MultitaskingBar extends LinearLayout implements Player.EventListener {

    public ImageView thumbnailImageView = null;
    public ImageView playButtonImageView = null;
    public ImageView closeButtonImageView = null;

    public TextView titleTextView = null;
    public TextView subtitleTextView = null;

    public MLContent mlContent = null;
    public Manager_Player managerPlayer = null;
    public SNUserPosting userPosting = null;

    public MultitaskingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this LinearLayout and the findViewById calls below search inside it.
        View v = inflater.inflate(R.layout.multitasking_bar_layout, this, false);
        addView(v);

        thumbnailImageView = (ImageView) findViewById(R.id.multitasking_bar_layout_img_imageview);
        playButtonImageView = (ImageView) findViewById(R.id.multitasking_bar_layout_playbtn_imageview);
        closeButtonImageView = (ImageView) findViewById(R.id.multitasking_bar_layout_closebtn_imageview);
        titleTextView = (TextView) findViewById(R.id.multitasking_bar_layout_title_textview);
        subtitleTextView = (TextView) findViewById(R.id.multitasking_bar_layout_subtitle_textview);

        this.setOnClickListener(new MultitaskingPostingClickListener(this));
        this.playButtonImageView.setOnClickListener(new MultitaskingPlayerClickListener(this));
        this.closeButtonImageView.setOnClickListener(new MultitaskingHideClickListener(this));
    }

    /**
     * 재생/ 정지버튼 바꾸기
     * @param isPlay : 재생중이면 true, 정지중이면 false
     */
    private void setPlayPauseImageView(boolean isPlay) {
        // Playing is shown as the selected state of the play button.
        if (isPlay) {
            this.playButtonImageView.setSelected(true);
        } else {
            this.playButtonImageView.setSelected(false);
        }
    }

    /**
     * isDestory is passed unchanged to releasePlayer; the counter reset and timer cleanup run even
     * when no manager was ever set.
     */
    public void stopPlayback(boolean isDestory) {
        if (this.managerPlayer != null) {
            this.managerPlayer.releasePlayer(isDestory);
        }
        PostingCounter.getInstance().reset();
        AutoHideTimer autoHideTimer = AutoHideTimer.getInstance();
        autoHideTimer.soloHeader = null;
        autoHideTimer.duetHeader = null;
        // A null token removes every pending callback and message on the timer's handler, not only
        // those posted for this bar.
        autoHideTimer.handler.removeCallbacksAndMessages(null);
    }

    public boolean refreshFromPlayer() {
        this.managerPlayer = Manager_Player.getInstance();
        // The listener is registered before the posting check, so the bar tracks play state even
        // when this method returns false.
        this.managerPlayer.setPlayerListener(this);

        if (this.managerPlayer != null &&
                this.managerPlayer.userPosting != null) {
            this.userPosting = managerPlayer.userPosting;
        } else {
            // With no posting in the manager, false is returned and the views keep their previous
            // contents.
            return false;
        }

        if (this.userPosting != null) {
            setPlayPauseImageView(managerPlayer.isPlaying());
            titleTextView.setText(userPosting.mSong.mSongName);
            subtitleTextView.setText(userPosting.mUser.mNickName);
            // getDimension returns pixels; the same square dimension serves as both width and
            // height of the thumbnail request.
            int widthDp = (int) this.getContext().getResources().getDimension(R.dimen.multitaskingbar_imageview_width_height);
            int heightDp = (int) this.getContext().getResources().getDimension(R.dimen.multitaskingbar_imageview_width_height);

            Manager_Glide.getInstance().loadUrlSized(thumbnailImageView, userPosting.mS3Key_VideoThumbnail_Square.mCloudFrontUrl, widthDp, heightDp);
            return true;
        }

        return false;
    }

    /**
     * Left empty; of the listener callbacks only onPlayerStateChanged changes the bar.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The icon follows playWhenReady rather than playbackState, so a buffering player that is
        // set to play still shows as playing.
        setPlayPauseImageView(playWhenReady);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }
}
