// Stand-in for the AdLivo ad SDK, which is not served: the shortcut ad; it is never showable.
package com.cyrelix.adlivo.androidsdk;

import android.app.Activity;
import android.content.DialogInterface;

final class ShortCutChecker {
	static boolean isShowable(Activity pActivity) { return false; }
	static void show(Activity pActivity, DialogInterface.OnDismissListener pListener) {
		if (pListener != null) pListener.onDismiss(null);
	}
}
