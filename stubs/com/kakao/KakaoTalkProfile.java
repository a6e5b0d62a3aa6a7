// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public class KakaoTalkProfile {
	public String getNickName() {
		return null;
	}

	public String getProfileImageURL() {
		return null;
	}

	public String getThumbnailURL() {
		return null;
	}

	public String getCountryISO() {
		return null;
	}
}
