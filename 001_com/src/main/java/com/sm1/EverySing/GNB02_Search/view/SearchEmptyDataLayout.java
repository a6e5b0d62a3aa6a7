/*
 * Empty-data view for search screens; it reuses CommonEmptyDataLayoutParent and only supplies
 * which drawable to show as the empty image.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.Common.view.CommonEmptyDataLayoutParent;
import com.sm1.EverySing.R;

public class SearchEmptyDataLayout extends CommonEmptyDataLayoutParent {
    public SearchEmptyDataLayout(Context context) {
        super(context);
    }

    public SearchEmptyDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getEmptyImageRes() {
        return R.drawable.ic_empty_02;
    }
}
