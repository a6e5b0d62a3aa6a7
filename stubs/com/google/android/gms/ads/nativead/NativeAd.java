// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd nativeAd);
	}
	public abstract void destroy();
	public abstract String getStore();
	public abstract String getHeadline();
	public abstract String getBody();
	public abstract String getCallToAction();
	public abstract Double getStarRating();
	public abstract Image getIcon();
	public abstract java.util.List<Image> getImages();
	public abstract static class Image {
		public abstract android.net.Uri getUri();
	}
}
