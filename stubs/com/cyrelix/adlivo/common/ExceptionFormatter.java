// Stand-in for the AdLivo ad SDK, which is not served: formats an exception for the log.
package com.cyrelix.adlivo.common;

public final class ExceptionFormatter {
	public static String format(Throwable pT) { return String.valueOf(pT); }
}
