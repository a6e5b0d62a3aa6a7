/*
 * Concrete empty-state view that uses CommonEmptyDataLayoutParent's inflated layout and supplies
 * one fixed drawable as its empty image.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;

public class CommonEmptyDataLayout extends CommonEmptyDataLayoutParent
{

    public CommonEmptyDataLayout(Context context)
    {
        super(context);
    }

    public CommonEmptyDataLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Called from the parent's initView while the parent constructor runs, before this class's
     * fields exist, so it must not rely on instance state; a constant is enough.
     */
    @Override public int getEmptyImageRes()
    {
        return R.drawable.ic_empty_04;
    }
}
