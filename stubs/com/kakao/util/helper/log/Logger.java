// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: log helper (writes to android.util.Log).
package com.kakao.util.helper.log;

public class Logger {
    public static int e(String msg) { return android.util.Log.e("Kakao", String.valueOf(msg)); }
    public static int e(Throwable t) { return android.util.Log.e("Kakao", String.valueOf(t), t); }
}
