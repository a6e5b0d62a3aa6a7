// Stand-in for the AdLivo ad SDK, which is not served: the SDK environment: context provider and main-thread handler; it connects to nothing.
package com.cyrelix.adlivo.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SdkEnvironment {
	private static final SdkEnvironment sInstance = new SdkEnvironment();
	private ContextProvider mProvider;
	private Handler mHandler;

	public static SdkEnvironment getInstance() { return sInstance; }
	public static void initialize(ContextProvider pProvider, String pHost, String pHostAlt, int pPort, int pProtocolVersion, String pClientVersion, boolean pDebugging) {
		sInstance.mProvider = pProvider;
	}
	public static Handler getHandler() {
		if (sInstance.mHandler == null) sInstance.mHandler = new Handler(Looper.getMainLooper());
		return sInstance.mHandler;
	}
	public Context getContext() { return mProvider == null ? null : mProvider.getContext(); }
}
