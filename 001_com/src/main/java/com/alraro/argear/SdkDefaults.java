package com.alraro.argear;

/**
 * Sdk 기본 값들 정의 한 곳.
 */
public class SdkDefaults {
    public static boolean isEnabled() {
        return true;
    }

    public static int timeoutMillis = 5 * 60 * 1000; // 5분

}
