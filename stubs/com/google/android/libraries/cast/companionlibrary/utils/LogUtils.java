// Stand-in for the Cast companion library's LogUtils (not served): the log tag only.
package com.google.android.libraries.cast.companionlibrary.utils;

public final class LogUtils {
    private LogUtils() {}

    public static String makeLogTag(Class<?> cls) {
        return "ccl_" + cls.getSimpleName();
    }
}
