// Stand-in for the GarriDor ad SDK's entry class, which is not served: the display size its GIF view is capped to.
package com.co.garridor.sdk;

import android.content.res.Resources;
import android.graphics.Point;

public class Garridor {
	public static Point getDisplaySize() {
		return new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
	}
}
