/*
 * Concrete settings empty-state view whose only addition is choosing ic_empty_04 as the image,
 * which the parent loads while it is being constructed.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;

public class CommonEmptySettingDataLayout extends CommonEmptySettingDataLayoutParent
{

	public CommonEmptySettingDataLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CommonEmptySettingDataLayout(Context context)
	{
		super(context);
	}

	@Override
	public int getEmptyImageRes()
	{
		return R.drawable.ic_empty_04;
	}
}
