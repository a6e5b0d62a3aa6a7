// Stand-in for Google Cast's Cast API entry (play-services-cast is not served): the app calls it only with a GoogleApiClient, which it never builds here, so leaving or stopping does nothing.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Cast {
    public static final CastApi CastApi = new CastApi() {};

    private Cast() {}

    public interface CastApi {
        default void leaveApplication(GoogleApiClient client) {}

        default void stopApplication(GoogleApiClient client) {}

        default void requestStatus(GoogleApiClient client) throws java.io.IOException {}
    }
}
