// Stand-in for the AdLivo ad SDK, which is not served: home-screen shortcuts for ads; makes none.
package com.cyrelix.adlivo.androidsdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrelix.adlivo.model.AdItem;

final class ShortCutCreator {
	static void create(AdItem pAdItem, Context pContext, Bitmap pIcon) { }
}
