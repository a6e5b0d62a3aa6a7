// Stand-in for the T ad (SK planet) SDK, which is not served: no ad is ever loaded or shown.
package com.skplanet.tad;

public class AdRequest {
	public enum ErrorCode { NO_AD, NETWORK_ERROR, INTERNAL_ERROR }
}
