package com.sm1.EverySing.ui.view.specific;

import android.graphics.drawable.Drawable;

import com.cyrelix.lib.android.ml.MLContent;

// A row of text tabs of equal width (the older tab bar): a VS_TextTab without dividers or icons; subclasses hear onSelected.
public class VS_Tab extends VS_TextTab {
	/** pDrawableSize (the tab background's size in the same scale) has no use in this tab bar. */
	public VS_Tab(MLContent pMLContent, String[] pTitles, float pScale_Width, float pScale_Height, float pDrawableSize) {
		super(pMLContent, pTitles, pScale_Width, pScale_Height, equalWidths(pTitles.length, pScale_Width), new boolean[pTitles.length], new Drawable[pTitles.length]);
	}

	private static float[] equalWidths(int pCount, float pScale_Width) {
		float[] ret = new float[pCount];
		for (int i = 0; i < pCount; i++) ret[i] = pScale_Width / pCount;
		return ret;
	}
}
