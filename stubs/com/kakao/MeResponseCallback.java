// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public abstract class MeResponseCallback {
	protected abstract void onSuccess(UserProfile userProfile);

	protected abstract void onNotSignedUp();

	protected abstract void onSessionClosedFailure(APIErrorResult errorResult);

	protected abstract void onFailure(APIErrorResult errorResult);
}
