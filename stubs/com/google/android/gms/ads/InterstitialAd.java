// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	public InterstitialAd(Context context) {}
	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
	public String getAdUnitId() { return adUnitId; }
	public void setAdListener(AdListener adListener) { this.adListener = adListener; }
	public AdListener getAdListener() { return adListener; }
	public void loadAd(AdRequest request) {}
	public boolean isLoaded() { return false; }
	public void show() {}
}
