// Stand-in for Google Analytics (play-services-analytics-impl), which is not served: hits are built and dropped, nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Built maps hold only what was set; unlike the SDK, no hit type (&t) is added for screen views or
 * events.
 */
public class HitBuilders {
	public static class HitBuilder<T extends HitBuilder> {
		private final Map<String, String> params = new HashMap<>();
		@SuppressWarnings("unchecked")
		public T set(String name, String value) { params.put(name, value); return (T) this; }
		public T setCustomDimension(int index, String value) { return set("&cd" + index, value); }
		public T setCustomMetric(int index, float value) { return set("&cm" + index, Float.toString(value)); }
		public Map<String, String> build() { return new HashMap<>(params); }
	}
	public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {}
	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder setCategory(String category) { return set("&ec", category); }
		public EventBuilder setAction(String action) { return set("&ea", action); }
		public EventBuilder setLabel(String label) { return set("&el", label); }
		public EventBuilder setValue(long value) { return set("&ev", Long.toString(value)); }
	}
}
