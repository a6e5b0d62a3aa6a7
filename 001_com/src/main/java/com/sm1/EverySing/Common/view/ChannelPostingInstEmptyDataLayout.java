/*
 * Adds no behaviour of its own; both constructors pass straight to
 * CommonEmptyInstDataLayoutParent, which supplies all empty-state appearance.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

public class ChannelPostingInstEmptyDataLayout extends CommonEmptyInstDataLayoutParent {
	public ChannelPostingInstEmptyDataLayout(Context context){super(context);}
	public ChannelPostingInstEmptyDataLayout(Context context, AttributeSet attrs){super(context, attrs);}
}
