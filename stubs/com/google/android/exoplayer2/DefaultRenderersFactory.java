// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
	public DefaultRenderersFactory(Context context, int extensionRendererMode) {}
}
