// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeAdView extends FrameLayout {
	public NativeAdView(Context context) { super(context); }
	public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
	public void setHeadlineView(View view) {}
	public void setImageView(View view) {}
	public void setBodyView(View view) {}
	public void setCallToActionView(View view) {}
	public void setIconView(View view) {}
	public void setStarRatingView(View view) {}
	public void setStoreView(View view) {}
	public void setNativeAd(NativeAd ad) {}
	public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd ad) {}
	public void destroy() {}
}
