// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public class KakaoTalkService {
	/** Answers that the user is no KakaoTalk user. */
	public static void requestProfile(KakaoTalkHttpResponseHandler<KakaoTalkProfile> pHandler) {
		pHandler.onNotKakaoTalkUser();
	}
}
