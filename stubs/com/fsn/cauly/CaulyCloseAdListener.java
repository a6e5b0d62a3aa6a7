// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

public interface CaulyCloseAdListener {
	void onReceiveCloseAd(CaulyCloseAd closeAd, boolean isChargable);
	void onShowedCloseAd(CaulyCloseAd closeAd, boolean isChargable);
	void onFailedToReceiveCloseAd(CaulyCloseAd closeAd, int errorCode, String msg);
	void onLeftClicked(CaulyCloseAd closeAd);
	void onRightClicked(CaulyCloseAd closeAd);
	void onLeaveCloseAd(CaulyCloseAd closeAd);
}
