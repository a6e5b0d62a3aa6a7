/*
 * LinearLayout subclass that adds no behavior: each of its four constructors only forwards to the
 * matching LinearLayout constructor, so it can be created from XML or code like a plain
 * LinearLayout.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SingOptionIndicator extends LinearLayout {
	public SingOptionIndicator( Context context ) {
		super( context );
	}

	public SingOptionIndicator( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	public SingOptionIndicator( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}

	public SingOptionIndicator( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
	}
}
