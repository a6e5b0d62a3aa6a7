// Stand-in for the Cast companion library's VideoCastConsumerImpl, which is not served: the callbacks that the stand-in cast manager (CastSession) calls, empty here.
package com.google.android.libraries.cast.companionlibrary.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

public class VideoCastConsumerImpl {
    public void onConnected() {}

    public void onDisconnected() {}

    public void onFailed(int resourceId, int statusCode) {}

    public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {}

    public void onApplicationConnectionFailed(int errorCode) {}

    public void onApplicationDisconnected(int errorCode) {}

    public void onDataMessageReceived(String message) {}

    public void onRemoteMediaPlayerMetadataUpdated() {}

    public void onRemoteMediaPlayerStatusUpdated() {}

    public void onConnectionSuspended(int cause) {}

    public void onConnectivityRecovered() {}

    public void onUiVisibilityChanged(boolean visible) {}
}
