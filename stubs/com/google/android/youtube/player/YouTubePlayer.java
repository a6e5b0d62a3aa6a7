// Stand-in for the YouTube Android Player API, which is not served: initialisation always fails (SERVICE_MISSING), so no video plays.
package com.google.android.youtube.player;

public interface YouTubePlayer {
	int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
	int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
	int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 4;
	int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 8;

	enum ErrorReason { EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY, PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE, EMPTY_PLAYLIST, AUTOPLAY_DISABLED, USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, UNEXPECTED_SERVICE_DISCONNECTION, INTERNAL_ERROR, UNKNOWN }

	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}
	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}
	interface PlayerStateChangeListener {
		void onLoading();
		void onLoaded(String videoId);
		void onAdStarted();
		void onVideoStarted();
		void onVideoEnded();
		void onError(ErrorReason reason);
	}
	interface PlaybackEventListener {
		void onPlaying();
		void onPaused();
		void onStopped();
		void onBuffering(boolean isBuffering);
		void onSeekTo(int newPositionMillis);
	}
	interface OnFullscreenListener {
		void onFullscreen(boolean isFullscreen);
	}

	void setFullscreenControlFlags(int flags);
	void setPlayerStateChangeListener(PlayerStateChangeListener listener);
	void setPlaybackEventListener(PlaybackEventListener listener);
	void setOnFullscreenListener(OnFullscreenListener listener);
	void setShowFullscreenButton(boolean show);
	void setFullscreen(boolean fullscreen);
	void loadVideo(String videoId);
	void cueVideo(String videoId);
	void release();
}
