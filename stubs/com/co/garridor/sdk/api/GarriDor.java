// Stand-in for the GarriDor (ShallWe) ad SDK, which is not served: shows no ad; the exit dialog reports that it could not be shown.
package com.co.garridor.sdk.api;

import android.app.Activity;
import android.content.DialogInterface;

public class GarriDor {
	public interface GarriDorListener {
		void onResultExitDialog(boolean result, int reason);

		void onResultInterstitial(boolean result, int reason);

		void onInterstitialClose(int reason);
	}

	public interface GarriDorDialogListener {
		void onDismissSelectedButton(int button);
	}

	public static void initialize(Activity pActivity) {
	}

	/** Shows nothing and reports at once that the exit dialog could not be shown. */
	public static void showExitDialog(Activity pActivity, GarriDorListener pListener, GarriDorDialogListener pDialogListener, DialogInterface.OnDismissListener pDismissListener) {
		pListener.onResultExitDialog(false, 0);
	}
}
