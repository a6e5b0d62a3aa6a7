// The app's plain content screen: an MLContent that screens and MLContent_Loading build on.
package com.sm1.EverySing.lib;

import com.cyrelix.lib.android.ml.MLContent;

public class MLContent_Default extends MLContent {
	// Whether the tab bar stays visible over this screen, and whether it slides in and out; screens override these.
	public boolean aIsShowGNB = true;
	public boolean isShowGNB() {return aIsShowGNB;}
	public boolean isShowAnimation() {return true;}
	public boolean isShowGMB() {return isShowGNB();}
}
