// Stand-in for the YouTube Android Player API, which is not served: initialisation always fails (SERVICE_MISSING), so no video plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
	public YouTubePlayerView(Context context) { super(context); }
	public YouTubePlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		if (listener != null) listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
	}
}
