/*
 * Action names for local broadcasts reporting token registration progress to GcmController's
 * receiver.
 */
package com.sm1.EverySing.lib.gcm;

public class QuickstartPreferences {
	public static final String REGISTRATION_READY = "registrationReady";
	public static final String REGISTRATION_GENERATING = "registrationGenerating";
	public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
