// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
	public PublisherAdView(Context context) { super(context); }
	public void setAdUnitId(String adUnitId) {}
	public void setAdSizes(AdSize... adSizes) {}
	public void setAdListener(AdListener listener) {}
	public void loadAd(PublisherAdRequest request) {}
	public void pause() {}
	public void resume() {}
	public void destroy() {}
}
