// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever shown, so no reward is ever earned.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
	void onUserEarnedReward(Object rewardItem);
}
