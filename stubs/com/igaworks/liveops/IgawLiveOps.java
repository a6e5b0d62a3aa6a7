// Stand-in for the IGAWorks LiveOps push SDK, which is not served: nothing is enabled.
package com.igaworks.liveops;

import android.content.Context;

public class IgawLiveOps {
	public static void enableService(Context context, boolean enable) {}
}
