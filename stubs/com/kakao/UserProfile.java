// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public class UserProfile {
	public long getId() {
		return 0;
	}

	public String getNickname() {
		return null;
	}

	public String getProfileImagePath() {
		return null;
	}

	public void saveUserToCache() {
	}
}
