// Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served: types for player listeners; no playback happens.
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class SphericalSurfaceView extends GLSurfaceView {
	public SphericalSurfaceView(Context context) { super(context); }
}
