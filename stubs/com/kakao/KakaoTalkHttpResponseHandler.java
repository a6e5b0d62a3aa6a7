// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

public abstract class KakaoTalkHttpResponseHandler<T> {
	protected abstract void onHttpSuccess(T resultObj);

	protected abstract void onHttpSessionClosedFailure(APIErrorResult errorResult);

	protected abstract void onNotKakaoTalkUser();

	protected abstract void onFailure(APIErrorResult errorResult);
}
