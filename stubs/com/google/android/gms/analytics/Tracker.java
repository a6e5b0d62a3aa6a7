// Stand-in for Google Analytics (play-services-analytics-impl), which is not served: hits are built and dropped, nothing is sent.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	public void enableAutoActivityTracking(boolean enabled) {}
	public void enableExceptionReporting(boolean enabled) {}
	public void enableAdvertisingIdCollection(boolean enabled) {}
	public void setSampleRate(double sampleRate) {}
	public void setScreenName(String screenName) {}
	public void send(Map<String, String> params) {}
}
