// Stand-in for the AdLivo ad SDK, which is not served: gives the SDK its context.
package com.cyrelix.adlivo.core;

import android.content.Context;

public interface ContextProvider {
	Context getContext();
}
