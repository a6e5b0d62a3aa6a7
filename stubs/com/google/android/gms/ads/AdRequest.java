// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;
	protected AdRequest(Builder builder) {}
	public static class Builder {
		public Builder addTestDevice(String device) { return this; }
		public Builder setLocation(Location location) { return this; }
		public AdRequest build() { return new AdRequest(this); }
	}
}
