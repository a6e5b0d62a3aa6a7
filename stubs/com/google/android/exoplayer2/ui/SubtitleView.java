// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class SubtitleView extends View implements TextOutput {
	private List<Cue> cues;

	public SubtitleView(Context context) { this(context, null); }
	public SubtitleView(Context context, AttributeSet attrs) { super(context, attrs); }

	@Override
	public void onCues(List<Cue> cues) { setCues(cues); }

	/**
	 * Cues are stored, but nothing draws them, unlike ExoPlayer's view.
	 */
	public void setCues(List<Cue> cues) {
		this.cues = cues;
		invalidate();
	}

	public void setUserDefaultStyle() {}

	public void setUserDefaultTextSize() {}
}
