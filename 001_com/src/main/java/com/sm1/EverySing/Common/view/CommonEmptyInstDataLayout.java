/*
 * Passes both constructors straight to CommonEmptyInstDataLayoutParent and adds no members of its
 * own.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

public class CommonEmptyInstDataLayout extends CommonEmptyInstDataLayoutParent
{

    public CommonEmptyInstDataLayout(Context context)
    {
        super(context);
    }

    public CommonEmptyInstDataLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
