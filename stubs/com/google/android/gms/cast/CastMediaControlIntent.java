// Stand-in for the Google Cast SDK's CastMediaControlIntent (play-services-cast is not served): builds the media-route control category for a receiver app id.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastMediaControlIntent() {
    }

    public static String categoryForCast(String applicationId) {
        if (applicationId == null) throw new IllegalArgumentException("applicationId cannot be null");
        return CATEGORY_CAST + "/" + applicationId;
    }
}
