// Stand-in for the Cast companion library's cast controller screen (not served): named as a target class only, never opened.
package com.google.android.libraries.cast.companionlibrary.cast.player;

import android.app.Activity;

public class VideoCastControllerActivity extends Activity {
}
