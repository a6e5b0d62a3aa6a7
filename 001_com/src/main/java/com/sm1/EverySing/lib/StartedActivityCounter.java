// Counts the app's started activities, so callers can tell whether the app is in the foreground (AndroidApp makes the one instance).
package com.sm1.EverySing.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class StartedActivityCounter implements Application.ActivityLifecycleCallbacks {
	public static StartedActivityCounter instance = null;
	public int startedCount = 0;

	public StartedActivityCounter(Application application) {
		instance = this;
		application.registerActivityLifecycleCallbacks(this);
	}

	@Override public void onActivityStarted(Activity activity) { startedCount++; }
	@Override public void onActivityStopped(Activity activity) { if (startedCount > 0) startedCount--; }
	@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
	@Override public void onActivityResumed(Activity activity) {}
	@Override public void onActivityPaused(Activity activity) {}
	@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
	@Override public void onActivityDestroyed(Activity activity) {}
}
