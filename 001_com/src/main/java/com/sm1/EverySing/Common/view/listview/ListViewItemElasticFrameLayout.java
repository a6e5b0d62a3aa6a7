/*
 * FrameLayout tagged with the pull-to-refresh library's IElasticItem interface; it adds no
 * members, and each of its four constructors only forwards to the matching FrameLayout
 * constructor, so layout and drawing are FrameLayout's.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.internal.IElasticItem;

public class ListViewItemElasticFrameLayout extends FrameLayout implements IElasticItem {
    public ListViewItemElasticFrameLayout(Context context) {
        super(context);
    }

    public ListViewItemElasticFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewItemElasticFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListViewItemElasticFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
