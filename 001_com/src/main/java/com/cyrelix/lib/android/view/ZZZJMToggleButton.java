/*
 * A toggle button drawn by a StateListDrawable built from two drawables, one for the checked state
 * and one for every other state. The resource-ID constructor loads both drawables and hands them
 * to the drawable constructor.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

public class ZZZJMToggleButton extends CompoundButton
{
	////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////
	public ZZZJMToggleButton(Context context,
			int drawableResID_UnChecked, int drawableResID_Checked) {
		this(context, context.getResources().getDrawable(drawableResID_UnChecked),
				context.getResources().getDrawable(drawableResID_Checked));
	}
	
	public ZZZJMToggleButton(Context context,
			Drawable drawable_UnChecked, Drawable drawable_Checked) {
		super(context);
		setClickable(true);

		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] {
				android.R.attr.state_checked}, drawable_Checked);
		// An empty state set matches any state, and StateListDrawable uses the first match, so
		// this entry must follow the checked one or the unchecked image would always show.
		drawable.addState(new int[] {}, drawable_UnChecked);

		setBackgroundDrawable(drawable);
		setPadding(0, 0, 0, 0);
	}
}
