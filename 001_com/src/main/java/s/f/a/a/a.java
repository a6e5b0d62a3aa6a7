// Counts the app's started activities, so callers can tell whether the app is in the foreground (AndroidApp makes the one instance).
package s.f.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class a implements Application.ActivityLifecycleCallbacks {
	public static a d = null;
	public int a = 0;

	public a(Application application) {
		d = this;
		application.registerActivityLifecycleCallbacks(this);
	}

	@Override public void onActivityStarted(Activity activity) { a++; }
	@Override public void onActivityStopped(Activity activity) { if (a > 0) a--; }
	@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
	@Override public void onActivityResumed(Activity activity) {}
	@Override public void onActivityPaused(Activity activity) {}
	@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
	@Override public void onActivityDestroyed(Activity activity) {}
}
