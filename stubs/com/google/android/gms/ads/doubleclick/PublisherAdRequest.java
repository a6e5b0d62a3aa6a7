// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

public class PublisherAdRequest {
	PublisherAdRequest() {}
	public static class Builder {
		public Builder setLocation(Location location) { return this; }
		public Builder addTestDevice(String device) { return this; }
		public PublisherAdRequest build() { return new PublisherAdRequest(); }
	}
}
