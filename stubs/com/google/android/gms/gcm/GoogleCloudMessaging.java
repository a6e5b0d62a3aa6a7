// Stand-in for Google Cloud Messaging (play-services-gcm/-iid), which is not served: no token is issued, no message arrives.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
	public static final String INSTANCE_ID_SCOPE = "GCM";
}
