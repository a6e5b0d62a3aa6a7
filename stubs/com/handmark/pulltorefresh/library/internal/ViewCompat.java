// Stand-in for the PullToRefresh library (com.handmark), which is not served: view helpers across Android versions.
package com.handmark.pulltorefresh.library.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat {
	public static void setBackground(View view, Drawable background) { view.setBackground(background); }
}
