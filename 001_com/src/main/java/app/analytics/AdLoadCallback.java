/*
 * Rewarded-ad callback: onAdReady receives a loaded ad, and failures use the inherited
 * onAdFailedToLoad.
 */
package app.analytics;

import com.google.android.gms.ads.AdListener;

public abstract class AdLoadCallback extends AdListener {
    public abstract void onAdReady(com.google.android.gms.ads.rewarded.RewardedAd ad);
}
