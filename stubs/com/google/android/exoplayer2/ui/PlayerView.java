// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
	private Player player;
	private boolean useController = true;
	private PlaybackPreparer playbackPreparer;

	public PlayerView(Context context) { this(context, null); }
	public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

	/**
	 * Only stored: the player gets no surface and no controls appear, unlike ExoPlayer's view.
	 */
	public void setPlayer(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public void setUseController(boolean useController) { this.useController = useController; }
	public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) { this.playbackPreparer = playbackPreparer; }
	public View getVideoSurfaceView() { return null; }
}
