// Stand-in for the AdLivo ad SDK, which is not served: the ad landing-page screen; shows nothing and closes.
package com.jm.co.garridor.sdk;

import android.app.Activity;
import android.os.Bundle;

public class GarriDorActivity extends Activity {
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		finish();
	}
}
