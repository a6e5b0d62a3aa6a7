// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {
	public NativeExpressAdView(Context context) { super(context); }
	public NativeExpressAdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
