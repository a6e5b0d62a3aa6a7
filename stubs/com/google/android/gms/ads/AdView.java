// Stand-in for the Google Mobile Ads (play-services-ads) SDK, which is not served: no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
	public AdView(Context context) { super(context); }
	public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
