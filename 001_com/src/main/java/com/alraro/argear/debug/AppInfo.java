/*
 * Holds app and device details in static fields that init(Context) fills once from the fixed
 * buildMode. init resets the flags, applies the mode's settings, reads package details from the
 * PackageManager, loads the Android id, builds a cached JSON summary and starts the Logger.
 * Getters called before init return the defaults, such as "unknown". The JSON summary is built
 * only while the cache is empty, so later calls return the first result.
 */
package com.alraro.argear.debug;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import com.alraro.argear.json.JsonObject;
import com.alraro.argear.utils.DeviceUtils;

import java.util.Locale;

public class AppInfo {
	private static Context appContext;

	private static boolean logEnabled = true;
	private static boolean infoEnabled = true;
	private static boolean debugBuild = false;
	private static int logLevel = 0;
	private static int logLimit = 0;
	private static boolean sandboxed = false;
	private static boolean analyticsEnabled = true;

	private static int versionCode;
	private static String appName = "unknown";
	private static String versionName = "unknown";
	private static String appVersionTag = "unknown";
	private static String fullAppInfo = "unknown";
	private static String packageName = "unknown";
	private static String deviceModel = "unknown";
	private static String cachedAppInfo = "";
	private static String extraInfo = "";

	/**
	 * Fixed at COMMON, so only that branch of the switch in init applies.
	 */
	public static final BuildMode buildMode = BuildMode.COMMON;

	public enum BuildMode {
		DEBUG,
		COMMON,
		RELEASE
	}

	public static boolean isLogEnabled() {
		return logEnabled;
	}

	public static boolean isInfoEnabled() {
		return infoEnabled;
	}

	public static boolean isDebugBuild() {
		return debugBuild;
	}

	public static String getAppName() {
		return appName;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static int getVersionCode() {
		return versionCode;
	}

	public static String getPackageName() {
		return packageName;
	}

	public static void init(Context context) {
		appContext = context;

		logEnabled = false;
		infoEnabled = false;
		debugBuild = false;
		analyticsEnabled = true;
		sandboxed = false;

		switch (buildMode) {

			case COMMON:
				logEnabled = true;
				infoEnabled = true;
				debugBuild = false;
				analyticsEnabled = true;
				break;

			case DEBUG:
				logEnabled = true;
				infoEnabled = true;
				debugBuild = true;
				analyticsEnabled = false;
				break;

			case RELEASE:
				logEnabled = false;
				infoEnabled = false;
				debugBuild = false;
				analyticsEnabled = true;

			default:
				break;
		}

		// Package info must load first, because buildAppInfo reads version name, version code and
		// package name through the getters.
		loadPackageInfo(appContext);
		DeviceUtils.loadAndroidId(appContext);
		buildAppInfo(appContext);

		Logger.start(context);
	}

	public static String buildAppInfo(Context context) {
		// Built once; "lang" comes from the configuration locale, while "locale" is the default
		// locale's upper-cased country, e.g. "US".
		if(cachedAppInfo == null || cachedAppInfo.equals("")) {
			Configuration config = context.getResources().getConfiguration();
			String lang = config.locale.getLanguage();

			JsonObject jobject = new JsonObject();
			jobject.put("appVersion", getVersionName());
			jobject.put("buildVersion", getVersionCode());
			jobject.put("osVersion", Build.VERSION.RELEASE);
			jobject.put("locale", Locale.getDefault().getCountry().toUpperCase());
			jobject.put("lang", lang);
			jobject.put("phoneModel", Build.MODEL);
			jobject.put("osType", "android");
			jobject.put("pkg", getPackageName());

			AppInfo.cachedAppInfo = jobject.toString();
		}

		if(isLogEnabled()) {
			Logger.debug("LOLLICAM", new StringBuilder("appInfo ")
					.append(cachedAppInfo)
					.toString());
		}

		return cachedAppInfo;
	}

	public static void loadPackageInfo(Context context) {
		try {
			packageName = context.getPackageName();

			PackageManager manager = context.getPackageManager();
			// A NameNotFoundException is swallowed, leaving the remaining fields at their earlier
			// values.
			PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);

			appName = manager.getApplicationLabel(packageInfo.applicationInfo).toString();
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;

			// Example: label "App", version "1.2", code 12 gives "App/1.2/12".
			appVersionTag = appName + "/" + versionName + "/" + versionCode;
			fullAppInfo = appName + "/" + packageName + "/" + versionName + "/" + versionCode;

		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
