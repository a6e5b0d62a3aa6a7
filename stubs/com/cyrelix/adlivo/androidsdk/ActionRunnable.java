// Stand-in for the AdLivo ad SDK, which is not served: a posted SDK action; does nothing.
package com.cyrelix.adlivo.androidsdk;

final class ActionRunnable implements Runnable {
	ActionRunnable(String pAction) { }
	@Override public void run() { }
}
