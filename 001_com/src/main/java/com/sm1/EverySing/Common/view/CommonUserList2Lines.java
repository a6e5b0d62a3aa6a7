/*
 * Reuses the three-line user row layout, then switches its inner CommonUserListDefault to two-line
 * mode right after it is inflated.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

public class CommonUserList2Lines extends CommonUserList3Lines
{
	public CommonUserList2Lines(Context tContext, AttributeSet attrs) {
		super(tContext, attrs);
	}
	
	public CommonUserList2Lines(Context tContext, AttributeSet attrs, int defStyle) {
		super(tContext, attrs, defStyle);
	}

	public CommonUserList2Lines(Context tContext, AttributeSet attrs, int defStyle, int defStyle2) {
		super(tContext, attrs, defStyle, defStyle2);
	}

	public CommonUserList2Lines(Context tcontext) {
		super(tcontext);
	}

	/**
	 * Every superclass constructor calls createView, so this override runs during super
	 * construction, right after the layout is inflated.
	 */
	@Override
	public void createView() {
		super.createView();
		mCommonUserListDefault.set2Lines();
	}
}
