/*
 * Holds device identity data: the Android ID once loaded, and model names used to single out
 * particular devices.
 */
package com.alraro.argear.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * Null until loadAndroidId runs.
     */
    public static String androidId;
    /**
     * GLCameraRenderer matches this as a case-insensitive substring of Build.MODEL to pick its
     * native texture mode.
     */
    public static String lgModelName = "LG-F490";

    public static final String[] lgModels = {
            "LG-F600L",
            "LG-F600K",
            "LG-F600S",
            "LG-H900",
            "LG-H901",
            "LG-H960",
            "LG-H961AN",
            "LG-H961N",
            "LG-H961S",
            "LG-H962",
            "LG-H968",
            "VS990"
    };

    public static void loadAndroidId(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isLegacyLgDevice() {
        // The first check is a prefix match; the others require the exact model string.
        if (Build.MODEL.startsWith("LG-F240")
                || Build.MODEL.equals("LG-F220K")
                || Build.MODEL.equals("L-04E")
                || Build.MODEL.equals("LG_E985T")
                || Build.MODEL.equals("LG-E980")
                || Build.MODEL.equals("LG-E988")
                || Build.MODEL.equals("LG-E975")
                ) {
            return true;
        }
        return false;
    }

    public static String getAndroidId() {
        return androidId;
    }
}
