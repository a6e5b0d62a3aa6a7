// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

public class CaulyNativeAdInfoBuilder {
	public CaulyNativeAdInfoBuilder(String appCode) {}
	public CaulyNativeAdInfoBuilder layoutID(int id) { return this; }
	public CaulyNativeAdInfoBuilder mainImageID(int id) { return this; }
	public CaulyNativeAdInfoBuilder sponsorPosition(int id, CaulyAdInfo.Direction direction) { return this; }
	public CaulyAdInfo build() { return new CaulyAdInfo(); }
}
