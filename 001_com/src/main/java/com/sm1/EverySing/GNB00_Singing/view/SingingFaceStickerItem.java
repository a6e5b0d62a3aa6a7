/*
 * A frame view that inflates the face sticker item layout and adds it as its child, whichever of
 * the four constructors builds it, so it looks the same whether built from code or from XML.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.R;

public class SingingFaceStickerItem extends FrameLayout {

	public SingingFaceStickerItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init();
	}

	public SingingFaceStickerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init();
	}

	public SingingFaceStickerItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public SingingFaceStickerItem(Context context) {
		super(context);

		init();
	}

	private void init() {
		// The layout is inflated with attachToRoot false and then added with addView, so the
		// layout's own root becomes this frame's child.
		View mCommonItem = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_face_sticker_item, this, false);
		addView(mCommonItem);
	}
}
