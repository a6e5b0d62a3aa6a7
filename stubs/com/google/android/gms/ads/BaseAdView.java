// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stores its settings, but loadAd does nothing, so, unlike the SDK, the listener never hears a
 * result.
 */
public class BaseAdView extends FrameLayout {
	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;
	public BaseAdView(Context context) { super(context); }
	public BaseAdView(Context context, AttributeSet attrs) { super(context, attrs); }
	public void setAdSize(AdSize adSize) { this.adSize = adSize; }
	public AdSize getAdSize() { return adSize; }
	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
	public String getAdUnitId() { return adUnitId; }
	public void setAdListener(AdListener adListener) { this.adListener = adListener; }
	public AdListener getAdListener() { return adListener; }
	public void loadAd(AdRequest request) {}
	public String getMediationAdapterClassName() { return null; }
	public ResponseInfo getResponseInfo() { return null; }
	public void pause() {}
	public void resume() {}
	public void destroy() {}
}
