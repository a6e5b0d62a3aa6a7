// Stand-in for Google Cloud Messaging (play-services-gcm/-iid), which is not served: no token is issued, no message arrives.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {
	private static final InstanceID instance = new InstanceID();
	public static InstanceID getInstance(Context context) { return instance; }
	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		throw new IOException("SERVICE_NOT_AVAILABLE");
	}
}
