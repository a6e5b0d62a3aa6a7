// Stand-in for Google Cloud Messaging (play-services-gcm/-iid), which is not served: no token is issued, no message arrives.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
	public void onTokenRefresh() {}
	@Override public IBinder onBind(Intent intent) { return null; }
}
