/*
 * Small static helpers for the GWT client: creating senders and getting class simple names.
 */
package com.cyrelix.lib.gwt;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.gwt.messenger.JMMSender_GWTClient;

public class JMWApi {
	public static <T extends JMM> JMMSender_GWTClient<T> createSender(T jmm) {
		return new JMMSender_GWTClient<T>(jmm);
	}

	public static String getSimpleName(Class<?> classObject) {
		// Keeps the text after the last dot, so "a.b.Outer$Inner" gives "Outer$Inner"; a name with
		// no dot comes back whole.
		return classObject.getName().substring(classObject.getName().lastIndexOf('.') + 1);
	}
}
