// Stand-in for Google Analytics (play-services-analytics-impl), which is not served: hits are built and dropped, nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}
	public Tracker newTracker(String trackingId) { return new Tracker(); }
}
