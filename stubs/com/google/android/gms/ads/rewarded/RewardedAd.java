// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
	/** Never loads: the callback hears, on the main thread, that no ad was filled (as the SDK reports it). */
	public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() { loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.")); }
		});
	}
	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
	public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
