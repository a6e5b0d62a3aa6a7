// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public class UserManagement {
	/** Answers that the session is closed: no user is signed in. */
	public static void requestMe(MeResponseCallback pCallback) {
		pCallback.onFailure(new APIErrorResult("Kakao sign-in is not available"));
	}
}
