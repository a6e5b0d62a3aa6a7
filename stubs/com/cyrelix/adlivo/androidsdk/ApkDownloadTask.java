// Stand-in for the AdLivo ad SDK, which is not served: downloads an advertised APK; downloads nothing.
package com.cyrelix.adlivo.androidsdk;

import android.content.Context;

import com.cyrelix.adlivo.model.AdItem;

final class ApkDownloadTask {
	ApkDownloadTask(AdItem pAdItem, Context pContext) { }
	void execute() { }
}
