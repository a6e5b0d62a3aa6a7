/*
 * Hosts one native ad in either of two stacked child layouts, both hidden until an ad arrives.
 * loadAd starts a request only when no ad is loaded or loading. The load callback fills the
 * install layout when the ad has a store and the content layout otherwise. Success and failure are
 * reported to the AdListener given to the constructor.
 */
package app.search.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import android.content.Context;
import android.widget.FrameLayout;

import app.analytics.AdBannerFactory;
import com.sm1.EverySing.Common.view.CommonSongADContentLayout;
import com.sm1.EverySing.Common.view.CommonSongADInstallLayout;

public class SongAdLayout extends FrameLayout {
    public String adUnitId = null;
    public AdListener adListener = null;

    /**
     * Set when a layout first becomes visible; after that, loadAd requests nothing.
     */
    public boolean adLoaded = false;

    public CommonSongADInstallLayout installLayout = null;
    public CommonSongADContentLayout contentLayout = null;

    /**
     * Blocks a second request while one is pending; it is cleared on both success and failure.
     */
    public boolean adLoading = false;

    public SongAdLayout(Context context, String adUnitId, AdListener adListener) {
        super(context);

        this.adUnitId = adUnitId;
        this.adListener = adListener;

        installLayout = new CommonSongADInstallLayout(getContext());
        installLayout.setVisibility(GONE);
        addView(installLayout);

        contentLayout = new CommonSongADContentLayout(getContext());
        contentLayout.setVisibility(GONE);
        addView(contentLayout);
    }

    public void loadAd() {
        // Both flags must be false, so calls made during a pending load or after a success are
        // ignored.
        if (adLoaded == false && adLoading == false) {
            AdBannerFactory.loadNativeAd(getContext(),
                    adUnitId,
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // When the store is non-null the install layout shows the ad; otherwise the
                            // content layout does. The other layout is hidden.
                            if (nativeAd.getStore() != null) {
                                installLayout.setAdData(nativeAd);
                                contentLayout.setVisibility(GONE);

                                // onAdLoaded fires only when the layout goes from hidden to
                                // visible, so an ad that arrives while the layout is already
                                // showing just updates its data.
                                if (installLayout.getVisibility() == GONE) {
                                    installLayout.setVisibility(VISIBLE);
                                    adLoaded = true;
                                    adListener.onAdLoaded();
                                }
                            } else {
                                contentLayout.setAdData(nativeAd);
                                installLayout.setVisibility(GONE);

                                if (contentLayout.getVisibility() == GONE) {
                                    contentLayout.setVisibility(VISIBLE);
                                    adLoaded = true;
                                    adListener.onAdLoaded();
                                }
                            }

                            adLoading = false;
                        }
                    }, new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            // A failure leaves adLoaded false and clears adLoading, so a later
                            // loadAd call can retry.
                            adListener.onAdFailedToLoad(error);
                            adLoading = false;
                        }
                    });

            adLoading = true;
        }
    }
}
