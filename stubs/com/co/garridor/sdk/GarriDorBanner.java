// Stand-in for the GarriDor (ShallWe) ad SDK, which is not served: shows no ad; the exit dialog reports that it could not be shown.
package com.co.garridor.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class GarriDorBanner extends FrameLayout {
	public interface GarriDorBannerListener {
		void onShowBannerResult(boolean pResult);
	}

	public GarriDorBanner(Context pContext) {
		super(pContext);
	}

	public void setGarriDorBannerListener(GarriDorBannerListener pListener) {
	}

	/** Loads no ad. */
	public void start() {
	}

	public void setShow(int pVisibility) {
		setVisibility(pVisibility);
	}
}
