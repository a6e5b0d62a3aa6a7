// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public class APIErrorResult {
	private final String mMessage;

	public APIErrorResult(String pMessage) {
		mMessage = pMessage;
	}

	@Override
	public String toString() {
		return "APIErrorResult: " + mMessage;
	}
}
