// Stand-in for the Google Cast SDK's CastDevice (play-services-cast is not served): no device is ever found, so getFromBundle answers null.
package com.google.android.gms.cast;

import android.os.Bundle;

public class CastDevice {
    private final String friendlyName;

    private CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public static CastDevice getFromBundle(Bundle extras) {
        return null;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
