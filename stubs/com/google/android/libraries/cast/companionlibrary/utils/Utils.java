// Stand-in for the Cast companion library's Utils (not served): its preference helpers over the app's default SharedPreferences; no Wi-Fi network is known.
package com.google.android.libraries.cast.companionlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Utils {
    private Utils() {}

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveFloatToPreference(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void saveLongToPreference(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getStringFromPreference(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static long getLongFromPreference(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static String getWifiSsid(Context context) {
        return null;
    }
}
