/*
 * Supplies the ic_my_empty_01 drawable as the empty-state image that CommonEmptyDataLayoutParent
 * requests through getEmptyImageRes, for a channel's posting list.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;

public class ChannelPostingEmptyDataLayout extends CommonEmptyDataLayoutParent {
	public ChannelPostingEmptyDataLayout(Context context){super(context);}
	public ChannelPostingEmptyDataLayout(Context context, AttributeSet attrs){super(context, attrs);}
	@Override
	public int getEmptyImageRes() {
		return R.drawable.ic_my_empty_01;
	}
}
