// Stand-in for Firebase, which is not served: nothing is sent, no push token is issued.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
	private static FirebaseAnalytics instance;
	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}
	public void logEvent(String name, Bundle params) {}
	public void setUserId(String id) {}
	public void setUserProperty(String name, String value) {}
	public void setCurrentScreen(android.app.Activity activity, String screenName, String screenClassOverride) {}
}
