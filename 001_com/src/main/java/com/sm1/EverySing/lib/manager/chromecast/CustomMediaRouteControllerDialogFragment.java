/*
 * Supplies a CustomMediaRouteControllerDialog with volume control turned off as the fragment's
 * controller dialog, and keeps it for getControllerDialog, which returns null until the dialog has
 * been created.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.content.Context;
import android.os.Bundle;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class CustomMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {
	private CustomMediaRouteControllerDialog mControllerDialog;

	@Override
	public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
		mControllerDialog = new CustomMediaRouteControllerDialog(context);
		mControllerDialog.setVolumeControlEnabled(false);
		return mControllerDialog;
	}

	public CustomMediaRouteControllerDialog getControllerDialog() {
		return mControllerDialog;
	}
}
