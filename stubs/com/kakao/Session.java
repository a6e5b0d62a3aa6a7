// Stand-in for the old Kakao sign-in SDK (com.kakao 1.x), which is not served: no session ever opens, every request reports failure / not signed in.
package com.kakao;

import android.app.Activity;
import android.content.Intent;

import com.kakao.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static final Session sCurrent = new Session();
	private final List<SessionCallback> mCallbacks = new ArrayList<SessionCallback>();

	public static Session getCurrentSession() {
		return sCurrent;
	}

	public void addCallback(SessionCallback pCallback) {
		if (!mCallbacks.contains(pCallback)) mCallbacks.add(pCallback);
	}

	public void removeCallback(SessionCallback pCallback) {
		mCallbacks.remove(pCallback);
	}

	public boolean implicitOpen() {
		return false;
	}

	/** Never opens: each callback hears that the session is closed. */
	public void open(AuthType pAuthType, Activity pActivity) {
		for (SessionCallback lCallback : new ArrayList<SessionCallback>(mCallbacks))
			lCallback.onSessionClosed(new KakaoException("Kakao sign-in is not available"));
	}

	public String getAccessToken() {
		return null;
	}

	public boolean isOpened() {
		return false;
	}

	public void close() {
	}

	public boolean handleActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		return false;
	}
}
