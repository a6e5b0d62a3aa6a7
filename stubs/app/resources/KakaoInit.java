// Stand-in for the Kakao SDK's start-up (app key registration), which is not served: nothing is registered, Kakao sign-in stays unavailable.
package app.resources;

import android.content.Context;

public class KakaoInit {
	public static void init(Context context, String appKey) {}
}
