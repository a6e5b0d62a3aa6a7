// Stand-in for the AdLivo ad SDK, which is not served: the stored state of the SDK; the device is never registered.
package com.cyrelix.adlivo.androidsdk;

import com.cyrelix.adlivo.model.InitialValue;
import com.cyrelix.adlivo.model.ServerSlave;

import java.io.IOException;
import java.util.ArrayList;

final class SdkState {
	private static final SdkState sState = new SdkState();
	final Common mCommon = new Common();

	static final class Common {
		long mDeviceIDX = 0L;
		boolean mPermittedLocation = false;
		String mLastKnownIP = "";
		String mLastKnownCountryISO = "";
		final ArrayList<ServerSlave> mServer_Slaves = new ArrayList<ServerSlave>();
		final ArrayList<InitialValue> mInitialValues = new ArrayList<InitialValue>();
	}

	static SdkState acquire() throws IOException { return sState; }
	static void commit() { }
	static void release() { }
}
