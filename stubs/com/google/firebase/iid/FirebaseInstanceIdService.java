// Stand-in for Firebase, which is not served: nothing is sent, no push token is issued.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
	public void onTokenRefresh() {}
	@Override public IBinder onBind(Intent intent) { return null; }
}
