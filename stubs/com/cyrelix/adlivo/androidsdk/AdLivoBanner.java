// Stand-in for the AdLivo ad SDK, which is not served: an ad banner; it shows no ad.
package com.cyrelix.adlivo.androidsdk;

public class AdLivoBanner {
	public final BannerConfig mConfig = new BannerConfig();

	public static class BannerConfig {
		public boolean isKeyboardMode() { return false; }
	}
}
