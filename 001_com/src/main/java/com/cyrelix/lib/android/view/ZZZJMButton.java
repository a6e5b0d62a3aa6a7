/*
 * A button whose whole background is one Drawable, given directly or loaded from a resource ID.
 * The two shorter constructors pass to the three-argument one, which clears padding, centers the
 * content and sets text only when it is not null.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;

/**
 * 하나의 Drawable을 배경으로 가지는 버튼.
 * 이 Drawable은 Drawable을 상속 한 객체(LayerDrawable 등)이다.
 */
public class ZZZJMButton extends Button
{
	////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////
	public ZZZJMButton(Context context, int drawableResID) {
		this(context, context.getResources().getDrawable(drawableResID), null);
	}
	
	public ZZZJMButton(Context context, Drawable drawable) {
		this(context, drawable, null);
	}
	
	public ZZZJMButton(Context context, Drawable drawable, String text) {
		super(context);
		setClickable(true);
		setBackgroundDrawable(drawable);
		// Zero padding lets the content use the full area of the background.
		setPadding(0, 0, 0, 0);
		setGravity(Gravity.CENTER);
		if (text != null) {
			setText(text);
		}
	}
}
