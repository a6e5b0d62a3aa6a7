// Stand-in for Firebase, which is not served: nothing is sent, no push token is issued.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
	private static FirebaseMessaging instance;
	public static synchronized FirebaseMessaging getInstance() {
		if (instance == null) instance = new FirebaseMessaging();
		return instance;
	}
	public Task<Void> subscribeToTopic(String topic) { return Tasks.forResult(null); }
	public Task<Void> unsubscribeFromTopic(String topic) { return Tasks.forResult(null); }
}
