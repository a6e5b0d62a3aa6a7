// Stand-in for Firebase, which is not served: nothing is sent, no push token is issued.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
	private final Map<String, String> data = new HashMap<>();
	private final Notification notification;
	public RemoteMessage(Map<String, String> data, Notification notification) {
		if (data != null) this.data.putAll(data);
		this.notification = notification;
	}
	public Map<String, String> getData() { return data; }
	public Notification getNotification() { return notification; }
	public static class Notification {
		private final String title, body;
		public Notification(String title, String body) { this.title = title; this.body = body; }
		public String getTitle() { return title; }
		public String getBody() { return body; }
	}
}
