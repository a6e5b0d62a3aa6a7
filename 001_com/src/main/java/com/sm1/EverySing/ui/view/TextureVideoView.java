package com.sm1.EverySing.ui.view;

import android.content.Context;
import android.util.AttributeSet;

// The texture video player under the name the older screens use; it is com.sm1.EverySing.Common.view.video.TextureVideoView.
public class TextureVideoView extends com.sm1.EverySing.Common.view.video.TextureVideoView {
	public TextureVideoView(Context pContext) { super(pContext); }
	public TextureVideoView(Context pContext, boolean pRotate) { super(pContext, pRotate); }
	public TextureVideoView(Context pContext, AttributeSet pAttrs) { super(pContext, pAttrs); }
}
