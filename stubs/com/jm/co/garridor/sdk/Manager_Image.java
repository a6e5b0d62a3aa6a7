// Stand-in for the AdLivo ad SDK, which is not served: ad images; there are none.
package com.jm.co.garridor.sdk;

import android.graphics.Bitmap;

import com.cyrelix.adlivo.model.AdItem;

public final class Manager_Image {
	public static Bitmap acquire(AdItem pAdItem, int pSizeDP, String pKey) { return null; }
	public static void releaseAll(AdItem pAdItem) { }
}
