// Stand-in for Firebase, which is not served: nothing is sent, no push token is issued.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
	public static Object instrument(Object connection) { return connection; }
}
