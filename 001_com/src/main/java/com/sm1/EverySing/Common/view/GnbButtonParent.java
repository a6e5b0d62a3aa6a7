/*
 * An abstract base for navigation bar buttons whose constructors always call initView and then,
 * when attributes are given, getAttrs. Subclasses must create their views in initView, because
 * getAttrs and setNewMarkVisible use them. These calls run inside the superclass constructor, so
 * an initializer on a subclass field would overwrite what initView stored.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GnbButtonParent extends FrameLayout
{
	public abstract void initView();
	public abstract void getAttrs(AttributeSet attrs);
	abstract public void setNewMarkVisible(int visibility);

	public GnbButtonParent(Context context)
	{
		super(context);
		initView();
	}
	public GnbButtonParent(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
		getAttrs(attrs);
	}
	public GnbButtonParent(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
		getAttrs(attrs);
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GnbButtonParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
		getAttrs(attrs);
	}
}
