// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: a session never opens; each open attempt reports failure to the callbacks.
package com.kakao.auth;

import android.content.Context;
import android.content.Intent;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {
    static final Session current = new Session();
    final List<ISessionCallback> callbacks = new ArrayList<ISessionCallback>();

    public static Session getCurrentSession() {
        return current;
    }

    public void addCallback(ISessionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public boolean checkAndImplicitOpen() {
        return false;
    }

    public void open(AuthType authType, Context context) {
        for (ISessionCallback c : new ArrayList<ISessionCallback>(callbacks))
            c.onSessionOpenFailed(new KakaoException("Kakao sign-in is not available."));
    }

    public boolean isOpened() {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
