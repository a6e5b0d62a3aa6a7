// Stand-in for the Google+ API of Play services (play-services-plus), which is not served: its client never connects and reports the API as unavailable.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class Plus {
	/**
	 * The scope string is short here; the Play services Plus login scope is a full OAuth scope
	 * URL.
	 */
	public static final Scope SCOPE_PLUS_LOGIN = new Scope("plus.login");

	private static final Api.ClientKey<UnavailableClient> CLIENT_KEY = new Api.ClientKey<UnavailableClient>();

	public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Plus.API",
			new Api.AbstractClientBuilder<UnavailableClient, Api.ApiOptions.NoOptions>() {
				@Override
				public UnavailableClient buildClient(Context pContext, Looper pLooper, ClientSettings pSettings, Api.ApiOptions.NoOptions pOptions,
						GoogleApiClient.ConnectionCallbacks pCallbacks, GoogleApiClient.OnConnectionFailedListener pFailedListener) {
					// The context, looper, settings and callbacks are all ignored; the library's
					// builder hands them to a client that binds to Play services.
					return new UnavailableClient();
				}
			}, CLIENT_KEY);

	/** A client that never connects: every connect reports API_UNAVAILABLE. */
	static final class UnavailableClient implements Api.Client {
		@Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks pCallbacks) { pCallbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE)); }
		@Override public void disconnect() {}
		@Override public boolean isConnected() { return false; }
		@Override public boolean isConnecting() { return false; }
		@Override public void getRemoteService(IAccountAccessor pAccessor, Set<Scope> pScopes) {}
		@Override public boolean requiresSignIn() { return false; }
		@Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks pCallbacks) {}
		@Override public boolean requiresAccount() { return false; }
		@Override public boolean requiresGooglePlayServices() { return false; }
		@Override public boolean providesSignIn() { return false; }
		@Override public Intent getSignInIntent() { return null; }
		@Override public void dump(String pPrefix, FileDescriptor pFd, PrintWriter pWriter, String[] pArgs) {}
		@Override public IBinder getServiceBrokerBinder() { return null; }
		@Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
		@Override public String getEndpointPackageName() { return null; }
		@Override public int getMinApkVersion() { return 0; }
		@Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
	}

	private Plus() {}
}
