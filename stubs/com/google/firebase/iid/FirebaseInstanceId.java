// Stand-in for Firebase, which is not served: nothing is sent, no push token is issued.
package com.google.firebase.iid;

public class FirebaseInstanceId {
	private static FirebaseInstanceId instance;
	public static synchronized FirebaseInstanceId getInstance() {
		if (instance == null) instance = new FirebaseInstanceId();
		return instance;
	}
	public String getToken() { return null; }
}
