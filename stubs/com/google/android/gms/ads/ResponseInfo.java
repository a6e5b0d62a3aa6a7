// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

public class ResponseInfo {
	ResponseInfo() {}
	public String getMediationAdapterClassName() { return null; }
}
