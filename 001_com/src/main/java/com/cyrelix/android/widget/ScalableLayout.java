package com.cyrelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

// The app's ScalableLayout is the ScalableLayout library (com.ssomai:android.scalablelayout) under this name; its nested LayoutParams and TextView_WrapContent_Direction are inherited.
public class ScalableLayout extends com.ssomai.android.scalablelayout.ScalableLayout {
	public ScalableLayout(Context pContext) {
		super(pContext);
	}
	public ScalableLayout(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
	public ScalableLayout(Context pContext, float pScaleWidth, float pScaleHeight) {
		super(pContext, pScaleWidth, pScaleHeight);
	}
}
