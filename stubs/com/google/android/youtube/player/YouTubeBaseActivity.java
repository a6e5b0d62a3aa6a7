// Stand-in for the YouTube Android Player API, which is not served: initialisation always fails (SERVICE_MISSING), so no video plays.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
