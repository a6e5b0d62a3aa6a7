/*
 * Base activity that logs each lifecycle callback under the "SLActivity" tag, prefixed with the
 * subclass's getTag() value, and keeps the screen on while the window is shown. Subclasses supply
 * only getTag(); each override calls through to the superclass, so the normal lifecycle is
 * unchanged.
 */
package com.alraro.argear.core;

import android.os.Bundle;
import android.view.WindowManager;

import com.alraro.argear.debug.Logger;

import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Logging runs before super.onCreate, so getTag() must not depend on state set up during
		// creation.
		Logger.debug("SLActivity", getTag()+":onCreate");
        super.onCreate(savedInstanceState);

        // prevent dim and off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onStart() { 
		Logger.debug("SLActivity", getTag()+":onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		Logger.debug("SLActivity", getTag()+":onResume");
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		Logger.debug("SLActivity", getTag()+":onBackPressed");
		super.onBackPressed();
	}

	@Override
	public void onPause() { 
		Logger.debug("SLActivity", getTag()+":onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		Logger.debug("SLActivity", getTag()+":onStop");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		Logger.debug("SLActivity", getTag()+":onDestroy");
		super.onDestroy();
	}

	/**
	 * Unlike the other callbacks, low-memory events are not logged.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	// abstract
	public abstract String getTag();
}
