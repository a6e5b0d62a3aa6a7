// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
	public CaulyAdInfoBuilder(String appCode) {}
	public CaulyAdInfoBuilder effect(String effect) { return this; }
	public CaulyAdInfoBuilder gps(String gps) { return this; }
	public CaulyAdInfoBuilder allowcall(boolean allow) { return this; }
	public CaulyAdInfoBuilder dynamicReloadInterval(boolean dynamic) { return this; }
	public CaulyAdInfoBuilder enableDefaultBannerAd(boolean enable) { return this; }
	public CaulyAdInfoBuilder reloadInterval(int seconds) { return this; }
	public CaulyAdInfoBuilder bannerHeight(String height) { return this; }
	public CaulyAdInfo build() { return new CaulyAdInfo(); }
}
